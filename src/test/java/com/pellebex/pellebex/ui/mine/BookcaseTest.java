/*
 * Robolectric tests of the collection screens and what opens from them. Each test registers a
 * fresh account or uses a seed one through the MineScreens helpers. It seeds data through server
 * API calls, files written to the emulated external storage, or the local book DAO, then logs in
 * and drives the UI with taps and polling waits. Server state is read back afterwards to confirm
 * what the UI did. The private helpers do three jobs: importAll runs the import screen's scan,
 * select-all and import steps; tab finds a pager page's view by fragment type; cloudShelf and
 * shelfInfo read the server inside wait lambdas.
 */
package com.pellebex.pellebex.ui.mine;

import static com.pellebex.pellebex.ui.mine.MineScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.net.ApiConstant;
import com.pellebex.pellebex.ui.common.activity.MainActivity;
import com.cybetix.bubblelib.dialog.ConfirmDialog;
import com.pellebex.pellebex.ui.mine.activity.AllFileActivity;
import com.pellebex.pellebex.ui.mine.activity.CloudBookcaseActivity;
import com.pellebex.pellebex.ui.mine.activity.EditShuJiaActivity;
import com.pellebex.pellebex.ui.mine.activity.ImportBookActivity;
import com.pellebex.pellebex.ui.mine.activity.MyCollectionActivity;
import com.pellebex.pellebex.ui.mine.activity.SelectDownloadFileActivity;
import com.pellebex.pellebex.ui.mine.activity.SelectPathActivity;
import com.pellebex.pellebex.ui.mine.activity.ShuJiaRankActivity;
import com.pellebex.pellebex.ui.mine.activity.ShujiaActivity;
import com.pellebex.pellebex.ui.mine.fragment.BookCaseRankFragment;
import com.pellebex.pellebex.ui.mine.fragment.DianZanFragment;
import com.pellebex.pellebex.ui.mine.fragment.FileFragment;
import com.pellebex.pellebex.ui.mine.fragment.MyDownloadFragment;
import com.pellebex.pellebex.ui.mine.fragment.MyFriendFragment;
import com.pellebex.pellebex.ui.mine.fragment.MyPostCollectionFragment;
import com.pellebex.pellebex.ui.mine.fragment.MyWebCollectionFragment;
import com.pellebex.pellebex.ui.mine.fragment.ShuQianFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** The bookcase (My Collection) and what hangs off it: local books, collections, cloud shelf, shelf settings. */
@RunWith(RobolectricTestRunner.class)
public class BookcaseTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts from the account state that resetAccount
        // leaves.
        resetAccount();
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted up front, so the import and export screens can read
        // and write the files the tests place.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void importLocalBooksIntoTheDownloads() throws Exception {
        Account me = register("ib");
        File folder = new File(Environment.getExternalStorageDirectory(), "小说下载");
        folder.mkdirs();
        // The text is non-empty; a zero-byte file is refused, as the empty-book tests show.
        Files.write(new File(folder, "三体全集.txt").toPath(), "第一章 科学边界\n".getBytes(StandardCharsets.UTF_8));
        MainActivity main = login(me);
        MyCollectionActivity shelf = importAll(main);
        View downloads = tab(shelf, MyDownloadFragment.class);
        waitFor(() -> shows(downloads, "三体全集"));
        // opened twice from the list, it is still listed once
        tap(rowWith(pageList(downloads), "三体全集"));
        tap(rowWith(pageList(downloads), "三体全集"));
        backTo(shelf);
        assertEquals(1, find(downloads, "三体全集").size());
    }

    @Test
    public void anEmptyBookIsNotImported() throws Exception {
        Account me = register("ie");
        File folder = new File(Environment.getExternalStorageDirectory(), "坏掉的书");
        folder.mkdirs();
        // createNewFile makes a zero-byte file, the case the import must refuse.
        new File(folder, "空白文件.txt").createNewFile();
        MainActivity main = login(me);
        openFromGrid(main, "导入书籍");
        ImportBookActivity screen = open(main, ImportBookActivity.class);
        clickTip(screen, "开始扫描");
        // The scan is finished once the tip's text turns to the select-all label; clicking the tip
        // then selects every book found.
        waitFor(() -> "全选".equals(((android.widget.TextView) screen.findViewById(R.id.tip)).getText().toString()));
        click(screen, R.id.tip);
        click(screen, R.id.btn_import);
        waitFor(() -> "文件已损坏".equals(toast()));
        // Unlike importAll, a refused import leaves the import screen open instead of moving on to
        // the collection.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anEmptyBookLeavesTheOthersImported() throws Exception {
        Account me = register("im");
        File folder = new File(Environment.getExternalStorageDirectory(), "书和空文件");
        folder.mkdirs();
        // The zero-byte file sits beside a normal book, so the import must fail only the empty one
        // and still carry the other into the downloads.
        new File(folder, "空白文件.txt").createNewFile();
        Files.write(new File(folder, "平凡的世界.txt").toPath(), "第一章\n".getBytes(StandardCharsets.UTF_8));
        MainActivity main = login(me);
        MyCollectionActivity shelf = importAll(main);
        View downloads = tab(shelf, MyDownloadFragment.class);
        waitFor(() -> shows(downloads, "平凡的世界"));
    }

    @Test
    public void collectedPostsAndLinks() throws Exception {
        Account me = register("cp");
        // The tid returned by the post call is the key that SHOU_CANG_URL collects; COLLECT_URL
        // saves a link, so both tabs have a row.
        String tid = api(me, Common.FB_TIE_ZI_URL, "fid", "533", "atc_title", "值得收藏的帖子", "atc_content", "好书。")
                .getAsJsonObject().get("tid").getAsString();
        api(me, Common.SHOU_CANG_URL, "tid", tid);
        api(me, Common.COLLECT_URL, "url", "https://example.org/book", "title", "书评网");
        MainActivity main = login(me);
        clickIn(mineView(main), R.id.iv_download_collection);
        MyCollectionActivity shelf = open(main, MyCollectionActivity.class);
        View posts = tab(shelf, MyPostCollectionFragment.class);
        waitFor(() -> shows(posts, "值得收藏的帖子"));
        View links = tab(shelf, MyWebCollectionFragment.class);
        waitFor(() -> shows(links, "书评网"));

        // Once tv_edit is on, the row tap marks the post for btnDeletePost instead of opening it.
        click(shelf, R.id.tv_edit);
        tap(rowWith(pageList(posts), "值得收藏的帖子"));
        click(shelf, R.id.btnDeletePost);
        waitFor(() -> !shows(posts, "值得收藏的帖子"));
        // The server's collection list is checked too, so the deletion was sent and not just
        // removed from the screen.
        assertFalse(api(me, Common.GET_MY_COLLECTION_TIE_ZIE_URL).toString().contains("值得收藏的帖子"));
    }

    /** The bookmarks' page buttons show one page at a time, also on the way back. */
    @Test
    public void bookmarkPagesReplaceEachOther() throws Exception {
        Account me = register("sq");
        // 21 bookmarks with aids 800001 to 800021, newest first and 10 per page, give page 1 =
        // 21..12, page 2 = 11..2 and page 3 = 1 alone. The waits below follow that.
        for (int i = 1; i <= 21; i++) {
            api(me, Common.FILE_ONLINE_CONTENT_ADD_SHUBIAN, "aid", String.valueOf(800000 + i), "title", "第" + i + "个书签");
        }
        MainActivity main = login(me);
        clickIn(mineView(main), R.id.iv_download_collection);
        View marks = tab(open(main, MyCollectionActivity.class), ShuQianFragment.class);
        RecyclerView list = marks.findViewById(R.id.recyclerView);
        waitFor(() -> shows(list, "第12个书签"));
        tap(marks.findViewById(R.id.tvNext));
        waitFor(() -> shows(list, "第2个书签"));
        tap(marks.findViewById(R.id.tvNext));
        waitFor(() -> shows(list, "第1个书签"));
        tap(marks.findViewById(R.id.tvUp));
        waitFor(() -> shows(list, "第11个书签"));
        // Back on page 2 the list holds exactly its 10 bookmarks, and page 3's single entry is
        // gone, so pages replace each other rather than pile up.
        assertEquals(10, list.getAdapter().getItemCount());
        assertFalse(shows(list, "第1个书签"));
    }

    /** Eleven local books: the downloads show the newest ten, and the next page the oldest. */
    @Test
    public void downloadPagesShowTheirOwnBooks() throws Exception {
        Account me = register("dp");
        for (int i = 1; i <= 11; i++) {
            LocalBook book = new LocalBook();
            // Zero-padding keeps every name the same length, so no name contains another;
            // unpadded, "分页的书1" would also match "分页的书11".
            book.bookName = String.format("分页的书%02d", i);
            DbLocalBookDao.getInstance().saveLocalBook(book);
        }
        MainActivity main = login(me);
        clickIn(mineView(main), R.id.iv_download_collection);
        MyCollectionActivity shelf = open(main, MyCollectionActivity.class);
        selectTab(shelf, shelf.getString(R.string.my_download));
        View downloads = tab(shelf, MyDownloadFragment.class);
        RecyclerView list = pageList(downloads);
        waitFor(() -> shows(list, "分页的书11"));
        // Eleven books at ten per page: page 1 holds 11 down to 02, and the next page starts with
        // 01.
        assertEquals(10, list.getAdapter().getItemCount());
        tap(downloads.findViewById(R.id.tvNext));
        waitFor(() -> shows(row(list, 0), "分页的书01"));
    }

    /** A shelf's liked posts: scrolled on to the second page, the page row's jump to page 1 shows the first page alone. */
    @Test
    public void likedPostsJumpToAPageFromThePageRow() throws Exception {
        Account me = register("dz");
        // Eleven posts, each liked with DIAN_ZAN_URL, are one more than a page, so the liked list
        // has two pages.
        for (int i = 1; i <= 11; i++) {
            String tid = api(me, Common.FB_TIE_ZI_URL, "fid", "598", "atc_title", "赞过的第" + i + "帖", "atc_content", "好书。")
                    .getAsJsonObject().get("tid").getAsString();
            api(me, Common.DIAN_ZAN_URL, "tid", tid);
        }
        MainActivity main = login(me);
        ShujiaActivity.startActivity(main, me.uid);
        ShujiaActivity shelf = open(main, ShujiaActivity.class);
        selectTab(shelf, shelf.getString(R.string.my_dianzan));
        View liked = tab(shelf, DianZanFragment.class);
        RecyclerView list = pageList(liked);
        // the first page and its page row, which counts two pages
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("1/2", ((EditText) row(list, 10).findViewById(R.id.etPage)).getHint().toString());
        // scrolled to its end, the list loads the second page
        waitFor(() -> shows(liked, "赞过的第1帖"));
        // Once the second page has been appended, the page row is the last item, wherever it had
        // been.
        View pager = row(list, list.getAdapter().getItemCount() - 1);
        ((EditText) pager.findViewById(R.id.etPage)).setText("1");
        tap(pager.findViewById(R.id.btnOk));
        // Jumping to page 1 replaces the list rather than appending to it: post 1 disappears and
        // the count is back to 10 posts plus the page row.
        waitFor(() -> !shows(list, "赞过的第1帖"));
        assertEquals(11, list.getAdapter().getItemCount());
        assertTrue(shows(list, "赞过的第2帖"));
    }

    @Test
    public void cloudBookcaseAddsALocalBook() throws Exception {
        Account me = register("cb");
        File folder = new File(Environment.getExternalStorageDirectory(), "云端的书");
        folder.mkdirs();
        // a book of 10 KB
        byte[] book = new byte[10 * 1024];
        // Filling with dots keeps the book non-empty so the import accepts it, and the size stays
        // 10 × 1024 bytes, shown below as "10KB".
        java.util.Arrays.fill(book, (byte) '.');
        Files.write(new File(folder, "云中书城.txt").toPath(), book);
        MainActivity main = login(me);
        MyCollectionActivity shelf = importAll(main);
        View downloads = tab(shelf, MyDownloadFragment.class);
        waitFor(() -> shows(downloads, "云中书城"));
        click(shelf, R.id.btn_cloud);
        // A first-use guide can cover the screen; clicking it dismisses it, and the cloud button
        // is pressed again to enter selection mode.
        if (shelf.findViewById(R.id.iv_guide).getVisibility() == View.VISIBLE) {
            click(shelf, R.id.iv_guide);
            click(shelf, R.id.btn_cloud);
        }
        // a sideways swipe that snaps back (dragging, settling as the pager draws, idle on the same page) keeps the selection on
        ViewPager pager = shelf.findViewById(R.id.view_pager);
        // A 20-pixel drag that is released without changing page; the looper is idled and
        // computeScroll called twice so the scroller settles back.
        pager.beginFakeDrag();
        pager.fakeDragBy(-20);
        pager.endFakeDrag();
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            pager.computeScroll();
        }
        idle();
        // This tap must select the book for btnAddCloud, which works only if the drag left
        // selection mode on.
        tap(rowWith(pageList(downloads), "云中书城"));
        click(shelf, R.id.btnAddCloud);
        // The server's cloud list is polled because the add is sent asynchronously.
        waitFor(() -> cloudShelf(me).contains("云中书城"));

        click(shelf, R.id.tvCloudBookcase);
        CloudBookcaseActivity cloud = open(shelf, CloudBookcaseActivity.class);
        waitFor(() -> shows(cloud, "云中书城"));
        assertTrue(shows(cloud, "10KB"));
    }

    @Test
    public void exportingBooksNeedsVip() throws Exception {
        Account me = register("ex");
        MainActivity main = login(me);
        clickIn(mineView(main), R.id.iv_download_collection);
        MyCollectionActivity shelf = open(main, MyCollectionActivity.class);
        click(shelf, R.id.btn_save);
        // A freshly registered account is not VIP, so the export button shows VipHintDialog and
        // starts no screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipHintDialog);
        assertNull(nextScreen(shelf));
    }

    @Test
    public void moveFilesToAChosenFolder() throws Exception {
        Account me = register("mv");
        File folder = new File(Environment.getExternalStorageDirectory(), "待导出");
        folder.mkdirs();
        Files.write(new File(folder, "导出的书.txt").toPath(), "正文\n".getBytes(StandardCharsets.UTF_8));
        File target = new File(Environment.getExternalStorageDirectory(), "导出目录");
        target.mkdirs();
        MainActivity main = login(me);
        MyCollectionActivity shelf = importAll(main);
        // what the export button opens for a VIP account (the VIP check is tested above)
        SelectDownloadFileActivity.open(shelf);
        SelectDownloadFileActivity select = open(shelf, SelectDownloadFileActivity.class);
        tap(rowWith(pageList(select.findViewById(R.id.recyclerView)), "导出的书"));
        clickTip(select, "导出");
        SelectPathActivity path = open(select, SelectPathActivity.class);
        tap(rowWith(pageList(path.findViewById(R.id.recycler_view_dir)), "导出目录"));
        clickTip(path, "导出到此");
        // The exported copy keeps its bytes exactly, and the screen reports success.
        assertEquals("正文\n", new String(Files.readAllBytes(new File(target, "导出的书.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("导出成功", toast());
    }

    @Test
    public void exportingIntoTheBooksOwnFolderKeepsItsText() throws Exception {
        Account me = register("mo");
        File folder = new File(Environment.getExternalStorageDirectory(), "原处");
        folder.mkdirs();
        File book = new File(folder, "原处的书.txt");
        Files.write(book.toPath(), "正文\n".getBytes(StandardCharsets.UTF_8));
        // The try/finally removes the book and its folder even when an assertion fails.
        try {
            MyCollectionActivity shelf = importAll(login(me));
            SelectDownloadFileActivity.open(shelf);
            SelectDownloadFileActivity select = open(shelf, SelectDownloadFileActivity.class);
            tap(rowWith(pageList(select.findViewById(R.id.recyclerView)), "原处的书"));
            clickTip(select, "导出");
            SelectPathActivity path = open(select, SelectPathActivity.class);
            // The target is the book's own folder, so source and destination are the same file,
            // and its text must survive the export.
            tap(rowWith(pageList(path.findViewById(R.id.recycler_view_dir)), "原处"));
            clickTip(path, "导出到此");
            assertEquals("正文\n", new String(Files.readAllBytes(book.toPath()), StandardCharsets.UTF_8));
        } finally {
            // the shared storage is scanned by the other import tests
            book.delete();
            folder.delete();
        }
    }

    @Test
    public void shelfPrivacyAndAnotherUsersShelf() throws Exception {
        Account me = register("sj");
        Account friend = register("sf");
        Account hidden = register("sh");
        // Following friend and hidden puts both on the rank screen's friends tab; hidden's apply
        // set to "2" makes its shelf private.
        api(me, ApiConstant.FOLLOW_USER, "touid", friend.uid);
        api(me, ApiConstant.FOLLOW_USER, "touid", hidden.uid);
        api(hidden, Common.SHU_JIA_SET, "apply", "2");
        MainActivity main = login(me);
        clickIn(mineView(main), R.id.iv_download_collection);
        MyCollectionActivity shelf = open(main, MyCollectionActivity.class);

        click(shelf, R.id.tv_set);
        EditShuJiaActivity settings = open(shelf, EditShuJiaActivity.class);
        // The settings row at position 1 sets my shelf's apply to "1", as the server check that
        // follows confirms.
        tap(row(pageList(settings.findViewById(R.id.recyclerView)), 1));
        waitFor(() -> "1".equals(shelfInfo(me.uid)));

        click(shelf, R.id.tvRank);
        ShuJiaRankActivity rank = open(shelf, ShuJiaRankActivity.class);
        View friends = tab(rank, MyFriendFragment.class);
        waitFor(() -> shows(friends, friend.name) && shows(friends, hidden.name));
        tap(rowWith(pageList(friends), friend.name));
        ShujiaActivity theirs = open(rank, ShujiaActivity.class);
        waitFor(() -> shows(theirs, friend.name));
        // friend's shelf is not private, so its privacy notice stays hidden.
        assertEquals(View.GONE, theirs.findViewById(R.id.tv_yinsi).getVisibility());
        click(theirs, R.id.tv_like_shujia);
        waitFor(() -> "喜欢成功".equals(toast()));
        // The like is checked on the server as a likecount of 1.
        assertTrue(get(Common.SHUJIA_RANK_INFO + "?uid=" + friend.uid).contains("\"likecount\":\"1\""));
        // the ranking, by likes, now holds the liked shelf
        click(theirs, R.id.tv_rank);
        ShuJiaRankActivity ranking = open(theirs, ShuJiaRankActivity.class);
        View byLikes = tab(ranking, BookCaseRankFragment.class);
        waitFor(() -> shows(byLikes, friend.name));

        // The friends tab of the first rank screen is reused, so hidden's shelf opens from it and
        // shows the privacy notice that apply "2" calls for.
        tap(rowWith(pageList(friends), hidden.name));
        ShujiaActivity closed = open(rank, ShujiaActivity.class);
        waitFor(() -> closed.findViewById(R.id.tv_yinsi).getVisibility() == View.VISIBLE);
    }

    @Test
    public void fileLibraryListsAndDeletesMyFiles() throws Exception {
        // the file library is offered to the accounts older than the bookstore's (the seed users)
        Account me = account("墨香", "moxiang88");
        // The aid returned by the upload is kept to check the server after the delete.
        String aid = upload(me, "m/api/attach/upload/", "夜读笔记.txt", "笔记\n".getBytes(StandardCharsets.UTF_8))
                .getAsJsonObject().get("aid").getAsString();
        MainActivity main = login(me);
        clickIn(mineView(main), R.id.iv_download_collection);
        MyCollectionActivity shelf = open(main, MyCollectionActivity.class);
        assertEquals(View.VISIBLE, shelf.findViewById(R.id.tvFile).getVisibility());
        click(shelf, R.id.tvFile);
        AllFileActivity files = open(shelf, AllFileActivity.class);
        selectTab(files, "我的");
        // The private two-argument tab declared here hides every static-imported tab overload, so
        // the variant that passes "from" = 1 has to be named through MineScreens.
        View mine = MineScreens.tab(files, FileFragment.class, "from", 1);
        waitFor(() -> shows(mine, "夜读笔记"));

        tap(rowWith(pageList(mine), "夜读笔记"));
        // Opening a file as a non-VIP account shows the VIP prompt instead.
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipHintDialog);

        rowWith(pageList(mine), "夜读笔记").performLongClick();
        idle();
        // The long press shows a ConfirmDialog fragment; here tvNegative is the button that
        // deletes, as the wait for the row to vanish shows.
        ConfirmDialog confirm = fragments(files, ConfirmDialog.class).get(0);
        tap(confirm.getView().findViewById(R.id.tvNegative));
        waitFor(() -> !shows(mine, "夜读笔记"));
        // The server's file list must no longer hold the uploaded aid.
        assertFalse(get(base() + "/" + ApiConstant.ALL_FILES + "?uid=" + me.uid).contains("\"aid\":\"" + aid + "\""));
    }

    /** Scans the external storage from the Mine tab's import screen and imports every book found. */
    private static MyCollectionActivity importAll(MainActivity main) {
        openFromGrid(main, "导入书籍");
        // Follows the grid entry to the import screen and scans it.
        ImportBookActivity screen = open(main, ImportBookActivity.class);
        clickTip(screen, "开始扫描");
        waitFor(() -> "全选".equals(((android.widget.TextView) screen.findViewById(R.id.tip)).getText().toString()));
        click(screen, R.id.tip);
        click(screen, R.id.btn_import);
        // A successful import leads to MyCollectionActivity, which is returned for the tests to
        // drive.
        return open(screen, MyCollectionActivity.class);
    }

    /** The page of a tabbed screen, opened with its tab as a user does. */
    private static View tab(androidx.fragment.app.FragmentActivity screen, Class<? extends androidx.fragment.app.Fragment> type) {
        if (fragments(screen, type).isEmpty()) {
            // a pager makes its pages when it is laid out
            find(screen.getWindow().getDecorView(), "");
            idle();
        }
        // If layout did not make the page, each tab is selected in turn; the loop stops as soon as
        // a fragment of the type exists.
        if (fragments(screen, type).isEmpty()) {
            com.google.android.material.tabs.TabLayout tabs = screen.findViewById(R.id.tab_layout);
            for (int i = 0; i < tabs.getTabCount() && fragments(screen, type).isEmpty(); i++) {
                tabs.getTabAt(i).select();
                idle();
            }
        }
        // get(0) throws, and fails the test, if no tab produced the fragment.
        return fragments(screen, type).get(0).getView();
    }

    private static String cloudShelf(Account me) {
        // Checked exceptions are rethrown as AssertionError, so this can be called inside the
        // waitFor lambdas without a throws clause.
        try {
            return api(me, "m/api/cloudbook/list/").toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String shelfInfo(String uid) {
        try {
            // Returns data.apply from the shelf info, the value that the settings row and the
            // SHU_JIA_SET call set.
            return json(get(Common.SHUJIA_RANK_INFO + "?uid=" + uid)).getAsJsonObject("data").get("apply").getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
