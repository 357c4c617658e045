/*
 * Drives the app's screens under Robolectric and seeds the server over plain HTTP so that tests
 * can set up and check the app's state. On the server side, registerWithoutTags asks for an SMS
 * code and reads it back from the server. It signs up and then logs in through account() to get a
 * uid and session. From then on, api() attaches that uid and session to every request, and ok()
 * fails the test on any status but 20000. On the screen side, start() records each activity's
 * controller so that backTo() can later drive its lifecycle, and open() follows the last intent a
 * screen fired. tap() waits out the app's click debounce, and waitFor() polls the main looper for
 * up to 20 s. base() reads the system property pellebex.BASE_URL, so every HTTP helper needs it
 * set.
 */
package com.pellebex.pellebex.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.pellebex.pellebex.ui.Screens.layOut;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.ui.PageListLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.model.net.ApiConstant;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.login.LoginActivity;
import com.pellebex.pellebex.ui.common.activity.MainActivity;
import com.pellebex.pellebex.ui.common.fragment.MineFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Walks the app as a user does: the start screen, the Mine tab, the login screen, and each screen
 * a click opens; waits for the server stand-in's answers. Test accounts are registered over HTTP
 * so that no test changes the seed users other tests log in with.
 */
final class MineScreens {
    /**
     * Every registered account shares this password; sign-up sends it twice, as regpwd and
     * regpwdrepeat.
     */
    static final String PASSWORD = "pass1234";
    /**
     * Bumped once per registration, so two names built within the same nanoTime window still
     * differ.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();
    /**
     * Keyed weakly by activity, so activities no test holds any more can be collected. backTo()
     * reads from here, so it only works for activities that went through start(); for any other
     * activity it gets null and throws a NullPointerException.
     */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    /**
     * Holds static helpers only; never instantiated.
     */
    private MineScreens() {
    }

    /** Forgets the logged-in account a previous test left in the app's singleton. */
    static void resetAccount() throws Exception {
        // Sets the static field to null by reflection. If that field is renamed, getDeclaredField
        // throws NoSuchFieldException and every test that calls this fails.
        Field f = AccountInfoManager.class.getDeclaredField("sAccountInfoManager");
        f.setAccessible(true);
        f.set(null, null);
        com.pellebex.pellebex.ui.Screens.loggedOut();
    }

    /** An account registered for one test, with a session of its own for seeding over HTTP. */
    static final class Account {
        /**
         * The name and password are what login() types into the screen. The uid and session are
         * what api() and upload() send, independent of the app's own session.
         */
        final String name;
        final String password;
        final String uid;
        final String session;

        Account(String name, String password, String uid, String session) {
            this.name = name;
            this.password = password;
            this.uid = uid;
            this.session = session;
        }
    }

    /**
     * Registers a new account on the server stand-in (SMS code, then sign-up) with one interest
     * tag, so that logging in leads straight to the start screen.
     */
    static Account register(String prefix) throws Exception {
        // The tag is added with the new account's own session, right after sign-up.
        Account a = registerWithoutTags(prefix);
        api(a, ApiConstant.ADD_TAG, "tagname", "推理");
        return a;
    }

    /**
     * Builds a new name and mobile number on every call.
     */
    static Account registerWithoutTags(String prefix) throws Exception {
        // The name is the prefix, then nanoTime mod 100000, then the sequence number. Example:
        // prefix "u", nanoTime ending in 12345, SEQ becoming 3 gives "u123453".
        String name = prefix + System.nanoTime() % 100000 + SEQ.incrementAndGet();
        // "139" plus eight zero-padded digits makes an 11-digit number. Example: a value of 4321
        // gives "13900004321". The modulus keeps the padded part at eight digits at most.
        String mobile = "139" + String.format("%08d", (System.nanoTime() / 1000 + SEQ.get()) % 100000000L);
        // The SMS step has to come first; the code read on the next line only exists after it.
        post(Common.GET_VERIFY_CODE_URL, "mobile_phone", mobile, "step", "sendsms");
        String code = json(get(base() + "/_stub/sms?mobile=" + mobile)).getAsJsonObject("data").get("code").getAsString();
        // Sign-up gives no session here, so the account logs in afterwards to get its uid and
        // sessionid.
        ok(post(Common.GET_SIGNUP_URL, "step", "2", "username", name, "rgpermit", "1", "mobile", mobile,
                "mobile_code", code, "regpwd", PASSWORD, "regpwdrepeat", PASSWORD));
        return account(name, PASSWORD);
    }

