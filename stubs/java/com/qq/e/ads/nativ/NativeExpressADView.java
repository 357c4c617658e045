// Stand-in for the GDT ad SDK (com.qq.e.ads.nativ.NativeExpressADView): the view of one native ad.
// The stand-in never loads an ad, so none is ever made; render and destroy only keep its state.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    private boolean mDestroyed;

    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
        if (!mDestroyed) {
            requestLayout();
        }
    }

    public void destroy() {
        mDestroyed = true;
        removeAllViews();
    }
}
