// Stand-in for Baidu TTS (com.baidu.tts.client.SpeechSynthesizer), which no registry serves and
// whose engine is not rebuilt: no sound is made. After initTts, each text handed to speak or
// batchSpeak goes, in order and on one worker thread, through the listener's callbacks
// (synthesis start, the text's UTF-8 bytes as the synthesized data, synthesis finish, speech
// start, progress = the text's length, speech finish). pause holds the queue, resume continues,
// stop drops what is still queued, release ends the worker.
package com.baidu.tts.client;

import android.content.Context;

import com.baidu.tts.auth.AuthInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {

    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "DEFAULT";

    /** Returned by calls made before initTts succeeded. */
    public static final int ERROR_NOT_INIT = -1;

    private static SpeechSynthesizer sInstance;

    private final Map<String, String> mParams = new HashMap<>();
    private final Deque<SpeechSynthesizeBag> mQueue = new ArrayDeque<>();
    private Context mContext;
    private SpeechSynthesizerListener mListener;
    private String mAppId;
    private String mApiKey;
    private String mSecretKey;
    private boolean mInited;
    private boolean mPaused;
    private Thread mWorker;

    public static synchronized SpeechSynthesizer getInstance() {
        if (sInstance == null) {
            sInstance = new SpeechSynthesizer();
        }
        return sInstance;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        mListener = listener;
    }

    public void setAppId(String appId) {
        mAppId = appId;
    }

    public void setApiKey(String apiKey, String secretKey) {
        mApiKey = apiKey;
        mSecretKey = secretKey;
    }

    /**
     * Offline and mixed synthesis need an offline licence, which this stand-in has none of.
     */
    public AuthInfo auth(TtsMode mode) {
        if (mode == TtsMode.ONLINE) {
            return new AuthInfo(null);
        }
        return new AuthInfo(new AuthInfo.TtsError("no offline engine in this build"));
    }

    public int setParam(String key, String value) {
        mParams.put(key, value);
        return 0;
    }

    /**
     * 0 once a context is set; the worker thread starts here.
     */
    public synchronized int initTts(TtsMode mode) {
        if (mContext == null) {
            return ERROR_NOT_INIT;
        }
        mInited = true;
        mPaused = false;
        if (mWorker == null) {
            mWorker = new Thread(this::work, "SpeechSynthesizer");
            mWorker.setDaemon(true);
            mWorker.start();
        }
        return 0;
    }

    public int speak(String text) {
        return speak(text, "0");
    }

    public int speak(String text, String utteranceId) {
        SpeechSynthesizeBag bag = new SpeechSynthesizeBag();
        bag.setText(text);
        bag.setUtteranceId(utteranceId);
        return enqueue(java.util.Collections.singletonList(bag));
    }

    public int batchSpeak(List<SpeechSynthesizeBag> bags) {
        return enqueue(bags);
    }

    private synchronized int enqueue(List<SpeechSynthesizeBag> bags) {
        if (!mInited) {
            return ERROR_NOT_INIT;
        }
        mQueue.addAll(bags);
        notifyAll();
        return 0;
    }

    public synchronized int pause() {
        mPaused = true;
        return 0;
    }

    public synchronized int resume() {
        mPaused = false;
        notifyAll();
        return 0;
    }

    public synchronized int stop() {
        mQueue.clear();
        return 0;
    }

    public synchronized int release() {
        mQueue.clear();
        mInited = false;
        if (mWorker != null) {
            mWorker.interrupt();
            mWorker = null;
        }
        return 0;
    }

    public int setStereoVolume(float leftVolume, float rightVolume) {
        return 0;
    }

    private void work() {
        while (true) {
            SpeechSynthesizeBag bag;
            SpeechSynthesizerListener listener;
            synchronized (this) {
                // Pause holds only between texts. A text already taken still gets all its
                // callbacks, whereas Baidu's engine stops speech mid-text.
                while (mInited && (mPaused || mQueue.isEmpty())) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (!mInited || Thread.currentThread().isInterrupted()) {
                    return;
                }
                bag = mQueue.poll();
                listener = mListener;
            }
            if (listener == null || bag == null) {
                continue;
            }
            String id = bag.getUtteranceId();
            String text = bag.getText() == null ? "" : bag.getText();
            listener.onSynthesizeStart(id);
            listener.onSynthesizeDataArrived(id, text.getBytes(StandardCharsets.UTF_8), text.length());
            listener.onSynthesizeFinish(id);
            listener.onSpeechStart(id);
            listener.onSpeechProgressChanged(id, text.length());
            listener.onSpeechFinish(id);
        }
    }
}
