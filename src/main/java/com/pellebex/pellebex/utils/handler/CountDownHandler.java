package com.pellebex.pellebex.utils.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread countdown in whole seconds: after each second the listener gets the time left in
 * milliseconds, and when none is left, onComplete. Counting from 3 gives onTimeUpdate(2000),
 * onTimeUpdate(1000), then onComplete, one second apart.
 */
public class CountDownHandler extends Handler {

    private static final int WHAT_COUNT_DOWN = 1;
    private static final long ONE_SECOND = 1000;

    private final OnCountDownListener mListener;

    public CountDownHandler(OnCountDownListener listener) {
        // The main looper, so listener callbacks may touch views.
        super(Looper.getMainLooper());
        mListener = listener;
    }

    /**
     * Starts counting down from seconds; a countdown already running is replaced.
     */
    public void sendCountDownMessage(int seconds) {
        removeAll();
        // The first message already carries one second less. With 1 or fewer seconds it carries 0
        // or less, so onComplete comes after one second with no onTimeUpdate.
        schedule(seconds * ONE_SECOND - ONE_SECOND);
    }

    private void schedule(long timeLeft) {
        Message msg = obtainMessage(WHAT_COUNT_DOWN, Long.valueOf(timeLeft));
        sendMessageDelayed(msg, ONE_SECOND);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != WHAT_COUNT_DOWN) {
            return;
        }
        long timeLeft = (Long) msg.obj;
        if (timeLeft > 0) {
            if (mListener != null) {
                mListener.onTimeUpdate(timeLeft);
            }
            schedule(timeLeft - ONE_SECOND);
        } else if (mListener != null) {
            mListener.onComplete();
        }
    }

    /**
     * Stops the countdown; no further callbacks arrive.
     */
    public void removeAll() {
        // The null token removes every message and callback of this handler.
        removeCallbacksAndMessages(null);
    }

    public interface OnCountDownListener {
        void onTimeUpdate(long timeLong);

        void onComplete();
    }
}
