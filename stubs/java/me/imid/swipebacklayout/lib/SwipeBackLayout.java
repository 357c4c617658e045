// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib.SwipeBackLayout): the layer that lets an
// activity be swiped away. There is no swipe gesture here; it keeps whether the gesture is on, and
// scrollToFinishActivity closes its activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    private final Activity mActivity;
    private boolean mEnable = true;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /** Slides the activity away and closes it; here it closes at once. */
    public void scrollToFinishActivity() {
        if (!mActivity.isFinishing()) {
            mActivity.finish();
            mActivity.overridePendingTransition(0, 0);
        }
    }
}
