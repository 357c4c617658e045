/*
 * The start command's host (stands in for the device that launches the app): under Robolectric it
 * creates the manifest's Application, gives what a device holds from the start (the manifest's
 * content providers, the sticky battery state, free storage), starts the launcher activity the package manager names, lets
 * it run like a user on a first start (guide pages, "look around", the protocol dialog's "agree";
 * a splash countdown or the no-ad answer moves on by itself), follows each activity it starts
 * until MainActivity shows, and prints what each screen shows and saves a PNG of it under target/.
 * The app's server is the stand-in in stubs/server, on loopback, started first (surefire's
 * ServerListener does it for `mvn test`; otherwise here) and named to the app by the pellebex.*
 * system properties that HttpConfig reads.
 * Run: mvn -q -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.pellebex.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.pellebex.server.PelleBexServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    private static final String MAIN = "com.pellebex.pellebex.ui.common.activity.MainActivity";

    @Test
    public void start() throws Exception {
        if (System.getProperty("pellebex.BASE_URL") == null) {
            PelleBexServer.startForApp();
        }
        System.out.println("server: " + System.getProperty("pellebex.BASE_URL"));
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        device(app);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = open(launch);
        show(activity, "welcome");

        for (int step = 0; step < 40 && !MAIN.equals(activity.getClass().getName()); step++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                // The activity left behind is never paused or stopped here, unlike on a device, so
                // its onPause and onStop work does not run.
                activity = open(next);
                show(activity, activity.getClass().getName().equals(MAIN) ? "main" : null);
                continue;
            }
            if (!act(activity)) {
                run(Duration.ofMillis(500));
            }
        }
        if (!MAIN.equals(activity.getClass().getName())) {
            throw new AssertionError("the start did not reach MainActivity; it stays on " + activity.getClass().getName());
        }
    }

    /**
     * What a device holds from the process start and Robolectric gives only on demand: the
     * manifest's content providers, created (OkDownload's provider keeps the context its downloads
     * need), the sticky battery state the readers' page footers read, and free storage.
     */
    public static void device(Application app) throws Exception {
        // a new process: FileProvider's static roots cache (kept across the tests' applications in one JVM) starts empty
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
        // Only level and scale are set. A device's battery broadcast also carries status, plug and
        // temperature extras, which read as their defaults here.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // a 32 GB storage, half free (Robolectric's StatFs reports none; OkDownload checks the room before a download)
        ShadowStatFs.registerStats("/", 8_000_000, 4_000_000, 4_000_000);
    }

    /** Starts the activity the intent names, as the system would, and lets it settle. */
    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("\n=== start " + cls.getName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        run(Duration.ofSeconds(1));
        return activity;
    }

    /** What a user does on a screen that waits for one: agree in a dialog, or "look around" on the guide's last page. */
    private boolean act(Activity activity) {
        Dialog dialog = dialog(activity);
        if (dialog != null) {
            System.out.println("--- dialog");
            printTexts(dialog.getWindow().getDecorView(), "");
            View agree = find(dialog.getWindow().getDecorView(), "btn_agree");
            if (agree != null) {
                System.out.println("> click agree");
                agree.performClick();
                run(Duration.ofSeconds(1));
                return true;
            }
            return false;
        }
        View root = activity.getWindow().getDecorView();
        ViewPager pager = (ViewPager) find(root, "viewPager");
        if (pager != null && pager.isShown() && pager.getAdapter() != null) {
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            run(Duration.ofMillis(200));
            View lookAround = find(root, "guangguang");
            if (lookAround != null && lookAround.isShown()) {
                System.out.println("> guide: last page, click \"" + ((TextView) lookAround).getText() + "\"");
                lookAround.performClick();
                run(Duration.ofSeconds(1));
                return true;
            }
        }
        return false;
    }

    private static Dialog dialog(Activity activity) {
        if (!(activity instanceof FragmentActivity)) return null;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return ((DialogFragment) f).getDialog();
            }
        }
        return null;
    }

    /** Runs the main looper for the given time of the app's clock, with pauses for the answers of the server. */
    private static void run(Duration duration) {
        for (long t = 0; t < duration.toMillis(); t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the background threads (the server's answers) post their work for the given real time. */
    private static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void show(Activity activity, String png) throws Exception {
        settle(3000);
        System.out.println("--- screen of " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        printTexts(root, "");
        if (png != null) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/" + png + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("--- saved " + file.getPath());
        }
    }

    /** Texts of the visible views, indented by their depth in the view tree. */
    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if ((text == null || text.length() == 0) && view instanceof EditText) {
                text = ((EditText) view).getHint() == null ? null : "(" + ((EditText) view).getHint() + ")";
            }
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent + " ");
            }
        }
    }

    private static View find(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }
}
