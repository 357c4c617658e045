/*
 * Holds the string keys under which cached values are stored, so every reader and writer uses one
 * spelling. Some constant names differ from their values, and data is found by the value, not the
 * name. Changing a value therefore leaves anything saved under the old string unreachable.
 */
package com.cybetix.bubblelib.utils.cache;

public class CacheKey {
    public  static final String DOWNLOAD_COUNT = "DOWNLOAD_COUNT";

    /**
     * The stored key is "BOOKCASE_ID", not the constant's name.
     */
    public static final String BOOKCASE_UID = "BOOKCASE_ID";

    public static final String HOME_CID = "HOME_CID";

    public static final String FIRST_IN_APP = "FIRST_IN_APP";

    public static final String FIRST_IN_BOOK_STACK = "FIRST_IN_BOOK_STACK";

    public static final String FIRST_IN_AI_READ = "FIRST_IN_AI_READ";

    public static final String FIRST_IN_CLOUD = "FIRST_IN_CLOUD";

    public static final String HISTORY_SEARCH_KEY = "HISTORY_SEARCH_KEY";

    public static final String FIRST_IN_WEB_VIEW = ")";

    public static final String READ_SPEED = "READ_SPEED";

    public static final String SESSION_ID = "SESSION_ID";



    public static final String NIGHT_MODE = "NIGHT_MODE";

    /**
     * The stored key is "COLLECT_POST_GRID", which differs from the constant's name.
     */
    public static final String COLLECT_POST_SHOW_TYPE = "COLLECT_POST_GRID";

    public static final String KEY_USER_INFO = "userInfo";


    public static final String READER_NIGHT_MODE = "READER_NIGHT_MODE";

    public static final String READER_BACKGROUND_COLOR = "READER_BACKGROUND_COLOR";

    public static final String READER_BACKGROUND_COLOR_POSITION = "READER_BACKGROUND_COLOR_POSITION";

    public static final String FIRST_CHALLENGE = "FIRST_CHALLENGE";
    //兑换次数
    public static final String EXCHANGE_TIMES = "EXCHANGE_TIMES";
    //兑换日期
    public static final String EXCHANGE_DATE = "EXCHANGE_DATE";
    //最后答题日期
    public static final String LAST_ANSWER_DATE = "LAST_ANSWER_DATE";
    //批量下载次数
    public static final String LIST_DOWNLOAD_COUNT = "LIST_DOWNLOAD_COUNT";

    public static final String FIRST_IN_POST = "FIRST_IN_TIEZI";


}
