/*
 * Tells whether a text line looks like a chapter heading by trying three patterns in turn and
 * returning true at the first hit; null or empty input gives false.
 */
package com.pellebex.ewhale.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class CheckUtils {

    public static boolean checkArticle(String article) {
        if (TextUtils.isEmpty(article)) {
            return false;
        }
        // 含有☆
        String regEx0 = "(\u2606)(\\s*.*\\s*)(\n|\r|)*";
        Pattern p0 = Pattern.compile(regEx0);
        if (p0.matcher(article).find()) {
            return true;
        }
        // 整体为“第X章/节/卷…”后接空格的标题
        String regEx1 = "(.*\u7B2C)([\u4E00\u4E8C\u4E09\u56DB\u4E94\u516D\u4E03\u516B\u4E5D\u5341\u767E\u5343\u4E071234567890]*)[\u7AE0\u8282\u5377\u96C6\u90E8\u7BC7\u56DE](\\s{1,}.*)(\n|\r|)*";
        Pattern p1 = Pattern.compile(regEx1);
        // Unlike the other two checks, matches() needs the whole string to fit. The numeral group
        // may be empty, but at least one whitespace must follow the unit character.
        if (p1.matcher(article).matches()) {
            return true;
        }
        // 含有Chapter
        String regEx2 = "(Chapter)(\\s*.*\\s*)(\n|\r|)*";
        Pattern p2 = Pattern.compile(regEx2);
        if (p2.matcher(article).find()) {
            return true;
        }
        return false;
    }
}
