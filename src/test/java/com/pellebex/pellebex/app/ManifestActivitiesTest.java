package com.pellebex.pellebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.widget.EditText;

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
import com.pellebex.pellebex.ui.mine.activity.HotTopicDetailActivity;
import com.pellebex.pellebex.ui.mine.activity.SignInResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every activity of the app the manifest declares opens with its layout, logged in (several screens
 * are reached only from the logged-in profile), from the intent its callers build.
 */
@RunWith(RobolectricTestRunner.class)
public class ManifestActivitiesTest {

    @Test
    public void everyDeclaredActivityOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = logIn();
        // a device's WebView allows CookieSyncManager.getInstance() once it exists, Robolectric's does not;
        // a device always holds the sticky battery state the readers read
        CookieSyncManager.createInstance(app);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        Map<Class<?>, Runnable> callers = callers(from);
        ActivityInfo[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        assertTrue(declared.length > 100);
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : declared) {
            if (!info.name.startsWith("com.pellebex.")) {
                continue; // the libraries' own screens, merged in from their AARs
            }
            try {
                Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
                Intent intent = new Intent(app, cls);
                if (callers.containsKey(cls)) {
                    callers.get(cls).run();
                    intent = shadowOf(from).getNextStartedActivity();
                }
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                if (!activity.isFinishing() && ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() == 0) {
                    failed.add(info.name + ": no layout");
                }
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
    }

    /** The seed account, through the login screen. */
    private static Activity logIn() throws InterruptedException {
        com.pellebex.pellebex.ui.Screens.loggedOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText("书友小白");
        ((EditText) login.findViewById(R.id.user_password)).setText("abc12345");
        login.findViewById(R.id.login_btn).performClick();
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
        m.put(FemaleReaderUI.class, () -> app.startActivity(new Intent(app, FemaleReaderUI.class)
                .putExtra("tid", "500001").putExtra("pid", "0").putExtra("title", "推荐一本推理小说：雨夜来客")));
        return m;
    }
}
