/*
 * Builds ApiService with Retrofit against a MockWebServer and checks, per endpoint, the recorded
 * request (method, path, form body) and how the JSON answer binds to the result types. setUp
 * starts a fresh server and Retrofit instance before each test, and tearDown shuts the server
 * down, so queued answers and recorded requests never cross tests. Each test enqueues its answers
 * before calling, and blockingFirst waits for the Observable's first emission.
 */
package com.pellebex.pellebex.model.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cybetix.bubblelib.net.JsonResult;
import com.pellebex.pellebex.model.bean.TaskBean;
import com.pellebex.pellebex.model.dto.BookStackDto;
import com.pellebex.pellebex.model.dto.HotTopicDto;
import com.pellebex.pellebex.model.dto.PageDto;
import com.pellebex.qmlibrary.http.JsonResultPage;
import com.pellebex.qmlibrary.http.gsonconver.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * ApiService as NetManager builds it (RxJava 2 calls, qmlibrary's Gson converter): each call posts
 * the caller's map as a form to its path and the answer's data arrives in the type the presenter
 * reads.
 */
public class ApiServiceTest {

    /**
     * Serves enqueued responses in order and records each request for takeRequest.
     */
    private MockWebServer mServer;
    private ApiService mApi;

    @Before
    public void setUp() throws Exception {
        mServer = new MockWebServer();
        mServer.start();
        mApi = new Retrofit.Builder()
                .baseUrl(mServer.url("/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    @Test
    public void taskListIsPostedToItsPathAndEachTaskKeepsTheBoardToPostIn() throws Exception {
        // A one-element data array whose factor object is nested, so the check on 593 shows nested
        // objects are parsed too.
        mServer.enqueue(new MockResponse().setBody("{\"status\":20000,\"message\":\"ok\",\"data\":["
                + "{\"id\":\"3\",\"title\":\"发帖\",\"apply\":\"1\",\"factor\":{\"fid\":\"593\"}}]}"));
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "s");

        // blockingFirst returns only after the answer is parsed, so the request is already
        // recorded when takeRequest runs.
        JsonResult<List<TaskBean>> result = mApi.getTaskListApplied(params).blockingFirst();

        RecordedRequest request = mServer.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/m/api/jobcenter/applied/", request.getPath());
        // A map with one entry yields exactly "sign=s", showing the parameters travel as a
        // form-encoded body rather than in the query.
        assertEquals("sign=s", request.getBody().readUtf8());
        assertEquals(20000, result.getStatus());
        assertEquals("3", result.getData().get(0).getId());
        assertEquals("593", result.getData().get(0).getFactor().getFid());
    }

    @Test
    public void bookStackAnswerCarriesItsPageBesideTheBooks() throws Exception {
        // page sits beside data at the top level and is read through getPage; its lower-case
        // pagesize must land in getPageSize.
        mServer.enqueue(new MockResponse().setBody("{\"status\":20000,\"message\":\"ok\","
                + "\"data\":[{\"tid\":\"8\",\"subject\":\"书\",\"type_name\":\"言情\"}],"
                + "\"page\":{\"page\":2,\"totalPage\":5,\"total\":48,\"pagesize\":10}}"));
        Map<String, Object> params = new HashMap<>();
        params.put("filter", "qd");
        params.put("page", 2);

        JsonResultPage<List<BookStackDto>, PageDto> result =
                mApi.getBookStackListForRecommend(params).blockingFirst();

        RecordedRequest request = mServer.takeRequest();
        assertEquals("/m/api/shuku/recommend/", request.getPath());
        String body = request.getBody().readUtf8();
        // A HashMap gives no field order, so each pair is checked on its own rather than the exact
        // body; the Integer 2 is sent as "page=2".
        assertTrue(body, body.contains("filter=qd") && body.contains("page=2"));
        // data is read as a field here, while the page goes through its getter.
        assertEquals("8", result.data.get(0).getTid());
        assertEquals("言情", result.data.get(0).getType_name());
        assertEquals(5, result.getPage().getTotalPage());
        assertEquals(10, result.getPage().getPageSize());
    }

    @Test
    public void signedCallsResolveFromTheHostRootAndTopicsReadTheirFollowFlag() throws Exception {
        // The topic list nests its array one level deeper (data.data), and iffollow arrives as the
        // strings "1" and "0".
        mServer.enqueue(new MockResponse().setBody("{\"status\":20000,\"data\":{\"data\":["
                + "{\"cid\":\"4\",\"cname\":\"话题\",\"iffollow\":\"1\"},{\"cid\":\"5\",\"iffollow\":\"0\"}]}}"));
        // A second answer for followTopic; null data suffices because only the path of that
        // request is checked.
        mServer.enqueue(new MockResponse().setBody("{\"status\":20000,\"data\":null}"));
        Map<String, Object> params = new HashMap<>();
        params.put("cid", "4");

        HotTopicDto topics = mApi.getHotTopicList(params).blockingFirst().getData();
        mApi.followTopic(params).blockingFirst();

        // Requests are taken in the order they were made: the list call first, then the follow.
        assertEquals("/api/huati/index/", mServer.takeRequest().getPath());
        assertEquals("/api/huati/dig/", mServer.takeRequest().getPath());
        // getIffollow yields a boolean here, so "1" must read as true and "0" as false.
        assertTrue(topics.getData().get(0).getIffollow());
        assertFalse(topics.getData().get(1).getIffollow());
    }
}
