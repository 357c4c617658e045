// Stand-in for Baidu TTS (com.baidu.tts.auth.AuthInfo), which no registry serves: the result of
// the offline licence check, which this stand-in never grants (no offline engine here).
package com.baidu.tts.auth;

public class AuthInfo {

    private final TtsError mError;

    public AuthInfo(TtsError error) {
        mError = error;
    }

    public boolean isMixSuccess() {
        return mError == null;
    }

    public TtsError getTtsError() {
        return mError;
    }

    public static class TtsError {
        private final String mDetailMessage;

        public TtsError(String detailMessage) {
            mDetailMessage = detailMessage;
        }

        public String getDetailMessage() {
            return mDetailMessage;
        }
    }
}
