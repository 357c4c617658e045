/*
 * Each forwarded event becomes one Message for the handler, so the reader handles it on that
 * handler's thread in arrival order. The start, synthesis-data and progress callbacks do nothing,
 * so the reader only learns when an utterance ends or fails.
 */
package com.pellebex.pellebex.utils.tts.listener;

import android.os.Handler;
import android.os.Message;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

/**
 * Passes the synthesizer's events the reader acts on to its handler: what 3 when one utterance
 * has been spoken (obj: utterance id), what 5 on an error (obj: the error's description).
 */
public class UiMessageListener implements SpeechSynthesizerListener {

    public static final int SPEECH_FINISH = 3;
    public static final int SPEECH_ERROR = 5;

    private final Handler mHandler;

    public UiMessageListener(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {
    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress) {
    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
    }

    @Override
    public void onSpeechStart(String utteranceId) {
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        sendMessage(SPEECH_FINISH, utteranceId);
    }

    @Override
    public void onError(String utteranceId, SpeechError speechError) {
        // Without an error object the utterance id is sent instead, so the message still carries
        // something identifying the failure.
        sendMessage(SPEECH_ERROR, speechError == null ? utteranceId : speechError.description);
    }

    private void sendMessage(int what, Object obj) {
        // With a null handler every event is dropped; Message.obtain takes a pooled message
        // instead of allocating one per event.
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = obj;
            mHandler.sendMessage(msg);
        }
    }
}
