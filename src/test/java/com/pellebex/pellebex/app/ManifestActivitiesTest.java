/*
 * Opens every activity the merged manifest declares under the app's package prefix with
 * Robolectric, after a real login through the login screen. An activity whose caller puts extras
 * in the intent is started from the intent its start method builds; every other activity gets a
 * bare intent. Each screen must set a layout unless it finishes itself, and every visible list,
 * pager and web view must have size and lie inside the window. Failures are collected in one list,
 * so a single run reports every screen that breaks. A second test shifts the default time zone so
 * local time is 30 s before midnight and opens the birthday editor.
 */
package com.pellebex.pellebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.pellebex.ewhale.reader.female.FemaleReaderUI;
import com.pellebex.ewhale.reader.online.FileOnLineReaderUI;
import com.pellebex.ewhale.reader.online.JinJiangOnLineReaderUI;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.fb.FbFileConfirmActivity;
import com.pellebex.pellebex.model.dto.HotTopicDto;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.login.LoginActivity;
import com.pellebex.pellebex.ui.common.activity.AnnouncementDetailActivity;
import com.pellebex.pellebex.ui.common.activity.BigPhotoActivity;
import com.pellebex.pellebex.ui.common.activity.WebActivity;
import com.pellebex.pellebex.ui.common.activity.WebActivity2;
import com.pellebex.pellebex.ui.common.activity.WebViewBaseActivity;
import com.pellebex.pellebex.ui.mine.activity.EditBirthdayActivity;
import com.pellebex.pellebex.ui.mine.activity.HotTopicDetailActivity;
import com.pellebex.pellebex.ui.mine.activity.SignInResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Every activity of the app the manifest declares opens with its layout, logged in (several screens
 * are reached only from the logged-in profile), from the intent its callers build, and at the start
 * host's size (the suite's qualifiers, w360dp-h640dp-xhdpi) gives each list, pager and web view it
 * shows room inside the window (text measured and drawn as the start host draws it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManifestActivitiesTest {

    @Test
    public void everyDeclaredActivityOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The login activity also serves as the caller for every start method, so the intents they
        // build are read from its shadow.
        Activity from = logIn();
        // a device's WebView allows CookieSyncManager.getInstance() once it exists, Robolectric's does not;
        // a device always holds the sticky battery state the readers read
        CookieSyncManager.createInstance(app);
        com.pellebex.host.AppHost.device(app);
        Map<Class<?>, Runnable> callers = callers(from);
        ActivityInfo[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Guards against the loop passing without checking anything when too few activities are
        // read.
        assertTrue(declared.length > 100);
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : declared) {
            if (!info.name.startsWith("com.pellebex.")) {
                continue; // the libraries' own screens, merged in from their AARs
            }
            try {
                // asSubclass throws ClassCastException for a declared class that is not an
                // Activity. The catch below records it.
                Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
                Intent intent = new Intent(app, cls);
                if (callers.containsKey(cls)) {
                    callers.get(cls).run();
                    // getNextStartedActivity removes the intent it returns, so each caller's start
                    // call hands over its own intent.
                    intent = shadowOf(from).getNextStartedActivity();
                }
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                // An activity that finished itself during setup is not required to show a layout.
                if (!activity.isFinishing() && ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() == 0) {
                    failed.add(info.name + ": no layout");
                }
                // Runs the next second of posted and delayed work, so views have their final sizes
                // before they are measured.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                View window = activity.getWindow().getDecorView();
                // The window is the decor view's size. At the suite's 360dp by xhdpi that is 720
                // px wide.
                roomOfLists(window, new Rect(0, 0, window.getWidth(), window.getHeight()), info.name, failed);
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
            }
        }
        // Lists every failure, one per line, as the assertion message.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }

    @Test
    public void theBirthdayPickerOpensInTheDaysLastMinute() {
        // the picker's last day ends at 23:59:00; the local clock is put 30 s before midnight
        long day = 86_400_000L, now = System.currentTimeMillis() % day;
        TimeZone was = TimeZone.getDefault();
        // The offset moves local time to (2 * day - 30000) mod day, which is 23:59:30. For
        // example, at 10:00 UTC now is 36,000,000, the offset is 136,770,000 mod 86,400,000 =
        // 50,370,000, and their sum is 86,370,000. The extra day keeps the sum positive when now
        // is within the last 30 s of a UTC day.
        TimeZone.setDefault(new SimpleTimeZone((int) ((2 * day - 30_000 - now) % day), "last minute"));
        try {
            Robolectric.buildActivity(EditBirthdayActivity.class).setup();
        } finally {
            // Restored in finally, so later tests keep the real zone even if setup throws.
            TimeZone.setDefault(was);
        }
    }

    /**
     * Each shown RecyclerView, ViewPager (2), ListView and WebView under v that is 0 px high or lies
     * outside the window (below it only where no scrolling view above it can bring it in); inside a
     * pager, only its current page (the others are parked beside it).
     */
    private static void roomOfLists(View v, Rect window, String screen, List<String> failed) {
        // A view that is not visible is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        boolean pager = v instanceof ViewPager || v instanceof ViewPager2;
        // The RecyclerView a ViewPager2 holds directly is its own page list. It is not checked
        // itself, because the pager is.
        if (pager || v instanceof RecyclerView && !(v.getParent() instanceof ViewPager2) || v instanceof ListView || v instanceof WebView) {
            int[] at = new int[2];
            Rect room = new Rect(0, 0, v.getWidth(), v.getHeight());
            if (v instanceof WebView) {
                // Robolectric's WebView skips its layout and stays 0x0: its room is what its parent measured it at
                ((View) v.getParent()).getLocationInWindow(at);
                room.set(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            } else {
                v.getLocationInWindow(at);
            }
            // From here on, room is in window coordinates.
            room.offset(at[0], at[1]);
            boolean scrolled = false;
            // Any ancestor that scrolls, including a CoordinatorLayout, lets the view overflow
            // vertically. Horizontal overflow and an empty size are errors in every case.
            for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
                scrolled |= p instanceof ScrollView || p instanceof NestedScrollView || p instanceof CoordinatorLayout;
            }
            if (room.isEmpty() || room.left < 0 || room.right > window.right
                    || !scrolled && (room.top < 0 || room.bottom > window.bottom)) {
                // The id name is added only for a positive id, because a view without one has a
                // negative id.
                failed.add(screen + ": " + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "")
                        + " at " + room.toShortString());
            }
            // Rows inside a list are not checked. Pagers go on so their current page is examined.
            if (!pager) return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View child = g.getChildAt(i);
                int[] at = new int[2];
                child.getLocationInWindow(at);
                // A page is a child of a ViewPager, or of the RecyclerView inside a ViewPager2.
                boolean page = v instanceof ViewPager || v.getParent() instanceof ViewPager2;
                // A page whose horizontal span misses the window is skipped. For example, a 720 px
                // page at x = 720 fails at[0] < 720 and is not visited.
                if (!page || at[0] < window.right && at[0] + child.getWidth() > 0) {
                    roomOfLists(child, window, screen, failed);
                }
            }
        }
    }

    /** The seed account, through the login screen. */
    private static Activity logIn() throws InterruptedException {
        // Clears whatever login an earlier test left behind.
        com.pellebex.pellebex.ui.Screens.loggedOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText("书友小白");
        ((EditText) login.findViewById(R.id.user_password)).setText("abc12345");
        login.findViewById(R.id.login_btn).performClick();
        // At most 800 rounds of 25 ms, about 20 s, each draining the main looper so the login
        // answer can be handled.
        for (int t = 0; t < 800 && !AccountInfoManager.getInstance().checkUserIsLogin(); t++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(AccountInfoManager.getInstance().checkUserIsLogin());
        return login;
    }

    /** The start calls of the screens whose callers put extras in the intent, made from an activity as theirs are. */
    private static Map<Class<?>, Runnable> callers(Activity app) throws Exception {
        String base = System.getProperty("pellebex.BASE_URL");
        // A real file in the app's files directory, so the file-confirm screen gets a path that
        // exists.
        File book = new File(app.getFilesDir(), "book.txt");
        try (FileWriter out = new FileWriter(book)) {
            out.write("第一章\n正文");
        }
        HotTopicDto.DataBean topic = new HotTopicDto.DataBean();
        topic.setCid("2");
        topic.setCname("推理小说推荐");
        Map<Class<?>, Runnable> m = new HashMap<>();
        m.put(FbFileConfirmActivity.class, () -> FbFileConfirmActivity.startActivity(app, book.getPath(), true));
        m.put(AnnouncementDetailActivity.class, () -> AnnouncementDetailActivity.startActivity(app, "公告", base + "/share.php", "内容"));
        m.put(BigPhotoActivity.class, () -> BigPhotoActivity.open(app, Collections.singletonList(base + "/attachment/seed/face1.png"), 0));
        m.put(WebActivity.class, () -> WebActivity.startActivity(app, base + "/share.php", "网页"));
        m.put(WebActivity2.class, () -> WebActivity2.startActivity(app, base + "/share.php", "网页"));
        m.put(WebViewBaseActivity.class, () -> WebViewBaseActivity.startActivity(app, "公告", base + "/share.php", "内容"));
        m.put(HotTopicDetailActivity.class, () -> HotTopicDetailActivity.start(app, topic));
        m.put(SignInResultActivity.class, () -> SignInResultActivity.startActivity(app, "签到成功"));
        m.put(FileOnLineReaderUI.class, () -> FileOnLineReaderUI.startUI(app, "1", "1", "雨夜来客"));
        m.put(JinJiangOnLineReaderUI.class, () -> JinJiangOnLineReaderUI.startUI(app, "500001", "推荐一本推理小说：雨夜来客"));
        // This reader's intent is built directly here, with tid, pid and title extras.
        m.put(FemaleReaderUI.class, () -> app.startActivity(new Intent(app, FemaleReaderUI.class)
                .putExtra("tid", "500001").putExtra("pid", "0").putExtra("title", "推荐一本推理小说：雨夜来客")));
        return m;
    }
}
