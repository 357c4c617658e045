/*
 * Wraps android.util.Log and turns every message into text with String.valueOf, so null logs as
 * "null". printJson indents JSON objects and arrays by four spaces and logs them one line per
 * call.
 */
package com.cybetix.bubblelib.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志输出；printJson 把 JSON 文本缩进后分行输出
 */
public class QLog {

    private static final String DEFAULT_TAG = "QLog";
    private static final int JSON_INDENT = 4;

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Text that is not JSON is printed as it is.
     */
    public static void printJson(String tag, String json, String headString) {
        String message;
        try {
            // Null becomes empty text, which matches neither branch and logs as one empty line.
            String text = json == null ? "" : json.trim();
            if (text.startsWith("{")) {
                message = new JSONObject(text).toString(JSON_INDENT);
            } else if (text.startsWith("[")) {
                message = new JSONArray(text).toString(JSON_INDENT);
            } else {
                message = text;
            }
        } catch (JSONException e) {
            // On malformed JSON the raw, untrimmed input is logged instead; null input never
            // reaches here because empty text is not parsed.
            message = json;
        }
        if (headString != null && headString.length() > 0) {
            Log.d(tag, headString);
        }
        // Splitting makes each indented JSON line its own log entry.
        for (String line : String.valueOf(message).split("\n")) {
            Log.d(tag, line);
        }
    }
}
