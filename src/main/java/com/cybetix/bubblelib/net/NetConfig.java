/*
 * Hooks an app implements: adding shared form parameters to requests, and filling the manager map
 * that NetManager.init passes in.
 */
package com.cybetix.bubblelib.net;

import java.util.Map;

import okhttp3.FormBody;

/**
 * 请求配置接口，自行实现并配置
 */
public interface NetConfig {

    /**
     * 配置请求公共参数
     */
    void configCommonParams(String method, String methodDataVersion, FormBody.Builder body);

    void createNetManager(Map<String, NetManager> sManagers, String netKey);
}
