/*
 * Runs Weibo login through the ThirdPlatformLoginHelper singleton and wraps the caller's callback.
 * A non-null login result is saved via AccountInfoManager before success is forwarded on the
 * helper's thread, while failures are posted to the main thread.
 */
package com.pellebex.pellebex.ui.account.login;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pellebex.pellebex.model.net.msg.UserLoginMsg;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.user.bean.LoginResult;

public class WeiboLoginModel implements IOtherLoginModel {

    @Override
    public void login(Context context, ThirdPlatformLoginHelper.LoginResultCallback callback) {
        // The cast throws ClassCastException if the context is not an Activity.
        ThirdPlatformLoginHelper.getInstance().loginWithWeiBoAuthorize((Activity) context, wrap(callback));
    }

    public static ThirdPlatformLoginHelper.LoginResultCallback wrap(ThirdPlatformLoginHelper.LoginResultCallback callback) {
        return new ThirdPlatformLoginHelper.LoginResultCallback() {
            @Override
            public void loginSuccess(int platformCode, final UserLoginMsg data) {
                LoginResult result = data.getResult();
                // A success that carries no result is reported as a failure with error code 0.
                if (result != null) {
                    AccountInfoManager.getInstance().saveLoginResult(result);
                    // Unlike failures, success is not posted to the main thread; it runs on the
                    // helper's callback thread.
                    callback.loginSuccess(platformCode, data);
                } else {
                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            callback.loginFailed(platformCode, 0);
                        }
                    });
                }
            }

            @Override
            public void loginFailed(final int platformCode, final int errorCode) {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        callback.loginFailed(platformCode, errorCode);
                    }
                });
            }
        };
    }

    private static void runOnUi(Runnable runnable) {
        Looper looper = Looper.getMainLooper();
        Handler handler = new Handler(looper);
        // post queues the runnable even when already on the main thread, so it never runs
        // synchronously.
        handler.post(runnable);
    }
}
