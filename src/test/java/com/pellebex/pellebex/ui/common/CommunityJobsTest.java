package com.pellebex.pellebex.ui.common;

import static com.pellebex.pellebex.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.dialog.CreateTopicDialog;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.topic.TopicActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.common.activity.AnnouncementDetailActivity;
import com.pellebex.pellebex.ui.common.activity.BigPhotoActivity;
import com.pellebex.pellebex.ui.common.activity.WebActivity;
import com.pellebex.pellebex.ui.common.fragment.CommunityFragment;
import com.pellebex.pellebex.ui.common.fragment.DiscoveryFragment;
import com.pellebex.pellebex.ui.common.fragment.DiscoveryFragment2;
import com.pellebex.pellebex.ui.common.fragment.NewHomeFragment;
import com.pellebex.pellebex.ui.common.fragment.OldHomeFragment;
import com.pellebex.pellebex.ui.home.activity.ClassifyActivity;
import com.pellebex.pellebex.ui.home.activity.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Community and home jobs, reached from the main screen's tabs: browse the community and the home
 * feeds, follow tags, invite friends, read announcements and hot topics, view pictures, browse and
 * collect web pages.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    @Test
    public void browseTheCommunity() {
        logInSeedUser();
        CommunityFragment community = mainTab(R.id.communityTab, CommunityFragment.class);
        View root = community.getView();
        RecyclerView people = root.findViewById(R.id.rvActivePeople);
        until("active people", () -> people.getAdapter().getItemCount() > 0);
        // each one's face is a picture the server holds (a reader without one gets the no-face picture)
        for (int i = 0; i < people.getAdapter().getItemCount(); i++) {
            people.scrollToPosition(i);
            layOut(people);
            View face = people.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.icon);
            // (other tests give some readers an uploaded face: a JPEG)
            String type = contentType(pictureOf(face));
            assertTrue(type, type.startsWith("200 image/"));
        }
        until("the tag cloud", () -> shows(root, "书封"));
        // the hot tab lists what the server's post search gives first (other tests add posts too)
        String first = server("/m/app/thread/search", "page", "1").getAsJsonArray("data").get(0).getAsJsonObject().get("subject").getAsString();
        untilListed(root, first);
    }

    /** A board tab lists its own board's posts (逛街 is the board fid 597), not the 热门资讯 list. */
    @Test
    public void boardTabListsItsBoard() {
        logInSeedUser();
        String mine = "街角新开的书店" + System.nanoTime() % 100000;
        assertOk(server("/m/app/thread/post", "sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId(),
                "fid", "597", "atc_title", mine, "atc_content", "逛街时看到的"));
        String other = null; // the hot list's newest post of another board
        for (JsonElement t : server("/m/app/thread/search", "page", "1").getAsJsonArray("data")) {
            if (other == null && !"597".equals(t.getAsJsonObject().get("fid").getAsString())) other = t.getAsJsonObject().get("subject").getAsString();
        }
        CommunityFragment community = mainTab(R.id.communityTab, CommunityFragment.class);
        click((View) find(community.getView(), "逛街").getParent());
        View boards = community.getView().findViewById(R.id.viewpager);
        untilListed(boards, mine);
        assertNull(other, listedRow(boards, other));
    }

    /** Old home (users at or under the bookcase boundary): the recommend, then the Q&A board's threads. */
    @Test
    public void homeFeedsAndBoardThreads() {
        logInSeedUser();
        OldHomeFragment home = mainTab(R.id.homeTab, OldHomeFragment.class);
        until("the recommend", () -> ((android.widget.TextView) home.getView().findViewById(R.id.tv_challenge)).length() > 0);
        click(home.getView().findViewById(R.id.iv_book));
        TopicActivity board = open(TopicActivity.class);
        untilListed(board.getWindow().getDecorView(), "常见问题");

        // new home (users past the boundary): the book-stack feed
        String[] user = newUser();
        logIn(user[0], user[2]);
        NewHomeFragment newHome = mainTab(R.id.homeTab, NewHomeFragment.class);
        RecyclerView books = newHome.getView().findViewById(R.id.recyclerView);
        untilListed(books, "推荐一本推理小说：雨夜来客");
    }

    @Test
    public void galleryAndTags() {
        String[] user = newUser();
        logIn(user[0], user[2]);
        CommunityFragment community = mainTab(R.id.communityTab, CommunityFragment.class);
        click(community.getView().findViewById(R.id.tv_classify));
        ClassifyActivity classify = open(ClassifyActivity.class);
        View root = classify.getWindow().getDecorView();
        untilListed(root, "小说类型");
        tapRow(root, "悬疑", R.id.iv_operate);
        until("the follow", () -> tagsOf(user[0]).contains("悬疑"));
        until("the list again", () -> "操作成功".equals(toast()) && followed(listedRow(root, "悬疑")));
        tapRow(root, "悬疑", R.id.iv_operate);
        until("the unfollow", () -> !tagsOf(user[0]).contains("悬疑"));

        click(classify.findViewById(R.id.btn_pic));
        untilListed(root, "书封插画");
        tapRow(root, "插画", R.id.iv_operate);
        until("the picture tag", () -> server("/m/app/classify/pic_tag_list", "tagcid", "3",
                "sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId()).toString().contains("\"attention\":\"1\""));
    }

    /** The picture a Fresco view was given, as its image request names it. */
    private static String pictureOf(View view) {
        String controller = String.valueOf(((com.facebook.drawee.view.SimpleDraweeView) view).getController());
        java.util.regex.Matcher uri = java.util.regex.Pattern.compile("uri=([^,}\\s]+)").matcher(controller);
        assertTrue(controller, uri.find());
        return uri.group(1);
    }

    private static String contentType(String url) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            return c.getResponseCode() + " " + c.getContentType();
        } catch (java.io.IOException e) {
            throw new AssertionError(url, e);
        }
    }

    /** Whether a classify row shows the unfollow button. */
    private boolean followed(View row) {
        if (row == null) return false;
        android.widget.ImageView b = row.findViewById(R.id.iv_operate);
        return shadowOf(b.getDrawable()).getCreatedFromResId() == R.drawable.btn_qxguanzhu;
    }

    private String tagsOf(String name) {
        return server("/m/app/user/tags", "sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId()).toString();
    }

    /** Invite friends: the reward counts, then each share target (the share SDKs are not on the device). */
    @Test
    public void shareInvitation() {
        logInSeedUser();
        CommunityFragment community = mainTab(R.id.communityTab, CommunityFragment.class);
        click(community.getView().findViewById(R.id.tv_share_get_money));
        ShareActivity share = open(ShareActivity.class);
        until("the counts", () -> "0".equals(((android.widget.TextView) share.findViewById(R.id.tv_count)).getText().toString()));

        click(share.findViewById(R.id.btn));
        click(dialog().findViewById(R.id.wechat));
        assertEquals(share.getString(R.string.please_install_wechat), toast());
        click(share.findViewById(R.id.btn));
        Dialog weibo = dialog();
        // the dialog sets Weibo up on a thread of its own, as a user's tap comes after it
        until("the Weibo setup", () -> org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.util.ReflectionHelpers.getField(weibo, "mShareUtil"), "mWeiboShareAPI") != null);
        click(weibo.findViewById(R.id.weibo));
        assertEquals(share.getString(R.string.weibosdk_demo_not_support_api_hint), toast());
        click(share.findViewById(R.id.btn));
        click(dialog().findViewById(R.id.qq));
        until("the QQ answer", () -> "未安装QQ".equals(toast()));
    }

    /** Discovery (users at or under the boundary): announcements, the daily post, the boards. */
    @Test
    public void announcementsAndDiscovery() {
        logInSeedUser();
        DiscoveryFragment discovery = mainTab(R.id.bookcaseTab, DiscoveryFragment.class);
        View root = discovery.getView();
        untilShows(root.findViewById(R.id.tv_content), "推荐一本推理小说：雨夜来客");
        until("the announcements", () -> shows(root, "欢迎来到 PelleBex"));
        click(find(root, "欢迎来到 PelleBex"));
        AnnouncementDetailActivity notice = open(AnnouncementDetailActivity.class);
        assertNotNull(notice);
        // the ad slot (the server's newest announcement) shows, and a tap opens its post
        View ad = root.findViewById(R.id.iv_ad);
        until("the ad", () -> ad.getVisibility() == View.VISIBLE);
        click(ad);
        open(TieziDetailActivity.class);

        // the posts' third tab lists the files readers shared
        ((androidx.viewpager.widget.ViewPager) root.findViewById(R.id.viewpager)).setCurrentItem(2);
        untilListed(root.findViewById(R.id.viewpager), "雨夜来客.txt");

        // users at or under the boundary get the fixed boards; the first is the novel-sharing board
        tapRow(root.findViewById(R.id.ry_permission), "小说分享", 0);
        TopicActivity board = open(TopicActivity.class);
        untilShows(board.getWindow().getDecorView(), "书单广场");
    }

    /** Discovery's boards when the server's old-user list comes back empty on each resume: the locked boards, once. */
    @Test
    public void emptyOldUserBoardsOnEachResume() {
        logInSeedUser();
        DiscoveryFragment discovery = mainTab(R.id.bookcaseTab, DiscoveryFragment.class);
        RecyclerView boards = discovery.getView().findViewById(R.id.ry_permission);
        int locked = server("/m/app/shelf/rank_permission").getAsJsonArray("data").size();
        until("the boards", () -> boards.getAdapter().getItemCount() == 4 + locked);
        for (int resume = 0; resume < 2; resume++) {
            discovery.getOldUserRankSuccess(new ArrayList<>());
            until("the locked boards", () -> boards.getAdapter().getItemCount() == locked);
        }
    }

    /** Discovery's readers of my tags: following one (the screen's loading dialog was never shown). */
    @Test
    public void followAReaderOfMyTags() {
        logInSeedUser();
        DiscoveryFragment discovery = mainTab(R.id.bookcaseTab, DiscoveryFragment.class);
        RecyclerView readers = discovery.getView().findViewById(R.id.ry_hobby);
        until("the readers of my tags", () -> readers.getAdapter().getItemCount() > 0);
        layOut(readers);
        click(readers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_concern));
        until("the follow", () -> "关注成功".equals(toast()));
    }

    /** Hot topics (users past the boundary): the list, then a new topic. */
    @Test
    public void hotTopics() {
        String[] user = newUser();
        logIn(user[0], user[2]);
        DiscoveryFragment2 topics = mainTab(R.id.bookcaseTab, DiscoveryFragment2.class);
        View root = topics.getView();
        untilListed(root, "推理小说推荐");
        click(root.findViewById(R.id.ivPublish));
        CreateTopicDialog create = null;
        for (Fragment f : topics.getChildFragmentManager().getFragments()) {
            if (f instanceof CreateTopicDialog) create = (CreateTopicDialog) f;
        }
        View form = create.getDialog().getWindow().getDecorView();
        click(form.findViewById(R.id.btn_confirm));
        assertEquals("请输入话题名称", toast());
        String name = "读书角" + user[1].substring(7);
        type(form.findViewById(R.id.etName), name);
        type(form.findViewById(R.id.etContent), "大家来聊聊");
        click(form.findViewById(R.id.btn_confirm));
        until("the topic", () -> "创建成功".equals(toast()));
        assertTrue(server("/api/huati/index/", "typeid", "1").toString().contains(name));
    }

    /** A post's pictures, full size (opened as the post page's script bridge opens them); saving wants VIP. */
    @Test
    public void bigPhoto() {
        logInSeedUser();
        BigPhotoActivity.open(host(), new ArrayList<>(Arrays.asList(base() + "/attachment/seed/face1.png", base() + "/attachment/seed/face1.png")), 1);
        BigPhotoActivity photo = open(BigPhotoActivity.class);
        assertEquals("2/2", ((android.widget.TextView) photo.findViewById(R.id.tv_page)).getText().toString());
        ((androidx.viewpager.widget.ViewPager) photo.findViewById(R.id.view_pager)).setCurrentItem(0);
        assertEquals("1/2", ((android.widget.TextView) photo.findViewById(R.id.tv_page)).getText().toString());
        click(photo.findViewById(R.id.btn_save));
        assertTrue(shows(dialog().getWindow().getDecorView(), "开通vip一键解锁"));
    }

    /** Announcements page in the web screen, then collecting the link. */
    @Test
    public void webBrowsingAndCollecting() {
        // a reader of its own: other tests collect links as the seed reader
        String[] user = newUser();
        logIn(user[0], user[2]);
        CommunityFragment community = mainTab(R.id.communityTab, CommunityFragment.class);
        click(community.getView().findViewById(R.id.all_gong_gao));
        WebActivity web = open(WebActivity.class);
        WebView view = web.findViewById(R.id.web_view);
        until("the notice page", () -> (base() + "/notice.php?fid=359194").equals(shadowOf(view).getLastLoadedUrl()));
        click(web.findViewById(R.id.iv_collect));
        until("the collect", () -> "收藏成功".equals(toast()));
        // a second tap: the app reads the answer as raw text, so it says 收藏成功 again; the server keeps one
        click(web.findViewById(R.id.iv_collect));
        String session = AccountInfoManager.getInstance().getCurrentAccountSessionId();
        until("the server's list", () -> server("/m/app/web/collections", "sessionid", session).toString().contains("notice.php?fid=359194"));
        JsonArray mine = server("/m/app/web/collections", "sessionid", session).getAsJsonArray("data");
        assertEquals(1, mine.size());

        // logged out, collecting asks for a login first, which comes back to this page
        loggedOut();
        click(web.findViewById(R.id.iv_collect));
        Intent login = nextStartedOf(com.pellebex.pellebex.ui.account.login.LoginActivity.class);
        assertEquals(base() + "/notice.php?fid=359194", login.getStringExtra("url"));
        assertTrue(web.isFinishing());
    }
}
