/*
 * Runs ReadSyntherizer end to end on Robolectric's main looper. Voice parameters come from
 * TtsParams with the speaker set beforehand and a speed added. The synthesizer gets a TtsConfig
 * whose UiMessageListener reports to the test's Handler, and two sentences are queued with
 * batchSpeak. The Handler records every message as what:obj, and the test polls until four have
 * arrived, because the answers come asynchronously. The expected order is the two initialisation
 * messages, with what 0 and 2, then one what 3 per sentence carrying its utterance id.
 */
package com.pellebex.pellebex.utils.tts;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.tts.client.SpeechSynthesizeBag;
import com.baidu.tts.client.SpeechSynthesizer;
import com.pellebex.pellebex.utils.tts.listener.UiMessageListener;
import com.pellebex.pellebex.utils.tts.utils.TtsConfig;
import com.pellebex.pellebex.utils.tts.utils.TtsParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reading a page aloud as the online readers set it up: the parameters for the chosen voice, the
 * engine reporting ready, and one "sentence finished" message (what 3) per sentence handed over,
 * which is what turns the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReadAloudTest {

    @Test
    public void eachSpokenSentenceReachesTheReaderAsFinished() throws Exception {
        final List<String> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what + ":" + msg.obj);
            }
        };
        // Set before getParams is called, because the returned map takes its speaker value from
        // this static field, as the check below confirms.
        TtsParams.mSpeaker = 3;
        Map<String, String> params = TtsParams.getParams(RuntimeEnvironment.getApplication());
        // The map returned is mutable, so the speed is added on top before it goes into the
        // config.
        params.put(SpeechSynthesizer.PARAM_SPEED, "7");
        assertEquals("3", params.get(SpeechSynthesizer.PARAM_SPEAKER));

        ReadSyntherizer reader = new ReadSyntherizer(RuntimeEnvironment.getApplication(),
                new TtsConfig("app", "key", "secret", params, new UiMessageListener(handler)), handler);
        List<SpeechSynthesizeBag> bags = new ArrayList<>();
        for (String text : new String[]{"他说走吧。", "好的！"}) {
            SpeechSynthesizeBag bag = new SpeechSynthesizeBag();
            bag.setText(text);
            // Each utterance id is the sentence's index, 0 and then 1, and this id comes back as
            // msg.obj in the finished messages.
            bag.setUtteranceId(String.valueOf(bags.size()));
            bags.add(bag);
        }
        // A return of 0 means the batch was accepted.
        assertEquals(0, reader.batchSpeak(bags));

        // Up to 1000 rounds of 20 ms, about 20 seconds in all, end as soon as four messages are
        // in. Each idle delivers whatever was posted to the looper meanwhile.
        for (int i = 0; i < 1000 && messages.size() < 4; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Released before the assertion, so a missing message does not leave the engine running.
        reader.release();

        assertEquals(List.of("0:初始化开始", "2:初始化成功", "3:0", "3:1"), messages);
    }
}
