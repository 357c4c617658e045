// Stand-in for the GDT ad SDK (com.qq.e.ads.nativ.NativeExpressAD): loads native ads. No ad server
// can be had, so every load ends, later on the main thread as the SDK's would, in onNoAD.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAD {

    private final ADSize mSize;
    private final String mAppId;
    private final String mPosId;
    private final NativeExpressADListener mListener;
    private VideoOption mVideoOption;

    public NativeExpressAD(Context context, ADSize size, String appId, String posId, NativeExpressADListener listener) {
        mSize = size;
        mAppId = appId;
        mPosId = posId;
        mListener = listener;
    }

    public void setVideoOption(VideoOption option) {
        mVideoOption = option;
    }

    public void loadAD(int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            // Both the count and the video option are ignored here, whereas the SDK asks its
            // server for up to count ads and plays their videos as the option says.
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onNoAD(new AdError(5004, "no ad"));
                }
            }
        });
    }

    public interface NativeExpressADListener {

        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> list);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        default void onADCloseOverlay(NativeExpressADView view) {
        }
    }
}
