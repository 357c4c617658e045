// Stand-in for the GDT ad SDK (com.qq.e.ads.splash.SplashAD): the full-screen ad at start. No ad
// server can be had, so fetchAndShowIn shows nothing and reports onNoAD, later on the main thread
// as the SDK's would.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    private final String mAppId;
    private final String mPosId;
    private final SplashADListener mListener;
    private final int mFetchDelay;

    /**
     * skipContainer and fetchDelay do nothing here.
     */
    public SplashAD(Activity activity, View skipContainer, String appId, String posId, SplashADListener listener, int fetchDelay) {
        mAppId = appId;
        mPosId = posId;
        mListener = listener;
        mFetchDelay = fetchDelay;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onNoAD(new AdError(5004, "no ad"));
                }
            }
        });
    }
}
