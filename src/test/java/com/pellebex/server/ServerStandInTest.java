package com.pellebex.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.TieziListMsg;
import com.pellebex.pellebex.model.net.msg.UserLoginMsg;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.ui.account.AccountInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * One flow end to end through the server stand-in the test run starts, by the app's own request
 * code: sign up with the SMS code the stand-in "sent" and log in as SignupActivity does (DataProvider
 * over Volley, the session kept by AccountInfoManager), load the profile over Retrofit (ApiService
 * through the application's PresenterHelper), publish a post and find it in its board.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerStandInTest {

    /** AccountInfoManager is a singleton that outlives each test's application. */
    @Before
    @After
    public void loggedOut() {
        AccountInfoManager.getInstance().clearAccountInfo();
        AccountInfoManager.getInstance().clearLoginResult();
    }

    @Test
    public void signUpLogInPublishAndSeeThePostListed() throws Exception {
        String phone = "139" + String.format("%08d", System.nanoTime() % 100_000_000L);
        // substring(7) keeps the last four digits, so 13912345678 gives a name ending in 5678.
        String name = "读者" + phone.substring(7);

        Result<Msg> sent = new Result<>();
        DataProvider.getVerifyCode(this, phone, sent);
        sent.success();
        Result<Msg> signedUp = new Result<>();
        DataProvider.signup(this, name, phone, smsCode(phone), "pass1234", signedUp);
        signedUp.success();

        Result<UserLoginMsg> login = new Result<>();
        DataProvider.loginPwd(this, name, "pass1234", login);
        // The login result is saved before updateUserInfo, whose profile request needs that
        // session. The answer comes later, hence waitFor.
        AccountInfoManager.getInstance().saveLoginResult(login.success().getResult());
        AccountInfoManager.getInstance().updateUserInfo();
        waitFor(() -> AccountInfoManager.getInstance().getAccountInfo() != null);
        assertEquals(name, AccountInfoManager.getInstance().getAccountInfo().getName());

        Result<Msg> published = new Result<>();
        DataProvider.fbTiezi(this, "第一帖 " + phone, "你好，书友们", null, "533", null, "1001", published);
        published.success();

        Result<TieziListMsg> board = new Result<>();
        DataProvider.getThreadList(this, 533, 1, "", board);
        Tiezi listed = null;
        for (Tiezi t : board.success().getList()) {
            if (t.getSubject().equals("第一帖 " + phone)) listed = t;
        }
        assertNotNull(listed);
        assertEquals(name, listed.getName());
        assertEquals(AccountInfoManager.getInstance().getCurrentAccountUId(), listed.getUserId());
    }

    /** The code the stand-in logged for the number, read back over HTTP. */
    private static String smsCode(String phone) throws Exception {
        // pellebex.BASE_URL must be set. Without it the URL begins with "null" and is rejected.
        URL url = new URL(System.getProperty("pellebex.BASE_URL") + "/_stub/sms?mobile=" + URLEncoder.encode(phone, "UTF-8"));
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            JsonObject answer = JsonParser.parseReader(in).getAsJsonObject();
            return answer.getAsJsonObject("data").get("code").getAsString();
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round runs the main looper so callbacks posted there can run, and the sleep lets
        // the request threads progress. It gives up after 20 s.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    private static final class Result<T> implements GsonHttpConnection.OnResultListener<T> {
        volatile boolean done;
        volatile T value;
        volatile String failure;

        @Override
        public void onSuccess(T t) {
            value = t;
            done = true;
        }

        @Override
        public void onFail(int code, String message) {
            failure = code + " " + message;
            done = true;
        }

        /** The answer of a request that must succeed. */
        T success() throws InterruptedException {
            waitFor(() -> done);
            // A success that carries null counts as a refusal too.
            assertTrue("refused: " + failure, value != null);
            return value;
        }
    }
}
