// Stand-in for the GDT ad SDK (com.qq.e.ads.LandscapeADActivity): the SDK's full-screen ad page, held
// in landscape orientation. No ad can be had, so it shows none and closes at once.
package com.qq.e.ads;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

public class LandscapeADActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        finish();
    }
}
