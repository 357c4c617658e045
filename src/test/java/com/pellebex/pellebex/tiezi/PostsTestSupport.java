package com.pellebex.pellebex.tiezi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.login.UserLoginModel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * What the post-area tests share: logging in through the app's own login model, waiting for
 * answers that arrive on background threads, and asking the server stand-in what it now holds.
 */
public final class PostsTestSupport {

    public static final String USER = "书友小白";
    public static final String PASSWORD = "abc12345";

    /** The sessions of the readers logged in since the last cleanup, and when the first was. */
    private static final java.util.Set<String> SESSIONS = new java.util.LinkedHashSet<>();
    /**
     * This is in seconds, one below the first login's second, so a post made in that same second
     * still counts as the test's.
     */
    private static long sSince;

    private PostsTestSupport() {
    }

    private static void remember() {
        // It is set only at the first login since the last cleanup. The set ignores a session
        // logged in twice.
        if (SESSIONS.isEmpty()) sSince = System.currentTimeMillis() / 1000 - 1;
        SESSIONS.add(session());
    }

    /**
     * Deletes the posts the test's readers made during the test (the server stand-in serves the
     * whole test run), so later tests find the boards as seeded.
     */
    public static void removePostsOfTheTest() {
        for (String sid : SESSIONS) {
            // Only the latest 100 posts of each reader are looked at, so a test making more would
            // leave some behind.
            JsonObject mine = post("/m/app/thread/mine", "sessionid", sid, "pagesize", "100");
            // An answer without a data array, such as a refusal, skips that reader.
            if (!mine.has("data") || !mine.get("data").isJsonArray()) continue;
            for (com.google.gson.JsonElement e : mine.getAsJsonArray("data")) {
                JsonObject t = e.getAsJsonObject();
                // Older posts, such as the seeded ones, are kept.
                if (t.get("postdate").getAsLong() >= sSince) {
                    post("/m/app/thread/delete", "tid", t.get("tid").getAsString(), "sessionid", sid);
                }
            }
        }
        // The set is emptied so the next test's first login sets a new start time.
        SESSIONS.clear();
    }

    /** Idles the main looper until the condition holds (20 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // The looper is idled before each check, so a condition met by pending tasks returns
            // at once. The timeout is only checked after a failed check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap, then the half second the screens' double-tap guard waits for. */
    public static void click(android.view.View v) {
        v.performClick();
        // 600 ms on the looper clock passes the 500 ms guard, so the next tap is not swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    /** Taps the row of the list that shows the text (or the view of that row with the id). */
    public static void clickRow(androidx.recyclerview.widget.RecyclerView list, String text, int... id) {
        for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
            // RecyclerView only has a holder for a laid-out row. The row is scrolled to and laid
            // out so the holder below is not null.
            list.scrollToPosition(pos);
            com.pellebex.pellebex.ui.Screens.layOut(list);
            android.view.View row = list.findViewHolderForAdapterPosition(pos).itemView;
            if (texts(row).contains(text)) {
                // Only the first id, if any, is used.
                click(id.length == 0 ? row : row.findViewById(id[0]));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Every text shown under the view (TextViews, depth first), joined by "|". */
    public static String texts(android.view.View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(android.view.View v, StringBuilder sb) {
        // Hidden views and everything under them are skipped, so their text never matches.
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof android.widget.TextView) sb.append(((android.widget.TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    /** Logs the seed reader in through UserLoginModel, as LoginActivity's presenter does. */
    public static void login() {
        // Logging out first makes the wait below see this login rather than an earlier one.
        com.pellebex.pellebex.ui.Screens.loggedOut();
        new UserLoginModel().login(PostsTestSupport.class, USER, PASSWORD, new android.volley.GsonHttpConnection
                .OnResultListener<com.pellebex.pellebex.model.net.msg.UserLoginMsg>() {
            @Override
            public void onSuccess(com.pellebex.pellebex.model.net.msg.UserLoginMsg msg) {
            }

            @Override
            public void onFail(int code, String msg) {
                throw new AssertionError("login failed: " + msg);
            }
        });
        waitFor("login", () -> AccountInfoManager.getInstance().checkUserIsLogin());
        remember();
    }

    /**
     * Registers a new reader over HTTP (code sent to a new number, read back from the stand-in)
     * and logs in as that reader, for jobs a reader does once.
     */
    public static String loginAsNewReader() {
        // The number is "137" plus the last eight digits of a microsecond clock, always 11 digits.
        // For example, 1_234_567_890 µs gives "13734567890", and the name then ends with "567890".
        String mobile = "137" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000);
        String name = "新书友" + mobile.substring(5);
        post("/m/app/user/register_code", "mobile", mobile);
        String code = post("/_stub/sms", "mobile", mobile).getAsJsonObject("data").get("code").getAsString();
        JsonObject signup = post("/m/app/user/register", "step", "2", "username", name, "mobile", mobile,
                "regpwd", PASSWORD, "regpwdrepeat", PASSWORD, "mobile_code", code);
        // 20000 is the success status. Any other status fails with the whole answer shown.
        assertTrue(signup.toString(), signup.get("status").getAsInt() == 20000);
        com.pellebex.pellebex.ui.Screens.loggedOut();
        new UserLoginModel().login(PostsTestSupport.class, name, PASSWORD, new android.volley.GsonHttpConnection
                .OnResultListener<com.pellebex.pellebex.model.net.msg.UserLoginMsg>() {
            @Override
            public void onSuccess(com.pellebex.pellebex.model.net.msg.UserLoginMsg msg) {
            }

            @Override
            public void onFail(int code, String msg) {
                throw new AssertionError("login failed: " + msg);
            }
        });
        waitFor("login", () -> AccountInfoManager.getInstance().checkUserIsLogin());
        remember();
        return name;
    }

    /** The logged-in session id. */
    public static String session() {
        return AccountInfoManager.getInstance().getCurrentAccountSessionId();
    }

    /** The text of the last toast shown. */
    public static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Publishes a post as the logged-in reader over HTTP (setting up data) and returns its tid. */
    public static int newPost(int fid, String title, String content, String... tags) {
        JsonObject answer = post("/m/app/thread/post", "fid", String.valueOf(fid), "atc_title", title,
                "atc_content", content, "tags", String.join(" ", tags), "sessionid", session());
        // A refused post has no data object and fails here.
        return answer.getAsJsonObject("data").get("tid").getAsInt();
    }

    /** POSTs a form to the server stand-in (path below its root) and returns the JSON answer. */
    public static JsonObject post(String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            // The arguments are key-value pairs, and an odd trailing key is dropped. Only the
            // values are URL-encoded.
            for (int i = 0; i + 1 < kv.length; i += 2) {
                if (body.length() > 0) body.append('&');
                body.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            // The path is appended to the pellebex.BASE_URL system property as is, so it must
            // start with "/".
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("pellebex.BASE_URL") + path).openConnection();
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // For a 4xx or 5xx answer the error stream is read, so a refusal's JSON is still
            // returned.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                in.transferTo(out);
            }
            return JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
