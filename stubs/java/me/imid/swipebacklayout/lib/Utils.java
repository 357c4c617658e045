// Stand-in for SwipeBackLayout's helpers (me.imid.swipebacklayout.lib.Utils), with the version-name
// helper the app's callers take from this class as well.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class Utils {

    /** Lets what lies under the activity show through its window. */
    public static void convertActivityToTranslucent(Activity activity) {
        // Background only; the library also turns the window translucent.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** The app's version name from its package info, or null when it can't be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
