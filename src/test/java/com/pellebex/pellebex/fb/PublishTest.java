/*
 * Drives the publishing screens under Robolectric against the server that PostsTestSupport talks
 * to. It logs in before each test and removes the test's posts after it. Each test starts from a
 * plain activity and follows started intents through next() into the real screens. It fills the
 * inputs, taps publish and waits for the screen to finish, then checks the toast and finds the
 * post in the server's lists. Local storage is checked as well: drafts through an ormlite DAO, and
 * uploaded files through DbLocalBookDao rows keyed by attachment URL.
 */
package com.pellebex.pellebex.fb;

import static com.pellebex.pellebex.tiezi.PostsTestSupport.click;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.clickRow;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.login;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.post;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.toast;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.j256.ormlite.dao.Dao;
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.fb.bean.FbDraft;
import com.pellebex.pellebex.model.db.SqliteOpenHelper;
import com.pellebex.pellebex.topic.TopicActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.common.activity.AddImageActivity;

import org.junit.Before;
import com.pellebex.pellebex.tiezi.PostsTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Publishing: a post in a board picked from the board list (with a picture), a post inside a
 * given board, a status kept as a draft, and an uploaded file, each sent to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @After
    public void removePosts() {
        // Posts created by one test are removed, so they do not remain for the next test's
        // lookups.
        PostsTestSupport.removePostsOfTheTest();
    }

    /** A 1 x 1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    @Before
    public void setUp() {
        // Every test starts logged in; theServerRefusesAPostWhenNobodyIsLoggedIn logs out itself.
        login();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next started intent off the shadow's queue, checks its target, and builds that
        // activity from it so all its extras pass through.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The head's tip of a screen, shown with its word (the layout gives it), for a user to tap. */
    private static android.view.View tip(Activity screen, String word) {
        // The tip is looked up inside the head view, so a view with the same id elsewhere on the
        // screen is not matched.
        android.widget.TextView tip = screen.findViewById(R.id.head).findViewById(R.id.tip);
        assertTrue(tip.isShown());
        assertEquals(word, tip.getText().toString());
        return tip;
    }

    private static File file(String name, byte[] bytes) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Files.write creates or truncates the file, so a name reused in the cache directory just
        // gets the new bytes.
        Files.write(f.toPath(), bytes);
        return f;
    }

    /** The server's newest posts of a board. */
    private static JsonArray threads(int fid) {
        return post("/m/app/thread/list", "fid", String.valueOf(fid)).getAsJsonArray("data");
    }

    private static JsonObject threadTitled(int fid, String title) {
        // Returns the first post whose subject equals the title. When none matches, the error
        // names both the title and the board.
        for (JsonElement e : threads(fid)) {
            if (title.equals(e.getAsJsonObject().get("subject").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no post " + title + " in board " + fid);
    }

    /** Under the start host's NATIVE graphics: the picture is decoded and compressed on the upload's background thread. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPostWithAPictureGoesIntoTheBoardPickedFromTheList() throws Exception {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        SelectBanKuaiActivity.startActivity(main);
        SelectBanKuaiActivity select = next(main, SelectBanKuaiActivity.class);
        // The board is picked by its row text, and the right-hand button confirms it and opens the
        // editor.
        clickRow(select.findViewById(R.id.recyclerView), "推美食");
        click(select.findViewById(R.id.tvRight));
        FbTieziActivity2 editor = next(select, FbTieziActivity2.class);

        // Publishing with an empty title is refused with the title tip, and then with an empty
        // content with the content tip, before any upload.
        click(editor.findViewById(R.id.tvRight));
        assertEquals(editor.getString(R.string.fb_title_null_tip), toast());
        ((EditText) editor.findViewById(R.id.input_title)).setText("周末做了红烧肉");
        click(editor.findViewById(R.id.tvRight));
        assertEquals(editor.getString(R.string.fb_content_null_tip), toast());
        ((EditText) editor.findViewById(R.id.input_content)).setText("配方在图里");

        // the "add picture" tile opens the picker, which hands back the chosen files
        clickRow(editor.findViewById(R.id.add_file_list), editor.getString(R.string.add_image));
        // The add-picture tile starts the picker for a result. The result is faked with one chosen
        // file path under the picker's list key.
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(AddImageActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>(List.of(file("rou.png", PNG).getPath()));
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(AddImageActivity.SELECT_IMAGE_LIST, chosen));

        click(editor.findViewById(R.id.tvRight));
        waitFor("the post", editor::isFinishing);
        assertEquals(editor.getString(R.string.fb_tiezi_success), toast());
        // The post must appear in the board the test expects, with the type value the server
        // reports for it and an image count of 1 for the one picture sent.
        JsonObject posted = threadTitled(593, "周末做了红烧肉");
        assertEquals("1312", posted.get("p_type").getAsString());
        assertEquals("1", posted.get("imgcount").getAsString());
        assertEquals(TopicActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    /** The board list stays open under the editor and hands the editor's publish result on to its caller. */
    @Test
    public void theBoardListHandsThePublishResultToItsCaller() {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        SelectBanKuaiActivity.startActivity(main);
        SelectBanKuaiActivity select = next(main, SelectBanKuaiActivity.class);
        click(select.findViewById(R.id.tvRight));
        // The for-result intent is peeked so the request can be matched in receiveResult later,
        // while next() consumes the started intent to build the editor.
        Intent request = shadowOf(select).peekNextStartedActivityForResult().intent;
        FbTieziActivity2 editor = next(select, FbTieziActivity2.class);
        assertFalse(select.isFinishing());
        ((EditText) editor.findViewById(R.id.input_title)).setText("书单里的推理小说");
        ((EditText) editor.findViewById(R.id.input_content)).setText("一口气读完");
        click(editor.findViewById(R.id.tvRight));
        waitFor("the post", editor::isFinishing);

        // The editor's result code and intent are passed on to the board list. The list then
        // finishes itself with RESULT_OK and hands the board id on in F_ID.
        shadowOf(select).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("1153", shadowOf(select).getResultIntent().getStringExtra(FbTieziActivity2.F_ID));
    }

    @Test
    public void theServerRefusesAPostWhenNobodyIsLoggedIn() {
        AccountInfoManager.getInstance().loginOut();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FbTieziActivity2.startActivity(caller, "1151");
        FbTieziActivity2 editor = next(caller, FbTieziActivity2.class);
        ((EditText) editor.findViewById(R.id.input_title)).setText("没登录也想发");
        ((EditText) editor.findViewById(R.id.input_content)).setText("试试看");

        click(editor.findViewById(R.id.tvRight));

        // The refusal comes back from the server as a toast, so the test polls for it. The editor
        // stays open afterwards.
        waitFor("the refusal", () -> "请先登录".equals(toast()));
        assertTrue(!editor.isFinishing());
    }

    @Test
    public void aPostInsideTheBoardOfTheTopicScreenNeedsACategory() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TopicActivity.startActivity(caller, 533, "书友交流");
        TopicActivity topic = next(caller, TopicActivity.class);
        click(tip(topic, "发帖"));
        FbTieziActivity editor = next(topic, FbTieziActivity.class);
        RecyclerView categories = editor.findViewById(R.id.category_list);
        // The board's categories load asynchronously, so the test waits until the list has rows
        // before publishing.
        waitFor("the board's categories", () -> categories.getAdapter().getItemCount() > 0);
        ((EditText) editor.findViewById(R.id.input_title)).setText("求一本历史小说");
        ((EditText) editor.findViewById(R.id.input_content)).setText("最好是明朝的");

        click(tip(editor, "发布"));
        // Publishing without a chosen category is refused locally with a toast.
        assertEquals("请选择一个分类", toast());

        // The row is clicked through its itmeLayout view, the part that takes the tap.
        clickRow(categories, "求书", R.id.itmeLayout);
        click(editor.findViewById(R.id.tip));
        waitFor("the post", editor::isFinishing);
        assertEquals(editor.getString(R.string.fb_tiezi_success), toast());
        // The post must land in the topic's board with the type value of the chosen category.
        assertEquals("1002", threadTitled(533, "求一本历史小说").get("p_type").getAsString());
    }

    @Test
    public void aStatusIsKeptAsADraftThenPublished() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FbDongtaiActivity.startActivity(caller);
        FbDongtaiActivity editor = next(caller, FbDongtaiActivity.class);
        click(tip(editor, "发布"));
        assertEquals(editor.getString(R.string.fb_content_null_tip), toast());

        ((EditText) editor.findViewById(R.id.input_content)).setText("今天读完了三体");
        // Saving stores the text as a draft row in the ormlite table and toasts the saved message.
        click(editor.findViewById(R.id.btn_save));
        assertEquals(editor.getString(R.string.has_save), toast());
        Dao<FbDraft, Integer> drafts = new SqliteOpenHelper(editor).getDao(FbDraft.class);
        FbDraft draft = null;
        // The draft is found by its content rather than by position; the last match wins.
        for (FbDraft d : drafts.queryForAll()) {
            if ("今天读完了三体".equals(d.getContent())) draft = d;
        }
        assertNotNull(draft);

        // the draft reopens with its text, and is published from there
        FbDongtaiActivity.startActivity(caller, draft.getId());
        FbDongtaiActivity again = next(caller, FbDongtaiActivity.class);
        assertEquals("今天读完了三体", ((EditText) again.findViewById(R.id.input_content)).getText().toString());
        click(again.findViewById(R.id.tip));
        waitFor("the status", again::isFinishing);
        assertEquals(again.getString(R.string.fb_dongtai_success), toast());
        boolean found = false;
        // The status is looked for in the logged-in user's own posts, fetched with the current
        // session id.
        for (JsonElement e : post("/m/app/thread/mine", "sessionid", com.pellebex.pellebex.tiezi.PostsTestSupport.session())
                .getAsJsonArray("data")) {
            found |= "今天读完了三体".equals(e.getAsJsonObject().get("content").getAsString());
        }
        assertTrue(found);
    }

    @Test
    public void anUploadedFileIsPublishedAndKeptAsALocalBook() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FbFileActivity.startActivity(caller);
        FbFileActivity picker = next(caller, FbFileActivity.class);
        click(picker.findViewById(R.id.iv_add));
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;

        File bad = file("cover.png", PNG);
        // A png is refused with file_type_error2, and the picker stays on screen for another try.
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(bad)));
        assertEquals(picker.getString(R.string.file_type_error2), toast());

        File book = file("山居.txt", "第一章 山居\n清晨的雾还没散。\n".getBytes(StandardCharsets.UTF_8));
        // A txt file passes the check and opens the confirm screen, where the description is
        // typed.
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(book)));
        FbFileConfirmActivity confirm = next(picker, FbFileConfirmActivity.class);
        ((EditText) confirm.findViewById(R.id.et_content)).setText("一本散文");
        click(tip(confirm, "发布"));

        waitFor("the upload", confirm::isFinishing);
        assertEquals("发布成功", toast());
        JsonObject posted = threadTitled(576, "山居.txt");
        // The first attachment of the post carries the typed description. Its URL is the base URL
        // from the system property joined to attachurl with a slash.
        JsonObject attachment = posted.getAsJsonObject("zips").getAsJsonObject("0");
        assertEquals("一本散文", attachment.get("descrip").getAsString());
        String url = System.getProperty("pellebex.BASE_URL") + "/" + attachment.get("attachurl").getAsString();
        // The upload is also kept as a local book whose row, looked up by that URL, points at the
        // uploaded file's path.
        assertEquals(book.getPath(), DbLocalBookDao.getInstance().getLocalBookByUrl(url).get(0).getBook().getPath());
    }
}
