/*
 * Covers the Mine tab's content screens against a live server: posts and replies, liked pictures,
 * albums, tags, browsing history and book lists. Each test resets the stored account, registers
 * fresh accounts and seeds data through api calls. It then logs in, opens a screen from the grid
 * by its label, and drives fragments, rows and dialogs. Results are checked both on screen and on
 * the server. The post and threadGone helpers create posts and test whether a thread still loads.
 */
package com.pellebex.pellebex.ui.mine;

import static com.pellebex.pellebex.ui.mine.MineScreens.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.dialog.BiaoQianDialog;
import com.pellebex.pellebex.dialog.CreateZhuanjiDailog;
import com.pellebex.pellebex.dialog.DeleetBiaoQianDialog;
import com.pellebex.pellebex.dialog.HintDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.net.ApiConstant;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.common.activity.HistoryActivity;
import com.pellebex.pellebex.ui.common.activity.MainActivity;
import com.pellebex.pellebex.ui.mine.activity.BookListListActivity;
import com.pellebex.pellebex.ui.mine.activity.MyBookListActivity;
import com.pellebex.pellebex.ui.mine.activity.MyDongTaiActivity;
import com.pellebex.pellebex.ui.mine.activity.MyLikesActivity;
import com.pellebex.pellebex.ui.mine.activity.MyZhuanJiActivity;
import com.pellebex.pellebex.ui.mine.activity.TagActivity;
import com.pellebex.pellebex.ui.mine.activity.ZhuanjiDetailActivity;
import com.pellebex.pellebex.ui.mine.fragment.MyAlbumFragment;
import com.pellebex.pellebex.ui.mine.fragment.MyBookListFragment;
import com.pellebex.pellebex.ui.mine.fragment.MyLabelFragment;
import com.pellebex.pellebex.ui.mine.fragment.MyTieziFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** What the user made and kept, from the Mine tab's grid: posts, likes, albums, tags, history, book lists. */
@RunWith(RobolectricTestRunner.class)
public class MyContentTest {

    @Before
    public void setUp() throws Exception {
        // Clears any stored login before each test, so one test's account cannot leak into the
        // next.
        resetAccount();
    }

    @Test
    public void myPostsAndRepliesAreListedAndDeleted() throws Exception {
        // The argument is a short prefix for the registered account; each test uses its own
        // prefix.
        Account me = register("dt");
        Account other = register("ot");
        String mine = post(me, "我的读后感");
        String theirs = post(other, "别人的帖子");
        // A reply by me to the other account's post; its pid is kept to check the reply list after
        // deletion.
        String reply = api(me, Common.REPLY_TIE_ZI_URL, "tid", theirs, "atc_content", "同感").getAsJsonObject().get("pid").getAsString();

        MainActivity main = login(me);
        openFromGrid(main, "我的动态");
        MyDongTaiActivity screen = open(main, MyDongTaiActivity.class);
        // Both tabs use the same fragment class and differ only in the KEY_TYPE argument: 1 is my
        // posts, 2 is my replies.
        View posts = tab(screen, MyTieziFragment.class, "KEY_TYPE", 1);
        View replies = tab(screen, MyTieziFragment.class, "KEY_TYPE", 2);
        // both tabs ask the same URL, and a list's reload cancels the requests of that URL
        // still in flight: both have their first page before anything is deleted
        waitFor(() -> shows(posts, "我的读后感") && shows(replies, "同感"));
        RecyclerView list = pageList(posts);
        // Deletes the first row of the posts list, which is the only post this account has.
        tap(row(list, 0).findViewById(R.id.iv_delete));
        // Waits for the server to stop serving the post before checking the list, since the list
        // refresh follows the delete.
        waitFor(() -> threadGone(mine));
        waitFor(() -> !shows(posts, "我的读后感"));

        tap(row(pageList(replies), 0).findViewById(R.id.iv_delete));
        waitFor(() -> !shows(replies, "同感"));
        // Deleting my reply must leave the other account's thread in place.
        assertFalse(threadGone(theirs));
        // The pid is matched with its quotes, so pid "12" is not found inside "123".
        assertFalse(get(Common.TIEZI_REPLYLIST + "?tid=" + theirs).contains("\"" + reply + "\""));
    }

