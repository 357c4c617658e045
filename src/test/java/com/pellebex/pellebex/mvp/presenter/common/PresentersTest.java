/*
 * Drives the common presenters against a MockWebServer through the same NetManager and
 * PresenterHelper route the app uses. setUp points the static BasePresenter.mPresenterHelper at a
 * NetManager built on the server's address, so every presenter made afterwards sends its requests
 * there. Each test queues a JSON reply with answer, calls a presenter method, reads the form body
 * that was sent with sentForm, and compares the ordered view callbacks gathered in calls. The Rx
 * io and main-thread schedulers are swapped for trampoline, so each call has finished, callback
 * included, before the next line runs. tearDown undoes both swaps and stops the server.
 */
package com.pellebex.pellebex.mvp.presenter.common;

import android.app.Application;
import android.utils.UiPreference;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.presenter.PresenterHelper;
import com.cybetix.bubblelib.net.Api;
import com.cybetix.bubblelib.net.NetManager;
import com.pellebex.ewhale.reader.bean.ArticleDetail;
import com.pellebex.ewhale.reader.bean.FileOnLineCatalogues;
import com.pellebex.pellebex.model.dto.BiaoQianDto;
import com.pellebex.pellebex.model.dto.FollowUserDto;
import com.pellebex.pellebex.model.dto.SearchBookListDto;
import com.pellebex.pellebex.model.dto.SearchFileDto;
import com.pellebex.pellebex.model.dto.SignResultDto;
import com.pellebex.pellebex.model.dto.UnreadDto;
import com.pellebex.pellebex.model.dto.UserLevelDto;
import com.pellebex.pellebex.mvp.contract.common.MainContract;
import com.pellebex.pellebex.mvp.contract.common.OnlineReadContract;
import com.pellebex.pellebex.mvp.contract.common.SearchBookListContract;
import com.pellebex.pellebex.mvp.contract.common.SearchFileContract;
import com.pellebex.pellebex.mvp.contract.common.SignContract;
import com.pellebex.pellebex.mvp.contract.common.TextTagContract;
import com.pellebex.qmlibrary.http.gsonconver.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The presenters send their request through the app's NetManager and PresenterHelper to a local
 * server and hand the parsed answer, or the server's refusal, to their view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PresentersTest {

    /**
     * Started fresh in each setUp. Queued replies are served in queue order, one per request.
     */
    private MockWebServer server;
    /**
     * Callbacks append here in the order they run, so one equality check covers both which
     * callback ran and what it received.
     */
    private final List<Object> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Trampoline runs the work on the calling thread, so a presenter call returns only after
        // its callback has run.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        UiPreference.init(RuntimeEnvironment.getApplication());
        server = new MockWebServer();
        server.start();
        // The base URL is the server's root, so every Api path resolves against the local server.
        final NetManager netManager = new NetManager(server.url("/").toString())
                .addGsonConverterFactory(GsonConverterFactory.create())
                .create();
        // A static field, so this replaces the helper for every presenter. Both service versions
        // go to the same server, so no test depends on which one a presenter asks for.
        BasePresenter.mPresenterHelper = new PresenterHelper() {
            @Override
            public <T extends Api> T getServiceV1(Class<T> api) {
                return netManager.createApi(api);
            }

            @Override
            public <T extends Api> T getServiceV2(Class<T> api) {
                return netManager.createApi(api);
            }
        };
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Queues one JSON reply, which the next request receives.
     */
    private void answer(String json) {
        server.enqueue(new MockResponse().setBody(json).setHeader("Content-Type", "application/json"));
    }

    /**
     * Takes the oldest recorded request. With the trampoline schedulers that request has already
     * been sent, so this does not wait.
     */
    private String sentForm() throws InterruptedException {
        RecordedRequest request = server.takeRequest();
        // The body is a form, key=value pairs joined by &, which is why the tests look for
        // substrings such as page=2.
        return request.getBody().readUtf8();
    }

    @Test
    public void fileSearchSendsKeywordAndPageAndHandsThePageBackWithTheFiles() throws Exception {
        SearchFilePresenter presenter = new SearchFilePresenter(new SearchFileContract.SearchFileView() {
            @Override
            public void getSearchFilesSuccess(int page, List<SearchFileDto> files) {
                calls.add(page);
                calls.add(files.size());
                calls.add(files.get(0).getName());
            }

            @Override
            public void getSearchFilesError(String msg) {
                calls.add("error " + msg);
            }
        });
        answer("{\"status\":20000,\"data\":[{\"aid\":\"7\",\"name\":\"book.txt\"},{\"aid\":\"8\",\"name\":\"b.zip\"}]}");

        // Page 2 goes out in the form, and the presenter hands the same 2 back as the first
        // argument of the success callback.
        presenter.getSearchFiles("book", 2);

        String form = sentForm();
        assertTrue(form, form.contains("keyword=book"));
        assertTrue(form, form.contains("page=2"));
        // The entries are the page 2, then the size 2 of the reply's two files, then the first
        // file's name.
        assertEquals(List.of(2, 2, "book.txt"), calls);
    }

    @Test
    public void serverRefusalAndBrokenConnectionReachTheErrorCallback() {
        SearchFilePresenter presenter = new SearchFilePresenter(new SearchFileContract.SearchFileView() {
            @Override
            public void getSearchFilesSuccess(int page, List<SearchFileDto> files) {
                calls.add("success");
            }

            @Override
            public void getSearchFilesError(String msg) {
                calls.add(msg);
            }
        });
        // Status 50000 with a message counts as a refusal, and the error callback receives the
        // message unchanged.
        answer("{\"status\":50000,\"message\":\"请先登录\"}");
        presenter.getSearchFiles("x", 1);
        // A bare HTTP 500 with no JSON takes the network-error path, whose message starts with the
        // prefix checked below.
        server.enqueue(new MockResponse().setResponseCode(500));
        presenter.getSearchFiles("x", 1);

        // Exactly two entries, so neither request reached the success callback.
        assertEquals(2, calls.size());
        assertEquals("请先登录", calls.get(0));
        assertTrue(String.valueOf(calls.get(1)), String.valueOf(calls.get(1)).startsWith("网络请求失败"));
    }

    @Test
    public void onlineReadingEchoesTheChapterWithContentAndErrors() throws Exception {
        OnlineReadPresenter presenter = new OnlineReadPresenter(new OnlineReadContract.OnlineReadView() {
            @Override
            public void getContentSuccess(ArticleDetail dto, String chapterId, boolean showNow) {
                calls.add(dto.getPage() + " " + dto.getContent() + " " + chapterId + " " + showNow);
            }

            @Override
            public void getContentError(String msg, String chapterId, boolean showNow) {
                calls.add(msg + " " + chapterId + " " + showNow);
            }

            @Override
            public void getChaptersSuccess(FileOnLineCatalogues list) {
                calls.add(list.getChapters().size());
            }

            @Override
            public void getChaptersError(String msg) {
                calls.add(msg);
            }
        });
        // Two chapters in the reply, so getChaptersSuccess adds 2.
        answer("{\"status\":20000,\"data\":{\"chapters\":[{\"chapterid\":\"c1\",\"title\":\"一\"},{\"chapterid\":\"c2\",\"title\":\"二\"}]}}");
        presenter.getChapters("12", "p3");
        String form = sentForm();
        assertTrue(form, form.contains("aid=12") && form.contains("pathid=p3"));

        answer("{\"status\":20000,\"data\":{\"page\":2,\"content\":\"正文\"}}");
        // The chapter id c2 and showNow true are not in the reply. The presenter passes them
        // through to the callback, and the refusal below shows it does the same on error.
        presenter.getContent("12", "p3", 2, "c2", true);
        form = sentForm();
        assertTrue(form, form.contains("page=2"));

        answer("{\"status\":50000,\"message\":\"需要会员\"}");
        presenter.getContent("12", "p3", 3, "c3", false);

        // The order shows the chapters, then the page-2 content with c2 true, then the refusal
        // with c3 false.
        assertEquals(List.of(2, "2 正文 c2 true", "需要会员 c3 false"), calls);
    }

    @Test
    public void likingAFoundBookListSendsTheBookListLikeAndKeepsTheList() throws Exception {
        // Built with Gson so the cid field is set without a setter. The same instance must come
        // back in the success callback.
        final SearchBookListDto book = new com.google.gson.Gson().fromJson("{\"cid\":\"31\",\"cname\":\"好书\"}", SearchBookListDto.class);
        SearchBookListPresenter presenter = new SearchBookListPresenter(new SearchBookListContract.SearchBookListView() {
            @Override
            public void getSearchBookListSuccess(int page, List<SearchBookListDto> list) {
                calls.add("list");
            }

            @Override
            public void getSearchBookListError(String msg) {
                calls.add(msg);
            }

            @Override
            public void likeBookListSuccess(FollowUserDto result, SearchBookListDto data) {
                calls.add(result.getUid());
                // assertSame requires the presenter to hand back the object it was given, not one
                // rebuilt from the reply.
                assertSame(book, data);
            }

            @Override
            public void likeBookListError(String msg) {
                calls.add(msg);
            }
        });
        answer("{\"status\":20000,\"data\":{\"uid\":\"99\"}}");
        presenter.likeBookList(book);
        String form = sentForm();
        // The like goes to the book-list handler with job=like and the list's cid 31, not to a
        // post-like route.
        assertTrue(form, form.contains("H_name=shudan") && form.contains("job=like") && form.contains("cid=31"));

        // Status 40000 is also a refusal. The unlike therefore ends in an error callback, and both
        // error callbacks add the message as is.
        answer("{\"status\":40000,\"message\":\"已经喜欢过了\"}");
        presenter.unLikeBookList(book);
        form = sentForm();
        assertTrue(form, form.contains("job=unlike"));

        // The uid "99" comes from the like reply's data, and the message from the refused unlike.
        assertEquals(List.of("99", "已经喜欢过了"), calls);
    }

    @Test
    public void dailySignInHandsOverThePointsOrTheServersReason() throws Exception {
        SignPresenter presenter = new SignPresenter(new SignContract.SignView() {
            @Override
            public void signSuccess(SignResultDto result) {
                calls.add("signed " + result.getCreditadd());
            }

            @Override
            public void signError(String msg) {
                calls.add(msg);
            }
        });
        answer("{\"status\":20000,\"data\":{\"creditadd\":\"5\"}}");
        presenter.sign();
        // Only the presence of a uid field in the form is checked, not its value.
        assertTrue(sentForm().contains("uid="));
        answer("{\"status\":40000,\"message\":\"今天已经签到过了\"}");
        presenter.sign();

        assertEquals(List.of("signed 5", "今天已经签到过了"), calls);
    }

    @Test
    public void textTagsComeWithTheirPageAndPageCount() throws Exception {
        TextTagPresenter presenter = new TextTagPresenter(new TextTagContract.TextTagView() {
            @Override
            public void getTextTagSuccess(List<BiaoQianDto.TagsBean> tags, String page, String totalPage) {
                calls.add(tags.get(0).getTagname() + " " + page + "/" + totalPage);
            }

            @Override
            public void getTextTagError(String msg) {
                calls.add(msg);
            }
        });
        // page and totalPage arrive as strings and reach the view unchanged, so "2" and "3" give
        // "科幻 2/3".
        answer("{\"status\":20000,\"data\":{\"tags\":[{\"tagname\":\"科幻\"}],\"page\":\"2\",\"totalPage\":\"3\"}}");

        presenter.getTag(2);

        assertTrue(sentForm().contains("page=2"));
        assertEquals(List.of("科幻 2/3"), calls);
    }

    /**
     * getBaseUrl only reports whether the server answered well. A 502 calls getBaseUrlError, and a
     * status 20000 reply calls getBaseUrlSuccess, even with empty data.
     */
    @Test
    public void mainScreenLoadsOnlyOnceTheServerAnswersAndKeepsTheBookstoreBoundary() {
        MainPresenter presenter = new MainPresenter(new MainContract.MainView() {
            @Override
            public void getUnreadMessageCountSuccess(UnreadDto.DataBean data) {
            }

            @Override
            public void getUnreadMessageCountError(String msg) {
            }

            @Override
            public void checkUpdateLevel(UserLevelDto dto) {
            }

            @Override
            public void getBookstoreUidSuccess(int bookstoreUid) {
                calls.add("uid " + bookstoreUid);
            }

            @Override
            public void getBookstoreUidError(String msg) {
                calls.add("uid error");
            }

            @Override
            public void getAdWhiteSuccess(List<String> ids) {
                calls.add(ids);
            }

            @Override
            public void getAdWhiteError(String msg) {
            }

            @Override
            public void getAdMainWhiteSuccess(List<String> ids) {
            }

            @Override
            public void getBaseUrlSuccess() {
                calls.add("server ok");
            }

            @Override
            public void getBaseUrlError() {
                calls.add("server down");
            }
        });
        // Each call takes the next queued reply, so replies are queued just before their calls:
        // 502, then success, then the uid, then the ad list.
        server.enqueue(new MockResponse().setResponseCode(502));
        presenter.getBaseUrl();
        answer("{\"status\":20000,\"data\":{}}");
        presenter.getBaseUrl();
        // data is the string "1200", which the view receives as the int 1200.
        answer("{\"status\":20000,\"data\":\"1200\"}");
        presenter.getBookstoreUid();
        answer("{\"status\":20000,\"data\":[\"ad.example\"]}");
        presenter.getAdWhite();

        // getAdWhiteSuccess adds the list itself, so the last entry is compared as a list.
        assertEquals(List.of("server down", "server ok", "uid 1200", List.of("ad.example")), calls);
    }
}
