/*
 * Drives the tag screens under Robolectric against the app's server. Each test logs in and sets up
 * posts, tags or albums with direct HTTP calls from PostsTestSupport, then starts a screen through
 * its own startActivity helper. It waits on the main looper until listed texts, toasts or dialogs
 * show the result. open checks that the started Intent targets the expected class before building
 * that activity, and list fetches a PageListLayout's RecyclerView and lays it out so its rows
 * exist. After each test, the posts its readers made are deleted.
 */
package com.pellebex.pellebex.tiezi;

import static com.pellebex.pellebex.tiezi.PostsTestSupport.click;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.clickRow;
import static com.pellebex.pellebex.ui.Screens.layOut;
import static com.pellebex.pellebex.ui.Screens.untilListed;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.login;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.loginAsNewReader;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.newPost;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.post;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.session;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.texts;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.toast;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.tiezi.dialog.AddBookTipDialog;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.mine.activity.ShoppingDetailActivity;
import com.pellebex.pellebex.ui.mine.activity.TagShoppingActivity;
import com.pellebex.pellebex.widget.PageListLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

/**
 * Posts by tag (sorted, and the tag kept among my tags) and pictures by tag with their detail (liked,
 * commented, put in an album).
 */
@RunWith(RobolectricTestRunner.class)
public class TagsTest {

    @After
    public void removePosts() {
        // Runs after every test, failed ones included, because posts stay on the server for the
        // whole run and later tests expect the boards as seeded.
        PostsTestSupport.removePostsOfTheTest();
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        // Fails early if the helper started a different screen from the one the test expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so requests it makes on start
        // are already under way.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static RecyclerView list(Activity a, int id) {
        // Layout is forced on every read; without it the RecyclerView has no child rows for texts
        // or findViewHolderForAdapterPosition.
        RecyclerView rv = ((PageListLayout) a.findViewById(id)).getRecyclerView();
        layOut(rv);
        return rv;
    }

    @Test
    public void postsOfATagComeNewestFirstOrMostLikedFirst() {
        login();
        // A tag unique to this run, so only the two posts made here are listed under it.
        String tag = "标签" + System.nanoTime() % 100000;
        int older = newPost(593, "较早的帖子", "内容一", tag);
        newPost(593, "较新的帖子", "内容二", tag);
        // Liking only the older post makes the two orders differ: newest first puts the second
        // post on top, most liked first puts the first.
        post("/m/app/thread/like", "tid", String.valueOf(older), "sessionid", session());

        // A bare activity is the caller, so the Intent the screen's startActivity sends can be
        // read back from it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TagPostActivity.startActivity(caller, tag);
        TagPostActivity posts = open(shadowOf(caller).getNextStartedActivity(), TagPostActivity.class);
        waitFor("the tag's posts", () -> texts(list(posts, R.id.page_list)).contains("较早的帖子"));
        String shown = texts(list(posts, R.id.page_list));
        // texts joins rows in view order, so comparing the titles' positions in the string
        // compares their rows.
        assertTrue(shown, shown.indexOf("较新的帖子") < shown.indexOf("较早的帖子"));

        click(posts.findViewById(R.id.tv_sort));
        // The sort menu is a PopupWindow, so it is read from the application shadow rather than
        // found in the activity.
        PopupWindow sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(sorts.getContentView().findViewById(R.id.tv_dig));
        // Requiring the newer title too keeps indexOf from returning -1 for a row not yet shown,
        // which would pass the order check falsely.
        waitFor("the most liked first", () -> {
            String now = texts(list(posts, R.id.page_list));
            return now.contains("较新的帖子") && now.indexOf("较早的帖子") < now.indexOf("较新的帖子");
        });
    }

