package com.pellebex.qmlibrary.http;

public class HttpConfig {

    /**
     * These are mutable statics, so callers may point them at other hosts at runtime.
     */
    public static String BASE_DOWNLOAD_URL = "https://www.main-service.example";
    public static String BASE_IMAGE_URL = "https://www.main-service.example";
    public static String BASE_URL = "https://www.main-service.example";
    public static String BASE_URL1 = "https://www.second-service.example";
    /**
     * Unlike the other bases, this one uses plain http and points at a page, not a host.
     */
    public static String SHARE_BASE_URL = "http://www.share-service.example/share.php";
}
