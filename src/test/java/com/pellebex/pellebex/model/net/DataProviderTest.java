package com.pellebex.pellebex.model.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.utils.UiPreference;
import android.volley.GsonHttpConnection;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.model.net.msg.TieziListMsg;
import com.pellebex.pellebex.model.net.msg.UserLoginMsg;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.qmlibrary.http.HttpConfig;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * DataProvider's Volley requests against a local server: what is posted where, and what the
 * parsed answer hands to the listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataProviderTest {

    private static MockWebServer sServer;

    /**
     * Common's addresses are built from HttpConfig.BASE_URL when Common loads, so the base URL is
     * pointed at a free loopback port first and the server listens where Common points.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        if (!HttpConfig.BASE_URL.startsWith("http://127.0.0.1:")) {
            try (ServerSocket socket = new ServerSocket(0)) {
                HttpConfig.BASE_URL = "http://127.0.0.1:" + socket.getLocalPort();
            }
        }
        HttpUrl login = HttpUrl.parse(Common.LOGIN_URL);
        Assume.assumeTrue("Common was built for " + Common.LOGIN_URL, "127.0.0.1".equals(login.host()));
        sServer = new MockWebServer();
        sServer.start(InetAddress.getByName("127.0.0.1"), login.port());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        if (sServer != null) {
            sServer.shutdown();
        }
    }

    @Before
    public void setUp() {
        Hawk.init(RuntimeEnvironment.getApplication()).setEncryption(new NoEncryption()).build();
        UiPreference.init(RuntimeEnvironment.getApplication());
        GsonHttpConnection.getInstance().initNetWork(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loginPostsTheAccountAndHandsOnTheSession() throws Exception {
        sServer.enqueue(new MockResponse().addHeader("Set-Cookie", "sid=s-1")
                .setBody("{\"status\":20000,\"message\":\"ok\",\"data\":{\"sessionid\":\"s-1\",\"winduid\":\"9\"}}"));
        Result<UserLoginMsg> result = new Result<>();

        DataProvider.loginPwd(this, "reader", "secret", result);
        result.await();

        RecordedRequest request = sServer.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals(HttpUrl.parse(Common.LOGIN_URL).encodedPath(), request.getRequestUrl().encodedPath());
        String body = request.getBody().readUtf8();
        for (String field : Arrays.asList("pwuser=reader", "pwpwd=secret", "action=login", "step=2")) {
            assertTrue(body, body.contains(field));
        }
        assertNotNull(result.value);
        assertEquals("s-1", result.value.getResult().getSessionid());
        assertEquals("9", result.value.getResult().getWinduid());
        assertEquals("sid=s-1", UiPreference.getString("Set-Cookie", null));
    }

    @Test
    public void threadListIsReadFromAnIndexKeyedObjectWithImagesAndZips() throws Exception {
        sServer.enqueue(new MockResponse().setBody("{\"status\":20000,\"message\":\"ok\","
                + "\"page\":{\"total\":\"1\",\"page\":\"1\",\"pagesize\":\"20\"},"
                + "\"data\":{\"0\":{\"tid\":\"31\",\"fid\":\"593\",\"authorid\":\"9\",\"author\":\"reader\","
                + "\"subject\":\"hello\",\"replies\":\"4\",\"hits\":\"7\","
                + "\"imgs\":{\"0\":{\"attachurl\":\"a.jpg\"},\"1\":{\"attachurl\":\"b.jpg\"},"
                + "\"2\":{\"attachurl\":\"c.jpg\"},\"3\":{\"attachurl\":\"d.jpg\"}},"
                + "\"zips\":{\"0\":{\"imgurl\":\"z.png\",\"attachurl\":\"book.zip\"}}}}}"));
        Result<TieziListMsg> result = new Result<>();

        DataProvider.getThreadList(this, 593, 1, "new", result);
        result.await();

        RecordedRequest request = sServer.takeRequest();
        assertEquals(HttpUrl.parse(Common.GET_THREAD_LIST_URL).encodedPath(), request.getRequestUrl().encodedPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("fid=593") && body.contains("page=1") && body.contains("type=new"));
        assertNotNull(result.value);
        Tiezi tiezi = result.value.getList().get(0);
        assertEquals(31, tiezi.getTid());
        assertEquals("9", tiezi.getUserId());
        assertEquals("reader", tiezi.getName());
        assertEquals(4, tiezi.getMsgCount());
        assertEquals(Arrays.asList("a.jpg", "b.jpg", "c.jpg"), tiezi.getImageUrls());
        assertEquals(Arrays.asList("book.zip"), tiezi.getZipUrls());
    }

    @Test
    public void aRefusedAnswerReachesTheListenerAsAFailureWithTheServerMessage() throws Exception {
        sServer.enqueue(new MockResponse().setBody("{\"status\":40001,\"message\":\"密码错误\"}"));
        Result<UserLoginMsg> result = new Result<>();

        DataProvider.loginPwd(this, "reader", "wrong", result);
        result.await();

        sServer.takeRequest();
        assertEquals(40001, result.failCode);
        assertEquals("密码错误", result.failMessage);
        assertEquals(null, result.value);
    }

    private static class Result<T> implements GsonHttpConnection.OnResultListener<T> {
        T value;
        int failCode;
        String failMessage;
        boolean done;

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
            long end = System.currentTimeMillis() + 5000;
            while (!done && System.currentTimeMillis() < end) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no answer reached the listener", done);
        }
    }
}
