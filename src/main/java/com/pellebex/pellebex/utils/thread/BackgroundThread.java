package com.pellebex.pellebex.utils.thread;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One shared worker thread for short jobs off the main thread; jobs run one after another in the
 * order posted.
 */
public class BackgroundThread extends HandlerThread {

    private static BackgroundThread sInstance;
    private static Handler sHandler;

    private BackgroundThread() {
        // Background priority keeps these jobs from competing with the UI thread.
        super("BackgroundThread", android.os.Process.THREAD_PRIORITY_BACKGROUND);
    }

    /**
     * Synchronized so concurrent first calls start only one thread. getLooper waits until the
     * started thread has its looper.
     */
    private static synchronized Handler handler() {
        if (sInstance == null) {
            sInstance = new BackgroundThread();
            sInstance.start();
            sHandler = new Handler(sInstance.getLooper());
        }
        return sHandler;
    }

    public static void post(Runnable runnable) {
        handler().post(runnable);
    }
}
