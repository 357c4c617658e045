/*
 * Gives every callback of the native express ad listener a default body that only writes a line to
 * the Android log under the AD_DEMO tag, so a subclass overrides just the events it acts on and
 * inherits logging for the rest.
 */
package com.pellebex.ewhale.reader;

import android.util.Log;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Abstract although it declares no abstract method, so it can only be used through a subclass,
 * which may override any of these callbacks.
 */
public abstract class ADListener implements NativeExpressAD.NativeExpressADListener {
    @Override
    public void onNoAD(AdError e) {
        // Logs the error code and message when no ad is returned; the code is boxed so it fits the
        // %s format.
        Log.i("AD_DEMO", String.format("onNoAD(%s,%s)", Integer.valueOf(e.getErrorCode()), e.getErrorMsg()));
    }
    @Override
    public void onRenderFail(NativeExpressADView adView) {
        Log.i("AD_DEMO", "onRenderFail()" + adView);
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        Log.i("AD_DEMO", "onRenderSuccess()" + adView);
    }
    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        Log.i("AD_DEMO", "onADLoaded" + adList);
    }
    @Override
    public void onADExposure(NativeExpressADView adView) {
        Log.i("AD_DEMO", "onADExposure()" + adView);
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        Log.i("AD_DEMO", "onADClicked()" + adView);
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        Log.i("AD_DEMO", "onADClosed()" + adView);
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        Log.i("AD_DEMO", "onADLeftApplication()" + adView);
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {
        Log.i("AD_DEMO", "onADOpenOverlay()" + adView);
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {
        Log.i("AD_DEMO", "onADCloseOverlay()" + adView);

    }
}
