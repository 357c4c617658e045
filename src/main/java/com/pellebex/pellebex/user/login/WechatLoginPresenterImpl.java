/*
 * Drives WeChat login for a login view: login() asks the model to start authorization and shows a
 * loading indicator, and the authorization response later comes back through
 * handleOnWeChatAuthorizeCallback. On success it stores the login result, posts the current uid to
 * the bind-phone check endpoint, and opens either the main screen or the bind-phone screen before
 * finishing the view's activity. On failure it hides loading and shows a toast chosen by error
 * code and platform. The url and title from setUrl and setTitle are read only when the check
 * response arrives, so they must be set before then to be forwarded.
 */
package com.pellebex.pellebex.user.login;

import android.app.Activity;
import android.support.v4.util.ArrayMap;
import android.volley.GsonHttpConnection;

import com.http.JsonUtil;
import com.pellebex.pellebex.Common;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.activity.MainActivity;
import com.pellebex.pellebex.dto.ThridBindPhoneDto;
import com.pellebex.pellebex.eventbus.EventBusManager;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.network.msg.UserLoginMsg;
import com.pellebex.pellebex.setting.ThridBindPhoneActivity;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.util.LogUtil;
import com.pellebex.pellebex.util.ResourceHelper;
import com.pellebex.pellebex.util.StringUtil;
import com.pellebex.pellebex.util.ToastHelper;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.utils.CheckUtil;

import java.util.Map;

/**
 * 微信登录Presenter层
 */
public class WechatLoginPresenterImpl implements IWechatLoginPresenter {

    protected IWeChatLoginModel mModel;

    protected ILoginView mUserView;

    /**
     * Starts empty, so the main screen opens without a target page unless setUrl supplies one;
     * mTitle goes along with mUrl to whichever screen opens next.
     */
    private String mUrl ="";
    private String mTitle;

    public WechatLoginPresenterImpl(ILoginView userView, IWeChatLoginModel model) {
        mModel = model;
        mUserView = userView;
    }

    @Override
    public void login(Object tag) {
      // Loading is shown right after the model call starts; the only callback handled here hides
      // it again.
      mModel.login(mUserView.getContext(), new ThirdPlatformLoginHelper.AuthorizeCallback() {
          @Override
          public void handleOnCallbackIsNull() {
              //关闭loading
              mUserView.hideLoading();
          }
      });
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

    @Override
    public void handleOnWeChatAuthorizeCallback(SendAuth.Resp resp) {
        // The view's context is cast to Activity here and in the success path, and the view itself
        // is cast to Activity to finish it, so the view must be an Activity.
        mModel.handleOnWeChatAuthorizeCallback(resp, (Activity)mUserView.getContext(), new ThirdPlatformLoginHelper.LoginResultCallback() {
            @Override
            public void loginSuccess(int thirdPlatform, UserLoginMsg userMessage) {
                //关闭loading
                mUserView.hideLoading();
                // Saved first because the uid sent below is read back from AccountInfoManager.
                AccountInfoManager.getInstance().saveLoginResult(userMessage.getResult());
                Map<String, String> params = new ArrayMap<>();
                params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
                NetworkUtils.post(
                        ((Activity) mUserView.getContext()),
                        Common.CHECK_BIND_PHONE,
                        params,
                        String.class,
                        new GsonHttpConnection.OnResultListener<String>() {
                            @Override
                            public void onSuccess(String tieziListMsg) {
                                LogUtil.e("绑定手机", tieziListMsg);
                                ThridBindPhoneDto bindPhoneDto = JsonUtil.fromJson(tieziListMsg, ThridBindPhoneDto.class);
                                // Only a parsed response with non-null data and errorCode "1"
                                // moves on; any other response, and onFail, leave the screen open
                                // with loading already hidden.
                                if (bindPhoneDto != null && bindPhoneDto.getData() != null && bindPhoneDto.getErrorCode().equals("1")) {
                                    // When authmobile is present the user goes to the main screen;
                                    // otherwise a toast asks them to bind a phone and the
                                    // bind-phone screen opens with the same url and title. Both
                                    // branches finish this activity.
                                    if (!CheckUtil.isNull(bindPhoneDto.getData().getAuthmobile())) {
                                        // An empty mUrl opens the plain main screen; otherwise the
                                        // url and title are passed on.
                                        if (StringUtil.isEmpty(mUrl)) {
                                            MainActivity.startActivity(mUserView.getContext());
                                        } else {
                                            MainActivity.startActivity(mUserView.getContext(), mUrl, mTitle);
                                        }

                                        EventBusManager.postSticky(null, "user_info_update_result");
                                        ToastHelper.showToast(ResourceHelper.getString(R.string.login_success));
                                        ((Activity) mUserView).finish();
                                    } else {
                                        ToastHelper.showToast("您还没有绑定手机，请先绑定手机");
                                        ThridBindPhoneActivity.startActivity(mUserView.getContext(), mUrl,mTitle);
                                        ((Activity) mUserView).finish();
                                    }
                                }
                            }

                            @Override
                            public void onFail(int statusCode, String content) {
                            }
                        });


            }

            @Override
            public void loginFailed(int thirdPlatform, int errorCode) {
                //关闭loading
                mUserView.hideLoading();
                // Code -1 shows a platform-specific toast, with platforms 1, 3 and 2 mapped to the
                // QQ, WeChat and Weibo strings; -1 from any other platform shows nothing. Code -2
                // means cancelled, and every other code shows the generic failure. Example:
                // loginFailed(3, -1) shows login_we_chat_fail.
                if (errorCode == -1) {
                    if (thirdPlatform == 1) {
                        ToastHelper.showToast(ResourceHelper.getString(R.string.login_qq_fail));
                    } else if (thirdPlatform == 3) {
                        ToastHelper.showToast(ResourceHelper.getString(R.string.login_we_chat_fail));
                    } else if (thirdPlatform == 2) {
                        ToastHelper.showToast(ResourceHelper.getString(R.string.login_wei_bo_fail));
                    }
                } else if (errorCode == -2) {
                    ToastHelper.showToast(ResourceHelper.getString(R.string.login_cancel));
                } else {
                    ToastHelper.showToast(R.string.login_fail);
                }

            }
        });
    }

}
