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

    /** Opens the main screen as the login does and taps a bottom tab; returns the fragment it shows. */
    public static <F extends Fragment> F mainTab(int tabId, Class<F> type) {
        com.pellebex.pellebex.ui.common.activity.MainActivity.startActivity(host());
        FragmentActivity main = open(com.pellebex.pellebex.ui.common.activity.MainActivity.class);
        click(main.findViewById(tabId));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) return type.cast(f);
        }
        fail(type.getSimpleName() + " is not shown");
        return null;
    }

    /** Runs the looper and waits (network answers come on other threads) until cond holds. */
    public static void until(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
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
        Intent i;
        while ((i = nextStarted()) != null) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) return i;
        }
        fail("no " + type.getSimpleName() + " was started");
        return null;
    }

    public static <A extends Activity> A show(Class<A> type, Intent i) {
        A a = Robolectric.buildActivity(type, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Types into a text field, or into the field inside a labelled input row. */
    public static void type(View v, String text) {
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

    /** Adds a fragment to a host screen the way a tab would show it. */
    public static <F extends Fragment> F showIn(FragmentActivity host, F f) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return f;
    }

    // ---- the server stand-in

    public static String base() {
        return System.getProperty("pellebex.BASE_URL");
    }

    /** POSTs a form to the stand-in and returns its JSON answer. */
    public static JsonObject server(String path, String... kv) {
        try {
            StringBuilder form = new StringBuilder();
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
        String name = "读者" + phone.substring(5);
        String pwd = "pass" + phone.substring(7);
        assertOk(server("/m/app/user/register_code", "mobile_phone", phone, "step", "sendsms"));
        assertOk(server("/m/app/user/register", "step", "2", "username", name, "mobile", phone,
                "mobile_code", smsCode(phone), "regpwd", pwd, "regpwdrepeat", pwd, "rgpermit", "1"));
        return new String[]{name, phone, pwd};
    }

    /** Whether the stand-in lets this user in with this password. */
    public static boolean serverLogin(String user, String password) {
        return server("/m/app/user/login", "pwuser", user, "pwpwd", password, "action", "login", "step", "2")
                .get("status").getAsInt() == 20000;
    }

    /** A phone number no one has used in this run. */
    public static String newPhone() {
        return "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
    }

    // ---- the account

    /** Starts logged out: the app's own logout clears what an earlier test left. */
    public static void loggedOut() {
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
        // a user without tags goes to the tag picker first; home then loads the profile
        until("the next screen", login::isFinishing);
        if (AccountInfoManager.getInstance().getAccountInfo() == null) AccountInfoManager.getInstance().updateUserInfo();
        until("the profile", () -> AccountInfoManager.getInstance().getAccountInfo() != null);
        while (nextStarted() != null) {
            // the screens the login opened (home or tag picker) are not needed here
        }
        return AccountInfoManager.getInstance().getCurrentAccountSessionId();
    }

    public static String logInSeedUser() {
        return logIn("书友小白", "abc12345");
    }

    public static void assertOk(JsonObject answer) {
        assertEquals(answer.toString(), 20000, answer.get("status").getAsInt());
    }
}
