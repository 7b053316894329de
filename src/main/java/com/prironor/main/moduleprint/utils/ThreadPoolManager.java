package com.prironor.main.moduleprint.utils;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 打印线程池: one worker, so print tasks reach the printers one after another in the order they
 * were submitted.
 */
public class ThreadPoolManager {

    private static ThreadPoolManager mInstance;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public static synchronized ThreadPoolManager getInstance() {
        if (mInstance == null) {
            mInstance = new ThreadPoolManager();
        }
        return mInstance;
    }

    public <T> Future<T> submit(Callable<T> task) {
        return mExecutor.submit(task);
    }
}
