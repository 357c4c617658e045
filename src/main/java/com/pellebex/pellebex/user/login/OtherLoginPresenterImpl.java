/*
 * Runs a third-party login through an IOtherLoginModel, then checks whether the account has a
 * bound phone before leaving the login screen. login hands the model a callback and then shows
 * loading. On success the login result is saved and the current uid is posted to the bind-phone
 * check. A bound phone opens MainActivity, and an unbound one opens ThridBindPhoneActivity; both
 * paths cast the view to Activity and finish it. Failures hide loading and show a toast chosen by
 * platform and error code.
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
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.network.msg.UserLoginMsg;
import com.pellebex.pellebex.setting.ThridBindPhoneActivity;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.util.LogUtil;
import com.pellebex.pellebex.util.ResourceHelper;
import com.pellebex.pellebex.util.StringUtil;
import com.pellebex.pellebex.util.ToastHelper;
import com.utils.CheckUtil;

import java.util.Map;

/**
 * Description: 第三方登录
 */
public class OtherLoginPresenterImpl implements IUserLoginPresenter {
    /**
     * The model starts the platform-specific login. The view supplies the Context and must also be
     * an Activity, because it is cast for the network call and for finish.
     */
    protected IOtherLoginModel mModel;
    protected ILoginView mUserView;
    /**
     * The url and title come from the setters. With no url, a bound user gets a plain
     * MainActivity; otherwise both values are forwarded.
     */
    private String mUrl;
    private String mTitle;

    public OtherLoginPresenterImpl(ILoginView userView, IOtherLoginModel model) {
        mModel = model;
        mUserView = userView;
    }

    @Override
    public void login(Object tag) {
        // The callback may run long after login returns. Each branch hides the loading indicator
        // or shows only a toast.
        mModel.login(mUserView.getContext(), new ThirdPlatformLoginHelper.LoginResultCallback() {
            @Override
            public void loginSuccess(int platform, UserLoginMsg msg) {
                //隐藏loading
                mUserView.hideLoading();
                //保存账号数据
                AccountInfoManager.getInstance().saveLoginResult(msg.getResult());
                //查看是否绑定手机
                //绑定手机回调
                Map<String, String> params = new ArrayMap<>();
                // The uid is read from AccountInfoManager, so it depends on saveLoginResult having
                // run just above.
                params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
                // The response is requested as a raw String and parsed by hand below.
                NetworkUtils.post(((Activity) mUserView.getContext()), Common.CHECK_BIND_PHONE, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String  tieziListMsg) {
                        LogUtil.e("绑定手机",tieziListMsg);
                        ThridBindPhoneDto dto = JsonUtil.fromJson(tieziListMsg,ThridBindPhoneDto.class);
                        // Navigation only happens when errorCode is "1" with data present; any
                        // other reply or an onFail shows a failure message and leaves the user
                        // on the login screen.
                        if (dto!=null&&dto.getData()!=null&&dto.getErrorCode().equals("1")){
                            // A non-null authmobile means a phone is already bound, so the user
                            // goes straight to the main screen.
                            if (!CheckUtil.isNull(dto.getData().getAuthmobile())){//绑定手机，跳转主页
                                if (StringUtil.isEmpty(mUrl)) {
                                    MainActivity.startActivity(mUserView.getContext());
                                } else {
                                    MainActivity.startActivity(mUserView.getContext(), mUrl, mTitle);
                                }
                                ToastHelper.showToast(ResourceHelper.getString(R.string.login_success));
                                ((Activity) mUserView).finish();
                            }else{
                                // An unbound account is sent to phone binding, with the url and
                                // title carried along for later navigation.
                                ToastHelper.showToast("您还没有绑定手机，请先绑定手机");
                                ThridBindPhoneActivity.startActivity(mUserView.getContext(),mUrl, mTitle);
                                ((Activity) mUserView).finish();
                            }
                        } else {
                            // Reached when the reply does not parse, has no data, or has an
                            // errorCode other than "1".
                            ToastHelper.showToast(R.string.login_fail);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        ToastHelper.showToast(R.string.login_fail);
                    }
                });
            }

            @Override
            public void loginFailed(int platform, int errorCode) {
                mUserView.hideLoading();
                // Error -1 gives a platform-specific toast: 1 is QQ, 3 is WeChat, 2 is Weibo, and
                // any other platform gets no toast. -2 means cancelled, and every other code gets
                // the generic failure toast.
                if (errorCode == -1) {
                    if (platform == 1) {
                        ToastHelper.showToast(ResourceHelper.getString(R.string.login_qq_fail));
                    } else if (platform == 3) {
                        ToastHelper.showToast(ResourceHelper.getString(R.string.login_we_chat_fail));
                    } else if (platform == 2) {
                        ToastHelper.showToast(ResourceHelper.getString(R.string.login_wei_bo_fail));
                    }
                } else if (errorCode == -2) {
                    ToastHelper.showToast(ResourceHelper.getString(R.string.login_cancel));
                } else {
                    ToastHelper.showToast(R.string.login_fail);
                }
            }
        });
        // Shown after the model has been started; both outcomes hide it again.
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
