/*
 * Rewrites server addresses inside a string, such as a URL or JSON text, to HttpConfig.BASE_URL.
 * It checks the www and bare host names and a fixed IP. Each is matched both in plain form and in
 * the escaped-slash form found in JSON. Null, empty or non-matching strings are returned
 * unchanged.
 */
package android.utils;

import android.text.TextUtils;

import com.pellebex.qmlibrary.http.HttpConfig;

public class IpUtils {
    public static String comToIp(String s) {
        if (!TextUtils.isEmpty(s) && (s.contains("http://www.app-host.example")
                || s.contains("http://app-host.example")
                || s.contains("http:\\/\\/www.app-host.example\\")
                || s.contains("http:\\/\\/app-host.example\\")
                || s.contains("http://203.0.113.10")
                || s.contains("http:\\/\\/203.0.113.10\\"))
                ) {
            // Every pattern is replaced, not only the one that matched; the escaped forms also
            // consume their trailing backslash.
            return s.replace("http://www.app-host.example", HttpConfig.BASE_URL)
                    .replace("http://app-host.example", HttpConfig.BASE_URL)
                    .replace("http:\\/\\/www.app-host.example\\", HttpConfig.BASE_URL)
                    .replace("http:\\/\\/app-host.example\\", HttpConfig.BASE_URL)
                    .replace("http://203.0.113.10", HttpConfig.BASE_URL)
                    .replace("http:\\/\\/203.0.113.10\\", HttpConfig.BASE_URL)

                    ;
        }
        return s;
    }
}
