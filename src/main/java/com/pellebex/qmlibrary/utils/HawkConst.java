/*
 * Collects the string keys under which values are saved to and read from the Hawk key-value store,
 * so callers use the same entries.
 */
package com.pellebex.qmlibrary.utils;

/**
 * 可存储基本类型,字符串, Bitmap, Map, Lists, Sets
 * {@link com.orhanobut.hawk.DataInfo}
 *
 */
public interface HawkConst {
    /**
     * Keys match as exact strings: changing a value strands data stored under the old one, and two
     * constants with equal values would share one entry.
     */
    String FIRST_IN_SHU_JIA = "FIRST_IN_SHU_JIA";
    String FIRST_IN_TIEZI = "FIRST_IN_TIEZI";
    String FIRST_IN_TUI_SHU = "FIRST_IN_TUI_SHU";
    String FIRST_IN_CLOUD = "FIRST_IN_CLOUD";
    String FIRST_IN_UPDATE_LEVEL = "FIRST_IN_UPDATE_LEVEL";
    String FIRST_IN_WEBVIEW = "FIRST_IN_WEBVIEW";
    String FIRST_IN_AI_READ = "FIRST_IN_AI_READ";

    String FIRST_IN_APP = "first_in_app";
    String HAS_READ_PAGE = "has_read_page";
    String FIRST_IN_BOOK_STACK = "first_in_book_stack";

    String GUANGGAO_FILTER_LIST = "guanggao_filter_list";

    String AID = "a_id";
    String QID = "qid";
    String TITLE = "title";
    String HOME_CID = "homeCid";
    String AD_MAIN_WHITE = "AD_MAIN_WHITE";
    String AD_WHITE = "AD_WHITE";

    /**
     * 搜索历史记录键名
     */
    String HISTORY_SEARCH_KEY = "history_search_key";
    /**
     * 兑换记录的兑换时间
     */
    String EXCHANGE_TIME = "exchange_time";
    /**
     * Differs from EXCHANGE_TIME only by the trailing s, so each names its own entry.
     */
    String EXCHANGE_TIMES = "exchange_times";
    String SESSION_ID = "sessionId";
    String NIGHT_MODE = "night_mode";
    String READER_NIGHT_MODE = "reader_night_mode";
    String AD_SWITCH_OPEN = "ad_switch";
    /**
     * 阅读器中心的阅读速度设置数据
     */
    String READ_SPEED = "READ_SPEED";

    String FIRST_CHALLENGE = "first_challenge";
    String LASE_ANSWER_DATE = "LASE_ANSWER_DATE";
    String ANSWER_FINISHED = "answer_finished";
}
