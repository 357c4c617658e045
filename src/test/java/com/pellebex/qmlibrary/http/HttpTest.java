/*
 * Tests the Http Retrofit setup against a local MockWebServer. setUp initialises Hawk without
 * encryption, starts the server and builds TestApi on its root URL; tearDown clears Hawk and stops
 * the server. Each test queues canned responses in the order its calls are made, subscribes a
 * callback and checks what reached success or fail. Results are read straight after subscribe with
 * no waiting, so delivery must have finished by the time subscribe returns. The last test covers
 * JsonUtil's parsing and map helpers on their own.
 */
package com.pellebex.qmlibrary.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpTest {

    /**
     * Two form-encoded endpoints: one answers with a single object, the other with a list plus a
     * page object beside it.
     */
    public interface TestApi {
        @FormUrlEncoded
        @POST("m/api.php")
        Observable<JsonResult<Book>> book(@Field("action") String action);

        @FormUrlEncoded
        @POST("m/list.php")
        Observable<JsonResultPage<List<Book>, Page>> books(@Field("page") int page);
    }

    public static class Book {
        String name;
    }

    /**
     * Sample for toMap, with a number field and a list that mixes numbers and a string.
     */
    public static class Counts {
        int count = 5;
        List<Object> ids = Arrays.<Object>asList(1, "2", 3);
    }

    public static class Page {
        int page;
        int total;
    }

    /**
     * Keeps whichever of success or fail was called; a failure is stored as "status/message" so
     * one string comparison covers both.
     */
    private static class Recorder<T> extends RequestCallBack<T> {
        T data;
        String failure;

        @Override
        public void success(T t) {
            data = t;
        }

        @Override
        public void fail(int status, String message) {
            failure = status + "/" + message;
        }
    }

    private MockWebServer mServer;
    private TestApi mApi;

    @Before
    public void setUp() throws Exception {
        // Hawk is built before any test stores a value in it; NoEncryption keeps stored values in
        // plain form.
        Hawk.init(RuntimeEnvironment.getApplication()).setEncryption(new NoEncryption()).build();
        mServer = new MockWebServer();
        mServer.start();
        // Built on the server's root URL, so the relative paths in TestApi resolve against it.
        mApi = new Http(mServer.url("/").toString()).createApi(TestApi.class);
    }

    @After
    public void tearDown() throws Exception {
        Hawk.deleteAll();
        mServer.shutdown();
    }

    @Test
    public void formCarriesStoredSessionAndOkAnswerReachesSuccess() throws Exception {
        // The stored session id is expected in the form as sessionid, after the declared field, as
        // the body check below shows.
        Hawk.put("sessionId", "abc");
        // Status 20000 counts as success, and data is parsed into Book.
        mServer.enqueue(new MockResponse().setBody("{\"status\":20000,\"data\":{\"name\":\"Moon\"}}"));
        Recorder<Book> callback = new Recorder<>();

        mApi.book("view").subscribe(callback);

        RecordedRequest request = mServer.takeRequest();
        assertEquals("action=view&sessionid=abc", request.getBody().readUtf8());
        assertEquals("Moon", callback.data.name);
        assertNull(callback.failure);
    }

    @Test
    public void refusedAnswerAndHttpErrorGoToFail() {
        // Served in queue order, one per call below. A 200 answer carrying another status fails
        // with that status and message. An HTTP error whose body has a message reports -1 with
        // that message. A non-JSON error body reports -1 with the library's own text.
        mServer.enqueue(new MockResponse().setBody("{\"status\":40100,\"message\":\"没有登录或注册\"}"));
        mServer.enqueue(new MockResponse().setResponseCode(403).setBody("{\"status\":403,\"message\":\"forbidden\"}"));
        mServer.enqueue(new MockResponse().setResponseCode(502).setBody("<html>bad gateway</html>"));
        Recorder<Book> refused = new Recorder<>();
        Recorder<Book> forbidden = new Recorder<>();
        Recorder<Book> broken = new Recorder<>();

        mApi.book("view").subscribe(refused);
        mApi.book("view").subscribe(forbidden);
        mApi.book("view").subscribe(broken);

        assertEquals("40100/没有登录或注册", refused.failure);
        assertEquals("-1/forbidden", forbidden.failure);
        assertEquals("-1/网络请求失败", broken.failure);
    }

    @Test
    public void pageAnswerReachesSuccessWithPage() {
        // data holds the list and page sits at the top level; both reach the two-argument success.
        mServer.enqueue(new MockResponse().setBody("{\"status\":20000,\"data\":[{\"name\":\"A\"},{\"name\":\"B\"}],"
                + "\"page\":{\"page\":1,\"total\":2}}"));
        final Object[] got = new Object[2];

        mApi.books(1).subscribe(new PageRequestCallBack<List<Book>, Page>() {
            @Override
            public void success(List<Book> books, Page page) {
                got[0] = books;
                got[1] = page;
            }

            @Override
            public void fail(int status, String message) {
                got[0] = message;
            }
        });

        assertEquals(2, ((List<Book>) got[0]).size());
        assertEquals(2, ((Page) got[1]).total);
    }

    @Test
    public void jsonUtilGivesNullForEmptyOrBrokenTextAndReadsNumbers() {
        // fromJson gives null for empty and for cut-off text rather than throwing. findObject
        // returns the value under a top-level key, equal to Integer 20000 here, or null when the
        // key is absent.
        assertNull(JsonUtil.fromJson("", Book.class));
        assertNull(JsonUtil.fromJson("{\"name\":", Book.class));
        assertEquals("Moon", JsonUtil.fromJson("{\"name\":\"Moon\"}", Book.class).name);
        assertEquals(20000, JsonUtil.findObject("{\"status\":20000,\"data\":{}}", "status"));
        assertNull(JsonUtil.findObject("{\"status\":20000}", "data"));

        // toMap turns the fields into a map. getLong reads count as a Long, and getLongList keeps
        // only the numeric entries of ids as Longs, dropping "2". A missing key gives null.
        Map<String, Object> map = JsonUtil.toMap(new Counts());
        assertEquals(Long.valueOf(5), JsonUtil.getLong(map, "count"));
        assertEquals(Arrays.asList(1L, 3L), JsonUtil.getLongList(map, "ids"));
        assertNull(JsonUtil.getLong(map, "missing"));
    }
}
