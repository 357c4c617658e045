/*
 * Handles account login, both with a username and password against the v1 API and through three
 * third-party platforms via the ThirdPlatformLoginHelper singleton. Password login hands the
 * entered credentials back to the view together with the LoginResult. The QQ, Weibo and WeChat
 * paths wrap their callbacks with WeiboLoginModel.wrap before passing them to the helper. WeChat
 * takes two steps: wechatLogin only starts authorization, and the login finishes when
 * handleOnWeChatAuthorizeCallback is called with the SendAuth.Resp.
 */
package com.pellebex.pellebex.mvp.presenter.common;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.qmlibrary.utils.ResourceHelper;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.model.net.msg.UserLoginMsg;
import com.pellebex.pellebex.mvp.contract.common.LoginContract;
import com.pellebex.pellebex.ui.account.login.LoginActivity;
import com.pellebex.pellebex.ui.account.login.ThirdPlatformLoginHelper;
import com.pellebex.pellebex.ui.account.login.WeiboLoginModel;
import com.pellebex.pellebex.user.bean.LoginResult;
import com.pellebex.pellebex.utils.ToastHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.ILoginPresenter {
    public LoginPresenter(LoginContract.LoginView view) {
        super(view);
    }

    @Override
    public void login(final String user, final String pwd) {
        // The fields pwuser, pwpwd, action=login and step=2 make up the login request; user and
        // pwd are sent unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("pwuser", user);
        map.put("pwpwd", pwd);
        map.put("action", "login");
        map.put("step", "2");
        ((ApiService) getApiServiceV1(ApiService.class)).login(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult data) {
                        if (mView != null) {
                            // user and pwd are captured as final, so the view receives the exact
                            // credentials that produced this result.
                            mView.loginSuccess(data, user, pwd);
                        }
                    }

                    @Override
                    public void onFailure(int code, int msgCode, String msg) {
                        if (mView != null) {
                            mView.loginError(msg);
                        }
                    }
                });
    }

    @Override
    public void wechatLogin(LoginActivity activity) {
        // Only the authorization request starts here; the callback's handleOnCallbackIsNull does
        // nothing, and the outcome arrives through handleOnWeChatAuthorizeCallback.
        ThirdPlatformLoginHelper.getInstance().loginWithWeChatAuthorize(activity, new ThirdPlatformLoginHelper.AuthorizeCallback() {
            @Override
            public void handleOnCallbackIsNull() {
            }
        });
    }

    @Override
    public void qqLogin(LoginActivity activity) {
        ThirdPlatformLoginHelper.getInstance().loginWithQQAuthorize(activity, WeiboLoginModel.wrap(new ThirdPlatformLoginHelper.LoginResultCallback() {
            @Override
            public void loginSuccess(int type, UserLoginMsg result) {
                mView.qqLoginSuccess();
            }

            @Override
            public void loginFailed(int type, int code) {
                // QQ failures go to the view only; unlike sinaLogin, this path shows no toast.
                mView.qqLoginError(type, code);
            }
        }));
    }

    @Override
    public void sinaLogin(LoginActivity activity) {
        ThirdPlatformLoginHelper.getInstance().loginWithWeiBoAuthorize(activity,
                WeiboLoginModel.wrap(new ThirdPlatformLoginHelper.LoginResultCallback() {
            @Override
            public void loginSuccess(int type, UserLoginMsg result) {
                mView.sinaLoginSuccess();
            }

            @Override
            public void loginFailed(int type, int code) {
                mView.sinaLoginError(type, code);
                // Code -1 picks a failure toast by type (1 QQ text, 2 Weibo, 3 WeChat, any other
                // type none), -2 shows the cancel text, any other code the generic text; e.g. type
                // 2, code -1 shows login_wei_bo_fail.
                if (code == -1) {
                    if (type == 1) {
                        ToastHelper.showToast(ResourceHelper.getString(R.string.login_qq_fail));
                    }else if (type == 3) {
                        ToastHelper.showToast(ResourceHelper.getString(R.string.login_we_chat_fail));
                    }else if (type == 2) {
                        ToastHelper.showToast(ResourceHelper.getString(R.string.login_wei_bo_fail));
                    }
                } else if (code == -2) {
                    ToastHelper.showToast(ResourceHelper.getString(R.string.login_cancel));
                } else {
                    // This overload takes the resource id directly instead of a string resolved by
                    // ResourceHelper.
                    ToastHelper.showToast(R.string.login_fail);
                }
            }
        }));
    }

    @Override
    public void handleOnWeChatAuthorizeCallback(LoginActivity activity, SendAuth.Resp resp) {
        ThirdPlatformLoginHelper.getInstance().handleOnWeChatAuthorize(activity, resp, WeiboLoginModel.wrap(new ThirdPlatformLoginHelper.LoginResultCallback() {
            @Override
            public void loginSuccess(int type, UserLoginMsg result) {
                mView.wechatLoginSuccess();
            }

            @Override
            public void loginFailed(int type, int code) {
                // Uses the same type and code mapping as sinaLogin, but the view is not told about
                // the failure; only the toast appears.
                if (code == -1) {
                    if (type == 1) {
                        ToastHelper.showToast(ResourceHelper.getString(R.string.login_qq_fail));
                    }else if (type == 3) {
                        ToastHelper.showToast(ResourceHelper.getString(R.string.login_we_chat_fail));
                    }else if (type == 2) {
                        ToastHelper.showToast(ResourceHelper.getString(R.string.login_wei_bo_fail));
                    }
                } else if (code == -2) {
                    ToastHelper.showToast(ResourceHelper.getString(R.string.login_cancel));
                } else {
                    ToastHelper.showToast(R.string.login_fail);
                }
            }
        }));
    }
}
