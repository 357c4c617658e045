// Stand-in for the QQ open SDK (com.tencent.tauth.Tencent): QQ sign-in and sharing to QQ / QZone.
// The SDK that talks to the QQ app can't be had, so nothing ever completes: each request reports,
// later on the main thread, "QQ not installed" (onError) when the QQ app is absent, else onCancel.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final String mAppId;
    private final Context mContext;

    private Tencent(String appId, Context context) {
        mAppId = appId;
        mContext = context.getApplicationContext();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /** Whether the QQ app that signs in is on this device. */
    public boolean isSupportSSOLogin(Activity activity) {
        return isQQInstalled(activity);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        reportNoQQ(activity, listener);
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportNoQQ(activity, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        reportNoQQ(activity, listener);
    }

    /** Hands a QQ activity result to the listener; no QQ activity is ever started, so there is none. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    private static boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void reportNoQQ(final Activity activity, final IUiListener listener) {
        if (listener == null) {
            return;
        }
        final boolean installed = isQQInstalled(activity);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (installed) {
                    listener.onCancel();
                } else {
                    // "QQ is not installed"
                    listener.onError(new UiError(-1, "未安装QQ", null));
                }
            }
        });
    }
}
