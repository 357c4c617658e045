/*
 * Opens MainActivity from a caller's intent after logging in, either as the seeded reader or as a
 * new one, through PostsTestSupport. It then drives the main screen's dialog fragments, finding
 * each one by polling the fragment manager for an added, attached instance of a given type.
 * Server-side effects are checked with direct post calls, and posts created during a test are
 * removed after it. openMain must run first, because it sets mMain, which every lookup and
 * started-intent read uses.
 */
package com.pellebex.pellebex.dialog;

import static com.pellebex.pellebex.tiezi.PostsTestSupport.click;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.clickRow;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.login;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.loginAsNewReader;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.post;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.session;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.texts;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.toast;
import static com.pellebex.pellebex.tiezi.PostsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.cybetix.bubblelib.utils.cache.CacheManager;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.fb.FbDongtaiActivity;
import com.pellebex.pellebex.fb.FbFileActivity;
import com.pellebex.pellebex.fb.FbTieziActivity2;
import com.pellebex.pellebex.fb.SelectBanKuaiActivity;
import com.pellebex.pellebex.ui.common.activity.MainActivity;
import com.pellebex.pellebex.ui.common.fragment.NewHomeFragment;
import com.pellebex.pellebex.ui.common.fragment.OldHomeFragment;
import com.pellebex.pellebex.ui.home.activity.TuiShuActivity;
import com.pellebex.pellebex.ui.message.activity.QuestionsActivity;

