/*
 * Extends the ad SDK's landscape activity to log its class name on creation and to ignore
 * orientation requests.
 */
package com.pellebex.pellebex.gdt;

import android.os.Bundle;

import com.cybetix.bubblelib.log.QLog;

public class LandscapeADActivity extends com.qq.e.ads.LandscapeADActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QLog.e(LandscapeADActivity.class.getSimpleName());
    }

    /**
     * The empty body means neither the SDK nor any other caller can change the screen orientation
     * through this method.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }
}
