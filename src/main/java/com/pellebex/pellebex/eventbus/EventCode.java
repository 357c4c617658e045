/*
 * Holds the integer codes that tell event-bus messages apart, since every message is posted as the
 * same wrapper type and subscribers branch on its code. The codes cover login results and session
 * expiry, user info updates, edit and selection states of collection, album and post lists,
 * publishing results, search refreshes, unread-message counts, upload progress and similar
 * screen-to-screen notifications. Each code is a plain constant, so senders and receivers only
 * agree if both use the same value.
 */
package com.pellebex.pellebex.eventbus;

/**
 * All values are distinct: they run from 1001 to 1034 with one five-digit value, 10111, and 1017
 * and 1018 are given to delete and add in the reverse of their declaration order. A new code must
 * avoid every existing value, or subscribers checking getEventCode would react to the wrong event.
 */
public class EventCode {
    /**
     * 登录结果
     */
    public static final int MSG_AUTH_RESULT = 1001;

    /**
     * 用户信息更新结果回调
     */
    public static final int USER_INFO_UPDATE_RESULT = 1002;

    /**
     * 专辑在编辑状态
     */
    public static final int ZHUANJI_EDIT_STATE_NOTIFY_EVENT = 1003;

    /**
     * 我的喜欢在编辑状态
     */
    public static final int MY_LIKE_EDIT_STATE_NOTIFY_EVENT = 1004;

    /**
     * 进入页面禁止NestScrollingEnabled事件
     */
    public static final int HOME_NESTED_SCROLLING_ENABLED_EVENT = 1005;

    /**
     * 删除专辑事件
     */
    public static final int UPDATE_MY_ZHUANJI_EVENT = 1006;

    /**
     * 帖子在编辑状态
     */
    public static final int MY_COLLECTION_TIE_ZI_EDIT_STATE_NOTIFY_EVENT = 1007;

    /**
     * 帖子删除
     */
    public static final int MY_COLLECTION_TIE_ZI_DELETE_EVENT = 1008;

    /**
     * 文件发布成功
     */
    public static final int PUBLISH_FILE_SUCCESS = 1009;

    /**
     * 论坛帖子发布成功
     */
    public static final int PUBLISH__TIEZI_SUCCESS = 1010;

    /**
     * 切换到书库
     */
    public static final int TO_BOOK_FRAGMENT = 1011;
    /**
     * 切换到书库
     */
    public static final int TO_BOOK_FRAGMENT_FRIEND = 10111;

    /**
     * sessionid失效
     */
    public static final int SESSIONID_OUT = 1012;

    /**
     * 我的书库删除收藏
     */
    public static final int MY_COLLECTION_DELETE_EVENT = 1013;

    /**
     * 我的收藏在编辑状态
     */
    public static final int MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT = 1014;

    /**
     * 我的收藏在网盘型状态
     */
    public static final int MY_COLLECTION_CLOUD_STATE_NOTIFY_EVENT = 1015;

    /*章节阅读完毕*/
    public static final int CHAPTER_FINISH = 1016;

    /*添加分类标签*/
    public static final int ADD_CLASSIFY_TAG = 1018;
    /*删除分类标签*/
    public static final int DEL_CLASSIFY_TAG = 1017;

    /**
     * 我的收藏在收藏型状态
     */
    public static final int MY_COLLECTION_SAVE_STATE_NOTIFY_EVENT = 1019;

    /*我的收藏在选择器型全选*/
    public static final int MY_COLLECTION_SELECT_ALL_EVENT = 1020;

    /*我的收藏添加云书架提醒*/
    public static final int MY_COLLECTION_ADD_CLOUD_BOOKCASE_NOTIFY_EVENT = 1021;

    /*搜索结果刷新*/
    public static final int SEARCH_RESULT = 1022;

    /*搜索过滤刷新*/
    public static final int SEARCH_FILTER = 1023;

    /*未读消息数量*/
    public static final int UNREAD_MESSAGE_COUNT = 1024;

    /*更新版块*/
    public static final int UPDATE_BAN_KUAI = 1025;

    /*发送礼物*/
    public static final int TAG_DO_SEND_GIFT = 1026;

    /*发表评论*/
    public static final int TAG_DO_POST = 1027;

    /*更新用户信息*/
    public static final int UPDATE_USER_INFO = 1028;

    /*更新上传进度*/
    public static final int UPDATE_UPLOAD_PROGRESS = 1029;

    /*更新阅读模式*/
    public static final int UPDATE_AI_READ = 1030;

    /*是否有未读消息*/
    public static final int HAS_UNREAD_MESSAGE = 1031;

    /*article列表回到顶部*/
    public static final int SCROLL_TO_TOP = 1032;

    /*清除浏览历史*/
    public static final int CLEAR_HISTORY = 1033;

    /*更新vip等级*/
    public static final int CHECK_UPDATE_LEVEL = 1034;
}