import com.pellebex.pellebex.tiezi.PostsTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The dialogs of the main screen: the publish menu of the floating button, recommending a book
 * from the (old) home page, and the reading-quiz challenge with its reward book and answers.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest {

    @After
    public void removePosts() {
        // Runs after every test, so boards and task counts start without the posts earlier tests
        // made.
        PostsTestSupport.removePostsOfTheTest();
    }

    /**
     * Reassigned when the activity is recreated, so lookups go to the current fragment manager.
     */
    private MainActivity mMain;
    private ActivityController<MainActivity> mMainController;

    private MainActivity openMain() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.startActivity(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        mMainController = Robolectric.buildActivity(MainActivity.class, intent).setup();
        mMain = mMainController.get();
        shadowOf(Looper.getMainLooper()).idle();
        return mMain;
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : mMain.getSupportFragmentManager().getFragments()) {
            // A fragment counts only while it is added, not being removed, and has a view. A
            // dialog still in the list as it is dismissed is not returned.
            if (type.isInstance(f) && f.isAdded() && !f.isRemoving() && f.getView() != null) return (T) f;
        }
        // null means no such fragment is shown at the moment.
        return null;
    }

    private <T extends Fragment> T waitForDialog(Class<T> type) {
        // The type's simple name labels the wait if it times out. The fragment is then looked up
        // again and returned.
        waitFor(type.getSimpleName(), () -> shown(type) != null);
        return shown(type);
    }

    /** Taps the answer row with the text in the question dialog, then its button. */
    private void answer(String text) {
        QuestionDialog dialog = waitForDialog(QuestionDialog.class);
        clickRow(dialog.getView().findViewById(R.id.recycler_view), text);
        click(dialog.getView().findViewById(R.id.btn_next));
    }

    private String nextStarted() {
        // Removes the returned intent from the shadow, so each call reads the next started screen.
        return shadowOf(mMain).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theFloatingButtonsMenuOpensEachEditor() {
        login();
        openMain();
        // Parallel arrays: menu entry i is expected to open screen i.
        int[] entries = {R.id.tiezi, R.id.dongtai, R.id.rl_file, R.id.rl_tuishu};
        Class<?>[] screens = {SelectBanKuaiActivity.class, FbDongtaiActivity.class, FbFileActivity.class, TuiShuActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // The menu is opened again each time, because picking an entry dismisses it, as the
            // last assertion checks.
            click(mMain.findViewById(R.id.ftButton));
            PublishDialog menu = waitForDialog(PublishDialog.class);
            click(menu.getView().findViewById(entries[i]));
            assertEquals(screens[i].getName(), nextStarted());
            assertTrue(shown(PublishDialog.class) == null);
        }
    }

    /** The floating button's 推书 screen sends the book and its review as the old home's dialog does. */
    @Test
    public void theRecommendScreenSendsABook() {
        login();
        openMain();
        click(mMain.findViewById(R.id.ftButton));
        click(waitForDialog(PublishDialog.class).getView().findViewById(R.id.rl_tuishu));
        TuiShuActivity screen = Robolectric.buildActivity(TuiShuActivity.class, shadowOf(mMain).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.et_title)).setText("长夜将尽");
        ((EditText) screen.findViewById(R.id.et_content)).setText("好看");
        click(screen.findViewById(R.id.tip));
        // A two-character review is rejected at once with a toast, without any request.
        assertEquals("书评不能少于70字", toast());

        ((EditText) screen.findViewById(R.id.et_content)).setText("灯下读到天明，合上书时窗外已有鸟声。".repeat(4));
        click(screen.findViewById(R.id.tip));
        waitFor("the recommendation", () -> "推书成功，24小时内下发奖励哦".equals(toast()));
        // The new post must appear on board 593 carrying this title and a p_type of 1153.
        String board = post("/m/app/thread/list", "fid", "593").toString();
        assertTrue(board, board.contains("长夜将尽") && board.contains("\"p_type\":\"1153\""));
    }

    @Test
    public void aBookIsRecommendedWithAReviewOfSeventyCharacters() {
        login();
        openMain();
        // the old home page is the one of readers whose uid is not above the bookstore's
        waitFor("the bookstore uid", () -> CacheManager.getInt("BOOKCASE_ID") != null && CacheManager.getInt("BOOKCASE_ID") > 0);
        click(mMain.findViewById(R.id.homeTab));
        // The same lookup serves fragments that are not dialogs, such as the home page.
        OldHomeFragment home = waitForDialog(OldHomeFragment.class);
        click(home.getView().findViewById(R.id.iv_tui_shu)); // the first tap shows where the button is
        click(home.getView().findViewById(R.id.iv_tui_shu));
        RecommendDialog dialog = waitForDialog(RecommendDialog.class);
        ((EditText) dialog.getView().findViewById(R.id.et_book)).setText("长安的荔枝");
        ((EditText) dialog.getView().findViewById(R.id.et_review)).setText("好看");
        click(dialog.getView().findViewById(R.id.btn_confirm));
        assertEquals("书评不能少于70字", toast());

        // The sentence is 16 characters, so five copies make 80.
        String review = "一骑红尘妃子笑，无人知是荔枝来。".repeat(5);
        ((EditText) dialog.getView().findViewById(R.id.et_review)).setText(review);
        click(dialog.getView().findViewById(R.id.btn_confirm));

        waitFor("the recommendation", () -> "推书成功，24小时内下发奖励哦".equals(toast()));
        String board = post("/m/app/thread/list", "fid", "593").toString();
        assertTrue(board, board.contains("长安的荔枝") && board.contains("\"p_type\":\"1153\""));
    }

    @Test
    public void theQuizChallengeEndsWithARewardBook() {
        loginAsNewReader();
        openMain();
        // a new reader's uid is above the bookstore's: the new home page
        click(waitForDialog(NewHomeFragment.class).getView().findViewById(R.id.tvTopic));

        // a kind of book first, then each question; the button needs an answer
        QuestionDialog kinds = waitForDialog(QuestionDialog.class);
        // Pressing the button before any answer is chosen only raises a toast.
        click(kinds.getView().findViewById(R.id.btn_next));
        assertEquals("请选择答案", toast());
        answer("推理常识");
        // The same dialog class is reused for each question, so the test waits for an instance
        // other than the kinds dialog.
        waitFor("the first question", () -> shown(QuestionDialog.class) != null && shown(QuestionDialog.class) != kinds);
        answer("本格推理");
        answer("助手兼叙述者");

        AnsweredDialog answered = waitForDialog(AnsweredDialog.class);
        // Both questions were answered correctly.
        assertTrue(texts(answered.getView()).contains("答对 2/2 题"));
        click(answered.getView().findViewById(R.id.btn_next));

        RewordBookDialog reward = waitForDialog(RewordBookDialog.class);
        assertTrue(texts(reward.getView()).contains("推荐一本推理小说：雨夜来客"));
        click(reward.getView().findViewById(R.id.btn_next));
        // The reward book is added to the reader's collection on the server, which is polled until
        // it lists the book.
        waitFor("the reward book in my collection", () -> post("/m/app/thread/collections", "sessionid", session())
                .toString().contains("推荐一本推理小说：雨夜来客"));

        // then the answers, behind a reward video: the ad network has none, so the list is shown
        com.cybetix.bubblelib.dialog.ConfirmDialog look = waitForDialog(com.cybetix.bubblelib.dialog.ConfirmDialog.class);
        // tvNegative lives in the ConfirmDialog's Dialog window, not in its fragment view.
        click(look.getDialog().findViewById(R.id.tvNegative));
        Intent started = shadowOf(mMain).getNextStartedActivity();
        QuestionsActivity answers = Robolectric.buildActivity(QuestionsActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView list = answers.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, list.getVisibility());
        // the list holds the questions
        String rows = ((com.pellebex.pellebex.ui.message.adapter.QuestionAdapter) list.getAdapter()).getAll().stream()
                .map(com.pellebex.pellebex.model.dto.QuestionListDto::getContent).collect(java.util.stream.Collectors.joining("|"));
        assertTrue(rows, rows.contains("“密室杀人”属于哪类推理题材？") && rows.contains("“华生”通常指什么角色？"));
    }

    /** The main screen is recreated (a configuration change, or the process restored) while the task shows. */
    @Test
    public void theMainScreenIsRecreatedWhileTheTaskShows() {
        loginAsNewReader();
        openMain();
        waitForDialog(TaskDialog.class);
        // recreate returns a new activity. mMain is replaced so shown() searches that activity's
        // fragment manager.
        mMain = mMainController.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(waitForDialog(TaskDialog.class).getView()).contains("发表一篇帖子"));
    }

    @Test
    public void theHomeTaskOpensAPostThatCountsTowardIt() {
        loginAsNewReader();
        openMain();
        TaskDialog task = waitForDialog(TaskDialog.class);
        assertTrue(texts(task.getView()).contains("发表一篇帖子"));
        click(task.getView().findViewById(R.id.btn_next));

        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] started = new Intent[1];
        waitFor("the posting screen", () -> {
            // Drains every intent started for result and keeps the posting screen's intent. Other
            // intents are discarded.
            for (org.robolectric.shadows.ShadowActivity.IntentForResult i; (i = shadowOf(mMain).getNextStartedActivityForResult()) != null; ) {
                if (i.intent.getComponent() != null && FbTieziActivity2.class.getName().equals(i.intent.getComponent().getClassName())) {
                    started[0] = i.intent;
                }
            }
            return started[0] != null;
        });
        Intent intent = started[0];
        FbTieziActivity2 editor = Robolectric.buildActivity(FbTieziActivity2.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.input_title)).setText("任务帖");
        ((EditText) editor.findViewById(R.id.input_content)).setText("完成每日任务");
        click(editor.findViewById(R.id.tvRight));

        // The editor finishes once the post has been sent.
        waitFor("the task post", editor::isFinishing);
        String applied = post("/m/api/jobcenter/applied/", "sessionid", session()).toString();
        // The job center answer must now contain "isfinish":"1".
        assertTrue(applied, applied.contains("\"isfinish\":\"1\""));
        // The post must also be listed on board 533.
        assertTrue(post("/m/app/thread/list", "fid", "533").toString().contains("任务帖"));
    }
}
