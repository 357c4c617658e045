/*
 * Passes a click to onSingleClick only when at least MIN_INTERVAL ms have passed since the last
 * click that was passed on.
 */
package com.cybetix.bubblelib.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击：距上一次被接受的点击不足 500ms 的点击被丢弃
 */
public abstract class SingleListener implements View.OnClickListener {

    private static final long MIN_INTERVAL = 500;
    private long mLastClickTime;

    @Override
    public void onClick(View v) {
        // elapsedRealtime is monotonic, so changing the wall clock cannot block or release clicks.
        long now = SystemClock.elapsedRealtime();
        // Zero means no click yet, so the first click always passes. Dropped clicks do not move
        // the timer: accepted at 1000, a click at 1400 is dropped, a click at 1500 is accepted.
        if (mLastClickTime != 0 && now - mLastClickTime < MIN_INTERVAL) {
            return;
        }
        mLastClickTime = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
