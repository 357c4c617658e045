/*
 * Holds the base addresses of the services as public static strings, each read once when the class
 * loads. A system property can replace each default. Because the fields are not final, other code
 * can also reassign them at run time.
 */
package com.pellebex.qmlibrary.http;

public class HttpConfig {

    public static String BASE_DOWNLOAD_URL = url("BASE_DOWNLOAD_URL", "https://www.main-service.example");
    public static String BASE_IMAGE_URL = url("BASE_IMAGE_URL", "https://www.main-service.example");
    public static String BASE_URL = url("BASE_URL", "https://www.main-service.example");
    public static String BASE_URL1 = url("BASE_URL1", "https://www.second-service.example");
    public static String SHARE_BASE_URL = url("SHARE_BASE_URL", "http://www.share-service.example/share.php");

    /**
     * The Java system property "pellebex.NAME" (e.g. -Dpellebex.BASE_URL=http://127.0.0.1:8080)
     * replaces the value given here.
     */
    private static String url(String name, String value) {
        return System.getProperty("pellebex." + name, value);
    }
}
