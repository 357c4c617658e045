/*
 * Calls DataProvider's static request methods with a Result listener, waits on it, then checks
 * what the listener received. Result records either the parsed message or the failure code and
 * message. Its await keeps running Robolectric's main looper until one of the callbacks has fired.
 * loggedOut runs before every test, so each starts without a session.
 */
package com.pellebex.pellebex.model.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.volley.GsonHttpConnection;

import com.pellebex.pellebex.model.net.msg.TieziListMsg;
import com.pellebex.pellebex.model.net.msg.UserLoginMsg;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.ui.account.AccountInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;

/**
 * DataProvider's Volley requests against the server stand-in the test run starts (the app's base
 * URL points at it): the fields it sends select what the server answers, the parsed answer reaches
 * the listener, and a refusal reaches it as a failure with the server's code and message.
 */
@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

    @Before
    public void loggedOut() {
        AccountInfoManager.getInstance().clearLoginResult();
    }

    @Test
    public void threadListSendsBoardAndKeywordAndReadsImagesAndFilesOfEachPost() throws Exception {
        // The thread list is requested twice with different keywords: one must match a known post,
        // the other nothing.
        Result<TieziListMsg> found = new Result<>();
        DataProvider.getThreadList(this, 593, 1, "", "雨夜来客", "", found);
        found.await();

        Tiezi post = null;
        // Every returned post must belong to board 593; the one with tid 500001 is kept for the
        // field checks below and stays null if absent, failing on the next line.
        for (Tiezi t : found.value.getList()) {
            assertEquals(593, t.getFid());
            if (t.getTid() == 500001) post = t;
        }
        assertEquals("墨香", post.getName());
        assertEquals(Arrays.asList("attachment/seed/face1.png"), post.getImageUrls());
        assertEquals(Arrays.asList("attachment/seed/1.txt"), post.getZipUrls());

        Result<TieziListMsg> none = new Result<>();
        DataProvider.getThreadList(this, 593, 1, "", "没有这个词", "", none);
        none.await();
        assertTrue(none.value.isEmpty());
    }

    @Test
    public void refusedLoginReachesTheListenerAsAFailureWithTheServerMessage() throws Exception {
        Result<UserLoginMsg> result = new Result<>();
        DataProvider.loginPwd(this, "书友小白", "wrong-password", result);
        result.await();

        // The refusal arrives through onFail with the server's status and message; onSuccess never
        // ran, so value stays null.
        assertEquals(40000, result.failCode);
        assertEquals("用户名或密码错误", result.failMessage);
        assertNull(result.value);
    }

    private static class Result<T> implements GsonHttpConnection.OnResultListener<T> {
        /**
         * Written by a callback and read by await's polling loop, hence volatile.
         */
        volatile T value;
        volatile int failCode;
        volatile String failMessage;
        /**
         * Set last in both callbacks, so once await sees it the fields written before it are
         * visible.
         */
        volatile boolean done;

        @Override
        public void onSuccess(T t) {
            value = t;
            done = true;
        }

        @Override
        public void onFail(int errorNo, String errorMsg) {
            failCode = errorNo;
            failMessage = errorMsg;
            done = true;
        }

        void await() throws InterruptedException {
            // Polls for up to 20 seconds, idling the main looper each round so queued deliveries
            // reach the callbacks.
            long end = System.currentTimeMillis() + 20_000;
            while (!done && System.currentTimeMillis() < end) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no answer reached the listener", done);
        }
    }
}
