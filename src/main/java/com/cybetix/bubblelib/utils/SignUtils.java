/*
 * Builds a request signature. signToMD5 sorts the parameter map by key, joins the pairs as
 * key=value separated by &, prepends a fixed prefix, and returns the uppercase hex MD5 of the
 * result through md5 and encodeHex. isMoreThan is a separate character-by-character string
 * comparison.
 */
package com.cybetix.bubblelib.utils;

import com.cybetix.bubblelib.log.QLog;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SignUtils {

    private static final String TAG = SignUtils.class.getSimpleName();

    /**
     * Uppercase hex digits, indexed by a nibble value from 0 to 15.
     */
    private static final char[] DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * 两个字符串进行比较
     * 首先判断是否为Null或者""!
     * 然后转换为char[]逐一比较!
     * ASCII码中 0~9 ---> 48~57
     * A~Z ---> 65~90
     * a~z --->97~122
     * 比较时 0~9<A~Z(大写)<a~z(小写)
     * 返回 大/小
     *
     * @return true / false
     */
    private static boolean isMoreThan(String str0, String str1) {
        // Compares char values first, then length. "abc" against "abd" gives false and "abc"
        // against "ab" gives true. Equal strings give false, as does null or empty text on either
        // side.
        if (str0 == null || str1 == null || "".equals(str0) || "".equals(str1)) {
            return false;
        }

        char[] arrayChar0 = str0.toCharArray();
        char[] arrayChar1 = str1.toCharArray();

        int n = Math.min(arrayChar0.length, arrayChar1.length);

        for (int i = 0; i < n; i++) {
            if (arrayChar0[i] > arrayChar1[i]) { //第一个不同的字符比较
                return true;
            } else if (arrayChar0[i] < arrayChar1[i]) {
                return false;
            }
        }
        if (arrayChar0.length > arrayChar1.length) {//前n个字符都相同
            return true;
        }
        return false;
    }

    public static String signToMD5(Map<String, String> param) {
        List<Map.Entry<String, String>> temp = new ArrayList<>(param.entrySet());
        //对指定列表中的元素进行排序。
        Collections.sort(temp, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> stringStringEntry, Map.Entry<String, String> t1) {
                return stringStringEntry.getKey().compareTo(t1.getKey());
            }
        });
        StringBuilder waitSign = new StringBuilder();
        for (Map.Entry<String, String> entry : temp) {
            String key = entry.getKey();
            // String.valueOf turns a null value into the text "null", so {b=null, a=1} becomes
            // "a=1&b=null".
            String vlue = String.valueOf(entry.getValue());
            if (waitSign.length() == 0) {
                waitSign.append(key).append("=").append(vlue);
            } else {
                waitSign.append("&").append(key).append("=").append(vlue);
            }
        }

        // The prefix is joined directly to the first pair, with no separator, before hashing.
        String url = "SIGN_SECRET_PLACEHOLDER" + waitSign.toString();

        QLog.e(TAG, "签名前的字符串："+waitSign.toString());

        return md5(url);
    }


    public static String md5(String str) {
        MessageDigest messagedigest = null;
        try {
            messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String result;
        if (messagedigest != null) {
            byte mess[] = messagedigest.digest();
            result = new String(encodeHex(mess));
        } else {
            // If the digest could not be computed, the result is an empty string instead of an
            // exception.
            result = "";
        }
        System.out.println("签名前：" + result);
        return result;
    }

    /**
     * 将字节数组转为16进制字符串
     *
     * @param data 字节数组
     * @return 十六进制字符串
     */
    private static char[] encodeHex(byte[] data) {
        int l = data.length;
        // Each byte becomes two characters, so the 16 bytes of an MD5 digest give 32 hex
        // characters.
        char[] out = new char[l << 1];
        int i = 0;
        for (int j = 0; i < l; i++, j++) {
            // Masking after promotion to int drops the sign extension: byte -1 gives 0xF0 >>> 4 =
            // 15 and 0xF & -1 = 15, which is "FF". j advances twice per byte, once through ++j and
            // once in the loop update.
            out[j] = DIGITS[(0xF0 & data[i]) >>> 4];
            out[++j] = DIGITS[0xF & data[i]];
        }
        return out;
    }

}
