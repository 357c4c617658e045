package com.pellebex.pellebex.utils.tts.utils;

import android.content.Context;

import com.baidu.tts.client.SpeechSynthesizer;

import java.util.HashMap;
import java.util.Map;

/**
 * Synthesizer parameters for reading aloud. The reader picks the voice before calling getParams:
 * mSpeaker is the online speaker (0 female, 3 male) and mOfflineVoice the matching offline voice
 * ("F" or "X").
 */
public class TtsParams {

    /**
     * These fields are static and shared, so a change applies to every later getParams call.
     */
    public static int mSpeaker = 0;
    public static String mOfflineVoice = "F";

    /**
     * A new map each call: speaker, volume 9, speed 5, pitch 5, default mix mode. The reader puts
     * its own speed in afterwards.
     */
    public static Map<String, String> getParams(Context context) {
        Map<String, String> params = new HashMap<>();
        // The speaker is read at call time, so the voice must be set before calling.
        params.put(SpeechSynthesizer.PARAM_SPEAKER, String.valueOf(mSpeaker));
        params.put(SpeechSynthesizer.PARAM_VOLUME, "9");
        params.put(SpeechSynthesizer.PARAM_SPEED, "5");
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");
        params.put(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
        return params;
    }
}
