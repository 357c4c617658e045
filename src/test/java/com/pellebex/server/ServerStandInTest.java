package com.pellebex.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellebex.pellebex.model.net.msg.UserLoginMsg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign up with an SMS code, log in, publish a post and find it in its board, through the app's own
 * Volley connection (GsonHttpConnection, GsonRequest, the Msg classes) and the forms DataProvider
 * sends.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerStandInTest {

    private PelleBexServer server;

    @Before
    public void start() throws Exception {
        server = PelleBexServer.start(0);
        GsonHttpConnection.getInstance().initNetWork(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void signUpLogInPublishAndList() {
        String phone = "13912345678";
        assertTrue(post("GET_VERIFY_CODE_URL", Msg.class, null, "mobile_phone", phone, "step", "sendsms").httpCheck());
        String code = server.lastCode(phone);
        assertNotNull(code);

        Result<Msg> wrongCode = send("GET_SIGNUP_URL", Msg.class, null, "step", "2", "username", "读者甲", "rgpermit", "1",
                "mobile", phone, "mobile_code", "000000x", "regpwd", "pass1234", "regpwdrepeat", "pass1234");
        assertEquals(40000, wrongCode.failCode);
        assertTrue(post("GET_SIGNUP_URL", Msg.class, null, "step", "2", "username", "读者甲", "rgpermit", "1",
                "mobile", phone, "mobile_code", code, "regpwd", "pass1234", "regpwdrepeat", "pass1234").httpCheck());

        assertEquals(40000, send("LOGIN_URL", UserLoginMsg.class, null, "pwuser", "读者甲", "pwpwd", "wrong", "action", "login", "step", "2").failCode);
        UserLoginMsg login = post("LOGIN_URL", UserLoginMsg.class, null, "pwuser", "读者甲", "pwpwd", "pass1234", "action", "login", "step", "2");
        String session = login.getResult().getSessionid();
        assertNotNull(session);

        assertEquals(40001, send("FB_TIE_ZI_URL", Msg.class, null, "step", "2", "action", "new", "fid", "533",
                "atc_title", "无会话", "atc_content", "x").failCode);
        assertTrue(post("FB_TIE_ZI_URL", Msg.class, session, "step", "2", "action", "new", "ajax", "1", "fid", "533",
                "p_type", "1001", "atc_title", "第一帖", "atc_content", "你好，书友们").httpCheck());

        String list = post("GET_THREAD_LIST_URL", String.class, session, "fid", "533", "page", "1", "type", "", "search", "", "bysort", "");
        JsonObject first = JsonParser.parseString(list).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("第一帖", first.get("subject").getAsString());
        assertEquals("读者甲", first.get("author").getAsString());
    }

    /** The answer of a request that must succeed. */
    private <T> T post(String endpoint, Class<T> type, String session, String... kv) {
        Result<T> r = send(endpoint, type, session, kv);
        assertTrue(endpoint + " failed: " + r.failCode + " " + r.failMessage, r.done && r.value != null);
        return r.value;
    }

    /** Sends a form as NetworkUtils.post does (fields as parameters, sessionid in the body). */
    private <T> Result<T> send(String endpoint, Class<T> type, String session, String... kv) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) params.put(kv[i], kv[i + 1]);
        Map<String, String> body = null;
        if (session != null) {
            body = new HashMap<>();
            body.put("sessionid", session);
        }
        Result<T> result = new Result<>();
        GsonHttpConnection.getInstance().sendRequest(1, this, server.baseUrl() + common(endpoint), params, body, type,
                new GsonHttpConnection.OnResultListener<T>() {
                    @Override
                    public void onSuccess(T t) {
                        result.value = t;
                        result.done = true;
                    }

                    @Override
                    public void onFail(int code, String message) {
                        result.failCode = code;
                        result.failMessage = message;
                        result.done = true;
                    }
                });
        long end = System.currentTimeMillis() + 10_000;
        while (!result.done && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(endpoint + " got no answer", result.done);
        return result;
    }

    private static final class Result<T> {
        volatile boolean done;
        volatile T value;
        volatile int failCode;
        volatile String failMessage;
    }

    /** The path app.Common gives an endpoint. */
    private static String common(String name) {
        for (String[] c : Routes.COMMON) if (c[0].equals(name)) return c[1];
        throw new IllegalArgumentException(name);
    }
}
