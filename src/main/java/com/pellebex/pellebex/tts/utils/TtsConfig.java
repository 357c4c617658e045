/*
 * Holds the settings for the Baidu speech synthesizer: app id, API key, secret key, a string
 * parameter map and a SpeechSynthesizerListener, all fixed by the constructor and open to change
 * through setters. The synthesis mode is left out of the constructor and starts as online.
 */
package com.pellebex.pellebex.tts.utils;

import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.util.Map;

//语音配置信息
public class TtsConfig {

    /**
     * Defaults to TtsMode.ONLINE because the constructor never assigns it, so another mode needs
     * setTtsMode.
     */
    private TtsMode mTtsMode = TtsMode.ONLINE;

    private String mAppId;

    private String mApiKey;

    private String mSecretKey;

    /**
     * The map passed in is stored as the same reference, so changes the caller makes to it later
     * are seen here.
     */
    private Map<String, String> mParams;

    private SpeechSynthesizerListener mListener;

    public TtsConfig(String appId, String apiKey, String secretKey, Map<String, String> params, SpeechSynthesizerListener listener) {
        this.mAppId = appId;
        this.mApiKey = apiKey;
        this.mSecretKey = secretKey;
        this.mParams = params;
        this.mListener = listener;
    }

    public TtsMode getTtsMode() {
        return mTtsMode;
    }

    public void setTtsMode(TtsMode ttsMode) {
        this.mTtsMode = ttsMode;
    }

    public String getAppId() {
        return mAppId;
    }

    public void setAppId(String appId) {
        this.mAppId = appId;
    }

    public String getApiKey() {
        return mApiKey;
    }

    public void setApiKey(String apiKey) {
        this.mApiKey = apiKey;
    }

    public String getSecretKey() {
        return mSecretKey;
    }

    public void setSecretKey(String secretKey) {
        this.mSecretKey = secretKey;
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    public void setParams(Map<String, String> params) {
        this.mParams = params;
    }

    public SpeechSynthesizerListener getListener() {
        return mListener;
    }

    public void setListener(SpeechSynthesizerListener listener) {
        this.mListener = listener;
    }
}
