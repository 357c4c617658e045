/*
 * Pairs a login view with its presenter for password login and for WeChat, Sina and QQ sign-in.
 * The third-party requests take the LoginActivity itself.
 */
package com.pellebex.pellebex.mvp.contract.common;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.ui.account.login.LoginActivity;
import com.pellebex.pellebex.user.bean.LoginResult;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public interface LoginContract {
    interface LoginView extends BaseView {
        void loginSuccess(LoginResult result, String userName, String password);

        void loginError(String msg);

        void wechatLoginSuccess();

        void sinaLoginSuccess();

        void sinaLoginError(int type, int code);

        void qqLoginSuccess();

        void qqLoginError(int type, int code);
    }

    interface ILoginPresenter {
        void login(String userId, String pwd);

        /**
         * Takes the authorization response from the WeChat SDK, so finishing a WeChat login is a
         * separate step from starting it with wechatLogin.
         */
        void handleOnWeChatAuthorizeCallback(LoginActivity context, SendAuth.Resp resp);

        void wechatLogin(LoginActivity context);

        void sinaLogin(LoginActivity context);

        void qqLogin(LoginActivity context);
    }
}
