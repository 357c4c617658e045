/*
 * Each method receives the BaseActivity concerned, and doAction also receives an Event;
 * implementers must supply all seven, since none has a default.
 */
package com.cybetix.bubblelib.base.view;

import com.cybetix.bubblelib.event.Event;

/**
 * 应用对所有 BaseActivity 生命周期与全局事件的统一处理，由应用在启动时设置
 */
public interface BaseActivityHelper {
    void onCreate(BaseActivity activity);

    void onStart(BaseActivity activity);

    void onResume(BaseActivity activity);

    void onPause(BaseActivity activity);

    void onStop(BaseActivity activity);

    void onDestroy(BaseActivity activity);

    void doAction(BaseActivity activity, Event event);
}
