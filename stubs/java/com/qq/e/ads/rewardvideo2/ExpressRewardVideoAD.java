// Stand-in for the GDT ad SDK (com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD): a rewarded video
// ad. No ad server can be had, so loadAD reports onError ("no ad"), later on the main thread as the
// SDK's would, and nothing is ever shown.
package com.qq.e.ads.rewardvideo2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class ExpressRewardVideoAD {

    private final String mAppId;
    private final String mPosId;
    private final ExpressRewardVideoAdListener mListener;
    private boolean mVolumeOn = true;
    private boolean mDestroyed;

    public ExpressRewardVideoAD(Context context, String appId, String posId, ExpressRewardVideoAdListener listener) {
        mAppId = appId;
        mPosId = posId;
        mListener = listener;
    }

    public ExpressRewardVideoAD(Context context, String posId, ExpressRewardVideoAdListener listener) {
        this(context, null, posId, listener);
    }

    public void setVolumeOn(boolean on) {
        mVolumeOn = on;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed && mListener != null) {
                    mListener.onError(new AdError(5004, "no ad"));
                }
            }
        });
    }

    /** Only after onAdLoaded, which never comes: nothing to show. */
    public void showAD(Activity activity) {
    }

    /** Length of the loaded video in ms; no video is ever loaded. */
    public int getVideoDuration() {
        return 0;
    }

    public String getECPMLevel() {
        return null;
    }

    public void destroy() {
        mDestroyed = true;
    }
}
