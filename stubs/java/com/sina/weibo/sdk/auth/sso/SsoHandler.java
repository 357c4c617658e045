// Stand-in for the Weibo SDK (com.sina.weibo.sdk.auth.sso.SsoHandler): Weibo sign-in. The SDK that
// talks to the Weibo app can't be had, so a sign-in never completes: it reports, later on the main
// thread, "Weibo not installed" (onWeiboException) when the Weibo app is absent, else onCancel.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {

    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    private final Activity mActivity;
    private final AuthInfo mAuthInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        mActivity = activity;
        mAuthInfo = authInfo;
    }

    public void authorize(final WeiboAuthListener listener) {
        boolean installed;
        try {
            mActivity.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        final boolean weiboInstalled = installed;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (weiboInstalled) {
                    listener.onCancel();
                } else {
                    listener.onWeiboException(new WeiboException("Weibo is not installed"));
                }
            }
        });
    }

    /** Hands the Weibo activity result over; no Weibo activity is ever started, so there is none. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
