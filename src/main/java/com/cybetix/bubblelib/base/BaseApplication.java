/*
 * Passes itself to AppUtils.init once super.onCreate has run; getContext returns the application
 * context.
 */
package com.cybetix.bubblelib.base;

import android.app.Application;
import android.content.Context;

import com.cybetix.bubblelib.utils.AppUtils;

/**
 * 应用基类：启动时初始化 AppUtils 的全局 Context
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);
    }

    public Context getContext() {
        return getApplicationContext();
    }
}
