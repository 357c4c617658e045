package com.pellebex.pellebex.utils.tts.utils;

import com.baidu.tts.client.SpeechSynthesizerListener;

import java.util.Map;

/**
 * The app's TTS settings (tts.utils.TtsConfig) under the name the online readers use.
 */
public class TtsConfig extends com.pellebex.pellebex.tts.utils.TtsConfig {

    /**
     * This adds nothing and passes every argument to the parent unchanged.
     */
    public TtsConfig(String appId, String apiKey, String secretKey, Map<String, String> params, SpeechSynthesizerListener listener) {
        super(appId, apiKey, secretKey, params, listener);
    }
}
