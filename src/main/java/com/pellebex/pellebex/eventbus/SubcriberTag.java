/*
 * Holds the string tags passed along with posted events to name what happened, as
 * FbFileComfirmActivity passes PUBLISH_FILE_SUCCESS with the value true once an upload succeeds.
 */
package com.pellebex.pellebex.eventbus;

public class SubcriberTag {
    /**
     * This value is lowercase and differs from the constant's name, as do
     * MESSAGE_FRAGMENT_UPDATE_EVENT and MSG_AUTH_RESULT; every other tag uses its own name as its
     * value, so a tag written as a literal elsewhere must copy the value, not the name.
     */
    public static final String USER_INFO_UPDATE_RESULT = "user_info_update_result";
    public static final String TO_BOOK_FRAGMENT = "TO_BOOK_FRAGMENT";
    public static final String DEL_CLASSIFY_TAG = "DEL_CLASSIFY_TAG";
    public static final String ADD_CLASSIFY_TAG = "ADD_CLASSIFY_TAG";
    public static final String HOME_NESTED_SCROLLING_ENABLED_EVENT = "HOME_NESTED_SCROLLING_ENABLED_EVENT";
    public static final String MY_LIKE_EDIT_STATE_NOTIFY_EVENT = "MY_LIKE_EDIT_STATE_NOTIFY_EVENT";
    public static final String MY_COLLECTION_SAVE_STATE_NOTIFY_EVENT = "MY_COLLECTION_SAVE_STATE_NOTIFY_EVENT";
    public static final String MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT = "MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT";
    public static final String MY_COLLECTION_TIE_ZI_EDIT_STATE_NOTIFY_EVENT = "MY_COLLECTION_TIE_ZI_EDIT_STATE_NOTIFY_EVENT";
    public static final String MY_COLLECTION_SHU_QIAN_EDIT_STATE_NOTIFY_EVENT = "MY_COLLECTION_SHU_QIAN_EDIT_STATE_NOTIFY_EVENT";

    /**
     * Keep each value distinct, since two constants with the same value could not be told apart as
     * tags.
     */
    public static final String MY_COLLECTION_SELECT_ALL_EVENT = "MY_COLLECTION_SELECT_ALL_EVENT";
    public static final String MY_COLLECTION_DELETE_EVENT = "MY_COLLECTION_DELETE_EVENT";

    public static final String MY_COLLECTION_TIE_ZI_DELETE_EVENT = "MY_COLLECTION_TIE_ZI_DELETE_EVENT";
    public static final String MY_COLLECTION_SHU_QIAN_DELETE_EVENT = "MY_COLLECTION_SHU_QIAN_DELETE_EVENT";
    public static final String ZHUANJI_EDIT_STATE_NOTIFY_EVENT = "ZHUANJI_EDIT_STATE_NOTIFY_EVENT";
    public static final String UPDATE_MY_ZHUANJI_EVENT = "UPDATE_MY_ZHUANJI_EVENT";
    public static final String DOWNLOAD_FILE_SELECTED = "DOWNLOAD_FILE_SELECTED";
    public static final String PUBLISH__TIEZI_SUCCESS = "PUBLISH__TIEZI_SUCCESS";
    public static final String PUBLISH_FILE_SUCCESS = "PUBLISH_FILE_SUCCESS";
    public static final String SESSIONID_OUT = "SESSIONID_OUT";
    public static final String CHAPTER_FINISH = "CHAPTER_FINISH";
    public static final String MESSAGE_FRAGMENT_UPDATE_EVENT = "message_fragment_update_event";
    public static final String MSG_AUTH_RESULT = "msg_auth_result";
}
