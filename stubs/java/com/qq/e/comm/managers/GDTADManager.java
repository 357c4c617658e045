// Stand-in for the GDT ad SDK (com.qq.e.comm.managers.GDTADManager): setup of the ad SDK. No ad
// server is reached; it only keeps the app id it was given.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {

    private static final GDTADManager INSTANCE = new GDTADManager();

    private String mAppId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        mAppId = appId;
        return true;
    }
}
