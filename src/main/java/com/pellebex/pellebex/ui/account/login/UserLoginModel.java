/*
 * Performs password login through DataProvider and adapts its reply for the caller's listener. On
 * a non-null login result it records the login type and user name in preferences, saves the result
 * to AccountInfoManager, then reports success. A null result and any DataProvider failure are both
 * posted to the main looper before the listener hears of them.
 */
package com.pellebex.pellebex.ui.account.login;

import android.os.Handler;
import android.os.Looper;
import android.volley.GsonHttpConnection;

import com.pellebex.pellebex.utils.PreferenceUtils;
import com.pellebex.pellebex.app.PelleBexApplication;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.UserLoginMsg;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.user.bean.LoginResult;

public class UserLoginModel implements IUserLoginModel<UserLoginMsg> {

    @Override
    public void login(Object tag, final String userName, final String pwd,
                      final GsonHttpConnection.OnResultListener<UserLoginMsg> listener) {
        DataProvider.loginPwd(tag, userName, pwd, new GsonHttpConnection.OnResultListener<UserLoginMsg>() {
            @Override
            public void onSuccess(UserLoginMsg result) {
                LoginResult loginResult = result.getResult();
                if (loginResult != null) {
                    PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "LOGIN_TYPE", "LOGIN_ACCOUNT");
                    PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "USERNAME", userName);
                    // The password preference is written as null rather than as pwd.
                    PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "PASSWORD", null);
                    AccountInfoManager.getInstance().saveLoginResult(loginResult);
                    // Success is passed on directly, on whatever thread runs this callback, unlike
                    // the failure paths, which are posted to the main thread.
                    listener.onSuccess(result);
                } else {
                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            // A missing login result is reported as a failure with code 0 and an
                            // empty message.
                            listener.onFail(0, "");
                        }
                    });
                }
            }

            @Override
            public void onFail(final int errorCode, final String errorMsg) {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFail(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * The runnable runs later on the main thread, not before this method returns.
     */
    private void runOnUi(Runnable runnable) {
        Looper mainLooper = Looper.getMainLooper();
        Handler handler = new Handler(mainLooper);
        handler.post(runnable);
    }
}
