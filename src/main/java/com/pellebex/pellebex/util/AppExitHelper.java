/*
 * Implements press-twice-to-exit timing. The first press, or one 5000 ms or more after the
 * recorded press, shows a reminder toast and records the time. A second press within 3000 ms exits
 * through PelleBexApplication.
 */
package com.pellebex.pellebex.util;

import android.app.Activity;
import android.content.Context;

import com.pellebex.pellebex.PelleBexApplication;
import com.pellebex.pellebex.R;

/**
 * App退出辅助工具，检测通过两次点按退出key退出app
 */
public class AppExitHelper {


    private Context mContext;

    private long mFirst;
    private long mSecond;
    private boolean mIsFirst = true;


    public AppExitHelper(Context context) {
        mContext = context;
    }

    public void exitApplication(Activity appCompatActivity) {
        mSecond = System.currentTimeMillis();
        if (mIsFirst || mSecond - mFirst >= 5000) {
            mFirst = System.currentTimeMillis();
            mIsFirst = false;
            ToastHelper.showToast(R.string.exit_application_alert, 0);
        } else if (mSecond - mFirst < 3000) {
            PelleBexApplication.getInstance().exitApp(appCompatActivity);
        } else if (mSecond - mFirst < 5000) {
            mFirst = mSecond;
            ToastHelper.showToast(R.string.exit_application_alert, 0);
        }

    }
}
