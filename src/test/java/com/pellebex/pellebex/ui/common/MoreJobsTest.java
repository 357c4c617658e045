/*
 * Tests the app as a user would use it under Robolectric: log in, tap views, type text, then check
 * toasts, started activities and the server's own answers. Each test sets up its own login first,
 * either the seed reader or a fresh user from newUser. A few helpers are shared: vipOffer looks
 * through the shown dialogs for the VIP offer, myTags reads the server's tag list as raw JSON
 * text, and shareMenu opens a post's share menu and returns it.
 */
package com.pellebex.pellebex.ui.common;

import static com.pellebex.pellebex.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.dialog.ShareWithFriendDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.CacheHelper;
import com.pellebex.pellebex.model.net.msg.UserLoginMsg;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.login.LoginActivity;
import com.pellebex.pellebex.ui.account.login.ThirdPlatformLoginHelper;
import com.pellebex.pellebex.ui.account.login.WeiboLoginModel;
import com.pellebex.pellebex.ui.common.activity.MainActivity;
import com.pellebex.pellebex.ui.common.activity.WelcomeActivity;
import com.pellebex.pellebex.ui.common.fragment.CommunityFragment;
import com.pellebex.pellebex.ui.common.fragment.OldHomeFragment;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.ui.mine.activity.MyFollowActivity;
import com.pellebex.pellebex.ui.mine.activity.SelectBiaoQianActivity;
import com.pellebex.pellebex.ui.mine.activity.ThridBindPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** Tags on first run, binding a phone after a third-party login, sharing a post, the VIP-only cover and filter. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

    /** The VIP offer with the text, among the dialogs shown (the main screen may show others meanwhile). */
    private static VipHintDialog vipOffer(String text) {
        // A one-element array lets the lambda store its result, because a local captured by a
        // lambda must be effectively final.
        VipHintDialog[] offer = new VipHintDialog[1];
        until("the VIP offer", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // The shown-dialog list can still hold dialogs that were dismissed, so isShowing
                // filters them out. If more than one dialog matches, the last one in the list is
                // kept.
                if (d instanceof VipHintDialog && d.isShowing() && shows(d.getWindow().getDecorView(), text)) offer[0] = (VipHintDialog) d;
            }
            // The wait ends as soon as a matching offer is found.
            return offer[0] != null;
        });
        return offer[0];
    }

    /**
     * Returns the whole answer as JSON text, so callers check for a tag with contains rather than
     * by parsing.
     */
    private static String myTags() {
        return server("/m/app/user/tags", "sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId()).toString();
    }

    /** A new reader logs in, the tag check finds no tags and opens the picker; a tag typed there is saved. */
    @Test
    public void newReaderPicksTagsAfterLogin() {
        // Index 0 of the new user is typed as the user name and index 2 as the password.
        String[] user = newUser();
        // Logging out first means the login screen's own flow, including its tag check, is what
        // opens the picker.
        loggedOut();
        LoginActivity.startActivity(host());
        LoginActivity login = open(LoginActivity.class);
        type(login.findViewById(R.id.user_name), user[0]);
        type(login.findViewById(R.id.user_password), user[2]);
        click(login.findViewById(R.id.login_btn));
        SelectBiaoQianActivity picker = open(SelectBiaoQianActivity.class);
        until("the add chip", () -> picker.findViewById(R.id.iv_add) != null);
        click(picker.findViewById(R.id.iv_add));
        Dialog add = dialog();
        // The tail of user[1] from index 7 on makes the tag differ for each new user. This expects
        // user[1] to be at least 7 characters long, or substring throws.
        String tag = "书签" + user[1].substring(7);
        type(add.findViewById(R.id.et_content), tag);
        click(add.findViewById(R.id.tv_confirm));
        click(picker.findViewById(R.id.btn_ok));
        until("the save", () -> "保存成功".equals(toast()));
        assertTrue(myTags().contains(tag));
    }

    /** First start after an update, logged in without tags: the launcher's picker (a typed tag shows); past the free tags, the VIP offer. */
    @Test
    public void firstRunPickerOffersVipPastTheFreeTags() {
        String[] user = newUser();
        logIn(user[0], user[2]);
        // With first-in-app set to false, the launcher treats this as a later start rather than a
        // fresh install.
        CacheHelper.setFirstInApp(false);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        WelcomeActivity welcome = show(WelcomeActivity.class, launch);
        ViewGroup chips = welcome.findViewById(R.id.ll_tag).findViewById(R.id.flexboxLayout);
        // More than six chips are needed: the loop below taps six of them, and the add chip is the
        // last child.
        until("the tags", () -> chips.getChildCount() > 6);
        // a tag typed there shows among them, selected
        click(chips.getChildAt(chips.getChildCount() - 1).findViewById(R.id.iv_add));
        Dialog add = dialog();
        type(add.findViewById(R.id.et_content), "雨夜");
        click(add.findViewById(R.id.tv_confirm));
        assertTrue(shows(chips, "雨夜"));
        // Taps the first six chips on top of the typed tag, which goes beyond what the free tags
        // allow.
        for (int i = 0; i < 6; i++) click(chips.getChildAt(i).findViewById(R.id.tv_biaoqian));
        click(welcome.findViewById(R.id.ll_tag).findViewById(R.id.btn_ok));
        // The limit offer must come up before the hand-on to MainActivity is checked.
        vipOffer("添加功能已经达到上限");
        nextStartedOf(MainActivity.class);
        // Only five tags end up saved, even though more were selected.
        assertEquals(5, server("/m/app/user/tags", "sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId())
                .getAsJsonObject("data").getAsJsonArray("tags").size());
    }

    /**
     * After a WeChat login (WeChat is not on the device: the login starts where the helper goes on
     * after WeChat's own answer) the phone check finds none and opens the binding screen.
     */
    @Test
    public void thirdPartyReaderBindsAPhone() throws Exception {
        loggedOut();
        LoginActivity.startActivity(host());
        LoginActivity login = open(LoginActivity.class);
        // The method is looked up by its exact parameter types, and setAccessible lets the call
        // reach it even if it is not public.
        Method weChat = ThirdPlatformLoginHelper.class.getDeclaredMethod("tryLoginWithWeChat", Activity.class,
                String.class, String.class, ThirdPlatformLoginHelper.LoginResultCallback.class);
        weChat.setAccessible(true);
        // "wx" plus nanoTime gives a fresh open id on each run, so the server sees a new
        // third-party account that has no phone.
        weChat.invoke(ThirdPlatformLoginHelper.getInstance(), login, "微信书友", "wx" + System.nanoTime(),
                WeiboLoginModel.wrap(new ThirdPlatformLoginHelper.LoginResultCallback() {
                    @Override
                    public void loginSuccess(int type, UserLoginMsg result) {
                        // Success is passed to the login screen's own WeChat path, and that path
                        // then opens the binding screen.
                        login.wechatLoginSuccess();
                    }

                    @Override
                    public void loginFailed(int type, int code) {
                        // A failed login is turned straight into a test failure instead of a later
                        // timeout.
                        fail("login failed " + code);
                    }
                }));
        ThridBindPhoneActivity bind = open(ThridBindPhoneActivity.class);
        click(bind.findViewById(R.id.signupBtn));
        assertEquals("手机号不能为空", toast());
        // A seven-digit number is rejected as malformed, which is a different check from the
        // empty-field one.
        type(bind.findViewById(R.id.et_content), "1380000");
        click(bind.findViewById(R.id.signupBtn));
        assertEquals("请输入正确的手机号", toast());
        String phone = newPhone();
        type(bind.findViewById(R.id.et_content), phone);
        click(bind.findViewById(R.id.signupBtn));
        // Finishing the binding screen marks the end of the bind request.
        until("the binding", bind::isFinishing);
        nextStartedOf(MainActivity.class);
        // Reads back the mobile number the server stored for the current uid.
        assertEquals(phone, server("/m/api.php?action=userinfo&job=checkmobile&sign=e14b3a980f31832816c599a0d361241f",
                "uid", AccountInfoManager.getInstance().getCurrentAccountUId()).getAsJsonObject("data").get("authmobile").getAsString());
    }

    private static ShareWithFriendDialog shareMenu(TieziDetailActivity post) {
        // The share action is the header's tip text. It must be visible and read 分享 before it is
        // tapped.
        android.widget.TextView share = post.findViewById(R.id.head).findViewById(R.id.tip);
        assertTrue(share.isShown());
        assertEquals("分享", share.getText().toString());
        click(share);
        // The menu is a dialog fragment, so it is found among the post's fragments. If it is
        // missing, the helper throws an AssertionError.
        for (Fragment f : post.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareWithFriendDialog) return (ShareWithFriendDialog) f;
        }
        throw new AssertionError("no share menu");
    }

    /** From a post's share menu: to a followed friend (her messages hold it), then to the circle. */
    @Test
    public void shareAPostToAFriendAndTheCircle() {
        String[] me = newUser();
        // The new reader follows uid 3 before logging in. That is the only follow, so the follow
        // list holds just that user, whose row shows 墨香.
        assertOk(server("/m/app/friend/follow", "sessionid", session(me[0], me[2]), "touid", "3"));
        logIn(me[0], me[2]);
        TieziDetailActivity.startActivity(host(), 500001, 0, "", "");
        TieziDetailActivity post = open(TieziDetailActivity.class);
        // Waits for the post's data to load before the share menu is opened.
        until("the post", () -> post.getTiezi() != null);

        click(shareMenu(post).getDialog().findViewById(R.id.friend));
        MyFollowActivity friends = open(MyFollowActivity.class);
        tapRow(friends.getWindow().getDecorView(), "墨香", 0);
        click(dialog().findViewById(R.id.tv_confirm));
        until("the share", () -> "分享成功".equals(toast()));
        String hers = server("/api/message/index/", "sessionid", session("墨香", "moxiang88"), "categoryid", "1").toString();
        assertTrue(hers, hers.contains(me[0] + "分享了个帖子给你：推荐一本推理小说：雨夜来客"));

        // Clearing toasts keeps the earlier 分享成功 from satisfying the circle-share wait below.
        ShadowToast.reset();
        click(shareMenu(post).getDialog().findViewById(R.id.tv_circle));
        until("the circle", () -> "分享成功".equals(toast()));
    }

    /** Changing the community cover is for VIP members: a reader without VIP is offered VIP. */
    @Test
    public void coverChangeOffersVipToANonVipReader() {
        logInSeedUser();
        CommunityFragment community = mainTab(R.id.communityTab, CommunityFragment.class);
        click(community.getView().findViewById(R.id.iv_home_background));
        // The offer's right button leads on to the VIP purchase screen.
        click(vipOffer("开通会员，才能更换背景图哦~").findViewById(R.id.btn_right));
        nextStartedOf(BuyVipActivity.class);
    }

    /** Filtering the books (old home) is for VIP members: a reader without VIP is offered VIP. */
    @Test
    public void filterOffersVipToANonVipReader() {
        // The seed reader has no VIP, so the filter tap brings up the offer instead of the filter.
        logInSeedUser();
        OldHomeFragment home = mainTab(R.id.homeTab, OldHomeFragment.class);
        click(home.getView().findViewById(R.id.iv_filter));
        click(vipOffer("开通vip即可过滤书籍哦").findViewById(R.id.btn_right));
        nextStartedOf(BuyVipActivity.class);
    }
}
