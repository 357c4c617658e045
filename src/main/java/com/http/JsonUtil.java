package com.http;

/**
 * The library's JSON helper under the name this package's callers use.
 */
public class JsonUtil extends com.pellebex.qmlibrary.http.JsonUtil {
}
