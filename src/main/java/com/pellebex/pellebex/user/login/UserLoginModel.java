/*
 * Logs in with a user name and password through DataProvider. When the response carries a result,
 * it saves the login type and user name in preferences, clears the stored password, hands the
 * result to AccountInfoManager and then notifies the caller. Failures, including a response with
 * no result, reach the caller's listener on the main thread.
 */
package com.pellebex.pellebex.user.login;

import android.os.Handler;
import android.os.Looper;
import android.volley.GsonHttpConnection;

import com.pellebex.ewhale.utils.PreferenceUtils;
import com.pellebex.pellebex.PelleBexApplication;
import com.pellebex.pellebex.network.DataProvider;
import com.pellebex.pellebex.network.msg.UserLoginMsg;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.user.bean.LoginResult;

public class UserLoginModel implements IUserLoginModel<UserLoginMsg> {

    @Override
    public void login(Object tag, final String userName, final String password, final GsonHttpConnection.OnResultListener<UserLoginMsg> listener) {
        DataProvider.loginPwd(tag, userName, password, new GsonHttpConnection.OnResultListener<UserLoginMsg>() {
            @Override
            public void onSuccess(final UserLoginMsg userLoginMsg) {

                LoginResult result = userLoginMsg.getResult();
                // A response without a result counts as a failure with code 0 and an empty
                // message, and nothing is saved.
                if (result != null) {
                    PreferenceUtils.setPrefString(PelleBexApplication.getInstance(),
                            "LOGIN_TYPE", "LOGIN_ACCOUNT");
                    PreferenceUtils.setPrefString(PelleBexApplication.getInstance(),
                            "USERNAME", userName);
                    PreferenceUtils.setPrefString(PelleBexApplication.getInstance(),
                            "PASSWORD", null);
                    AccountInfoManager.getInstance().saveLoginResult(result);
                    // Unlike both failure paths, success is reported on whatever thread
                    // DataProvider calls back on, not posted to the main looper.
                    listener.onSuccess(userLoginMsg);
                } else {
                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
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
     * A new Handler bound to the main Looper queues the runnable, so it runs later on the UI
     * thread even when called from that thread.
     */
    private void runOnUi(Runnable runnable) {
        Looper mainLooper = Looper.getMainLooper();
        Handler handler = new Handler(mainLooper);
        handler.post(runnable);
    }
}
