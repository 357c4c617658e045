/*
 * Runs submitted tasks one at a time, in submission order, on one background thread shared through
 * a lazily created singleton.
 */
package com.pellebex.pellebex.model;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadManager {
    /**
     * Marked volatile so a thread that sees a non-null value also sees a fully constructed
     * manager.
     */
    private static volatile ThreadManager sInstance;
    private ExecutorService mPools;

    private ThreadManager() {
        mPools = Executors.newSingleThreadExecutor();
    }

    /**
     * Static accessor for the shared instance; locks on the class.
     */
    public static ThreadManager getInstance() {
        // The unlocked first check keeps later calls lock-free. The second check inside the lock
        // stops two threads that both saw null from building two managers.
        if (sInstance == null) {
            synchronized (ThreadManager.class) {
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

    public void cancel() {
        // shutdownNow interrupts the running task and drops the queued ones. The singleton is
        // never recreated, so a later add is rejected by the executor.
        mPools.shutdownNow();
    }
}
