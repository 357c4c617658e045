/*
 * Signs the user in through a third-party platform. login hands the view's context to the model,
 * and a successful platform login saves the returned account result. It then posts the current uid
 * to CHECK_BIND_PHONE to learn whether a mobile number is attached. With a number it opens
 * MainActivity, adding mUrl and mTitle when a url was set; without one it opens
 * ThridBindPhoneActivity with the same url and title. Either path finishes the login screen, so
 * the view must also be an Activity, and setUrl and setTitle only take effect if called before the
 * bind check answers.
 */
package com.pellebex.pellebex.ui.account.login;

import android.app.Activity;
import android.volley.GsonHttpConnection;

import androidx.collection.ArrayMap;

import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.ResourceHelper;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.model.dto.ThridBindPhoneDto;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.model.net.msg.UserLoginMsg;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.common.activity.MainActivity;
import com.pellebex.pellebex.ui.mine.activity.ThridBindPhoneActivity;
import com.pellebex.pellebex.utils.ToastHelper;

import java.util.Map;

public class OtherLoginPresenterImpl implements IUserLoginPresenter {
    protected ILoginView mUserView;
    protected IOtherLoginModel mModel;
    /**
     * Target handed to the next screen; it stays null until setUrl is called, and then the plain
     * main screen is opened.
     */
    private String mUrl;
    private String mTitle;

    public OtherLoginPresenterImpl(ILoginView view, IOtherLoginModel model) {
        mModel = model;
        mUserView = view;
    }

    @Override
    public void login(Object tag) {
        mModel.login(mUserView.getContext(), new ThirdPlatformLoginHelper.LoginResultCallback() {
            @Override
            public void loginSuccess(int platformCode, UserLoginMsg msg) {
                // The indicator is hidden as soon as the platform login returns, before the
                // bind-phone request starts, so that request runs with no indicator.
                mUserView.hideLoading();
                // Saved first because the uid sent below is read back from AccountInfoManager, not
                // from msg.
                AccountInfoManager.getInstance().saveLoginResult(msg.getResult());
                Map<String, String> map = new ArrayMap<>();
                map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
                NetworkUtils.post((Activity) mUserView.getContext(), Common.CHECK_BIND_PHONE, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        QMLog.e("绑定手机", result);
                        ThridBindPhoneDto phoneDto = JsonUtil.fromJson(result, ThridBindPhoneDto.class);
                        // A null parse, missing data or any errorCode other than "1" ends with a
                        // failure toast, although the account result is already saved.
                        if (phoneDto == null || phoneDto.getData() == null || !phoneDto.getErrorCode().equals("1")) {
                            ToastHelper.showToast(R.string.login_fail);
                            return;
                        }
                        // A non-empty authmobile means a phone is bound, so the user goes straight
                        // into the app.
                        if (!CheckUtil.isNull(phoneDto.getData().getAuthmobile())) {
                            if (StringUtil.isEmpty(mUrl)) {
                                MainActivity.startActivity(mUserView.getContext());
                            } else {
                                MainActivity.startActivity(mUserView.getContext(), mUrl, mTitle);
                            }
                            ToastHelper.showToast(ResourceHelper.getString(R.string.login_success));
                            ((Activity) mUserView).finish();
                        } else {
                            ToastHelper.showToast("您还没有绑定手机，请先绑定手机");
                            ThridBindPhoneActivity.startActivity(mUserView.getContext(), mUrl, mTitle);
                            ((Activity) mUserView).finish();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        ToastHelper.showToast(R.string.login_fail);
                    }
                });
            }

            @Override
            public void loginFailed(int platformCode, int errorCode) {
                mUserView.hideLoading();
                // Authorization failures get a message for each platform, and a platform code
                // other than QQ, WeChat or Weibo shows nothing. Cancel has its own message, and
                // every other code falls back to the generic failure.
                if (errorCode == ThirdPlatformLoginHelper.AUTHORIZE_CODE_FAIL) {
                    if (platformCode == ThirdPlatformLoginHelper.PLATFORM_QQ) {
                        ToastHelper.showToast(ResourceHelper.getString(R.string.login_qq_fail));
                    } else if (platformCode == ThirdPlatformLoginHelper.PLATFORM_WE_CHAT) {
                        ToastHelper.showToast(ResourceHelper.getString(R.string.login_we_chat_fail));
                    } else if (platformCode == ThirdPlatformLoginHelper.PLATFORM_WEI_BO) {
                        ToastHelper.showToast(ResourceHelper.getString(R.string.login_wei_bo_fail));
                    }
                } else if (errorCode == ThirdPlatformLoginHelper.AUTHORIZE_CODE_CANCEL) {
                    ToastHelper.showToast(ResourceHelper.getString(R.string.login_cancel));
                } else {
                    ToastHelper.showToast(R.string.login_fail);
                }
            }
        });
        // Shown after the model call starts; loginSuccess and loginFailed both hide it.
        mUserView.showLoading();
    }

    @Override
    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
    }
}
