/*
 * Robolectric tests of the Mine tab's points features: sign-in, tasks, the points mall, invites
 * and VIP purchase. Each test logs in a fresh or seed account through the MineScreens helpers and
 * follows the screens by taps and polling waits. Point balances are read from the server with
 * credit before and after an action, so each test asserts the exact change. The two helpers fill
 * form items and read the balance.
 */
package com.pellebex.pellebex.ui.mine;

import static com.pellebex.pellebex.ui.mine.MineScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.dialog.PayDialog;
import com.pellebex.pellebex.fb.FbTieziActivity2;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.common.activity.MainActivity;
import com.pellebex.pellebex.ui.home.activity.ShareActivity;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.ui.mine.activity.JifenShoppingActivity;
import com.pellebex.pellebex.ui.mine.activity.JobCenterActivity;
import com.pellebex.pellebex.ui.mine.activity.MyJiFenRecordActivity;
import com.pellebex.pellebex.ui.mine.activity.OpenVipActivity;
import com.pellebex.pellebex.ui.mine.activity.ShoppingSubmitActivity;
import com.pellebex.pellebex.ui.mine.activity.SignInActivity;
import com.pellebex.pellebex.ui.mine.activity.SignInResultActivity;
import com.pellebex.pellebex.ui.mine.activity.TaskActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sign-in, tasks, the points mall, inviting friends and buying VIP, from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so each one starts from the account state that resetAccount
        // leaves.
        resetAccount();
    }

    @Test
    public void dailySignInShowsTheResultOncePerDay() throws Exception {
        Account me = register("qd");
        int before = credit(me);
        MainActivity main = login(me);
        clickIn(mineView(main), R.id.iv_sign);
        SignInActivity sign = open(main, SignInActivity.class);
        click(sign, R.id.sign_in_btn);
        SignInResultActivity result = open(sign, SignInResultActivity.class);
        assertTrue(((TextView) result.findViewById(R.id.tv_message)).getText().toString().startsWith("签到成功"));
        // The balance is read from the server, so it counts only if the sign-in was recorded
        // there.
        assertTrue(credit(me) > before);
        // with today's recommended books
        waitFor(() -> shows(result.findViewById(R.id.recycler_view), "推荐一本推理小说：雨夜来客"));

        // the Mine tab's one-tap check-in on the same day is refused
        backTo(main);
        clickIn(mineView(main), R.id.iv_clock_in);
        waitFor(() -> "今天已经签到过了".equals(toast()));
    }

    @Test
    public void taskCentrePostThenClaimTheReward() throws Exception {
        Account me = register("rw");
        MainActivity main = login(me);
        openFromGrid(main, "任务中心");
        TaskActivity tasks = open(main, TaskActivity.class);
        waitFor(() -> shows(tasks, "发表一篇帖子"));
        View task = rowWith(pageList(tasks.getWindow().getDecorView()), "发表一篇帖子");
        // The row's button opens the post editor, which counts as applying for the task.
        tap(task.findViewById(R.id.tv_submit));
        open(tasks, FbTieziActivity2.class);
        // applied, the reader backs out of the editor; the task centre shows the task's next step
        backTo(main);
        openFromGrid(main, "任务中心");
        TaskActivity again = open(main, TaskActivity.class);
        waitFor(() -> shows(again, "去完成"));
        // the task's detail shows the same next step
        tap(rowWith(pageList(again.getWindow().getDecorView()), "发表一篇帖子"));
        // The detail screen opened by the row tap shows the same next-step label as the row's
        // button.
        assertEquals("去完成", ((TextView) open(again, JobCenterActivity.class).findViewById(R.id.tv_submit)).getText().toString());
        tap(rowWith(pageList(again.getWindow().getDecorView()), "发表一篇帖子").findViewById(R.id.tv_submit));
        FbTieziActivity2 editor = open(again, FbTieziActivity2.class);
        ((EditText) editor.findViewById(R.id.input_title)).setText("完成任务的帖子");
        ((EditText) editor.findViewById(R.id.input_content)).setText("今天读完了一本书");
        // tvRight submits the post; the wait lasts until the editor finishes with its result.
        click(editor, R.id.tvRight);
        waitFor(editor::isFinishing);
        // The balance is read after posting but before the result is delivered, so the +10 below
        // comes only from the claim.
        int before = credit(me);
        // The editor's result code and intent are handed to the task screen explicitly, as its
        // activity result, which triggers the claim.
        shadowOf(again).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitFor(() -> "恭喜您完成任务".equals(toast()));
        assertEquals(before + 10, credit(me));
    }

    /** A task's detail (a tap on its row): the detail's button starts the task as the row's button does. */
    @Test
    public void taskDetailButtonStartsTheTask() throws Exception {
        MainActivity main = login(register("xq"));
        openFromGrid(main, "任务中心");
        TaskActivity tasks = open(main, TaskActivity.class);
        waitFor(() -> shows(tasks, "发表一篇帖子"));
        tap(rowWith(pageList(tasks.getWindow().getDecorView()), "发表一篇帖子"));
        JobCenterActivity detail = open(tasks, JobCenterActivity.class);
        click(detail, R.id.tv_submit);
        open(tasks, FbTieziActivity2.class);
    }

    @Test
    public void pointsMallExchangeAndRecord() throws Exception {
        // 墨香 (a seed user) has points enough for the cheapest goods
        Account me = account("墨香", "moxiang88");
        int before = credit(me);
        MainActivity main = login(me);
        clickIn(mineView(main), R.id.iv_exchange);
        JifenShoppingActivity mall = open(main, JifenShoppingActivity.class);
        waitFor(() -> shows(mall, "书签一套"));
        tap(rowWith(pageList(mall.findViewById(R.id.list_layout)), "书签一套"));
        ShoppingSubmitActivity order = open(mall, ShoppingSubmitActivity.class);
        click(order, R.id.sure_btn);
        // Confirming with the form empty is refused, with the name-missing tip shown first.
        assertEquals(order.getString(R.string.rev_name_null_tip), toast());
        input(order, R.id.rev_name_item, "墨香");
        input(order, R.id.phone_item, "13800000002");
        input(order, R.id.area_item, "上海");
        input(order, R.id.location_item, "书香路 1 号");
        click(order, R.id.sure_btn);
        waitFor(() -> "兑换成功".equals(toast()));
        // The exchanged goods cost 100 points, taken from the server balance.
        assertEquals(before - 100, credit(me));
        // the order's shipping address holds the region as well
        assertTrue(get(base() + "/_stub/orders?uid=" + me.uid).contains("\"address\":\"上海 书香路 1 号\""));

        click(mall, R.id.my_jifen_record);
        MyJiFenRecordActivity record = open(mall, MyJiFenRecordActivity.class);
        // The points record lists the exchange under the goods' name.
        waitFor(() -> shows(record, "兑换 书签一套"));
    }

    @Test
    public void pointsMallRefusesWithoutEnoughPoints() throws Exception {
        // A freshly registered account lacks the points for this item, so the order is refused
        // after the form is filled.
        Account me = register("jf");
        MainActivity main = login(me);
        clickIn(mineView(main), R.id.iv_exchange);
        JifenShoppingActivity mall = open(main, JifenShoppingActivity.class);
        waitFor(() -> shows(mall, "帆布书袋"));
        tap(rowWith(pageList(mall.findViewById(R.id.list_layout)), "帆布书袋"));
        ShoppingSubmitActivity order = open(mall, ShoppingSubmitActivity.class);
        input(order, R.id.rev_name_item, "读者");
        input(order, R.id.phone_item, "13900000009");
        input(order, R.id.area_item, "北京");
        input(order, R.id.location_item, "某街");
        click(order, R.id.sure_btn);
        waitFor(() -> "积分不足".equals(toast()));
    }

    @Test
    public void inviteFriendsShowsTheRewards() throws Exception {
        Account me = register("yq");
        MainActivity main = login(me);
        clickIn(mineView(main), R.id.iv_share_get_money);
        ShareActivity share = open(main, ShareActivity.class);
        // A new account has invited no one, so the count and the points earned both show "0" once
        // loaded.
        waitFor(() -> "0".equals(((TextView) share.findViewById(R.id.tv_count)).getText().toString()));
        assertEquals("0", ((TextView) share.findViewById(R.id.tv_jifen)).getText().toString());
    }

    @Test
    public void buyingVipStaysUnpaid() throws Exception {
        Account me = register("vp");
        MainActivity main = login(me);
        clickIn(mineView(main), R.id.tv_open_vip);
        BuyVipActivity first = open(main, BuyVipActivity.class);
        // the benefits page (会员权益) leads to the purchase
        click(first, R.id.btn_first);
        OpenVipActivity benefits = open(first, OpenVipActivity.class);
        click(benefits, R.id.btn_open);
        BuyVipActivity vip = open(benefits, BuyVipActivity.class);
        // The price loads asynchronously; the wait lasts until the first plan's text holds "12".
        waitFor(() -> ((TextView) vip.findViewById(R.id.tv_price1)).getText().toString().contains("12"));
        click(vip, R.id.ll_one_month);
        click(vip, R.id.btn_buy);
        // The cast assumes the latest dialog is the one btn_buy opened, and it fails the test if
        // not.
        PayDialog pay = (PayDialog) ShadowDialog.getLatestDialog();
        tap(pay.findViewById(R.id.ll_ali_pay));
        tap(pay.findViewById(R.id.btn_buy));
        // the order is made; the payment stand-in reports it unpaid, so nothing is granted
        waitFor(() -> "支付宝支付取消".equals(toast()));
        // Both the client's account state and the server's isvip stay unset after the unpaid
        // order.
        assertFalse(AccountInfoManager.getInstance().isVip());
        assertEquals("0", json(post(Common.GET_USER_VIP_STATE, "uid", me.uid)).getAsJsonObject("data").get("isvip").getAsString());
    }

    /**
     * Each form item wraps its own tvInput EditText, so the lookup goes through the item view
     * first.
     */
    private static void input(android.app.Activity a, int item, String text) {
        ((EditText) a.findViewById(item).findViewById(R.id.tvInput)).setText(text);
    }

    private static int credit(Account a) {
        try {
            // Reads data.credit for the account's session; checked exceptions become
            // AssertionError so callers need no throws clause.
            return json(post(Common.GET_MY_JIFEN_URL, "sessionid", a.session)).getAsJsonObject("data").get("credit").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
