/*
 * Hooks run for every BaseFragment on resume, on destroy and when day/night mode switches.
 */
package com.cybetix.bubblelib.base.view;

/**
 * 应用对所有 BaseFragment 的统一处理，由应用在启动时设置
 */
public interface BaseFragmentHelper {
    void onResume(BaseFragment fragment);

    void onDestroy(BaseFragment fragment);

    void switchDayAndNight(BaseFragment fragment);
}