    @Test
    public void myLikedPictures() throws Exception {
        Account me = register("lk");
        // Likes picture 1 through the api, so the likes screen has an entry before it opens.
        api(me, Common.PIC_LIKE, "mid", "1");
        MainActivity main = login(me);
        openFromGrid(main, "我的喜欢");
        MyLikesActivity likes = open(main, MyLikesActivity.class);
        waitFor(() -> shows(likes, "书封收藏"));
    }

    @Test
    public void myAlbumsCreateOpenAndLike() throws Exception {
        Account me = register("zj");
        MainActivity main = login(me);
        openFromGrid(main, "我的专辑");
        MyZhuanJiActivity albums = open(main, MyZhuanJiActivity.class);
        click(albums, R.id.create);
        // The create button shows the album dialog, which is the most recent dialog.
        Dialog create = ShadowDialog.getLatestDialog();
        assertTrue(create instanceof CreateZhuanjiDailog);
        ((EditText) create.findViewById(R.id.input)).setText("书封");
        tap(create.findViewById(R.id.sure));
        View own = tab(albums, MyAlbumFragment.class, "KEY_TYPE", 1);
        waitFor(() -> shows(own, "书封"));

        // the header switches the lists to edit mode
        tap(albums.findViewById(R.id.head));
        assertEquals(View.VISIBLE, row(pageList(own), 0).findViewById(R.id.delete).getVisibility());
        // The second tap leaves edit mode, so the row tap that follows opens the album instead of
        // acting in edit mode.
        tap(albums.findViewById(R.id.head));

        tap(row(pageList(own), 0));
        ZhuanjiDetailActivity detail = open(albums, ZhuanjiDetailActivity.class);
        click(detail, R.id.like_btn);
        waitFor(() -> "喜欢成功".equals(toast()));
        // My liked albums list must now hold an entry with a zid, which confirms the like on the
        // server.
        String zid = ((JsonArray) api(me, Common.GET_MY_ZHUAN_JI_URL, "dtype", "mylike")).get(0).getAsJsonObject().get("zid").getAsString();
        assertNotNull(zid);
    }

