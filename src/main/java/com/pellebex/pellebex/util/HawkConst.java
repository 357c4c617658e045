/*
 * Collects the string keys for Hawk storage so that code reading and writing the same entry uses
 * one spelling.
 */
package com.pellebex.pellebex.util;

/**
 * Hawk存储KEY常量类
 */
public class HawkConst {

    /**
     * These values are the stored identifiers, so renaming one leaves data saved under the old key
     * unreachable.
     */
    public static final String GUANGGAO_FILTER_LIST = "guanggao_filter_list";
    /**
     * 是否第一次进入帖子
     */
    public static final String FIRST_IN_TIEZI = "FIRST_IN_TIEZI";
    public static final String FIRST_IN_WEBVIEW = "FIRST_IN_WEBVIEW";

    public static final String HISTORY_SEARCH_KEY = "history_search_key";


    public static final String AD_WHITE = "AD_WHITE";

    public static final String AD_MAIN_WHITE = "AD_MAIN_WHITE";

    public static final String HAS_READ_PAGE = "has_read_page";

    public static final String AID = "a_id";

    public static final String TITLE = "title";


}
