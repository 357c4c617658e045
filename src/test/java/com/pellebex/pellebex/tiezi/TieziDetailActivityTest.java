/*
 * Drives TieziDetailActivity end to end under Robolectric against the server that PostsTestSupport
 * talks to. Each test logs in, usually makes its own post with newPost, and opens the screen
 * through the intent that TieziDetailActivity.startActivity records. It then clicks views and
 * waits for toasts, list text or server state. Reply bodies are read from the last data loaded
 * into the rows' WebViews, since they are not in any TextView; other row text comes from texts.
 * Clicks idle the main looper so that queued work runs before the next check, and removePosts
 * clears what each test made.
 */
package com.pellebex.pellebex.tiezi;

import static com.pellebex.pellebex.ui.Screens.layOut;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.login;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.newPost;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.post;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.texts;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.toast;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.dialog.AIReadDialog;
import com.pellebex.pellebex.widget.PageListLayout;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The post screen as a list item opens it: the post and its replies, replying, liking,
 * collecting, adding the post to a book list and the AI reading list, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TieziDetailActivityTest {

    @After
    public void removePosts() {
        // Runs after every test, failing ones included, so posts made by newPost do not show up in
        // later tests.
        PostsTestSupport.removePostsOfTheTest();
    }

    /**
     * Set by open. The second open in a test replaces it, and every helper below reads the screen
     * from here.
     */
    private TieziDetailActivity mActivity;

    @Before
    public void setUp() {
        // Each test starts with the default reader's session, which the direct server calls below
        // pass as sessionid.
        login();
    }

    private TieziDetailActivity open(int tid) {
        // A plain Activity to start from, so the intent is built by the screen's own startActivity
        // rather than by hand.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TieziDetailActivity.startActivity(caller, tid, 0, "", "");
        // Robolectric records the start instead of running it, and the recorded intent is then
        // used to build the screen.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        mActivity = Robolectric.buildActivity(TieziDetailActivity.class, intent).setup().get();
        // The post loads asynchronously, and getTiezi stays null until the detail answer has been
        // handled.
        waitFor("the post", () -> mActivity.getTiezi() != null);
        return mActivity;
    }

    private RecyclerView list() {
        // Views are not laid out on their own here, and a RecyclerView binds no rows until it has
        // been laid out.
        RecyclerView rv = ((PageListLayout) mActivity.findViewById(R.id.list_layout)).getRecyclerView();
        layOut(rv);
        return rv;
    }

    /** The text given to the web views of the reply rows. */
    private String replyPages() {
        StringBuilder sb = new StringBuilder();
        collectPages(list(), sb);
        return sb.toString();
    }

    /**
     * Walks the view tree depth first and skips WebViews that never received loadDataWithBaseURL.
     * Each page ends with | so that neighbouring pages stay apart.
     */
    private static void collectPages(View v, StringBuilder sb) {
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadDataWithBaseURL() != null) {
            sb.append(shadowOf((WebView) v).getLastLoadDataWithBaseURL().data).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectPages(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    private static void click(View v) {
        v.performClick();
        // Idling the main looper runs the work the click posted, such as toasts and dialogs,
        // before the caller checks anything.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void opensThePostWithItsRepliesAndNoAd() {
        open(500001);

        // Waits on the web views, because the reply text appears only there.
        waitFor("the reply rows", () -> replyPages().contains("看完了，确实好看！"));
        String shown = texts(list());
        assertTrue(shown, shown.contains("推荐一本推理小说：雨夜来客"));
        // texts joins the row texts with |, so a poster name must be followed directly by a
        // yyyy-MM-dd HH:mm time.
        assertTrue(shown, shown.matches(".*\\|书友小白\\|\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}\\|.*"));
        // the ad service has none: the native ad's no-ad path leaves the ad frame empty
        ViewGroup ad = list().findViewById(R.id.layoutAdvertising);
        assertEquals(0, ad.getChildCount());
    }

    @Test
    public void aReplyIsPostedAndListed() {
        int tid = newPost(593, "回复测试", "等你来回复");
        open(tid);

        // Send with an empty input box must be refused with the reply_null_tip toast.
        click(mActivity.findViewById(R.id.btnSend));
        assertEquals(mActivity.getString(R.string.reply_null_tip), toast());

        click(mActivity.findViewById(R.id.btnEdit));
        ((EditText) mActivity.findViewById(R.id.comment_input)).setText("我也想读这本");
        click(mActivity.findViewById(R.id.btnSend));

        waitFor("the new reply", () -> replyPages().contains("我也想读这本"));
        assertEquals(mActivity.getString(R.string.reply_success), toast());
        // Also checked on the server, so the reply is not only a row added on the screen.
        JsonObject replies = post("/m/app/thread/replies", "tid", String.valueOf(tid));
        assertTrue(replies.toString(), replies.toString().contains("我也想读这本"));
    }

    @Test
    public void aLikeCountsOnceAndASecondIsRefused() {
        int tid = newPost(593, "点赞测试", "点个赞吧");
        open(tid);
        // the bottom bar's count, not the one in the post header row of the list
        TextView count = mActivity.zan_count;
        // A new post has no likes, so the bottom bar starts at "0".
        assertEquals("0", count.getText().toString());

        click(count);
        waitFor("the like", () -> "1".equals(count.getText().toString()));
        assertEquals(mActivity.getString(R.string.dianzan_success), toast());
        // The detail reply keeps the post under data."0", and its dig field is the like count, 1
        // after one like.
        assertEquals("1", post("/m/app/thread/detail", "tid", String.valueOf(tid))
                .getAsJsonObject("data").getAsJsonObject("0").get("dig").getAsString());

        click(count);
        // The server refuses the second like with this message, and the count must stay at 1.
        waitFor("the refusal", () -> "您已经赞过了".equals(toast()));
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void collectingKeepsThePostInMyCollection() {
        int tid = newPost(593, "收藏测试", "收藏起来");
        open(tid);

        click(mActivity.findViewById(R.id.shouchang));
        waitFor("the collect answer", () -> mActivity.getString(R.string.shoucang_success).equals(toast()));
        // The collection list is fetched with the same session that collected the post.
        JsonObject mine = post("/m/app/thread/collections", "sessionid", PostsTestSupport.session());
        assertTrue(mine.toString(), mine.toString().contains("收藏测试"));

        click(mActivity.findViewById(R.id.shouchang));
        waitFor("the refusal", () -> "您已收藏过该帖子".equals(toast()));
    }

    @Test
    public void likeInTheBookListRowLikesTheBookListNotThePost() {
        int tid = newPost(593, "书单喜欢测试", "在书单里");
        // Puts the post into a new book list directly on the server. Its cid is used below to read
        // that list's own like count.
        String cid = post("/m/app/booklist/add_type", "typename", "list" + tid, "tid", String.valueOf(tid),
                "sessionid", PostsTestSupport.session()).getAsJsonObject("data").get("cid").getAsString();
        open(tid);
        // the row after the post is the book list that holds it
        click(list().findViewById(R.id.like_btn));
        waitFor("the like", () -> mActivity.getString(R.string.like_book_list_success).equals(toast()));
        assertEquals("1", post("/hack.php?H_name=shudan&action=ajax&job=likecount", "cid", cid)
                .getAsJsonObject("data").get("dig").getAsString());
        // The post's own dig stays 0, which shows the like went to the book list only.
        assertEquals("0", post("/m/app/thread/detail", "tid", String.valueOf(tid))
                .getAsJsonObject("data").getAsJsonObject("0").get("dig").getAsString());
    }

    @Test
    public void thePostGoesIntoANewAndThenAnExistingBookList() {
        int tid = newPost(593, "书单测试", "放进书单");
        open(tid);
        String bookList = "书单" + tid;

        click(list().findViewById(R.id.add));
        Dialog tip = ShadowDialog.getLatestDialog();
        click(tip.findViewById(R.id.new_book_list));
        Dialog create = ShadowDialog.getLatestDialog();
        click(create.findViewById(R.id.sure));
        // An empty name is refused with a toast, and the create dialog stays open.
        assertEquals(mActivity.getString(R.string.book_list_name_must_need), toast());
        assertTrue(create.isShowing());
        ((EditText) create.findViewById(R.id.input_name)).setText(bookList);
        click(create.findViewById(R.id.sure));
        waitFor("the new book list", () -> mActivity.getString(R.string.add_book_list_type_success).equals(toast()));
        JsonObject lists = post("/m/app/booklist/mine", "sessionid", PostsTestSupport.session());
        assertTrue(lists.toString(), lists.toString().contains(bookList));

        // a second post goes into the list just made, picked from the book-list dialog
        int other = newPost(593, "书单测试二", "也放进去");
        open(other);
        click(list().findViewById(R.id.add));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select));
        waitFor("the book-list dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.list) != null);
        RecyclerView names = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        layOut(names);
        // Stays null if no row shows the name, and click then fails.
        View row = null;
        for (int i = 0; i < names.getChildCount(); i++) {
            // Picks the row whose text contains the new list's name. If several match, the last
            // one wins.
            if (texts(names.getChildAt(i)).contains(bookList)) row = names.getChildAt(i);
        }
        click(row);
        waitFor("the add answer", () -> mActivity.getString(R.string.add_book_list_success).equals(toast()));
        // cid is taken from the first list in the earlier mine reply, which must be the list made
        // above.
        String cid = lists.getAsJsonArray("data").get(0).getAsJsonObject().get("cid").getAsString();
        JsonObject detail = post("/m/app/booklist/detail", "cid", cid);
        assertTrue(detail.toString(), detail.toString().contains("书单测试二"));
    }

    @Test
    public void theAiReadingListOffersPostsWithTheSameTags() {
        // The fourth argument tags the post, and the AI list must offer another post with the same
        // tag.
        int tid = newPost(593, "想找推理书", "有什么推荐", "推理");
        open(tid);
        View aiRead = mActivity.findViewById(R.id.tv_ai_read);

        click(aiRead); // the first tap only shows where the list is
        // After one tap, no AIReadDialog is among the fragments yet.
        assertFalse(mActivity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AIReadDialog));
        click(aiRead);

        // The dialog's list is laid out before its text is read, because its rows are bound only
        // then.
        waitFor("the AI reading list", () -> mActivity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AIReadDialog && f.getView() != null
                        && texts(layOutAndGet(f.getView())).contains("推荐一本推理小说：雨夜来客")));
    }

    @Test
    public void theAlsoLikedRowShowsItsAuthorsFollowers() {
        // reader keeps the first session. loginAsNewReader then switches to a new user who writes
        // both posts.
        String reader = PostsTestSupport.session();
        String author = PostsTestSupport.loginAsNewReader();
        int tid = newPost(593, "也喜欢测试", "读过这篇");
        int other = newPost(593, "也喜欢测试二", "也读这篇");
        // The new user likes both of their posts. The row checked below must then show that user.
        post("/m/app/thread/like", "tid", String.valueOf(tid), "sessionid", PostsTestSupport.session());
        post("/m/app/thread/like", "tid", String.valueOf(other), "sessionid", PostsTestSupport.session());
        // The uid of the second post's writer, who is the new user.
        String uid = post("/m/app/thread/detail", "tid", String.valueOf(other))
                .getAsJsonObject("data").getAsJsonObject("0").get("uid").getAsString();
        // The first reader follows that user, which gives the follower count 粉丝1.
        post("/m/app/friend/follow", "touid", uid, "sessionid", reader);
        open(tid);

        // texts joins with |, so the name and the follower count must sit next to each other.
        waitFor("the also-liked row", () -> texts(list()).contains(author + "|粉丝1|"));
    }

    @Test
    public void plusFollowInTheAlsoLikedRowFollowsAndFollowedUnfollows() {
        String author = PostsTestSupport.loginAsNewReader();
        int tid = newPost(593, "也喜欢关注", "读过这篇");
        int other = newPost(593, "也喜欢关注二", "也读这篇");
        post("/m/app/thread/like", "tid", String.valueOf(tid), "sessionid", PostsTestSupport.session());
        post("/m/app/thread/like", "tid", String.valueOf(other), "sessionid", PostsTestSupport.session());
        // Back to the default reader, who does not follow the author, so the button reads +关注.
        login();
        open(tid);
        waitFor("the also-liked row", () -> texts(list()).contains(author + "|粉丝0|+关注|"));

        click(concern("+关注"));
        // The count still reads 粉丝0 after the follow, and only the button's label changes.
        waitFor("the follow", () -> "关注成功".equals(toast()) && texts(list()).contains(author + "|粉丝0|已关注|"));
        assertTrue(post("/m/app/friend/follows", "sessionid", PostsTestSupport.session()).toString().contains(author));

        click(concern("已关注"));
        waitFor("the unfollow", () -> "已取消关注".equals(toast()) && texts(list()).contains(author + "|粉丝0|+关注|"));
        assertFalse(post("/m/app/friend/follows", "sessionid", PostsTestSupport.session()).toString().contains(author));
    }

    /** The also-liked row's follow button showing the label. */
    private TextView concern(String label) {
        // findViewsWithText matches by substring, ignoring case. Filtering on btn_concern leaves
        // out other views with the same text, and get throws if no such button is shown.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        list().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.stream().filter(v -> v.getId() == R.id.btn_concern).findFirst().get();
    }

    /**
     * Lays out the dialog's recycler_view so its rows exist before texts reads them.
     */
    private static View layOutAndGet(View v) {
        RecyclerView rv = v.findViewById(R.id.recycler_view);
        layOut(rv);
        return rv;
    }
}
