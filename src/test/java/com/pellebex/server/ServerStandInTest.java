package com.pellebex.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Sign up with an SMS code, log in, publish a post and find it in its board, over plain HTTP. */
public class ServerStandInTest {

    private PelleBexServer server;

    @Before
    public void start() throws Exception {
        server = PelleBexServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void signUpLogInPublishAndList() throws Exception {
        assertEquals(20000, post(common("GET_VERIFY_CODE_URL"), "step", "sendsms", "mobile_phone", "13912345678").get("status").getAsInt());
        String code = get("/_stub/sms?mobile=13912345678").getAsJsonObject("data").get("code").getAsString();

        assertEquals(40000, post(common("GET_SIGNUP_URL"), "step", "2", "username", "读者甲", "mobile", "13912345678",
                "mobile_code", "000000x", "regpwd", "pass1234", "regpwdrepeat", "pass1234").get("status").getAsInt());
        assertEquals(20000, post(common("GET_SIGNUP_URL"), "step", "2", "username", "读者甲", "mobile", "13912345678",
                "mobile_code", code, "regpwd", "pass1234", "regpwdrepeat", "pass1234").get("status").getAsInt());

        assertEquals(40000, post(common("LOGIN_URL"), "pwuser", "读者甲", "pwpwd", "wrong", "action", "login", "step", "2")
                .get("status").getAsInt());
        JsonObject login = post(common("LOGIN_URL"), "pwuser", "读者甲", "pwpwd", "pass1234", "action", "login", "step", "2");
        String session = login.getAsJsonObject("data").get("sessionid").getAsString();

        assertEquals(40001, post(common("FB_TIE_ZI_URL"), "step", "2", "fid", "533", "atc_title", "无会话", "atc_content", "x")
                .get("status").getAsInt());
        assertEquals(20000, post(common("FB_TIE_ZI_URL"), "step", "2", "action", "new", "fid", "533", "p_type", "1001",
                "atc_title", "第一帖", "atc_content", "你好，书友们", "sessionid", session).get("status").getAsInt());

        JsonObject list = post(common("GET_THREAD_LIST_URL"), "fid", "533", "page", "1", "sessionid", session);
        JsonObject first = list.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("第一帖", first.get("subject").getAsString());
        assertEquals("读者甲", first.get("author").getAsString());
        assertTrue(list.getAsJsonObject("page").get("total").getAsInt() >= 1);
    }

    /** The path app.Common gives an endpoint. */
    private static String common(String name) {
        for (String[] c : Routes.COMMON) if (c[0].equals(name)) return c[1];
        throw new IllegalArgumentException(name);
    }

    private JsonObject get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        return read(c);
    }

    private JsonObject post(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    private static JsonObject read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
        }
    }
}
