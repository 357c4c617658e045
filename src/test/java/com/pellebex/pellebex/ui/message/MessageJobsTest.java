/*
 * Drives the message and friend features end to end against a live server. Each test makes fresh
 * accounts with newUser, prepares server state directly through server calls under a session, then
 * logs in through the UI. It walks the main tabs and opened activities and waits on UI text with
 * until and untilListed. Results are confirmed from both sides: what the screens show, and what
 * the server returns for the other account. The uid helper turns a session into a user id for
 * server calls that need a receiver.
 */
package com.pellebex.pellebex.ui.message;

import static com.pellebex.pellebex.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.ui.common.fragment.CommunityFragment;
import com.pellebex.pellebex.ui.common.fragment.MessageFragment;
import com.pellebex.pellebex.ui.common.fragment.MineFragment;
import com.pellebex.pellebex.ui.message.activity.ChatActivity;
import com.pellebex.pellebex.ui.message.activity.LikeMessageActivity;
import com.pellebex.pellebex.ui.mine.activity.MessageNotificationActivity;
import com.pellebex.pellebex.ui.mine.activity.MyFansActivity;
import com.pellebex.pellebex.ui.mine.activity.MyFollowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Message and friend jobs: another user's homepage, follow, chat, messages, fans. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /** From the community's active users to 墨香's homepage; follow her; then write to her. */
    @Test
    public void userHomepageFollowAndChat() {
        // Index 0 is passed as the login name and index 2 as the second credential, both to logIn
        // and to session.
        String[] user = newUser();
        logIn(user[0], user[2]);
        CommunityFragment community = mainTab(R.id.communityTab, CommunityFragment.class);
        // Taps the icon of the active-users row labelled with that name, which opens the user's
        // homepage.
        tapRow(community.getView().findViewById(R.id.rvActivePeople), "墨香", R.id.icon);
        UserInfoMainActivity home = open(UserInfoMainActivity.class);
        untilShows(home.findViewById(R.id.name), "墨香");
        assertTrue(home.findViewById(R.id.btn_attention).isEnabled());
        click(home.findViewById(R.id.btn_attention));
        // The follow button is disabled once the follow succeeds, so polling for the disabled
        // state waits for the server round trip.
        until("the follow", () -> !home.findViewById(R.id.btn_attention).isEnabled());
        String moxiang = session("墨香", "moxiang88");
        // Confirms the follow from the followed account's side: its fans list must contain the new
        // user's name.
        assertTrue(server("/m/app/friend/fans", "sessionid", moxiang).toString().contains(user[0]));

        click(home.findViewById(R.id.btn_send));
        ChatActivity chat = open(ChatActivity.class);
        // The first send happens while the input is still empty; the later checks only look for
        // the typed text.
        click(chat.findViewById(R.id.btn_send));
        type(chat.findViewById(R.id.et_sendmessage), "你好，墨香");
        click(chat.findViewById(R.id.btn_send));
        untilListed(chat.findViewById(R.id.recyclerView), "你好，墨香");
        // After a successful send the input field is cleared.
        assertEquals("", ((TextView) chat.findViewById(R.id.et_sendmessage)).getText().toString());
        // Category 1 is the direct-message category these tests use; reading it with the
        // receiver's session shows the text arrived, together with the sender's name.
        String theirs = server("/api/message/index/", "sessionid", moxiang, "categoryid", "1").toString();
        assertTrue(theirs, theirs.contains("你好，墨香") && theirs.contains(user[0]));
    }

    /**
     * Someone writes to me, likes my post and replies to it: the messages tab and the notifications
     * show it; each count is what its list shows and drops once read; the like opens its own conversation, which clearing clears.
     */
    @Test
    public void messagesTabAndNotifications() {
        String[] me = newUser();
        String[] other = newUser();
        String mine = session(me[0], me[2]);
        // Creates a post in forum 533 as the logged-in user and keeps its tid for the reply and
        // the like below.
        String tid = server("/m/app/thread/post", "sessionid", mine, "step", "2", "action", "new", "fid", "533",
                "p_type", "1001", "atc_title", "周末读书会", "atc_content", "一起读书").getAsJsonObject("data").get("tid").getAsString();
        String theirs = session(other[0], other[2]);
        // A direct message from the other account, which the messages tab later lists as a chat
        // row.
        assertOk(server("/api/message/post/", "sessionid", theirs, "receive_uid", uid(mine), "content", "周末见", "categoryid", "1"));
        assertOk(server("/m/app/thread/reply", "sessionid", theirs, "tid", tid, "atc_content", "算我一个"));
        // a like, as the post's screen sends it: the like itself, then the message to the author
        assertOk(server("/m/app/thread/like", "sessionid", theirs, "tid", tid));
        // Category 10 is the dig kind listed with likes and follows, so it feeds the
        // likes/follows/digs counter rather than the chat list.
        assertOk(server("/api/message/post/", "sessionid", theirs, "receive_uid", uid(mine), "content", "赞了你的读书会", "categoryid", "10"));

        logIn(me[0], me[2]);
        MessageFragment messages = mainTab(R.id.msgTab, MessageFragment.class);
        View root = messages.getView();
        TextView likes = root.findViewById(R.id.tv_favorite_attention_dig);
        TextView system = root.findViewById(R.id.tv_system_message);
        // Each counter reads one: the category 10 message for the likes entry, and the reply for
        // the system-message entry, as the notification list opened below shows.
        until("the counts", () -> likes.getText().toString().equals("喜欢/关注/点赞 (1)") && system.getText().toString().equals("系统消息 (1)"));
        tapRow(root, "周末见", 0);
        ChatActivity chat = open(ChatActivity.class);
        untilListed(chat.findViewById(R.id.recyclerView), "周末见");
        // Opening the chat reads its message, so the unread badge on the tab is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.tv_red).getVisibility());

        click(likes);
        tapRow(open(LikeMessageActivity.class).findViewById(R.id.recyclerView), "赞了你的读书会", 0);
        ChatActivity like = open(ChatActivity.class);
        untilListed(like.findViewById(R.id.recyclerView), "赞了你的读书会");
        // The like's message opens a conversation of its own, separate from the direct message
        // between the same two users.
        assertNull(listedRow(like.findViewById(R.id.recyclerView), "周末见"));
        until("the like read", () -> likes.getText().toString().equals("喜欢/关注/点赞"));
        // clearing the like's chat clears that conversation, not the pair's texts
        click(like.findViewById(R.id.ivRight));
        click(dialog().findViewById(R.id.btnConfirm));
        // Confirming the clear dialog finishes the chat screen, so polling isFinishing waits for
        // the clear to complete.
        until("the like's chat cleared", like::isFinishing);
        // The pair's message list still holds the direct message but no longer the like's text.
        String left = server("/api/message/list/", "sessionid", mine, "receive_uid", uid(theirs)).toString();
        assertTrue(left, left.contains("周末见") && !left.contains("赞了你的读书会"));

        click(system);
        MessageNotificationActivity notices = open(MessageNotificationActivity.class);
        untilListed(notices.getWindow().getDecorView(), "回复了你的帖子");
        // Opening the notification list marks the reply read, and the counter drops its number.
        until("the notice read", () -> system.getText().toString().equals("系统消息"));
    }

    /** Likes (8), digs (10) and follows (9) sent to me by others: the messages tab lists them together. */
    @Test
    public void likesFollowsAndDigsListedTogether() {
        String[] me = newUser();
        String mine = uid(session(me[0], me[2]));
        // Pairs of category id and text suffix: even indexes are categories, odd indexes the texts
        // the list must show.
        String[] kinds = {"8", "喜欢了你的书单", "10", "赞了你的帖子", "9", "关注了你"};
        for (int i = 0; i < kinds.length; i += 2) {
            // Each kind is sent by a separate new account, so the three entries come from three
            // different senders.
            String[] other = newUser();
            assertOk(server("/api/message/post/", "sessionid", session(other[0], other[2]), "receive_uid", mine,
                    "content", other[0] + kinds[i + 1], "categoryid", kinds[i]));
        }
        logIn(me[0], me[2]);
        MessageFragment messages = mainTab(R.id.msgTab, MessageFragment.class);
        click(messages.getView().findViewById(R.id.tv_favorite_attention_dig));
        LikeMessageActivity likes = open(LikeMessageActivity.class);
        // Walks only the odd indexes, waiting for each text to be listed in the likes screen.
        for (int i = 1; i < kinds.length; i += 2) untilListed(likes.findViewById(R.id.recyclerView), kinds[i]);
    }

    /** Mine header: my fans, and the people I follow, one of whom I unfollow. */
    @Test
    public void fansAndFollowing() {
        String[] me = newUser();
        String[] fan = newUser();
        String mine = session(me[0], me[2]);
        // The fan account follows me, so my fans list must show its name.
        assertOk(server("/m/app/friend/follow", "sessionid", session(fan[0], fan[2]), "touid", uid(mine)));
        assertOk(server("/m/app/friend/follow", "sessionid", mine, "touid", "3"));

        logIn(me[0], me[2]);
        MineFragment mineTab = mainTab(R.id.myTab, MineFragment.class);
        click(mineTab.getView().findViewById(R.id.tv_fans));
        MyFansActivity fans = open(MyFansActivity.class);
        untilListed(fans.getWindow().getDecorView(), fan[0]);

        click(mineTab.getView().findViewById(R.id.tv_attention));
        MyFollowActivity following = open(MyFollowActivity.class);
        // Tapping the follow button on that row of the following list unfollows the account.
        tapRow(following.getWindow().getDecorView(), "墨香", R.id.follow_btn);
        // Polls the server's follows list until the name is gone, so the unfollow is confirmed
        // remotely and not just in the UI.
        until("the unfollow", () -> !server("/m/app/friend/follows", "sessionid", mine).toString().contains("墨香"));
    }

    /**
     * Looks up the account's user id from its session through the user info endpoint.
     */
    private static String uid(String session) {
        return server("/m/app/user/info", "sessionid", session).getAsJsonObject("data").get("uid").getAsString();
    }
}
