package android.utils;

/**
 * 日志工具：按级别转发到系统日志，allInfo 把超长内容分段输出
 */
public class Log {

    /**
     * The system log cuts one line at about 4 KB, so longer text is written in pieces of this size.
     */
    private static final int MAX_LENGTH = 3000;

    public static void debug(String tag, String msg) {
        // String.valueOf writes a null msg as the text "null".
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    /**
     * Same as error(tag, msg).
     */
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable tr) {
        android.util.Log.e(tag, String.valueOf(msg), tr);
    }

    public static void allInfo(String tag, String msg) {
        String text = String.valueOf(msg);
        // Example: 7000 chars go out as 3000, 3000 and 1000; empty text logs nothing.
        for (int start = 0; start < text.length(); start += MAX_LENGTH) {
            android.util.Log.i(tag, text.substring(start, Math.min(text.length(), start + MAX_LENGTH)));
        }
    }
}
