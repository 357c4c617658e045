/*
 * Checks GsonHttpConnection end to end against a local MockWebServer. One POST carries query
 * parameters in the URL and form fields in the body, and the JSON reply is parsed into a ListMsg
 * subclass together with its page block. setUp starts the server and initialises the singleton
 * connection with the Robolectric application. The test then sends asynchronously and polls until
 * the listener fires.
 */
package android.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.volley.msg.ListMsg;

import com.android.volley.Request;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GsonHttpConnectionTest {

    /**
     * hits is an int while the reply sends strings: "12" must become 12 and "many" must become 0,
     * so this type exercises lenient number parsing.
     */
    public static class Book {
        @Expose
        public String name;
        @Expose
        public int hits;
    }

    public static class BookListMsg extends ListMsg<Book> {
        @Expose
        @SerializedName("data")
        private List<Book> list;

        @Override
        public List<Book> getList() {
            return list;
        }

        @Override
        public void setList(List<Book> result) {
            list = result;
        }

        @Override
        public boolean isEmpty() {
            // The null check covers a reply with no "data" key, which leaves list unset.
            return list == null || list.isEmpty();
        }
    }

    private MockWebServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = new MockWebServer();
        mServer.start();
        GsonHttpConnection.getInstance().initNetWork(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    @Test
    public void postedListAnswerIsParsedWithPageAndBadNumbersAsZero() throws Exception {
        // The page values are strings. total 45 with pagesize 20 gives ceil(45/20) = 3 pages, and
        // page 1 of 3 has a next page; both results are asserted below.
        mServer.enqueue(new MockResponse().setBody("{\"status\":20000,\"message\":\"ok\","
                + "\"page\":{\"total\":\"45\",\"page\":\"1\",\"pagesize\":\"20\"},"
                + "\"data\":[{\"name\":\"A\",\"hits\":\"12\"},{\"name\":\"B\",\"hits\":\"many\"}]}"));
        final BookListMsg[] result = new BookListMsg[1];
        String url = GsonHttpConnection.getInstance().sendRequest(Request.Method.POST, this,
                mServer.url("/m/api.php").toString(), Collections.singletonMap("action", "list"),
                Collections.singletonMap("fid", "7"), BookListMsg.class,
                new GsonHttpConnection.OnResultListener<BookListMsg>() {
                    @Override
                    public void onSuccess(BookListMsg msg) {
                        result[0] = msg;
                    }

                    @Override
                    public void onFail(int errorNo, String errorMsg) {
                        // An AssertionError thrown here fails the test when the main looper is
                        // idled and delivers the failure.
                        throw new AssertionError("fail " + errorNo + " " + errorMsg);
                    }
                });
        // Results reach the listener through the main looper, which Robolectric runs only when
        // idled, so the loop keeps idling it. The 20 s cap stops a lost reply from hanging the
        // run; the test then fails at assertNotNull.
        long end = System.currentTimeMillis() + 20000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // takeRequest blocks until the server has received the request, so the checks below see
        // what was actually sent.
        RecordedRequest request = mServer.takeRequest();
        assertEquals("/m/api.php?action=list", request.getPath());
        assertEquals(url, mServer.url("/m/api.php?action=list").toString());
        // Each body field is written as "key=value&", so the single field fid gives "fid=7&" with
        // a trailing ampersand.
        assertEquals("fid=7&", request.getBody().readUtf8());
        assertNotNull(result[0]);
        assertEquals(2, result[0].getList().size());
        assertEquals(12, result[0].getList().get(0).hits);
        assertEquals(0, result[0].getList().get(1).hits);
        assertEquals(3, result[0].page.getTotalPage());
        assertTrue(result[0].page.hasNext());
    }
}
