/*
 * Wraps the Baidu SpeechSynthesizer singleton. The public constructor stores the context and
 * handler, then init applies the app id, keys, listener and parameters from TtsConfig and starts
 * the engine. Progress and errors go to the caller's Handler as Message objects whose obj is the
 * text and whose what is PRINT, or INIT_SUCCESS once initTts returns 0. After that, the speak,
 * pause, resume, stop and volume methods pass straight through to the engine until release.
 */
package com.pellebex.pellebex.tts;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.client.SpeechSynthesizeBag;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.pellebex.pellebex.tts.utils.TtsConfig;

import java.util.List;
import java.util.Map;

public class ReadSyntherizer {
    public static final int PRINT = 0;
    public static final int UI_CHANGE_INPUT_TEXT_SELECTION = 1;
    public static final int UI_CHANGE_SYNTHES_TEXT_SELECTION = 2;
    public static final int INIT_SUCCESS = 2;

    private boolean mInited = false; // 为true时表示SpeechSynthesizer还未释放

    private Handler mHandler;
    private SpeechSynthesizer mSpeechSynthesizer;
    private Context mContext;
    private TtsConfig mConfig;

    protected ReadSyntherizer(Context context, Handler handler) {
        if (mInited) {
            throw new RuntimeException("MySynthesizer 类里面 SpeechSynthesizer还未释放，请勿新建一个新类");
        }
        mContext = context;
        mHandler = handler;
        mInited = true;
    }

    public ReadSyntherizer(Context context, TtsConfig config, Handler handler) {
        this(context, handler);
        init(config);
    }

    /**
     * Returns false in two cases: MIX-mode authorisation fails, in which case parameters are not
     * set and initTts is never called; or initTts returns a non-zero code.
     */
    private boolean init(TtsConfig config) {

        boolean isSuccess = true;

        sendMessage("初始化开始");

        boolean isMix = config.getTtsMode().equals(TtsMode.MIX);

        /*
         * 初始化 合成对象
         */
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(mContext);

        mSpeechSynthesizer.setSpeechSynthesizerListener(config.getListener());

        mSpeechSynthesizer.setAppId(config.getAppId());

        mSpeechSynthesizer.setApiKey(config.getApiKey(), config.getSecretKey());

        AuthInfo authInfo;
        // Only MIX mode runs auth; other modes go straight to setting parameters.
        if (isMix) {
            // 验证appId 和appKey等授权信息，混合合成才需要验证；
            authInfo = mSpeechSynthesizer.auth(config.getTtsMode());
            if (!authInfo.isMixSuccess()) {
                String errorMsg = "授权失败：" + authInfo.getTtsError().getDetailMessage();
                sendMessage(errorMsg);
                return false;
            } else {
                String okMsg = "验证通过，离线授权文件存在";
                sendMessage(okMsg);
            }
        }

        // Parameters are applied before initTts, on the same engine instance.
        setParams(config.getParams());

        // 初始化tts
        int result = mSpeechSynthesizer.initTts(config.getTtsMode());
        // initTts returns 0 on success; any other value is posted as part of the failure text.
        if (result != 0) {
            String error = "初始化失败：" + result;
            sendMessage(error);
            isSuccess = false;
        } else {
            String okMsg = "初始化成功";
            sendMessage(okMsg, INIT_SUCCESS);
        }

        return isSuccess;
    }

    /**
     * 批量设置合成参数
     *
     * @param params
     *            参数键值对，例如：<li>PARAM_VOICE_SPEED:9 <li>PARAM_VOICE_PITCH:8 ...
     */
    public void setParams(Map<String, String> params) {
        // A null map leaves the engine's current parameters unchanged.
        if (null == params) {
            return;
        }
        for (Map.Entry<String, String> e : params.entrySet()) {
            mSpeechSynthesizer.setParam(e.getKey(), e.getValue());
        }
    }

    public int speak(String text) {
        return mSpeechSynthesizer.speak(text);
    }

    public void release() {
        mSpeechSynthesizer.release();
        // After this, every other method on this object throws NullPointerException, since
        // mSpeechSynthesizer is used without a check.
        mSpeechSynthesizer = null;
    }

    public int batchSpeak(List<SpeechSynthesizeBag> texts) {
        return mSpeechSynthesizer.batchSpeak(texts);
    }

    public int speak(String text, String utteranceId) {
        return mSpeechSynthesizer.speak(text, utteranceId);
    }

    public int pause() {
        return mSpeechSynthesizer.pause();
    }

    public int resume() {
        return mSpeechSynthesizer.resume();
    }

    public int stop() {
        return mSpeechSynthesizer.stop();
    }

    public void setStereoVolume(float lVolume, float rVolume) {
        mSpeechSynthesizer.setStereoVolume(lVolume, rVolume);
    }

    private void sendMessage(String message) {
        sendMessage(message, PRINT);
    }

    public void sendMessage(String message, int what) {
        // Without a handler the message is dropped; Message.obtain reuses a pooled message.
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = message;
            mHandler.sendMessage(msg);
        }
    }

}
