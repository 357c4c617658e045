package com.pellebex.pellebex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Test helper for the screen jobs: open screens as their callers do, wait for answers, read the server stand-in. */
public final class Screens {

    private Screens() {
    }

    /** A screen to start others from (the static start methods want an activity's context). */
    public static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Whether a shown text view under root holds the text (recycler rows included, after a layout pass). */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /**
     * The row of a list under root that shows the text on screen, or null: each list is scrolled to
     * each row in turn, as a user scrolls, and laid out at the size its screen gives it (a list without
     * room shows no row); the row found is the list's own, on screen and ready for a tap.
     */
    public static View listedRow(View root, String text) {
        // First applies the window's pending scrolls, so a pager shows its current page before
        // lists are searched.
        frame(root.getRootView());
        return listedRow(root, text, null);
    }

    /** The scrolls a frame's drawing moves on (a pager turns its page as the window draws; Robolectric's windows draw no frames). */
    private static void frame(View v) {
        v.computeScroll();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) frame(((android.view.ViewGroup) v).getChildAt(i));
        }
    }

    /** Whether the view is on screen once the scrolling views above it bring it in, as a user's scroll does. */
    private static boolean onScreen(View v) {
        // Asks scrolling ancestors to bring the whole view in at once (immediate), so no scroll
        // animation is left pending.
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        // a view in a scrolling app bar comes in as the page is dragged (the bar moves with the page)
        int top = 0;
        // Climbs from v while it stays hidden, adding up tops. Under an AppBarLayout the bar is
        // offset by -top, capped at its scroll range. Example: at top 300 with a range of 200 the
        // offset is -200.
        for (View c = v; !v.getGlobalVisibleRect(new android.graphics.Rect()) && c.getParent() instanceof View; c = (View) c.getParent()) {
            top += c.getTop();
            if (c.getParent() instanceof com.google.android.material.appbar.AppBarLayout) {
                com.google.android.material.appbar.AppBarLayout bar = (com.google.android.material.appbar.AppBarLayout) c.getParent();
                ((com.google.android.material.appbar.AppBarLayout.Behavior) ((androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams)
                        bar.getLayoutParams()).getBehavior()).setTopAndBottomOffset(Math.max(-bar.getTotalScrollRange(), -top));
            }
        }
        return v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    private static View listedRow(View root, String text, StringBuilder seen) {
        if (root instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) root;
            // Lists with a FragmentStateAdapter are pagers. They are not scrolled item by item;
            // the group walk below searches the pages they hold.
            if (rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rv.getLayoutManager() != null
                    && !(rv.getAdapter() instanceof androidx.viewpager2.adapter.FragmentStateAdapter)) {
                int n = rv.getAdapter().getItemCount();
                if (seen != null) seen.append(" list(").append(n).append(" items)");
                for (int p = 0; p < n; p++) {
                    // Goes one position at a time so rows past the first screen get bound, and
                    // returns the first row that both shows the text and is on screen.
                    rv.scrollToPosition(p);
                    layOut(rv);
                    for (int i = 0; i < rv.getChildCount(); i++) {
                        if (shows(rv.getChildAt(i), text) && onScreen(rv.getChildAt(i))) return rv.getChildAt(i);
                    }
                    // For a failure message, records the first row laid out at each position.
                    if (seen != null && rv.getChildCount() > 0) texts(rv.getChildAt(0), seen.append(" row:"));
                }
                return null;
            }
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = listedRow(g.getChildAt(i), text, seen);
                if (r != null) return r;
            }
        }
        return null;
    }

    /**
     * Lays the view out again at the size its screen gave it, as the next frame does (a list
     * scrolled to a row binds and shows it; a list without room shows none).
     */
    public static void layOut(View v) {
        // EXACTLY at the current width and height. A view never laid out measures 0×0 and so shows
        // no rows.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    /** Waits until a list under root holds a row showing the text; a timeout names what it shows instead. */
    public static View untilListed(View root, String text) {
        // A one-element array lets the lambda hand the row out.
        View[] row = new View[1];
        try {
            until(text, () -> (row[0] = listedRow(root, text)) != null);
        } catch (AssertionError e) {
            StringBuilder sb = new StringBuilder();
            texts(root, sb);
            // On timeout, repeats the search with seen, so the message lists each list's size and
            // rows.
            listedRow(root, text, sb.append(" / lists:"));
            throw new AssertionError("no " + text + " among: " + sb, e);
        }
        return row[0];
    }

    /** Taps a list row (or a view in it, by id; 0 for the row) showing the text, once the list holds it. */
    public static void tapRow(View root, String text, int viewId) {
        untilListed(root, text);
        // The 600 ms idle clears the app's 500 ms tap throttle. The row is looked up again after
        // it, because the idle can lay out and rebind the list.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        View row = listedRow(root, text);
        assertNotNull(text, row);
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a view under root shows the text; a timeout names what it shows instead. */
    public static void untilShows(View root, String text) {
        try {
            until(text, () -> shows(root, text));
        } catch (AssertionError e) {
            StringBuilder sb = new StringBuilder();
            texts(root, sb);
            throw new AssertionError("no " + text + " among: " + sb, e);
        }
    }

    private static void texts(View v, StringBuilder sb) {
        // Empty text views are skipped, so the message shows only texts that show something.
        if (v instanceof TextView && ((TextView) v).length() > 0) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** The text view under root whose text contains the text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText() != null
                && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The dialog shown last. */
    public static android.app.Dialog dialog() {
        // Idles first so a dialog posted to the main looper has been shown.
        shadowOf(Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** The main screen, opened as the login opens it, once it knows the bookcase boundary (its tab variants hang on it). */
    public static FragmentActivity main() {
        com.pellebex.pellebex.ui.common.activity.MainActivity.startActivity(host());
        FragmentActivity main = open(com.pellebex.pellebex.ui.common.activity.MainActivity.class);
        until("the bookcase boundary", () -> com.cybetix.bubblelib.utils.cache.CacheManager.getInt("BOOKCASE_ID") > 0);
        // a user's announcement pops up once the server answers: here, not in the next test
        if (AccountInfoManager.getInstance().checkUserIsLogin()) until("the announcement", () -> main.getSupportFragmentManager()
                .getFragments().stream().anyMatch(f -> f instanceof com.pellebex.pellebex.ui.dialog.AnnouncementDialog));
        return main;
    }

    /** The shown fragment of a type in a screen. */
    public static <F extends Fragment> F shown(FragmentActivity screen, Class<F> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Hidden fragments are skipped; the first shown match wins.
            if (type.isInstance(f) && !f.isHidden()) return type.cast(f);
        }
        fail(type.getSimpleName() + " is not shown");
        return null;
    }

    /** Opens the main screen as the login does and taps a bottom tab; returns the fragment it shows. */
    public static <F extends Fragment> F mainTab(int tabId, Class<F> type) {
        FragmentActivity main = main();
        click(main.findViewById(tabId));
        return shown(main, type);
    }

    /** Runs the looper and waits (network answers come on other threads) until cond holds. */
    public static void until(String what, BooleanSupplier cond) {
        // 20 s of wall-clock time. Each round advances the looper by 20 ms of its own clock, then
        // sleeps 20 ms of real time so network threads can answer.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // frames (layout passes) are due every 16 ms of the looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The next screen the app started (from any context), or null. */
    public static Intent nextStarted() {
        // Idles first so starts posted to the looper are recorded.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen the app started, which must be of the given class; it is created and shown. */
    public static <A extends Activity> A open(Class<A> type) {
        Intent i = nextStartedOf(type);
        return show(type, i);
    }

    /** Skips started screens until one of the given class. */
    public static Intent nextStartedOf(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        try {
            until(type.getSimpleName(), () -> {
                Intent i;
                // Intents of other classes are taken off the queue and dropped while searching.
                while ((i = nextStarted()) != null) {
                    if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                        found[0] = i;
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            // The timeout's AssertionError is replaced by a message naming the class.
            fail("no " + type.getSimpleName() + " was started");
        }
        return found[0];
    }

    public static <A extends Activity> A show(Class<A> type, Intent i) {
        A a = Robolectric.buildActivity(type, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Types into a text field, or into the field inside a labelled input row. */
    public static void type(View v, String text) {
        // Only direct children are looked at; with several EditTexts the last one gets the text.
        if (v instanceof android.view.ViewGroup && !(v instanceof TextView)) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (g.getChildAt(i) instanceof android.widget.EditText) {
                    v = g.getChildAt(i);
                }
            }
        }
        ((TextView) v).setText(text);
    }

    /** Taps a button whose clicks the app throttles in real time (RxView.throttleFirst 500 ms). */
    public static void tap(View v) {
        try {
            // 550 ms of real time, past the 500 ms throttle, which counts real time, not the
            // looper's clock.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        click(v);
    }

    public static void click(View v) {
        assertNotNull(v);
        // a user's taps are apart (the app drops a tap within 500 ms of the last)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- the server stand-in

    public static String base() {
        return System.getProperty("pellebex.BASE_URL");
    }

    /** POSTs a form to the stand-in and returns its JSON answer. */
    public static JsonObject server(String path, String... kv) {
        try {
            StringBuilder form = new StringBuilder();
            // kv holds name, value pairs in turn; an odd count throws on the last name. Values are
            // URL-encoded as UTF-8, names are sent as given.
            for (int i = 0; i < kv.length; i += 2) {
                if (form.length() > 0) form.append('&');
                form.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(base() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // For an error status getInputStream throws, which ends up wrapped in the
            // RuntimeException below.
            try (InputStream in = c.getInputStream()) {
                in.transferTo(bos);
            }
            return JsonParser.parseString(bos.toString(StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The SMS code the stand-in last "sent" to a phone. */
    public static String smsCode(String mobile) {
        return server("/_stub/sms", "mobile", mobile).getAsJsonObject("data").get("code").getAsString();
    }

    /** Registers a user on the stand-in (code, then sign-up) as a fixture; returns {name, phone, password}. */
    public static String[] newUser() {
        String phone = newPhone();
        // Example: phone 13712345678 gives name 读者345678 (from index 5) and password pass5678
        // (from index 7).
        String name = "读者" + phone.substring(5);
        String pwd = "pass" + phone.substring(7);
        assertOk(server("/m/app/user/register_code", "mobile_phone", phone, "step", "sendsms"));
        assertOk(server("/m/app/user/register", "step", "2", "username", name, "mobile", phone,
                "mobile_code", smsCode(phone), "regpwd", pwd, "regpwdrepeat", pwd, "rgpermit", "1"));
        return new String[]{name, phone, pwd};
    }

    /** The session the stand-in gives this user (for fixtures made over HTTP as another user). */
    public static String session(String user, String password) {
        JsonObject a = server("/m/app/user/login", "pwuser", user, "pwpwd", password, "action", "login", "step", "2");
        assertOk(a);
        return a.getAsJsonObject("data").get("sessionid").getAsString();
    }

    /** Whether the stand-in lets this user in with this password. */
    public static boolean serverLogin(String user, String password) {
        return server("/m/app/user/login", "pwuser", user, "pwpwd", password, "action", "login", "step", "2")
                .get("status").getAsInt() == 20000;
    }

    /** A phone number no one has used in this run. */
    public static String newPhone() {
        // Microseconds modulo 10^8, zero-padded to 8 digits after "137": 11 digits in all. The
        // value wraps every 100 seconds.
        return "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
    }

    // ---- the account

    /** Starts logged out: the app's own logout clears what an earlier test left. */
    public static void loggedOut() {
        // ToastHelper keeps its toast in a static; one made under an earlier test's application
        // would show there, not here
        try {
            java.lang.reflect.Field t = com.pellebex.pellebex.utils.ToastHelper.class.getDeclaredField("sToast");
            t.setAccessible(true);
            t.set(null, null);
            // earlier tests' screens are never destroyed: off the app's event bus with them, or each
            // login (or session expiry) reaches every one and each asks the server again
            t = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            t.setAccessible(true);
            t.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // The static fields are cleared before the logout, so whatever the logout posts goes to a
        // fresh event bus.
        AccountInfoManager.getInstance().loginOut();
    }

    /** Logs in through the login screen, as a user does; returns the session id. */
    public static String logIn(String user, String password) {
        loggedOut();
        LoginActivity.startActivity(host());
        LoginActivity login = open(LoginActivity.class);
        type(login.findViewById(com.pellebex.pellebex.R.id.user_name), user);
        type(login.findViewById(com.pellebex.pellebex.R.id.user_password), password);
        click(login.findViewById(com.pellebex.pellebex.R.id.login_btn));
        until("login", () -> AccountInfoManager.getInstance().checkUserIsLogin());
        // a user without tags goes to the tag picker first; the login loads the profile either way
        until("the next screen", login::isFinishing);
        until("the profile", () -> AccountInfoManager.getInstance().getAccountInfo() != null);
        // Drains the started intents, so a later nextStartedOf does not pick up the screens the
        // login opened.
        while (nextStarted() != null) {
            // the screens the login opened (home or tag picker) are not needed here
        }
        return AccountInfoManager.getInstance().getCurrentAccountSessionId();
    }

    public static String logInSeedUser() {
        return logIn("书友小白", "abc12345");
    }

    public static void assertOk(JsonObject answer) {
        // The failure message is the whole answer, not just its status.
        assertEquals(answer.toString(), 20000, answer.get("status").getAsInt());
    }
}
