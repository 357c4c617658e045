/*
 * Robolectric tests of the library's NetManager against a local MockWebServer. Before each test a
 * fresh server starts, and NetManager is initialised with its URL and a config that registers one
 * manager under the key "v1". That manager adds a session field to each form and has header and
 * log interceptors and a Gson converter. Responses are queued before each call and checked through
 * recording callbacks. Together the tests cover form parameters, success and failure, paged
 * results, caching of API proxies and request signing.
 */
package com.cybetix.bubblelib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.cybetix.bubblelib.net.callback.PageRequestCallback;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.cybetix.bubblelib.net.interceptor.HeaderInterceptor;
import com.cybetix.bubblelib.net.interceptor.RequestLogInterceptor;
import com.cybetix.bubblelib.utils.SignUtils;
import com.pellebex.qmlibrary.http.gsonconver.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetManagerTest {

    /**
     * Form-encoded endpoints: one returns a single user and the other a page of users.
     */
    public interface TestApi extends Api {
        @FormUrlEncoded
        @POST("user/login/")
        Observable<JsonResult<User>> login(@Field("name") String name);

        @FormUrlEncoded
        @POST("book/list/")
        Observable<PageResult<List<User>, Page>> list(@Field("page") int page);
    }

    public static class User {
        String uid;
    }

    public static class Page {
        int page;
        int total;
    }

    /**
     * Adds a session id to every form, as the app's configuration does.
     */
    private static class TestConfig implements NetConfig {
        @Override
        public void configCommonParams(String key, String url, FormBody.Builder body) {
            // The tests expect "s-v1", so the key received here is the manager's key "v1".
            body.add("sessionid", "s-" + key);
        }

        @Override
        public void createNetManager(Map<String, NetManager> managers, String baseUrl) {
            NetManager manager = new NetManager(baseUrl);
            manager.addInterceptor(HeaderInterceptor.create(this, "v1"))
                    .addInterceptor(RequestLogInterceptor.create(this, "v1"))
                    .addGsonConverterFactory(GsonConverterFactory.create());
            // The built manager is stored under "v1", where api() fetches it.
            managers.put("v1", manager.create());
        }
    }

    /**
     * Keeps the last success data, or the failure as "errorCode/status/message", so a test can see
     * which callback ran.
     */
    private static class Recorder<T> extends RequestCallBack<T> {
        T data;
        String failure;

        @Override
        public void onSuccess(T data) {
            this.data = data;
        }

        @Override
        public void onFailure(int errorCode, int status, String message) {
            failure = errorCode + "/" + status + "/" + message;
        }
    }

    private MockWebServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = new MockWebServer();
        mServer.start();
        // Init runs again for each test, pointing "v1" at this test's server port.
        NetManager.init(mServer.url("/").toString(), new TestConfig());
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    private TestApi api() {
        return NetManager.get("v1").createApi(TestApi.class);
    }

    @Test
    public void postAddsCommonParamsAndHandsParsedDataToSuccess() throws Exception {
        mServer.enqueue(new MockResponse().setBody("{\"status\":20000,\"message\":\"ok\",\"data\":{\"uid\":\"7\"}}"));
        Recorder<User> callback = new Recorder<>();

        // The assertions read the callback right after subscribe, so the call is expected to
        // complete on this thread.
        api().login("bob").subscribe(callback);

        RecordedRequest request = mServer.takeRequest();
        assertEquals("/user/login/", request.getPath());
        // The API's own field comes first, then the session field added by the config.
        assertEquals("name=bob&sessionid=s-v1", request.getBody().readUtf8());
        assertEquals("7", callback.data.uid);
        assertNull(callback.failure);
    }

    @Test
    public void serverRefusalAndHttpErrorGoToFailure() {
        // Unlike status 20000 in the success test, this body is answered with onFailure, carrying
        // its errorCode, status and msg unchanged.
        mServer.enqueue(new MockResponse().setBody("{\"errorCode\":0,\"status\":40001,\"msg\":\"bad name\"}"));
        mServer.enqueue(new MockResponse().setResponseCode(500));
        Recorder<User> refused = new Recorder<>();
        Recorder<User> broken = new Recorder<>();

        api().login("bob").subscribe(refused);
        api().login("bob").subscribe(broken);

        assertEquals("0/40001/bad name", refused.failure);
        // An HTTP 500 reaches onFailure with -1 for both codes and a fixed prefix followed by the
        // HTTP status line.
        assertEquals("-1/-1/网络请求失败!HTTP 500 Server Error", broken.failure);
        assertNull(refused.data);
    }

    @Test
    public void pageCallbackGetsDataAndPage() {
        // errorCode 1 with no status field still succeeds here, and data and page are parsed as
        // separate fields.
        mServer.enqueue(new MockResponse().setBody("{\"errorCode\":1,\"data\":[{\"uid\":\"1\"},{\"uid\":\"2\"}],"
                + "\"page\":{\"page\":2,\"total\":9}}"));
        final List<Object> got = new ArrayList<>();

        api().list(2).subscribe(new PageRequestCallback<List<User>, Page>() {
            @Override
            public void onSuccess(List<User> data, Page page) {
                got.add(data);
                got.add(page);
            }

            @Override
            public void onFailure(int errorCode, int status, String message) {
                got.add(message);
            }
        });

        // got holds mixed types, so the entries are cast back by position: the data list first,
        // then the page.
        assertEquals(2, ((List<User>) got.get(0)).size());
        assertEquals(9, ((Page) got.get(1)).total);
    }

    @Test
    public void apisAreCachedUntilBaseUrlChanges() throws Exception {
        NetManager manager = NetManager.get("v1");
        // Two lookups return the same proxy, so createApi caches by interface.
        assertSame(api(), api());
        MockWebServer other = new MockWebServer();
        other.start();
        try {
            other.enqueue(new MockResponse().setBody("{\"status\":20000,\"data\":{\"uid\":\"9\"}}"));
            // Rebuilding with another URL must drop the cached proxy; the zero request count on
            // the first server proves the call went to the new one.
            manager.newBuilder(other.url("/").toString());
            Recorder<User> callback = new Recorder<>();

            api().login("amy").subscribe(callback);

            assertEquals("9", callback.data.uid);
            assertEquals(0, mServer.getRequestCount());
        } finally {
            other.shutdown();
        }
    }

    @Test
    public void signSortsParamsAndHashesWithSecret() {
        // A known digest checks that md5 returns upper-case hex.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", SignUtils.md5("abc"));
        Map<String, String> params = new LinkedHashMap<>();
        params.put("time", "100");
        params.put("action", "login");
        // Params inserted as time then action are sorted by key into "action=login&time=100",
        // joined with "&" and prefixed by the secret before hashing.
        assertEquals(SignUtils.md5("SIGN_SECRET_PLACEHOLDERaction=login&time=100"), SignUtils.signToMD5(params));
    }
}
