package com.pellebex.pellebex.utils.tts;

import android.content.Context;
import android.os.Handler;

import com.pellebex.pellebex.tts.utils.TtsConfig;

/**
 * The app's TTS wrapper (tts.ReadSyntherizer) under the name the online readers use.
 */
public class ReadSyntherizer extends com.pellebex.pellebex.tts.ReadSyntherizer {

    /**
     * This adds nothing and passes every argument to the parent unchanged.
     */
    public ReadSyntherizer(Context context, TtsConfig config, Handler handler) {
        super(context, config, handler);
    }
}
