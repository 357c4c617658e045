package com.pellebex.pellebex.model;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds a single-thread executor, so added tasks run one at a time in order.
 */
public class ThreadManager {
    private static ThreadManager sInstance;
    private ExecutorService mPools;

    private ThreadManager() {
        mPools = Executors.newSingleThreadExecutor();
    }

    /**
     * Instance method, so it needs an existing instance to call it; locks on this, not the class.
     */
    public ThreadManager getInstance() {
        if (sInstance == null) {
            synchronized (this) {
                if (sInstance == null) {
                    sInstance = new ThreadManager();
                }
            }
        }
        return sInstance;
    }

    public void add(Runnable task) {
        mPools.execute(task);
    }

    /**
     * Stops the executor for good; later add calls are rejected.
     */
    public void cancel() {
        mPools.shutdownNow();
    }
}