    @Test
    public void aTagIsKeptAmongMyTagsUntilTheFreeLimit() {
        // A fresh reader starts with no tags, so the five added below are the only ones held.
        loginAsNewReader();
        for (String t : new String[]{"甲", "乙", "丙", "丁", "戊"}) {
            post("/m/api.php?action=tag&job=add", "tagname", t, "sessionid", session());
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TagPostActivity.startActivity(caller, "推理");
        TagPostActivity posts = open(shadowOf(caller).getNextStartedActivity(), TagPostActivity.class);

        click(posts.findViewById(R.id.tv_favorite));

        // a reader without VIP has filled the free tags: the VIP offer instead of a toast
        waitFor("the VIP offer", () -> ShadowDialog.getLatestDialog() instanceof VipHintDialog);
        assertTrue(!post("/m/app/user/tags", "sessionid", session()).toString().contains("推理"));

        // Removing one tag frees a slot, so the same tap now succeeds with a toast and the tag is
        // stored on the server.
        post("/m/api.php?action=tag&job=del", "tagname", "甲", "sessionid", session());
        click(posts.findViewById(R.id.tv_favorite));
        waitFor("the tag kept", () -> "喜欢成功".equals(toast()));
        assertTrue(post("/m/app/user/tags", "sessionid", session()).toString().contains("推理"));
    }

    @Test
    public void aPictureOfATagOpensItsDetailIsLikedCommentedAndPutInAnAlbum() {
        loginAsNewReader();
        // the profile, as the login screen loads it: the detail shows a new comment with the reader's name
        AccountInfoManager.getInstance().updateUserInfo();
        waitFor("the profile", () -> AccountInfoManager.getInstance().getAccountInfo() != null);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TagShoppingActivity.startActivity(caller, "书封");
        TagShoppingActivity pictures = open(shadowOf(caller).getNextStartedActivity(), TagShoppingActivity.class);
        waitFor("the tag's pictures", () -> texts(list(pictures, R.id.page_list)).contains("书封收藏"));

        // Opens the picture whose row shows that title; the detail Intent is read back from the
        // pictures screen.
        clickRow(list(pictures, R.id.page_list), "书封收藏");
        ShoppingDetailActivity detail = open(shadowOf(pictures).getNextStartedActivity(), ShoppingDetailActivity.class);
        waitFor("the picture's detail", () -> texts(list(detail, R.id.pageList)).contains("书封收藏"));

        assertTrue(texts(list(detail, R.id.pageList)).contains("来自 墨香"));
        // the header spans the list (its title, 喜欢 and 加入专辑 are not squeezed into a narrow column)
        assertEquals(list(detail, R.id.pageList).getWidth(), list(detail, R.id.pageList).findViewHolderForAdapterPosition(0).itemView.getWidth());
        click(detail.findViewById(R.id.replyLayout).findViewById(R.id.zan_count));
        waitFor("the like", () -> detail.getString(R.string.dianzan_success).equals(toast()));
        // The like is checked on the server too, not only by the toast: iflike of post 500003 for
        // this session must be "1".
        assertEquals("1", post("/m/app/thread/detail", "tid", "500003", "sessionid", session())
                .getAsJsonObject("data").getAsJsonObject("0").get("iflike").getAsString());

        // the detail is one page: its header and comment count once, a new comment under them
        View reply = detail.findViewById(R.id.replyLayout);
        click(reply.findViewById(R.id.btnEdit));
        TextView input = reply.findViewById(R.id.comment_input);
        input.setText("封面真好看");
        TextView send = reply.findViewById(R.id.btnSend);
        assertEquals("发送", send.getText().toString());
        click(send);
        waitFor("the comment", () -> "评论成功".equals(toast()));
        RecyclerView rows = list(detail, R.id.pageList);
        // The new comment must come after the first two rows, so its adapter position is at least
        // 2.
        assertTrue(rows.getChildAdapterPosition(untilListed(rows, "封面真好看")) >= 2);
        StringBuilder types = new StringBuilder();
        // Concatenates each row's view type; the pattern allows one row of type 1, one of type 2,
        // then one or more of type 3, so neither of the first two repeats.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) types.append(rows.getAdapter().getItemViewType(i));
        assertTrue(types.toString(), types.toString().matches("123+"));

        // into an album: the app lists the reader's albums again after the add
        String zid = post("/m/app/album/create", "atc_title", "封面集", "sessionid", session()).getAsJsonObject("data").get("zid").getAsString();
        // The album created just above over HTTP gives the choice dialog an entry to pick, and its
        // zid is used to read the album back.
        click(detail.findViewById(R.id.good));
        waitFor("the album choice", () -> ShadowDialog.getLatestDialog() instanceof AddBookTipDialog);
        Dialog choice = ShadowDialog.getLatestDialog();
        click(choice.findViewById(R.id.select));
        ListView albums = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Taps the first album; performItemClick needs a row view, taken from the adapter itself.
        albums.performItemClick(albums.getAdapter().getView(0, null, albums), 0, 0);
        // A second AddBookTipDialog, different from the first, shows that the albums were listed
        // again after the add.
        waitFor("the albums after the add", () -> ShadowDialog.getLatestDialog() instanceof AddBookTipDialog && ShadowDialog.getLatestDialog() != choice);
        // The picture's url, looked up by the id the detail screen was opened with, must now
        // appear in the album's detail.
        String url = post("/m/app/pic/detail", "mid", detail.getIntent().getStringExtra("EXTRA_ID")).getAsJsonObject("data").getAsJsonObject("product").get("url").getAsString();
        assertTrue(post("/m/app/album/detail", "zid", zid).toString().contains(url));

        // the album's screen shows the picture and its name; a tap opens the picture's detail
        com.pellebex.pellebex.model.bean.Zhuanji album = new com.pellebex.pellebex.model.bean.Zhuanji();
        album.setId(zid);
        com.pellebex.pellebex.ui.mine.activity.ZhuanjiDetailActivity.startActivity(caller, album);
        Activity albumScreen = open(shadowOf(caller).getNextStartedActivity(), com.pellebex.pellebex.ui.mine.activity.ZhuanjiDetailActivity.class);
        waitFor("the album's picture", () -> texts(list(albumScreen, R.id.page_list)).contains("书封收藏"));
        View image = list(albumScreen, R.id.page_list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image);
        // The image's controller string must mention that url, showing the album row loads this
        // picture.
        assertTrue(String.valueOf(((com.facebook.drawee.view.SimpleDraweeView) image).getController()).contains(url));
        // the picture has no shop link: no 去兑换
        assertEquals(View.GONE, list(albumScreen, R.id.page_list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buy).getVisibility());
        // Tapping the row must open the same picture's detail, matched by EXTRA_ID.
        clickRow(list(albumScreen, R.id.page_list), "书封收藏");
        Intent opened = shadowOf(albumScreen).getNextStartedActivity();
        assertEquals(ShoppingDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(detail.getIntent().getStringExtra("EXTRA_ID"), opened.getStringExtra("EXTRA_ID"));
    }
}