    /** An account the server already holds (a seed user), with a session of its own. */
    static Account account(String name, String password) throws Exception {
        // ok() fails unless the login succeeded, so a wrong name or password stops the test here
        // rather than at a later call.
        JsonObject login = ok(post(base() + "/" + ApiConstant.LOGIN, "pwuser", name, "pwpwd", password, "action", "login", "step", "2"))
                .getAsJsonObject("data");
        return new Account(name, password, login.get("uid").getAsString(), login.get("sessionid").getAsString());
    }

    /** Uploads a file as `a` the way the app's multipart uploads do; returns the answer's data. */
    static JsonElement upload(Account a, String path, String fileName, byte[] bytes) throws Exception {
        // nanoTime makes each boundary unique. The body is a sessionid part, then a Filedata part
        // with the raw bytes, then the closing boundary with its trailing "--".
        String boundary = "----mine" + System.nanoTime();
        HttpURLConnection c = (HttpURLConnection) new URL(base() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = c.getOutputStream()) {
            String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"sessionid\"\r\n\r\n" + a.session + "\r\n"
                    + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"Filedata\"; filename=\"" + fileName + "\"\r\n"
                    + "Content-Type: application/octet-stream\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.UTF_8));
            out.write(bytes);
            out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        // read() throws on an HTTP error status, so a rejected upload fails with an exception
        // before ok() sees a body.
        return ok(read(c)).get("data");
    }

    /** A request of `a` to an ApiService path; returns the answer's data. */
    static JsonElement api(Account a, String path, String... kv) throws Exception {
        // kv must hold whole name/value pairs. copyOf pads four null slots, which the next lines
        // fill, so sessionid and uid always go last.
        String[] all = Arrays.copyOf(kv, kv.length + 4);
        all[kv.length] = "sessionid";
        all[kv.length + 1] = a.session;
        all[kv.length + 2] = "uid";
        all[kv.length + 3] = a.uid;
        // A full URL is used as given; any other path is taken relative to base().
        return ok(post(path.startsWith("http") ? path : base() + "/" + path, all)).get("data");
    }

    /**
     * The whole answer is the assertion message, so a failure shows what the server replied.
     */
    static JsonObject ok(String answer) {
        JsonObject r = json(answer);
        assertEquals(answer, 20000, r.get("status").getAsInt());
        return r;
    }

    static String base() {
        return System.getProperty("pellebex.BASE_URL");
    }

    /** The start screen with the Mine tab in front. */
    static MainActivity mineTab() {
        // The idle after start lets the screen's posted work run before the tab is clicked.
        MainActivity main = start(Robolectric.buildActivity(MainActivity.class));
        idle();
        main.findViewById(R.id.myTab).performClick();
        idle();
        return main;
    }

    /**
     * Logs in from the Mine tab's login button and returns the start screen the login screen opens
     * afterwards, Mine tab in front, with the account's profile loaded.
     */
    static MainActivity login(Account account) {
        // The login screen is reached only through the Mine tab's button, as a user would reach
        // it.
        MainActivity main = mineTab();
        clickIn(mineView(main), R.id.click_to_login);
        LoginActivity login = open(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.user_name)).setText(account.name);
        ((EditText) login.findViewById(R.id.user_password)).setText(account.password);
        tap(login.findViewById(R.id.login_btn));
        // Logged-in state comes first; the profile is fetched after it, so the two are awaited in
        // this order.
        waitFor(() -> AccountInfoManager.getInstance().checkUserIsLogin());
        waitFor(() -> AccountInfoManager.getInstance().getAccountInfo() != null);
        // Robolectric records the started intent without running it, so the follow-up start screen
        // is built from that intent.
        Intent next = waitForStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity home = start(Robolectric.buildActivity(MainActivity.class, next));
        // its own start work: the announcement pops up once the server answers (not in the next test)
        waitFor(() -> !fragments(home, com.pellebex.pellebex.ui.dialog.AnnouncementDialog.class).isEmpty());
        // and its version check's hint, which would otherwise come up over a test's own dialog
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof com.pellebex.pellebex.dialog.HintDialog && ((android.content.ContextWrapper) d.getContext()).getBaseContext() == home));
        // The new start screen opens on its default tab, so the Mine tab is selected again.
        home.findViewById(R.id.myTab).performClick();
        idle();
        return home;
    }

    /** Starts the screen `from` asked for last, as Android would, and checks it is `type`. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        // Fails the test if `from` started some other screen than `type`.
        Intent intent = waitForStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(Robolectric.buildActivity(type, intent));
    }

    private static <T extends Activity> T start(ActivityController<T> controller) {
        // setup() takes the activity through create, start and resume. The controller is stored
        // before idling so that backTo() can find it.
        T activity = controller.setup().get();
        CONTROLLERS.put(activity, controller);
        idle();
        return activity;
    }

    /** Comes back to `a` from a screen above it, as Android pauses, stops and resumes it. */
    static void backTo(Activity a) {
        // This mirrors the lifecycle Android runs when the screen above closes; onRestart is what
        // lets screens reload on return.
        CONTROLLERS.get(a).pause().stop().restart().resume();
        idle();
    }

    static Intent waitForStarted(Activity from) {
        // A one-slot array carries the intent out of the lambda, since a lambda can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextScreen(from)) != null);
        return next[0];
    }

    /** The next screen `from` started, past the system's permission prompts; null if none. */
    static Intent nextScreen(Activity from) {
        Intent next;
        // Started intents with no component are skipped, so only a real screen, or null, comes
        // back.
        while ((next = shadowOf(from).getNextStartedActivity()) != null && next.getComponent() == null) {
            // a permission request: the test grants what the screens need
        }
        return next;
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        // The resource entry name in the message says which id was missing.
        assertNotNull(a.getResources().getResourceEntryName(id), v);
        tap(v);
        idle();
    }

    /** Taps the head's tip of a screen, once it is shown with its word. */
    static void clickTip(Activity a, String word) {
        TextView tip = a.findViewById(R.id.tip);
        assertTrue(tip.isShown());
        assertEquals(word, tip.getText().toString());
        click(a, R.id.tip);
    }

    /** The Mine tab's view inside the start screen. */
    static View mineView(MainActivity main) {
        // Only the top-level fragments are searched. If the Mine fragment's view is not yet
        // created, this returns null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /**
     * There is no null check; a missing id fails inside tap() with a NullPointerException.
     */
    static void clickIn(View parent, int id) {
        tap(parent.findViewById(id));
    }

    /**
     * A click, a while after the last one (the app drops clicks that follow within 500 ms). A view
     * in a list row is tapped where the list shows its row then: an answer that arrives meanwhile
     * binds the rows again, and until the list is laid out anew its rows ignore taps (or show other
     * items).
     */
    static void tap(View v) {
        // Climbs to the view that is a direct child of a RecyclerView, if there is one; otherwise
        // this stops at the root.
        View row = v;
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = row.getParent() instanceof RecyclerView ? (RecyclerView) row.getParent() : null;
        // The adapter position is taken before the wait, because the row's view may be rebound to
        // another item during it.
        int position = list == null ? RecyclerView.NO_POSITION : list.getChildAdapterPosition(row);
        // idleFor moves the looper clock forward by 600 ms, past the 500 ms debounce, and runs
        // anything posted for that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        if (position != RecyclerView.NO_POSITION) {
            View now = row(list, position);
            // If the tapped view was the whole row, the fresh row is used. Otherwise the view with
            // the same id is looked up inside the fresh row.
            v = v == row ? now : now.findViewById(v.getId());
        }
        v.performClick();
        idle();
    }

    /** The row at position of a list, laid out as on a screen. */
    static View row(RecyclerView list, int position) {
        // Scrolling first makes sure a holder exists for off-screen positions after layout.
        list.scrollToPosition(position);
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The row of a list that shows `text`. */
    static View rowWith(RecyclerView list, String text) {
        // Each row is laid out in turn, and the first match wins.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (shows(row, text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    static void clickRow(RecyclerView list, int position) {
        tap(row(list, position));
    }

    /** Clicks the entry of the Mine tab's function grid titled `title`. */
    static void openFromGrid(MainActivity main, String title) {
        // Titles are compared exactly, not by containment as find() does.
        RecyclerView grid = mineView(main).findViewById(R.id.recycler_view_fun);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            TextView t = row(grid, i).findViewById(R.id.tv_title);
            if (title.equals(t.getText().toString())) {
                clickRow(grid, i);
                return;
            }
        }
        throw new AssertionError("no grid entry " + title);
    }

    /** The text views of a screen (lists laid out as on a screen) that show `text`. */
    static List<TextView> find(View root, String text) {
        // Laying out first means lists have rows to walk.
        layOut(root);
        List<TextView> out = new ArrayList<>();
        collect(root, text, out);
        return out;
    }

    /** The first list under root (a paged list's or a plain one). */
    static RecyclerView pageList(View root) {
        // Prefers the paged list only when it has an adapter; otherwise falls back to the first
        // RecyclerView in tree order.
        PageListLayout paged = firstOf(root, PageListLayout.class);
        // a layout may hold a paged list that its screen leaves unused
        return paged != null && paged.getRecyclerView().getAdapter() != null ? paged.getRecyclerView() : firstOf(root, RecyclerView.class);
    }

    static boolean shows(View root, String text) {
        return !find(root, text).isEmpty();
    }

    static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    private static void collect(View v, String text, List<TextView> out) {
        // Matches by containment, so an empty text matches every text view.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            out.add((TextView) v);
        }
        // A list is walked by adapter position rather than through its current children, so rows
        // off screen are visited too and none is counted twice.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            // each row in turn, as a user scrolls the list
            RecyclerView list = (RecyclerView) v;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                collect(row(list, i), text, out);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text, out);
            }
        }
    }

    /** The fragments of type `type` the screen holds, in the order it added them. */
    static <F extends Fragment> List<F> fragments(FragmentActivity a, Class<F> type) {
        // Only the activity's own fragment manager is read, so child fragments are not included.
        List<F> out = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                out.add(type.cast(f));
            }
        }
        return out;
    }

    /** The page of a tabbed screen whose fragment got `value` under the argument `key`. */
    static View tab(FragmentActivity a, Class<? extends Fragment> type, String key, Object value) {
        for (Fragment f : fragments(a, type)) {
            // Matching uses equals(), so value must match the stored boxed type; for example,
            // Integer 1 does not equal Long 1L.
            if (f.getArguments() != null && value.equals(f.getArguments().get(key))) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + key + "=" + value);
    }

    /** Selects the tab titled `title` of the screen's tab bar, as a tap on it does. */
    static void selectTab(Activity a, String title) {
        // Uses the first TabLayout in the window; a screen without one makes the next line throw a
        // NullPointerException.
        TabLayout tabs = firstOf(a.getWindow().getDecorView(), TabLayout.class);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                // The empty text matches everything, so this call only lays out the newly shown
                // page and every row of its lists.
                find(a.getWindow().getDecorView(), "");
                idle();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /**
     * Searches depth first, checking the root itself before its children, and returns the first
     * match or null.
     */
    static <V extends View> V firstOf(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = firstOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String toast() {
        // Null if no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs posted work until cond holds; requests run on background threads. */
    static void waitFor(BooleanSupplier cond) {
        // The deadline is 20 s; with 20 ms sleeps that is roughly 1000 rounds.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling before each check runs the callbacks that background requests posted, so cond
            // sees their results.
            idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail() throws, which ends the loop. The last toast usually carries the app's
                // error text.
                fail("timed out; last toast: " + toast());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static JsonObject json(String s) {
        // Throws if the text is not a JSON object.
        return JsonParser.parseString(s).getAsJsonObject();
    }

    static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        return read(c);
    }

    /** A form POST to the server stand-in; kv are name, value pairs. */
    static String post(String url, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        // Only values are URL-encoded; names go as written. An odd kv length throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) {
            body.append(body.length() == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    private static String read(HttpURLConnection c) throws Exception {
        // getInputStream throws an IOException for error statuses, so an HTTP failure becomes a
        // test error here.
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }
}
