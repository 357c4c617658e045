package com.pellebex.pellebex.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for layouts: on Android 5.0/5.1 (API 21-22) it is built on a context without the
 * AppCompat resource overrides, which those WebView versions crash on when inflated.
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        // Every constructor goes through getFixedContext, so each inflation path gets the same
        // context.
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    private static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            // An empty Configuration as override gives a new context on the base resources. Other
            // API levels keep the given context.
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
