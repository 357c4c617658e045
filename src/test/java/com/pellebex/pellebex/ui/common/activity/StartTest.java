package com.pellebex.pellebex.ui.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.utils.UiPreference;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.PelleBexApplication;
import com.pellebex.pellebex.dialog.ProtocolDialog;
import com.pellebex.pellebex.model.CacheHelper;
import com.pellebex.pellebex.ui.Screens;
import com.pellebex.pellebex.ui.common.fragment.CommunityFragment;
import com.pellebex.pellebex.ui.common.fragment.DiscoveryFragment2;
import com.pellebex.pellebex.ui.common.fragment.MessageFragment;
import com.pellebex.pellebex.ui.common.fragment.MineFragment;
import com.pellebex.pellebex.ui.common.fragment.NewHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start as the launcher makes it: the manifest's application, the launcher screen's first run
 * (guide pages, "look around", the protocol dialog's agree) to MainActivity and each of its bottom
 * tabs; then a later start, where the splash asks the server's ad switch, the ad stand-in has no ad
 * and the no-ad path hands on to MainActivity. A logged-in user without tags picks them on the
 * first start after an update.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartThenLaterStartReachMainWithItsTabs() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof PelleBexApplication);
        // a fresh install: no account (earlier tests leave one in AccountInfoManager), no agreed version
        Screens.loggedOut();
        // With an empty agreed version and first-in-app set, the launcher shows the guide and then
        // the protocol dialog.
        UiPreference.putString("PREFERENCE_KEY_VERSION", "");
        CacheHelper.setFirstInApp(true);
        // a first start has nobody logged in (earlier tests in this JVM may have left a login)
        com.pellebex.pellebex.ui.account.AccountInfoManager.getInstance().loginOut();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher screen is WelcomeActivity, and the test starts it with that same
        // intent.
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        lookAroundFromTheGuide(welcome);
        // Gives the tap's handlers and the dialog's fragment transaction time to run before the
        // dialog is looked for.
        run(200);
        ProtocolDialog protocol = (ProtocolDialog) find(welcome.getSupportFragmentManager().getFragments(), ProtocolDialog.class);
        assertNotNull("the protocol dialog comes before the main screen", protocol);
        protocol.getDialog().findViewById(R.id.btn_agree).performClick();
        run(200);
        MainActivity main = openMain(welcome);

        // Parallel arrays: each bottom tab's id and the fragment it must show, in click order.
        int[] tabs = {R.id.communityTab, R.id.bookcaseTab, R.id.homeTab, R.id.msgTab, R.id.myTab};
        Class<?>[] shown = {CommunityFragment.class, DiscoveryFragment2.class, NewHomeFragment.class, MessageFragment.class, MineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            // Gives the previous tab's work 600 ms of main-looper time before the next click.
            run(600);
            main.findViewById(tabs[i]).performClick();
            run(300);
            Fragment visible = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only fragments in flContainer count, and only one of them may be unhidden.
                if (f.getId() == R.id.flContainer && !f.isHidden()) {
                    assertEquals("one tab at a time", null, visible);
                    visible = f;
                }
            }
            assertEquals(shown[i], visible.getClass());
            assertTrue(visible.getView().isShown());
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }
        // The bookcase tab is labelled 话题.
        assertEquals("话题", ((TextView) main.findViewById(R.id.bookcaseTab).findViewById(R.id.tvBookcase)).getText().toString());

        // a later start: no guide, the splash; the ad switch is on, the ad network has no ad
        welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        assertTrue(welcome.findViewById(R.id.iv_background).isShown());
        assertFalse(welcome.findViewById(R.id.rgIndicator).isShown());
        openMain(welcome);
        // The skip label starts with 跳过 only while a countdown runs; the no-ad path never sets it.
        assertFalse("no countdown ran", ((TextView) welcome.findViewById(R.id.skip)).getText().toString().startsWith("跳过"));
    }

    /** After an update (the protocol agreed on an earlier version) the guide shows once; the next start is the splash. */
    @Test
    public void updateShowsTheGuideOnce() {
        Screens.loggedOut();
        // An earlier agreed version with first-in-app false stands for an update.
        UiPreference.putString("PREFERENCE_KEY_VERSION", "0.0.1");
        CacheHelper.setFirstInApp(false);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        lookAroundFromTheGuide(welcome);
        openMain(welcome);

        welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        assertTrue(welcome.findViewById(R.id.iv_background).isShown());
        assertFalse(welcome.findViewById(R.id.rgIndicator).isShown());
    }

    /** The guide shows, one indicator radio a page; on its last page the reader taps the middle of "随便逛逛". */
    private static void lookAroundFromTheGuide(WelcomeActivity welcome) {
        ViewPager guide = welcome.findViewById(R.id.viewPager);
        assertTrue(guide.isShown());
        RadioGroup indicator = welcome.findViewById(R.id.rgIndicator);
        assertEquals(guide.getAdapter().getCount(), indicator.getChildCount());
        // Jumps to the last page without a smooth scroll; the "随便逛逛" button is on that page.
        guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
        run(200);
        assertEquals("the indicator follows the page", indicator.getChildCount() - 1, indicator.indexOfChild(indicator.findViewById(indicator.getCheckedRadioButtonId())));
        View button = welcome.findViewById(R.id.guangguang);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // The button's centre in window coordinates, e.g. a 200×80 button at (100, 900) is tapped
        // at (200, 940).
        float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and up pair 10 ms apart through the decor view, so the view's own touch handling
        // runs rather than performClick.
        welcome.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        welcome.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static MainActivity openMain(Activity welcome) {
        Intent next = null;
        // Polls up to 400 times 100 ms, 40 s of looper time, for the next started activity.
        for (int t = 0; t < 400 && next == null; t++) {
            run(100);
            next = shadowOf(welcome).getNextStartedActivity();
        }
        assertNotNull("the welcome screen hands on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // Robolectric records the started intent but starts nothing, so MainActivity is built from
        // it here.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private static Object find(Iterable<?> items, Class<?> cls) {
        // The first item of the class, or null if there is none.
        for (Object o : items) if (cls.isInstance(o)) return o;
        return null;
    }

    /** The app's clock runs on while the server's answers come back on their threads. */
    private static void run(long millis) {
        // Each 50 ms step idles the main looper 50 ms and sleeps 20 ms of real time, so answers on
        // other threads can post back; run(200) is four steps.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
