/*
 * Implements press-twice-to-exit. The first call shows a hint toast and records the time, and a
 * second call within 3 seconds exits the app through the application singleton. mFirst and
 * mIsFirst carry over between calls, so the same instance must be reused for every press.
 */
package com.pellebex.pellebex.utils;

import android.app.Activity;
import android.content.Context;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.PelleBexApplication;

public class AppExitHelper {
    private boolean mIsFirst = true;//是否第一次按键
    private long mFirst;
    private long mSecond;
    private Context mContext;

    public AppExitHelper(Context context) {
        mContext = context;
    }

    public void exitApplication(Activity activity) {

        mSecond = System.currentTimeMillis();
        // Example: press at t=0 toasts. A press at 2000 ms exits. A press at 4000 ms restarts the
        // window from 4000 and toasts again. A press at 6000 ms or later falls to the else branch
        // and starts over.
        if (!mIsFirst && mSecond - mFirst < 5000) {

            if (mSecond - mFirst < 3000) {
                PelleBexApplication.getInstance().exitApp(activity);
            } else if (mSecond - mFirst < 5000) {
                mFirst = mSecond;
                ToastHelper.showToast(R.string.exit_application_alert, 0);
            }
        } else {
            mFirst = System.currentTimeMillis();
            mIsFirst = false;
            ToastHelper.showToast(R.string.exit_application_alert, 0);
        }
    }
}
