/*
 * Holds the string keys placed into Event objects; sender and receiver match only on these values,
 * so each value must stay unique and both sides should use the constant rather than a literal.
 * Every value equals its constant's name except TO_BOOK_CASE, whose value is "TO_BOOK_FRAGMENT",
 * so code that compares against a hand-typed name would miss it.
 */
package com.cybetix.bubblelib.event;

public class EventKey {

    /**
     * 登录成功
     */
    public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";

    /**
     * 有未读消息
     */
    public static final String HAS_UNREAD_MESSAGE = "HAS_UNREAD_MESSAGE";

    /**
     * 未读消息数量
     */
    public static final String UNREAD_MESSAGE_COUNT = "UNREAD_MESSAGE_COUNT";

    /**
     * 已读消息
     */
    public static final String READED_MESSAGE = "READED_MESSAGE";

    /**
     * sessionId过期
     */
    public static final String SESSIONID_OUT = "SESSIONID_OUT";

    /**
     * 有新信息
     */
    public static final String NEW_MESSAGE = "NEW_MESSAGE";

    /**
     * 搜索结果
     */
    public static final String SEARCH_RESULT = "SEARCH_RESULT";

    /**
     * 搜索过滤框
     */
    public static final String SEARCH_FILTER = "SEARCH_FILTER";

    /**
     * 退出登录
     */
    public final static String LOGOUT = "LOGOUT";

    /**
     * 用户信息更新结果
     */
    public final static String USER_INFO_UPDATE_RESULT = "USER_INFO_UPDATE_RESULT";
    /**
     * 发布
     */
    public final static String PUBLISH__TIEZI_SUCCESS = "PUBLISH__TIEZI_SUCCESS";
    /**
     * 发布
     */
    public final static String PUBLISH_FILE_SUCCESS = "PUBLISH_FILE_SUCCESS";
    /**
     * 显示升级提示
     */
    public final static String SHOW_UPDATE_LEVEL_DIALOG = "SHOW_UPDATE_LEVEL_DIALOG";
    /**
     *获取会员信息
     */
    public final static String GET_VIP_INFO_SUCCESS = "GET_VIP_INFO_SUCCESS";
    /**
     * 用户信息修改之后，通知刷新
     */
    public final static String UPDATE_USER_INFO = "UPDATE_USER_INFO";
    /**
     *检查升级信息
     */
    public final static String CHECK_UPDATE_LEVEL = "CHECK_UPDATE_LEVEL";

    /**
     * Keys from here down carry no description; their string value is the whole contract, compared
     * against Event.getKey() with String equality.
     */
    public final static String UPDATE_MY_ZHUANJI_EVENT = "UPDATE_MY_ZHUANJI_EVENT";
    public final static String UPDATE_AI_READ = "UPDATE_AI_READ";
    /**
     * A key fixes no payload type, so a receiver must cast getData() to whatever type its sender
     * puts into the Event.
     */
    public final static String UPDATE_UPLOAD_PROGRESS = "UPDATE_UPLOAD_PROGRESS";
    /***************以下是我的收藏eventbus***********/
    public static final String MY_COLLECTION_CLOUD_STATE_NOTIFY_EVENT = "MY_COLLECTION_CLOUD_STATE_NOTIFY_EVENT";

    /**
     * These edit-state keys are separate values per list, so a listener matching one of them does
     * not receive events sent with the others, even though the names share a pattern.
     */
    public static final String ZHUANJI_EDIT_STATE_NOTIFY_EVENT = "ZHUANJI_EDIT_STATE_NOTIFY_EVENT";
    public static final String MY_LIKE_EDIT_STATE_NOTIFY_EVENT = "MY_LIKE_EDIT_STATE_NOTIFY_EVENT";
    public static final String MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT = "MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT";
    public static final String MY_COLLECTION_TIE_ZI_EDIT_STATE_NOTIFY_EVENT = "MY_COLLECTION_TIE_ZI_EDIT_STATE_NOTIFY_EVENT";
    public static final String MY_COLLECTION_TIE_ZI_DELETE_EVENT = "MY_COLLECTION_TIE_ZI_DELETE_EVENT";

    public static final String MY_COLLECTION_SAVE_STATE_NOTIFY_EVENT = "MY_COLLECTION_SAVE_STATE_NOTIFY_EVENT";

    /**
     * This delete key differs from MY_COLLECTION_TIE_ZI_DELETE_EVENT, so each delete event reaches
     * only the listeners matching its own key.
     */
    public static final String MY_COLLECTION_DELETE_EVENT = "MY_COLLECTION_DELETE_EVENT";

    public static final String MY_COLLECTION_ADD_CLOUD_BOOKCASE_NOTIFY_EVENT = "MY_COLLECTION_ADD_CLOUD_BOOKCASE_NOTIFY_EVENT";

    /*全选按钮点击*/
    public static final String MY_COLLECTION_SELECT_ALL_EVENT = "MY_COLLECTION_SELECT_ALL_EVENT";


    public final static String MSG_AUTH_RESULT = "MSG_AUTH_RESULT";

    /**
     * Adding and deleting use two keys, not one key with a flag in the data.
     */
    public final static String ADD_CLASSIFY_TAG = "ADD_CLASSIFY_TAG";
    public final static String DEL_CLASSIFY_TAG = "DEL_CLASSIFY_TAG";
    public final static String TAG_DO_POST = "TAG_DO_POST";
    /**
     * 打赏礼物
     */
    public final static String TAG_DO_SEND_GIFT = "TAG_DO_SEND_GIFT";
    /**
     * 清除浏览历史
     */
    public final static String CLEAR_HISTORY = "CLEAR_HISTORY";
    /**
     * 带到书架页面
     */
    public final static String TO_BOOK_CASE = "TO_BOOK_FRAGMENT";
    /**
     * 带到书架页面好友
     */
    public final static String TO_BOOK_FRAGMENT_FRIEND = "TO_BOOK_FRAGMENT_FRIEND";


    public final static String SCROLL_TO_TOP ="SCROLL_TO_TOP";

    public final static String CHAPTER_FINISH ="CHAPTER_FINISH";
    public final static String HOME_NESTED_SCROLLING_ENABLED_EVENT = "HOME_NESTED_SCROLLING_ENABLED_EVENT";

    /**
     * A new key needs a value not used above, since a repeated string would make two constants
     * indistinguishable to receivers.
     */
    public static final String UPDATE_BAN_KUAI = "UPDATE_BAN_KUAI";


}
