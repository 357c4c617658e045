/*
 * Drives the app's book screens end to end under Robolectric, using the Screens helpers. Each test
 * logs in, either as the seed user or as a newly registered one, and builds its fixtures over HTTP
 * against the server at base(). It then walks the screens by clicking views and opening each
 * activity they start, and checks both what the lists show and what the server reports. Posts a
 * test creates are deleted in finally blocks, and the @After logout leaves the next test logged
 * out. page(), tapThrough(), fileAsPost() and zip() are local helpers built on the same polling
 * loop as Screens.until.
 */
package com.pellebex.pellebex.ui.bookcase;

import static com.pellebex.pellebex.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.ewhale.reader.offline.FileReaderUI;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.fb.FbFileConfirmActivity;
import com.pellebex.pellebex.model.net.ApiConstant;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.bookcase.activity.QMBookStackActivity;
import com.pellebex.pellebex.ui.bookcase.activity.RankActivity;
import com.pellebex.pellebex.ui.bookcase.activity.SearchRecordActivity;
import com.pellebex.pellebex.ui.bookcase.fragment.BookStackFragment;
import com.pellebex.pellebex.ui.bookcase.fragment.RankFragment;
import com.pellebex.pellebex.ui.common.activity.BooksActivity;
import com.pellebex.pellebex.ui.common.activity.SearchActivity;
import com.pellebex.pellebex.ui.common.fragment.CommunityFragment;
import com.pellebex.pellebex.ui.common.fragment.DiscoveryFragment;
import com.pellebex.pellebex.ui.common.fragment.MessageFragment;
import com.pellebex.pellebex.ui.common.fragment.MineFragment;
import com.pellebex.pellebex.ui.common.fragment.OldHomeFragment;
import com.pellebex.pellebex.ui.message.activity.ChatActivity;
import com.pellebex.pellebex.ui.mine.activity.MyCollectionActivity;
import com.pellebex.pellebex.ui.mine.fragment.MyDownloadFragment;
import com.pellebex.pellebex.ui.mine.fragment.MyPostCollectionFragment;
import com.pellebex.pellebex.utils.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The book jobs (the book stack, the rankings, collecting a post, downloading a zip of books and
 * opening them) and deleting a conversation, reached from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BookJobsTest {

    /** Later tests (the start screen's) expect no reader logged in. */
    @After
    public void logOut() {
        // Before the app's own logout, loggedOut also clears ToastHelper's static toast and
        // EventBus's default instance, so earlier tests' screens stop receiving login events.
        loggedOut();
    }

    /** Old home's book-stack icon: the quality tab first, then the newest books; a book opens its post. */
    @Test
    public void bookStackFromTheOldHome() throws Exception {
        // The session id is kept so the fixture post can be made and later deleted as the same
        // user.
        String session = logInSeedUser();
        // nanoTime % 100000 keeps at most five digits (for example 1234567891 gives 67891), so a
        // rerun is unlikely to meet an older post with the same title.
        String title = "新书上架" + System.nanoTime() % 100000;
        // fileAsPost returns the tid as a string, and the check below parses it to compare with
        // the int extra.
        String tid = fileAsPost(session, title, title + ".txt", "第一章 开篇\n正文\n".getBytes(StandardCharsets.UTF_8));
        try {
            OldHomeFragment home = mainTab(R.id.homeTab, OldHomeFragment.class);
            // tapThrough clicks twice if the first click opens no QMBookStackActivity.
            QMBookStackActivity stack = tapThrough(home.getView().findViewById(R.id.iv_book_stack), QMBookStackActivity.class);
            // The value 2 is boxed to Integer, so page matches only a fragment whose "from"
            // argument was stored as an int 2.
            untilListed(page(stack, BookStackFragment.class, "from", 2), "推荐一本推理小说：雨夜来客");
            selectTab(stack, "新书");
            // After the tab switch, the newest books are on the page whose "from" argument is 1.
            View newest = page(stack, BookStackFragment.class, "from", 1);
            // tapRow waits for the row, waits 600 ms of looper time, finds the row again on
            // screen, and clicks the row itself (view id 0).
            tapRow(newest, title, 0);
            // nextStartedOf skips other started intents; a missing extra would read as -1.
            assertEquals(Integer.parseInt(tid), nextStartedOf(TieziDetailActivity.class).getIntExtra("EXTRA_TID", -1));
        } finally {
            // Runs in finally, so a failed assertion still removes the uploaded post.
            server("/m/app/thread/delete", "tid", tid, "sessionid", session);
        }
    }

    /** The bookcase's rankings: non-VIP readers get the VIP prompt over the lists the server ranks. */
    @Test
    public void rankingsFromTheBookcase() {
        // No session is kept, because this test creates nothing on the server.
        logInSeedUser();
        MineFragment mine = mainTab(R.id.myTab, MineFragment.class);
        // The collection icon on the mine tab starts MyCollectionActivity, and its ranking entry
        // starts RankActivity.
        click(mine.getView().findViewById(R.id.iv_download_collection));
        MyCollectionActivity shelf = open(MyCollectionActivity.class);
        click(shelf.findViewById(R.id.tvRanking));
        RankActivity rank = open(RankActivity.class);
        // dialog() first idles the looper, so the prompt must already exist once the rank screen
        // has been set up.
        assertTrue(shows(dialog().getWindow().getDecorView(), "打开提示需要vip用户专享哦"));
        untilListed(page(rank, RankFragment.class, "fragment", 1), "书封收藏");
        // today's collections: the server's first entry
        String top = server("/" + ApiConstant.RANK_COLLECT, "fTime", "today").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("subject").getAsString();
        ((TabLayout) rank.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // The tab at index 2 shows the page whose "fragment" argument is 3; its list must show the
        // first subject the server gave for today just above.
        untilListed(page(rank, RankFragment.class, "fragment", 3), top);
    }

    /** Discovery's daily post is collected; the bookcase's collected posts list it. */
    @Test
    public void collectTheDailyPost() {
        String session = logInSeedUser();
        // Clears any earlier collection of the post first, so the click below starts from an
        // uncollected state.
        server("/m/app/thread/collection_delete", "sessionid", session, "scid[]", "500001");
        try {
            DiscoveryFragment discovery = mainTab(R.id.bookcaseTab, DiscoveryFragment.class);
            // Waits for the daily post's text before clicking collect, so the click acts on the
            // loaded post.
            untilShows(discovery.getView().findViewById(R.id.tv_content), "推荐一本推理小说：雨夜来客");
            click(discovery.getView().findViewById(R.id.iv_collect));
            // Polls the latest toast text instead of reading it once, because the answer arrives
            // on another thread.
            until("the collect", () -> "收藏成功".equals(toast()));
            // Searches the raw JSON text for the tid pair, so the order of fields in the answer
            // does not matter.
            assertTrue(server("/m/app/thread/collections", "sessionid", session).toString().contains("\"tid\":\"500001\""));
            // Argument 1 opens the collection screen on a MyPostCollectionFragment page; a null
            // key lets page accept any fragment of that type.
            MyCollectionActivity.startActivity(host(), 1);
            MyCollectionActivity shelf = open(MyCollectionActivity.class);
            untilListed(page(shelf, MyPostCollectionFragment.class, null, null), "推荐一本推理小说：雨夜来客");
        } finally {
            server("/m/app/thread/collection_delete", "sessionid", session, "scid[]", "500001");
        }
    }

    /**
     * A zip of two books found in the file search is downloaded, counted by the server, unzipped
     * and listed (BooksActivity); a book opens in the reader; the bookcase's downloads hold it.
     */
    @Test
    public void downloadAZipAndListItsBooks() throws Exception {
        // Grants storage permissions so the zip can be saved to the download cache checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        String[] user = newUser();
        // newUser returns {name, phone, password}, so index 2 is the password.
        String session = logIn(user[0], user[2]);
        String name = "合集" + System.nanoTime() % 100000;
        // The zip is built in memory with two text entries.
        String tid = fileAsPost(session, name, name + ".zip", zip("上卷.txt", "下卷.txt"));
        try {
            CommunityFragment community = mainTab(R.id.communityTab, CommunityFragment.class);
            click(community.getView().findViewById(R.id.tvSearch));
            SearchRecordActivity record = open(SearchRecordActivity.class);
            type(record.findViewById(R.id.et_search), name);
            click(record.findViewById(R.id.tv_search));
            SearchActivity search = open(SearchActivity.class);
            ((TabLayout) search.findViewById(R.id.tab_layout)).getTabAt(1).select();
            // Clicks the ll_file view inside the row showing the zip name, not the row itself.
            tapRow(search.getWindow().getDecorView(), name + ".zip", R.id.ll_file);

            BooksActivity books = open(BooksActivity.class);
            // Waiting for the first entry shows the zip was unzipped and listed before the second
            // entry is tapped.
            untilListed(books.findViewById(R.id.recyclerView), "上卷");
            tapRow(books.findViewById(R.id.recyclerView), "下卷", 0);
            String path = nextStartedOf(FileReaderUI.class).getStringExtra("path");
            // The path must end with the entry's name and point to a non-empty file.
            assertTrue(path, path.endsWith("下卷.txt") && new File(path).length() > 0);
            assertTrue(new File(FileUtils.getSdCache(FileUtils.DOWNLOAD), name + ".zip").length() > 0);
            // The server reports downloads as the string "1" in its JSON, so the check matches
            // that exact text.
            assertTrue(server("/" + ApiConstant.ALL_FILES, "keyword", name).toString().contains("\"downloads\":\"1\""));

            // Argument 2 opens the collection screen on its downloads page.
            MyCollectionActivity.startActivity(host(), 2);
            MyCollectionActivity shelf = open(MyCollectionActivity.class);
            untilListed(page(shelf, MyDownloadFragment.class, null, null), name);
        } finally {
            server("/m/app/thread/delete", "tid", tid, "sessionid", session);
        }
    }

    /** A zip the reader uploaded (kept as a local book by the file publisher) opens from the bookcase's downloads: unzipped, its books listed. */
    @Test
    public void anUploadedZipOpensFromTheDownloads() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        String[] user = newUser();
        logIn(user[0], user[2]);
        String name = "上传合集" + System.nanoTime() % 100000;
        // The zip is written to the app's cache directory so the confirm screen gets a real file
        // path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".zip");
        java.nio.file.Files.write(file.toPath(), zip("甲卷.txt", "乙卷.txt"));
        FbFileConfirmActivity.startActivity(host(), file.getPath(), true);
        FbFileConfirmActivity confirm = open(FbFileConfirmActivity.class);
        View publish = confirm.findViewById(R.id.tip);
        // The publish view must be visible before it is clicked.
        assertTrue(publish.isShown());
        click(publish);
        until("the upload", confirm::isFinishing);

        MyCollectionActivity.startActivity(host(), 2);
        MyCollectionActivity shelf = open(MyCollectionActivity.class);
        // The row showing the zip's name is looked for on the downloads page.
        tapRow(page(shelf, MyDownloadFragment.class, null, null), name, 0);
        BooksActivity books = open(BooksActivity.class);
        untilListed(books.findViewById(R.id.recyclerView), "甲卷");
        untilListed(books.findViewById(R.id.recyclerView), "乙卷");
    }

    /** A conversation is deleted from the chat's title bar; the server holds none of it. */
    @Test
    public void deleteAConversation() {
        String[] me = newUser();
        // A second user is needed so that someone else sends the message.
        String[] other = newUser();
        String mine = logIn(me[0], me[2]);
        String uid = server("/m/app/user/info", "sessionid", mine).getAsJsonObject("data").get("uid").getAsString();
        // The message is posted with the other user's session and addressed to this user's uid.
        assertOk(server("/api/message/post/", "sessionid", session(other[0], other[2]), "receive_uid", uid,
                "content", "借我那本书", "categoryid", "1"));
        MessageFragment messages = mainTab(R.id.msgTab, MessageFragment.class);
        tapRow(messages.getView(), "借我那本书", 0);
        ChatActivity chat = open(ChatActivity.class);
        untilListed(chat.findViewById(R.id.recyclerView), "借我那本书");
        // The title bar's right icon opens a confirm dialog; dialog() returns it after idling.
        click(chat.findViewById(R.id.ivRight));
        click(dialog().findViewById(R.id.btnConfirm));
        until("the chat to close", chat::isFinishing);
        // The message index, fetched as this user, must no longer contain the text.
        assertFalse(server("/api/message/index/", "sessionid", mine, "categoryid", "1").toString().contains("借我那本书"));
    }

    // ---- helpers

    /** Taps an icon, and again if its first tap only showed where it is (the home's guide mask). */
    private static <A extends android.app.Activity> A tapThrough(View icon, Class<A> type) {
        click(icon);
        Intent i;
        // Drains every started intent; if one of them is the wanted activity, it is created and
        // shown.
        while ((i = nextStarted()) != null) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) return show(type, i);
        }
        // No matching screen started, so the first click only dismissed the guide; a second click
        // is made, and open() waits up to the 20 s until() limit.
        click(icon);
        return open(type);
    }

    /** The view of a screen's page of the type whose argument key holds the value (any, when key is null). */
    private static View page(FragmentActivity screen, Class<? extends Fragment> type, String key, Object value) {
        // An array holds the found view because the lambda below may only assign through an
        // effectively final reference.
        View[] found = new View[1];
        until(type.getSimpleName(), () -> {
            // Lays out the whole window on each poll, so pager pages get their size and attach
            // their views.
            layOut(screen.getWindow().getDecorView());
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // A fragment counts only once its view exists, and its argument must equal the
                // value when a key is given.
                if (type.isInstance(f) && f.getView() != null && (key == null || value.equals(f.getArguments().get(key)))) {
                    found[0] = f.getView();
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void selectTab(FragmentActivity screen, String title) {
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Selects every tab whose text matches exactly; if none matches, the selection stays
            // as it was.
            if (title.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
    }

    /**
     * Returns Robolectric's ShadowApplication, whose grantPermissions the download tests call.
     */
    private static org.robolectric.shadows.ShadowApplication shadowOf(android.app.Application app) {
        return org.robolectric.Shadows.shadowOf(app);
    }

    private static byte[] zip(String... names) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes the zip stream and writes the archive's end records before
        // toByteArray reads the bytes.
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            for (String n : names) {
                z.putNextEntry(new ZipEntry(n));
                // Each entry holds a short UTF-8 text that includes its own name, so no extracted
                // file is empty.
                z.write(("第一章 " + n + "\n正文\n").getBytes(StandardCharsets.UTF_8));
            }
        }
        return out.toByteArray();
    }

    /** Publishes a file as a post of its own, as the file upload screen does; returns its tid. */
    private static String fileAsPost(String session, String title, String fileName, byte[] bytes) throws Exception {
        // A multipart form with the session, a fixed fid, the title and the file part named
        // Filedata.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("sessionid", session).addFormDataPart("fid", "576").addFormDataPart("atc_title", title)
                .addFormDataPart("Filedata", fileName, RequestBody.create(MediaType.get("application/octet-stream"), bytes)).build();
        // execute() blocks the test thread until the server answers.
        String json = new OkHttpClient().newCall(new Request.Builder().url(base() + "/m/api.php?action=attach&job=add").post(body).build())
                .execute().body().string();
        // The new post's tid is read from the answer's data object.
        return com.google.gson.JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data").get("tid").getAsString();
    }
}
