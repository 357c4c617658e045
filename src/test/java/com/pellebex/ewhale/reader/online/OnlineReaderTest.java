/*
 * Runs the app's online readers end to end under Robolectric against the server at the BASE_URL
 * system property. Each test logs in through the login model, uploads or picks content, starts a
 * reader from the intent its caller's start method builds, and polls the main looper until the
 * reader's current page begins with an expected line. Small static helpers cover the polling,
 * synchronous HTTP calls carrying the current session id, reflection into the reader's page
 * creator, and the catalogue round trip of request and result. State outlives a single call: the
 * account in the AccountInfoManager singleton, bookmarks kept on the device and the server, and
 * chapters cached by the DAO singletons. Login must come first, because every form and upload
 * reads its session id from that account.
 */
package com.pellebex.ewhale.reader.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.ui.PageListLayout;
import android.volley.GsonHttpConnection;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellebex.ewhale.reader.OnLinePageCreator;
import com.pellebex.ewhale.reader.PageView;
import com.pellebex.ewhale.reader.bean.PageBean;
import com.pellebex.ewhale.reader.comom.CatalogueUI;
import com.pellebex.ewhale.reader.female.FemaleBookMarkerUI;
import com.pellebex.ewhale.reader.female.FemaleDao;
import com.pellebex.ewhale.reader.female.FemaleReaderUI;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.model.bean.BookNote;
import com.pellebex.pellebex.model.db.BookNoteHelper;
import com.pellebex.pellebex.model.net.msg.UserLoginMsg;
import com.pellebex.pellebex.tiezi.ArticleMuluActvitity;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.login.UserLoginModel;
import com.pellebex.pellebex.ui.mine.activity.MyCollectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
/**
 * Reading on line through the server stand-in: an uploaded txt (FileOnLineReaderUI), the seeded
 * serialized novel post (JinJiangOnLineReaderUI) and chapter post (ArticleMuluActvitity,
 * FemaleReaderUI) from their post pages, each opened as its caller opens it, with their
 * catalogues and bookmarks.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineReaderTest {

    /**
     * Read once, when the class loads. If the property is absent this is null, and concatenation
     * then yields a URL that begins with "null".
     */
    private static final String BASE = System.getProperty("pellebex.BASE_URL");

    /**
     * Runs before every test, so each test's application holds the device state before any reader
     * activity is created.
     */
    @Before
    public void setUp() throws Exception {
        // the page footer draws the battery level from the sticky battery broadcast a device holds
        com.pellebex.host.AppHost.device(RuntimeEnvironment.getApplication());
    }

    /**
     * A condition polled by waitFor. It may throw, as the reflection in firstLine can, and the
     * exception then leaves waitFor at once.
     */
    interface Check {
        boolean done() throws Exception;
    }

    /** Runs posted work until the check holds; network answers arrive on other threads. */
    static void waitFor(Check check) throws Exception {
        // At most 1000 rounds. Each round drains the main looper so callbacks posted from network
        // threads run, then sleeps 20 ms so background threads can move on. That gives up after
        // roughly 20 s plus idling time.
        for (int i = 0; i < 1000 && !check.done(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last drain and re-check, so the assertion sees the state after the final posted
        // work. If the rounds ran out, assertTrue fails without a message.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(check.done());
    }

    /** Logs in as the seeded reader through the login screen's model. */
    static void login() throws Exception {
        // not as whoever an earlier test left logged in
        com.pellebex.pellebex.ui.Screens.loggedOut();
        // Both callbacks are left empty because success is detected by polling the account manager
        // below, whatever thread the listener is called on.
        new UserLoginModel().login(null, "书友小白", "abc12345", new GsonHttpConnection.OnResultListener<UserLoginMsg>() {
            @Override
            public void onSuccess(UserLoginMsg msg) {
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        // Returns only once the account manager reports a login. Callers depend on that, since
        // form and upload read the session id from it.
        waitFor(() -> AccountInfoManager.getInstance().checkUserIsLogin());
    }

    /**
     * A blocking OkHttp call on the test thread. The whole body is read as a string and parsed,
     * and an answer that is not a JSON object makes getAsJsonObject throw.
     */
    static JsonObject post(String url, RequestBody body) throws Exception {
        String json = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build())
                .execute().body().string();
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /** A form post as the logged-in user; returns the answer's data. */
    private static JsonElement form(String url, String... kv) throws Exception {
        // The session id is always the first field. kv is read as name/value pairs two at a time,
        // so it must have even length, or kv[i + 1] throws on the last name.
        FormBody.Builder body = new FormBody.Builder().add("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        for (int i = 0; i < kv.length; i += 2) body.add(kv[i], kv[i + 1]);
        JsonObject answer = post(url, body.build());
        // The answer's status must be 20000. Otherwise the assertion fails with the whole answer
        // as its message, which shows the server's reply.
        assertEquals(answer.toString(), 20000, answer.get("status").getAsInt());
        return answer.get("data");
    }

    /** Uploads a txt as the logged-in user; returns its aid. */
    private static String upload(String name, String text) throws Exception {
        // A multipart form carrying the session id and the text as a file part named "Filedata".
        // The text is encoded as UTF-8 bytes so its Chinese characters arrive intact.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId())
                .addFormDataPart("Filedata", name, RequestBody.create(MediaType.get("text/plain"), text.getBytes(StandardCharsets.UTF_8)))
                .build();
        // The aid is read from data.aid as a string, and it is the id the reader is then started
        // with.
        return post(BASE + "/m/api/attach/upload/", body).getAsJsonObject("data").get("aid").getAsString();
    }

    /** First line of text on the page the reader's page creator now shows. */
    static String firstLine(Activity reader) throws Exception {
        // getDeclaredField searches only the concrete class, not its superclasses, so every reader
        // passed here must itself declare mPageCreator or NoSuchFieldException is thrown.
        Field field = reader.getClass().getDeclaredField("mPageCreator");
        field.setAccessible(true);
        PageBean page = ((OnLinePageCreator) field.get(reader)).getCurrentPage();
        // Before any page exists the result is "". Checks that use startsWith therefore keep
        // polling instead of throwing.
        if (page == null) return "";
        // Returns the first non-blank line, trimmed, and "" if every line is blank.
        for (String line : page.getContent()) {
            if (line.trim().length() > 0) return line.trim();
        }
        return "";
    }

    /** A txt of three chapters, uploaded by the logged-in user and opened as the file lists open it. */
    private static ActivityController<FileOnLineReaderUI> openUploadedBook(String name) throws Exception {
        login();
        StringBuilder text = new StringBuilder();
        // Three chapters, each a heading line followed by 30 body lines. For c = 2 the heading is
        // "第2章 雨夜2" and the first body line starts "卷2正文第0段", which is how the tests recognize
        // chapter 2's first page.
        for (int c = 1; c <= 3; c++) {
            text.append("第").append(c).append("章 雨夜").append(c).append('\n');
            for (int p = 0; p < 30; p++) text.append("卷").append(c).append("正文第").append(p).append("段。\n");
        }
        String aid = upload(name, text.toString());
        // A plain activity acts as the caller, so the intent startUI builds can be taken from its
        // shadow instead of being launched.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FileOnLineReaderUI.startUI(caller, aid, "0", name);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ActivityController<FileOnLineReaderUI> controller = Robolectric.buildActivity(FileOnLineReaderUI.class, intent).setup();
        FileOnLineReaderUI ui = controller.get();
        // The first page of chapter 1 is shown.
        waitFor(() -> firstLine(ui).startsWith("卷1正文第0段"));
        // the next chapter is fetched in the background; a jump asked for meanwhile is dropped
        waitFor(() -> FileOnLineDao.getInstance().getArtice(aid, "0", "2", "", 1) != null);
        // The controller comes back still resumed, and the caller owns the rest of its lifecycle.
        return controller;
    }

    @Test
    public void readsAnUploadedTxtChapterByChapterAndKeepsTheChapter() throws Exception {
        ActivityController<FileOnLineReaderUI> controller = openUploadedBook("雨夜.txt");
        FileOnLineReaderUI ui = controller.get();
        // The title bar shows the uploaded file's name.
        assertEquals("雨夜.txt", ui.mTvName.getText().toString());

        ui.findViewById(R.id.btn_next_artice).performClick();
        waitFor(() -> firstLine(ui).startsWith("卷2正文第0段"));

        // Closing the reader records the reading position on the device. The note is therefore
        // read only after destroy.
        controller.pause().stop().destroy();
        BookNote note = BookNoteHelper.getBookNote(ui.getIntent().getStringExtra("mAid"), "0");
        // The device note stores chapter 2 as page 1, while the server bookmark in the next test
        // records the same chapter as page "2".
        assertEquals(1, note.getPage());
        assertEquals("第2章 雨夜2", note.getTitle());
    }

    @Test
    public void saysSoWhenTheServerHasNoSuchFile() throws Exception {
        // Nothing was uploaded under this aid. The error arrives as a toast once the network
        // answer is handled, so the test waits for it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FileOnLineReaderUI.startUI(caller, "987654", "0", "不存在.txt");
        Robolectric.buildActivity(FileOnLineReaderUI.class, shadowOf(caller).getNextStartedActivity()).setup();
        waitFor(() -> "文件不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lays a list out and clicks the row at the given adapter position. */
    static View clickRow(RecyclerView list, int position) {
        // Scroll first so the row has a bound view holder. findViewHolderForAdapterPosition
        // returns null for an unbound position, and .itemView would then throw.
        list.scrollToPosition(position);
        com.pellebex.pellebex.ui.Screens.layOut(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
        // Drains the work the click posted, such as starting an activity, before the caller reads
        // the shadows.
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    /** Opens CatalogueUI as the reader asked, picks a row in the given tab and hands its result back. */
    static void pickInCatalogue(Activity reader, int tab, int row) {
        // The request the reader started is used twice: once to build the catalogue, and again as
        // the key that pairs the result with it in receiveResult.
        Intent request = shadowOf(reader).getNextStartedActivity();
        CatalogueUI catalogue = Robolectric.buildActivity(CatalogueUI.class, request).setup().get();
        ((RadioGroup) catalogue.findViewById(R.id.rg_tab)).check(tab);
        // Lets the tab switch put its list into fl_content before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        clickRow(catalogue.findViewById(R.id.fl_content).findViewById(R.id.recycler_view), row);
        // Hands the catalogue's result intent to the reader as RESULT_OK, as the system would when
        // the catalogue finishes.
        shadowOf(reader).receiveResult(request, Activity.RESULT_OK, shadowOf(catalogue).getResultIntent());
    }

    /** The user's bookmarks on the server, newest first. */
    private static JsonArray serverBookmarks() throws Exception {
        // A form with no fields beyond the session id. Its data must be a JSON array, or
        // getAsJsonArray throws.
        return form(Common.SHU_QIAN).getAsJsonArray();
    }

    @Test
    public void bookmarksAChapterListsItInTheCatalogueAndJumpsBack() throws Exception {
        FileOnLineReaderUI ui = openUploadedBook("书签.txt").get();
        String aid = ui.getIntent().getStringExtra("mAid");

        ui.findViewById(R.id.btn_catalogue).performClick();
        // Row positions are zero-based, so row 1 of the catalogue tab is chapter 2.
        pickInCatalogue(ui, R.id.rb_catalogue, 1);
        waitFor(() -> firstLine(ui).startsWith("卷2正文第0段"));

        ui.findViewById(R.id.iv_add_marks).performClick();  // kept on the device and sent to the server
        waitFor(() -> "加入书签成功".equals(ShadowToast.getTextOfLatestToast()));
        // The list is newest first, so index 0 is the mark just added.
        JsonObject mark = serverBookmarks().get(0).getAsJsonObject();
        assertEquals(aid, mark.get("aid").getAsString());
        assertEquals("2", mark.get("page").getAsString());

        // Steps back to chapter 1 so the jump made through the bookmark can be seen.
        ui.findViewById(R.id.btn_pre_artice).performClick();
        waitFor(() -> firstLine(ui).startsWith("卷1正文第0段"));
        ui.findViewById(R.id.btn_catalogue).performClick();
        // Row 0 of the bookmark tab is the only mark on this book.
        pickInCatalogue(ui, R.id.rb_book_mark, 0);
        waitFor(() -> firstLine(ui).startsWith("卷2正文第0段"));

        // My Collection's bookmark tab lists it; selected and deleted there, the server drops it
        MyCollectionActivity.startActivity(ui);
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class,
                shadowOf(ui).getNextStartedActivity()).setup().get();
        RecyclerView rows = collection.findViewById(R.id.recyclerView);
        // The list fills from the server, so the test waits for rows.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        View row = clickRow(rows, 0);
        assertEquals("书签.txt", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("已读：第2章 雨夜2", ((TextView) row.findViewById(R.id.tv_has_read)).getText().toString());
        // Clicking the row starts the reader at page 1, the same zero-based chapter index as the
        // device note.
        assertEquals(1, shadowOf(collection).getNextStartedActivity().getIntExtra("mHasReadPage", -1));
        collection.findViewById(R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After edit mode is switched on, the rows are rebound and laid out again, so child 0 is
        // in its edit state before its radio is clicked.
        rows.getAdapter().notifyDataSetChanged();
        com.pellebex.pellebex.ui.Screens.layOut(rows);
        rows.getChildAt(0).findViewById(R.id.radio).performClick();
        collection.findViewById(R.id.btnDeleteBookMark).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Other bookmarks may remain, but none of them may point at this book.
        for (JsonElement left : serverBookmarks()) {
            assertNotEquals(aid, left.getAsJsonObject().get("aid").getAsString());
        }
    }

    /** The post page of a post, as a list row opens it, once its first row (the post) is shown. */
    private static View postHead(int tid) throws Exception {
        // Starts the post page as a list row does, then builds it from the captured intent.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TieziDetailActivity.startActivity(caller, tid, 0, "", "");
        TieziDetailActivity detail = Robolectric.buildActivity(TieziDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // This is the widget-package PageListLayout, not the imported android.ui one that the
        // chapter list uses.
        RecyclerView list = ((com.pellebex.pellebex.widget.PageListLayout) detail.findViewById(R.id.list_layout)).getRecyclerView();
        // The adapter can be null until the first load has finished, so both conditions are
        // polled.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        com.pellebex.pellebex.ui.Screens.layOut(list);
        // Position 0 is the post itself. The view's context is the detail activity, which tests
        // cast so they can read the intents it starts.
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void readsTheSeededSerializedNovelFromItsPostChapterByChapterBookmarksItAndCloses() throws Exception {
        login();
        // a serialized novel: its post page offers 在线阅读, which opens the post and the author's replies as chapters
        View head = postHead(500004);
        View online = head.findViewById(R.id.btnOnLineRead);
        // A serialized novel shows the online-reading button.
        assertEquals(View.VISIBLE, online.getVisibility());
        online.performClick();
        ActivityController<JinJiangOnLineReaderUI> controller = Robolectric.buildActivity(JinJiangOnLineReaderUI.class,
                shadowOf((Activity) head.getContext()).getNextStartedActivity()).setup();
        JinJiangOnLineReaderUI ui = controller.get();
        waitFor(() -> firstLine(ui).startsWith("老宅的灯亮了一夜"));
        assertEquals("连载：灯下故人", ui.mTvName.getText().toString());
        // Waits until chapter 2 is cached, as with the uploaded book, so the jump below is not
        // dropped.
        waitFor(() -> JinJiangOnLineDao.getInstance().getArtice("500004", "2", "", 1) != null);

        ui.findViewById(R.id.btn_next_artice).performClick();
        waitFor(() -> firstLine(ui).startsWith("抽屉里压着一封旧信"));

        ui.findViewById(R.id.iv_add_marks).performClick();
        waitFor(() -> "书签添加成功".equals(ShadowToast.getTextOfLatestToast()));

        // closed, its clock stops ticking
        controller.pause().stop().destroy();
        // Advances the main looper 2 s past destroy, so any delayed callback still queued runs
        // now, and an exception from it fails the test.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    @Test
    public void readsTheSeededChapterPostFromItsPostAndBookmarksOne() throws Exception {
        login();
        // a chapter post: its page lists its chapters (heading, chapters, "more"), not 在线阅读
        View head = postHead(500005);
        // A chapter post hides the online-reading button.
        assertEquals(View.GONE, head.findViewById(R.id.btnOnLineRead).getVisibility());
        RecyclerView shortList = head.findViewById(R.id.article_list);
        // There are four rows, and row 3 is the last one, the "more" row that opens the full
        // chapter list.
        waitFor(() -> shortList.getAdapter().getItemCount() == 4);
        clickRow(shortList, 3);
        Activity detail = (Activity) head.getContext();
        ArticleMuluActvitity chapters = Robolectric.buildActivity(ArticleMuluActvitity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView rows = ((PageListLayout) chapters.findViewById(R.id.list)).getRecyclerView();
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        // Row 1 of the chapter list is the first chapter entry.
        clickRow(rows, 1);
        FemaleReaderUI reader = Robolectric.buildActivity(FemaleReaderUI.class,
                shadowOf(chapters).getNextStartedActivity()).setup().get();
        waitFor(() -> firstLine(reader).startsWith("北窗外是一排老槐树"));
        // Waits until the following chapter is cached before turning the page.
        waitFor(() -> FemaleDao.getInstance().getArtice("500005", "5") != null);

        // turning past the chapter's last page opens the next chapter
        PageView page = reader.findViewById(R.id.pageView);
        long t = SystemClock.uptimeMillis();
        // A quick tap, down then up 10 ms later, 5 px inside the right edge at mid height. One tap
        // is expected to reach the next chapter, so the first chapter must fit on a single page.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, page.getPageWidth() - 5, page.getPageHeight() / 2f, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, page.getPageWidth() - 5, page.getPageHeight() / 2f, 0));
        waitFor(() -> firstLine(reader).startsWith("槐花开的那几天"));

        // bookmarked there, it is listed under the post's bookmarks and opens that chapter
        reader.findViewById(R.id.btnAddMarks).performClick();
        waitFor(() -> "书签添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // Lets the bookmark's posted work finish before the bookmark list is opened.
        shadowOf(Looper.getMainLooper()).idle();
        reader.findViewById(R.id.btnBookmarks).performClick();
        FemaleBookMarkerUI marks = Robolectric.buildActivity(FemaleBookMarkerUI.class,
                shadowOf(reader).getNextStartedActivity()).setup().get();
        RecyclerView markRows = marks.findViewById(R.id.list);
        waitFor(() -> markRows.getAdapter() != null && markRows.getAdapter().getItemCount() == 1);
        // The single row names the chapter, and clicking it starts a reader.
        assertEquals("第2楼", ((TextView) clickRow(markRows, 0).findViewById(R.id.name)).getText().toString());
        Intent open = shadowOf(marks).getNextStartedActivity();
        assertEquals(FemaleReaderUI.class.getName(), open.getComponent().getClassName());
        FemaleReaderUI again = Robolectric.buildActivity(FemaleReaderUI.class, open).setup().get();
        waitFor(() -> firstLine(again).startsWith("槐花开的那几天"));

        // and the post page's bookmark row opens it too
        View later = postHead(500005);
        assertEquals("最新书签: 第2楼", ((TextView) later.findViewById(R.id.tvBookMark)).getText().toString());
        later.findViewById(R.id.layoutBookMark).performClick();
        FemaleReaderUI fromPost = Robolectric.buildActivity(FemaleReaderUI.class,
                shadowOf((Activity) later.getContext()).getNextStartedActivity()).setup().get();
        waitFor(() -> firstLine(fromPost).startsWith("槐花开的那几天"));
    }

    @Test
    public void aChapterPageNumberTooLongForAnIntIsNoSuchPage() throws Exception {
        login();
        View head = postHead(500005);
        RecyclerView shortList = head.findViewById(R.id.article_list);
        waitFor(() -> shortList.getAdapter().getItemCount() == 4);
        clickRow(shortList, 3);
        ArticleMuluActvitity chapters = Robolectric.buildActivity(ArticleMuluActvitity.class,
                shadowOf((Activity) head.getContext()).getNextStartedActivity()).setup().get();
        RecyclerView rows = ((PageListLayout) chapters.findViewById(R.id.list)).getRecyclerView();
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        // the page field and its button are the list's last row
        rows.scrollToPosition(3);
        com.pellebex.pellebex.ui.Screens.layOut(rows);
        View pager = rows.findViewHolderForAdapterPosition(3).itemView;
        // the field takes digits only; eleven of them are more than an int holds
        ((TextView) pager.findViewById(R.id.etPage)).setText("99999999999");
        pager.findViewById(R.id.btnOk).performClick();
        // The toast is read right after the click without waiting, so the rejection happens
        // synchronously on the main thread.
        assertEquals("没有该页", ShadowToast.getTextOfLatestToast());
    }
}
