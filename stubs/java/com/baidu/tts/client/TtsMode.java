// Stand-in for Baidu TTS (com.baidu.tts.client.TtsMode), which no registry serves: the engine
// modes the app's TtsConfig chooses between.
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE,
    OFFLINE,
    MIX
}
