/*
 * Starts Weibo authorization through ThirdPlatformLoginHelper and wraps the caller's callback. The
 * wrapper saves a successful result to AccountInfoManager before forwarding it. Failures,
 * including a success that carries no LoginResult, are posted to the main thread.
 */
package com.pellebex.pellebex.user.login;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pellebex.pellebex.network.msg.UserLoginMsg;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.user.bean.LoginResult;

/**
 * 微博登录model
 */
public class WeiboLoginModel implements IOtherLoginModel {


    @Override
    public void login(Context context, ThirdPlatformLoginHelper.LoginResultCallback callback) {
        ThirdPlatformLoginHelper.getInstance().loginWithWeiBoAuthorize((Activity) context, wrap(callback));
    }


    /**
     * A success is forwarded on the thread it arrived on. A null result becomes loginFailed with
     * error code 0, and that call, like every failure, is posted through runOnUi.
     */
    public static ThirdPlatformLoginHelper.LoginResultCallback wrap(ThirdPlatformLoginHelper.LoginResultCallback callback) {
        return new ThirdPlatformLoginHelper.LoginResultCallback() {
            @Override
            public void loginSuccess(int thirdPlatform, UserLoginMsg userMessage) {
                LoginResult result =   userMessage.getResult();
                if (result != null) {
                    AccountInfoManager.getInstance().saveLoginResult(result);
                    callback.loginSuccess(thirdPlatform, userMessage);
                } else {
                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            callback.loginFailed(thirdPlatform, 0);
                        }
                    });
                }
            }

            @Override
            public void loginFailed(final int thirdPlatform, final int errorCode) {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        callback.loginFailed(thirdPlatform, errorCode);
                    }
                });
            }
        };
    }

    /**
     * Builds a new Handler on the main Looper for each call; the runnable runs later on the main
     * thread, even when this is called from the main thread.
     */
    private static void runOnUi(Runnable runnable) {
        Looper mMainLooper = Looper.getMainLooper();
        Handler mHandler = new Handler(mMainLooper);
        mHandler.post(runnable);
    }
}
