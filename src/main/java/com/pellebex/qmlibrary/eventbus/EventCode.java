/*
 * Defines the integer codes stored in EventCenter. Subscribers compare them in onEventComing to
 * decide which event arrived.
 */
package com.pellebex.qmlibrary.eventbus;

public class EventCode {
    /**
     * The 33 values run without gaps from 0x3E9 to 0x409, and each one is used exactly once. Any
     * new code needs a value outside this range.
     */
    public static final int MSG_AUTH_RESULT = 0x3E9;
    public static final int USER_INFO_UPDATE_RESULT = 0x3EA;
    public static final int ZHUANJI_EDIT_STATE_NOTIFY_EVENT = 0x3EB;
    /**
     * Its value is one above MY_LIKE_EDIT_STATE_NOTIFY_EVENT, declared on the next line. The
     * declaration order is not the numeric order.
     */
    public static final int HOME_NESTED_SCROLLING_ENABLED_EVENT = 0x3ED;
    public static final int MY_LIKE_EDIT_STATE_NOTIFY_EVENT = 0x3EC;
    public static final int UPDATE_MY_ZHUANJI_EVENT = 0x3EE;
    public static final int MY_COLLECTION_TIE_ZI_EDIT_STATE_NOTIFY_EVENT = 0x3EF;
    public static final int MY_COLLECTION_TIE_ZI_DELETE_EVENT = 0x3F0;
    public static final int PUBLISH_FILE_SUCCESS = 0x3F1;
    public static final int PUBLISH__TIEZI_SUCCESS = 0x3F2;
    public static final int TO_BOOK_FRAGMENT = 0x3F3;
    public static final int SESSIONID_OUT = 0x3F4;
    public static final int MY_COLLECTION_DELETE_EVENT = 0x3F5;
    public static final int MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT = 0x3F6;
    public static final int MY_COLLECTION_CLOUD_STATE_NOTIFY_EVENT = 0x3F7;
    public static final int CHAPTER_FINISH = 0x3F8;
    /**
     * ADD_CLASSIFY_TAG and DEL_CLASSIFY_TAG are swapped in value relative to their order here.
     * Pick codes by name, never by position.
     */
    public static final int ADD_CLASSIFY_TAG = 0x3FA;
    public static final int DEL_CLASSIFY_TAG = 0x3F9;
    public static final int MY_COLLECTION_SAVE_STATE_NOTIFY_EVENT = 0x3FB;
    public static final int MY_COLLECTION_SELECT_ALL_EVENT = 0x3FC;
    public static final int MY_COLLECTION_ADD_CLOUD_BOOKCASE_NOTIFY_EVENT = 0x3FD;
    public static final int SEARCH_RESULT = 0x3FE;
    public static final int SEARCH_FILTER = 0x3FF;
    public static final int UNREAD_MESSAGE_COUNT = 0x400;
    public static final int UPDATE_BAN_KUAI = 0x401;
    public static final int TAG_DO_SEND_GIFT = 0x402;
    public static final int TAG_DO_POST = 0x403;
    public static final int UPDATE_USER_INFO = 0x404;
    public static final int UPDATE_UPLOAD_PROGRESS = 0x405;
    public static final int UPDATE_AI_READ = 0x406;
    public static final int HAS_UNREAD_MESSAGE = 0x407;
    public static final int SCROLL_TO_TOP = 0x408;
    /**
     * CLEAR_HISTORY holds the highest value in use.
     */
    public static final int CLEAR_HISTORY = 0x409;

}
