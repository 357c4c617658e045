// Stand-in for Baidu TTS (com.baidu.tts.client.SpeechSynthesizeBag), which no registry serves:
// one text to speak and the id its callbacks carry.
package com.baidu.tts.client;

public class SpeechSynthesizeBag {
    private String mText;
    private String mUtteranceId;

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    public void setUtteranceId(String utteranceId) {
        mUtteranceId = utteranceId;
    }

    public String getUtteranceId() {
        return mUtteranceId;
    }
}