    @Test
    public void myTagsAddAndDelete() throws Exception {
        Account me = register("tg");
        MainActivity main = login(me);
        openFromGrid(main, "我的标签");
        TagActivity tags = open(main, TagActivity.class);
        View text = tab(tags, MyLabelFragment.class, "isPic", false);
        // A new account's text tags already include this tag, which also shows the list has
        // loaded.
        waitFor(() -> shows(text, "推理"));

        tap(text.findViewById(R.id.iv_add));
        BiaoQianDialog add = (BiaoQianDialog) ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_content)).setText("科幻");
        tap(add.findViewById(R.id.tv_confirm));
        waitFor(() -> shows(text, "科幻"));
        assertTrue(api(me, ApiConstant.GET_TEXT_TAG).toString().contains("科幻"));

        // A long press on the tag opens the delete confirmation dialog.
        find(text, "科幻").get(0).performLongClick();
        DeleetBiaoQianDialog delete = (DeleetBiaoQianDialog) ShadowDialog.getLatestDialog();
        tap(delete.findViewById(R.id.tv_confirm));
        waitFor(() -> !shows(text, "科幻"));
        // The delete is confirmed on the server as well as in the list.
        assertFalse(api(me, ApiConstant.GET_TEXT_TAG).toString().contains("科幻"));
    }

    @Test
    public void tagsBeyondTheFreeLimitOfferVip() throws Exception {
        Account me = register("tv");
        // Four tags are added through the api before the screen opens, so the next add goes past
        // the tags the account may add without VIP.
        for (String t : new String[]{"一", "二", "三", "四"}) {
            api(me, ApiConstant.ADD_TAG, "tagname", t);
        }
        MainActivity main = login(me);
        openFromGrid(main, "我的标签");
        TagActivity tags = open(main, TagActivity.class);
        View text = tab(tags, MyLabelFragment.class, "isPic", false);
        waitFor(() -> shows(text, "四"));
        tap(text.findViewById(R.id.iv_add));
        BiaoQianDialog add = (BiaoQianDialog) ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_content)).setText("五六");
        tap(add.findViewById(R.id.tv_confirm));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VipHintDialog);
        // The refused tag is not stored on the server.
        assertFalse(api(me, ApiConstant.GET_TEXT_TAG).toString().contains("五六"));
    }

    @Test
    public void browsingHistoryListsReadPostsAndClears() throws Exception {
        Account me = register("hs");
        String tid = post(me, "读过的帖子");
        MainActivity main = login(me);
        openFromGrid(main, "我的动态");
        MyDongTaiActivity mineList = open(main, MyDongTaiActivity.class);
        View posts = tab(mineList, MyTieziFragment.class, "KEY_TYPE", 1);
        waitFor(() -> shows(posts, "读过的帖子"));
        // Opening the post from my posts is what records it in the browsing history.
        tap(row(pageList(posts), 0));
        TieziDetailActivity read = open(mineList, TieziDetailActivity.class);
        waitFor(() -> shows(read, "读过的帖子"));

        openFromGrid(main, "浏览记录");
        HistoryActivity history = open(main, HistoryActivity.class);
        waitFor(() -> shows(history, "读过的帖子"));
        // The history screen's title bar action clears the history after the confirm dialog.
        clickTip(history, "清空");
        HintDialog confirm = (HintDialog) ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.tv_confirm));
        waitFor(() -> !shows(history, "读过的帖子"));
        assertNotNull(tid);
    }

    @Test
    public void myBookListsOpenTheirPostsAndLike() throws Exception {
        Account me = register("sd");
        Account other = register("so");
        String tid = post(other, "书单里的书");
        // Creates a book list named Tuili holding the other account's post.
        api(me, Common.ADD_BOOK_TYPE_URL, "typename", "Tuili", "tid", tid);
        MainActivity main = login(me);
        openFromGrid(main, "我的书单");
        MyBookListActivity lists = open(main, MyBookListActivity.class);
        View created = tab(lists, MyBookListFragment.class, "KEY_TYPE", 1);
        waitFor(() -> shows(created, "Tuili"));
        tap(rowWith(pageList(created), "Tuili"));
        BookListListActivity detail = open(lists, BookListListActivity.class);
        waitFor(() -> shows(detail, "书单里的书"));
        // The like count reads zero before the like, so the later check sees a real change.
        waitFor(() -> "喜欢•0".equals(((TextView) detail.findViewById(R.id.tv_like)).getText().toString()));
        click(detail, R.id.btnLike);
        waitFor(() -> "喜欢成功".equals(toast()));
        assertTrue(get(Common.GET_MY_BOOK_LIST_URL + "?dtype=mylike&uid=" + me.uid).contains("Tuili"));
    }

    /**
     * Creates a post in forum 533 whose content is the title plus a full stop, and returns its
     * tid.
     */
    private static String post(Account a, String title) throws Exception {
        return api(a, Common.FB_TIE_ZI_URL, "fid", "533", "atc_title", title, "atc_content", title + "。")
                .getAsJsonObject().get("tid").getAsString();
    }

    /**
     * Treats any status other than 20000 as a thread that no longer loads.
     */
    private static boolean threadGone(String tid) {
        try {
            return json(get(Common.GET_TIEZI_DETAIL_URL + "?tid=" + tid)).get("status").getAsInt() != 20000;
        } catch (Exception e) {
            // Checked failures become AssertionError, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }
}
