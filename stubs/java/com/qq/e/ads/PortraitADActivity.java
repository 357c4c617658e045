// Stand-in for the GDT ad SDK (com.qq.e.ads.PortraitADActivity): the SDK's full-screen ad page, held
// in portrait orientation. No ad can be had, so it shows none and closes at once.
package com.qq.e.ads;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

public class PortraitADActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        finish();
    }
}
