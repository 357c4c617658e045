/*
 * Drives CountDownHandler on Robolectric's paused main looper, which time moves through only when
 * the test calls idleFor. Each onTimeUpdate value and each onComplete is recorded as a string, so
 * the order of calls can be compared as one list. The checks show that sendCountDownMessage(3)
 * ticks once a second with the remaining time in milliseconds. It then completes without a tick at
 * zero and stops, unless removeAll cancels it first.
 */
package com.pellebex.pellebex.utils.handler;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The splash screen's skip countdown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountDownHandlerTest {

    /**
     * Filled by both listener callbacks; JUnit makes a new test object per test, so each test
     * starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    private final CountDownHandler handler = new CountDownHandler(new CountDownHandler.OnCountDownListener() {
        @Override
        public void onTimeUpdate(long timeLong) {
            events.add(String.valueOf(timeLong));
        }

        @Override
        public void onComplete() {
            events.add("done");
        }
    });

    @Test
    public void countsDownOnceASecondThenCompletes() {
        handler.sendCountDownMessage(3);

        // After 999 ms nothing has fired; one more millisecond brings the first tick, which
        // reports 2000, three seconds less the one elapsed.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(0, events.size());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("2000"), events);
        // Two more seconds bring the 1000 tick and then completion in place of a 0 tick. Idling
        // five more seconds adds nothing, so no message is rescheduled after completion.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("2000", "1000", "done"), events);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(3, events.size());
    }

    @Test
    public void skippingStopsTheCountdown() {
        handler.sendCountDownMessage(3);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Dropping the pending message after the first tick means neither later ticks nor
        // onComplete arrive.
        handler.removeAll();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(List.of("2000"), events);
    }
}
