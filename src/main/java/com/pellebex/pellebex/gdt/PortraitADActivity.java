/*
 * Extends the ad SDK's portrait activity to log its class name on creation and to ignore
 * orientation requests.
 */
package com.pellebex.pellebex.gdt;

import android.os.Bundle;

import com.cybetix.bubblelib.log.QLog;

public class PortraitADActivity extends com.qq.e.ads.PortraitADActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QLog.e(PortraitADActivity.class.getSimpleName());
    }

    /**
     * The empty body means neither the SDK nor any other caller can change the screen orientation
     * through this method.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }
}
