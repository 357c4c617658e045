/*
 * Server addresses grouped by module: account, friends, posts, articles, online reading, book
 * lists and shelves, pictures and albums, sign-in and points, and messages. Most are APP followed
 * by a module and an action; SHARE_TIE_ZI_URL and DOWNLOAD are built from HttpConfig directly.
 * Only the constants documented with %s have slots; the rest are complete URLs without a query
 * string.
 */
package com.pellebex.pellebex.app;

import com.pellebex.qmlibrary.http.HttpConfig;

/**
 * Full URLs of the endpoints the Volley requests (DataProvider, NetworkUtils.post/get, HttpUtils)
 * call. Like Constans, they are built once from HttpConfig when the class loads, so a changed
 * base URL must be set before first use. Constants with %s placeholders are filled with
 * String.format by their callers, in the order the parameter names give.
 */
public class Common {

    /**
     * With base URL B this is B/m/app/, so LOGIN_URL reads B/m/app/user/login, and every constant
     * built on it follows the base.
     */
    private static final String APP = HttpConfig.BASE_URL + "/m/app/";

    /** Prefix of an attachment path (zip/txt) on the download host; also the local book key. */
    public static final String DOWNLOAD = HttpConfig.BASE_DOWNLOAD_URL + "/";

    // account
    public static final String LOGIN_URL = APP + "user/login";
    /**
     * These three login endpoints differ from LOGIN_URL and from each other only in the last path
     * segment.
     */
    public static final String QQ_LOGIN_URL = APP + "user/qq_login";
    public static final String WECHAT_LOGIN_URL = APP + "user/wechat_login";
    public static final String WEBO_LOGIN_URL = APP + "user/weibo_login";
    /**
     * Every account action shares the user/ path, from LOGIN_URL down to UPDATE_HOME_BACKGROUND.
     */
    public static final String GET_VERIFY_CODE_URL = APP + "user/register_code";
    public static final String GET_SIGNUP_URL = APP + "user/register";
    public static final String GET_FORGET_CODE_URL = APP + "user/forget_code";
    public static final String MODIFY_PWD_URL = APP + "user/reset_password";
    public static final String GET_BIND_VERIFY_CODE_URL = APP + "user/bind_code";
    public static final String BIND_PHONE_URL = APP + "user/bind_phone";
    public static final String CHECK_BIND_PHONE = APP + "user/check_phone";
    public static final String EDIT_MY_BASE_INFO_URL = APP + "user/edit_info";
    public static final String EDIT_MY_FACE_URL = APP + "user/edit_face";
    public static final String GET_USER_INFO_URL = APP + "user/info";
    /**
     * vip_state sits under user/, while the order endpoint GET_VIP_ORDER is vip/order further
     * down.
     */
    public static final String GET_USER_VIP_STATE = APP + "user/vip_state";
    public static final String GET_USER_BIAO_QIAN = APP + "user/tags";
    public static final String GET_USER_SIGN = APP + "user/sign_info";
    public static final String GET_USER_DONGTAI_URL = APP + "user/dynamics";
    public static final String GET_USER_ZHUANJI_URL = APP + "user/albums";
    public static final String SEARCH_USER = APP + "user/search";
    public static final String SAME_HOBBY = APP + "user/same_hobby";
    public static final String GET_ACTIVITE_PEOPLE = APP + "user/active";
    public static final String GET_CUTOFF_UID = APP + "user/cutoff_uid";
    public static final String UPDATE_HOME_BACKGROUND = APP + "user/background";

    // friends
    public static final String GET_MY_FRIEND = APP + "friend/friends";
    /**
     * Friend relations use friend/; FOLLOW_URL and UNFOLLOW_URL are separate actions rather than
     * one URL with a flag.
     */
    public static final String GET_MY_FANS_URL = APP + "friend/fans";
    public static final String GET_MY_FOLLOWS = APP + "friend/follows";
    public static final String FOLLOW_URL = APP + "friend/follow";
    public static final String UNFOLLOW_URL = APP + "friend/unfollow";
    public static final String CHECK_FRIEND = APP + "friend/check";
    public static final String GET_MY_FRIENDS_DYNAMIC_URL = APP + "friend/dynamics";

    // boards and posts
    public static final String GET_THREAD_INFO_URL = APP + "thread/info";
    /**
     * Board and post actions share thread/.
     */
    public static final String GET_THREAD_LIST_URL = APP + "thread/list";
    public static final String SEAERCH_POST = APP + "thread/search";
    public static final String BOOK_DYNAMIC = APP + "thread/book_dynamic";
    public static final String GET_TIEZI_DETAIL_URL = APP + "thread/detail";
    public static final String TIEZI_REPLYLIST = APP + "thread/replies";
    public static final String REPLY_TIE_ZI_URL = APP + "thread/reply";
    public static final String FB_TIE_ZI_URL = APP + "thread/post";
    public static final String DELETE_TIZIE_URL = APP + "thread/delete";
    public static final String DIAN_ZAN_URL = APP + "thread/like";
    /**
     * like_state is a separate action from DIAN_ZAN_URL's thread/like.
     */
    public static final String TIEZI_DETAIL_LIKE = APP + "thread/like_state";
    public static final String GET_DIANZAN_TIE_ZI_URL = APP + "thread/liked";
    public static final String SHOU_CANG_URL = APP + "thread/collect";
    public static final String GET_MY_COLLECTION_TIE_ZIE_URL = APP + "thread/collections";
    public static final String DELETE_MY_COLLECTION_TIE_ZIE_URL = APP + "thread/collection_delete";
    public static final String GET_MY_TIEZI_URL = APP + "thread/mine";
    public static final String SHARE_TO_FRIEND = APP + "thread/share_friend";
    public static final String PUBLISH_TIEZI_TO_CIRCLE = APP + "thread/share_circle";
    public static final String BOOK_NAME = APP + "thread/book_name";
    public static final String CALENDAR_POST = APP + "thread/calendar";
    /**
     * Uploads go through thread/upload. The next constant, SHARE_TIE_ZI_URL, is a page on the base
     * host outside /m/app/: tid 42 gives B/read.php?tid=42.
     */
    public static final String UPLOAD_FILE_URL = APP + "thread/upload";
    /** %s: tid */
    public static final String SHARE_TIE_ZI_URL = HttpConfig.BASE_URL + "/read.php?tid=%s";

    // articles (chapter posts) and their bookmarks
    public static final String GET_ARTICLE_TITLE_LIST_URL = APP + "article/list";
    /**
     * The bookmark templates below pass every value in the query, and String.format inserts text
     * as is, so a title containing &, = or spaces must be URL-encoded before formatting.
     */
    public static final String GET_ARTICLE_DETAIL_URL = APP + "article/detail";
    /** %s: chapter id, tid, type, chapter name, uid */
    public static final String ADD_BOOKMARKER = APP + "article/bookmark_add?pid=%s&tid=%s&type=%s&title=%s&uid=%s";
    /** %s: tid, uid */
    public static final String GET_BOOKMARKER = APP + "article/bookmarks?tid=%s&uid=%s";

    // online reading
    /** %s: catid, cid */
    public static final String FILE_ONLINE_CATALOGUES = APP + "read/file_catalogue?catid=%s&cid=%s";
    /** %s: catid, cid, chapter id */
    public static final String FILE_ONLINE_CONTENT = APP + "read/file_content?catid=%s&cid=%s&page=%s";
    /**
     * No slots, unlike the two file_ templates above: String.format(FILE_ONLINE_CONTENT, 3, 5, 12)
     * gives APP + read/file_content?catid=3&cid=5&page=12, and too few arguments make format throw
     * MissingFormatArgumentException.
     */
    public static final String FILE_ONLINE_CONTENT_ADD_SHUBIAN = APP + "read/file_bookmark_add";
    /** %s: catid */
    public static final String ONLINE_ARTICES = APP + "read/catalogue?catid=%s";
    /** %s: catid, cid */
    public static final String ONLINE_ARTICE_CONTENT = APP + "read/content?catid=%s&cid=%s";
    /** %s: catid, sessionid, cid */
    public static final String ONLINE_BOOKMARK_ADD = APP + "read/bookmark_add?catid=%s&sessionid=%s&cid=%s";
    /**
     * ONLINE_BOOKMARK_ADD above puts sessionid between catid and cid, so (3, "s", 5) gives
     * read/bookmark_add?catid=3&sessionid=s&cid=5; this constant and the next take no arguments.
     */
    public static final String SHU_QIAN = APP + "read/bookmarks";
    public static final String DELETE_SHU_QIAN_URL = APP + "read/bookmark_delete";

    // book lists and bookshelf
    public static final String GET_MY_BOOK_LIST_URL = APP + "booklist/mine";
    /**
     * DEL_SHUDAN_URL, DEL_SHUDAN_LIKE and DEL_MY_SHUDAN_LIKE are three different actions: delete,
     * delete_item and unlike.
     */
    public static final String GET_MY_BOOK_LIST_DETAIL_URL = APP + "booklist/detail";
    public static final String GET_BOOK_TYPE_LIST_URL = APP + "booklist/types";
    public static final String ADD_BOOK_TYPE_URL = APP + "booklist/add_type";
    public static final String ADD_TO_BOOK_LIST_URL = APP + "booklist/add";
    public static final String DEL_SHUDAN_URL = APP + "booklist/delete";
    public static final String DEL_SHUDAN_LIKE = APP + "booklist/delete_item";
    public static final String DEL_MY_SHUDAN_LIKE = APP + "booklist/unlike";
    public static final String LIKE_BOOK_LIST_URL = APP + "booklist/like";
    /**
     * Every constant from here to RANK_PERMISSION sits under shelf/ rather than booklist/.
     */
    public static final String SHUJIA_RANK = APP + "shelf/rank";
    public static final String SHUJIA_RANK_INFO = APP + "shelf/info";
    public static final String SHU_JIA_SET = APP + "shelf/set";
    public static final String LIKE_SHUJIA = APP + "shelf/like";
    public static final String SHUJIA_BELIKE = APP + "shelf/liked_by";
    public static final String RANK_PERMISSION = APP + "shelf/rank_permission";

    // pictures, albums, tags
    public static final String GET_SHOPPING_LIST_URL = APP + "pic/list";
    public static final String GET_SHOPPING_DETAIL_URL = APP + "pic/detail";
    public static final String GET_GUESS_LIKE_URL = APP + "pic/guess_like";
    public static final String REPLY_SHOPPING_URL = APP + "pic/reply";
    public static final String PIC_LIKE = APP + "pic/like";
    public static final String GET_MY_LIKES_URL = APP + "pic/my_likes";
    /**
     * A separate action, pic/my_likes2, not a parameter of GET_MY_LIKES_URL.
     */
    public static final String GET_MY_LIKES_URL2 = APP + "pic/my_likes2";
    public static final String DELETE_MY_LIKE_URL = APP + "pic/delete_like";
    public static final String TAG_SHOPPING_LIST_URL = APP + "pic/by_tag";
    /**
     * Grouped with the pictures but on the thread/ path.
     */
    public static final String TAG_TIEZI_LIST_URL = APP + "thread/by_tag";
    /**
     * Album constants use album/, whatever their names.
     */
    public static final String GET_MY_ZHUAN_JI_URL = APP + "album/mine";
    public static final String ZHUANJI_LIST = APP + "album/list";
    public static final String CREATE_ZHUANJI_URL = APP + "album/create";
    public static final String ADD_ZHUANJI_URL = APP + "album/add_pic";
    public static final String DELETE_ZHUANJI_URL = APP + "album/delete";
    public static final String DELETE_COLLECT_ZHUANJI_URL = APP + "album/delete_collect";
    public static final String GET_ZHUANJI_DETAIL_URL = APP + "album/detail";
    public static final String LIKE_ZHUANJI_URL = APP + "album/like";
    /**
     * Two parallel sets under classify/: tags, tag_list, tag_add and tag_delete, and the same four
     * actions prefixed with pic_.
     */
    public static final String CALSSIFY_TAG = APP + "classify/tags";
    public static final String CALSSIFY_TAG_LIST = APP + "classify/tag_list";
    public static final String CALSSIFY_TAG_ADD = APP + "classify/tag_add";
    public static final String CALSSIFY_TAG_DEL = APP + "classify/tag_delete";
    public static final String CALSSIFY_PIC_TAG = APP + "classify/pic_tags";
    public static final String CALSSIFY_PIC_TAG_LIST = APP + "classify/pic_tag_list";
    public static final String CALSSIFY_PIC_ADD = APP + "classify/pic_tag_add";
    public static final String CALSSIFY_PIC_DEL = APP + "classify/pic_tag_delete";

    // sign-in, tasks, points, VIP
    public static final String QIAN_DAO_URL = APP + "sign/sign";
    /**
     * Sign-in uses sign/, tasks and medals use job/, points use points/, and the order endpoint
     * uses vip/.
     */
    public static final String GET_CAN_QIAN_DAO_URL = APP + "sign/state";
    public static final String DAKA_URL = APP + "sign/punch";
    public static final String START_TASK = APP + "job/start";
    public static final String APPLY_JOB = APP + "job/apply";
    public static final String GET_METAL_LIST_URL = APP + "job/medals";
    public static final String GET_GOOD_LIST_URL = APP + "points/goods";
    public static final String JI_FEN_EXCHANGE_URL = APP + "points/exchange";
    public static final String GET_MY_JIFEN_RECORD_URL = APP + "points/record";
    public static final String GET_MY_JIFEN_URL = APP + "points/mine";
    /**
     * SHARE_MONEY is under points/, not with the sharing actions in thread/.
     */
    public static final String GET_JIFEN_RANK_URL = APP + "points/rank";
    public static final String SHARE_MONEY = APP + "points/share";
    public static final String GET_VIP_ORDER = APP + "vip/order";

    // messages, announcements, links
    public static final String GET_MY_SYS_MSG_URL = APP + "message/system";
    /**
     * Chat, send, create and clean are separate message/ actions.
     */
    public static final String CHAT_MESSAGE = APP + "message/chat";
    public static final String SEND_MESSAGE = APP + "message/send";
    public static final String CREATE_MESSAGE = APP + "message/create";
    public static final String CLEAN_MESSAGE = APP + "message/clean";
    /** %s: sessionid */
    public static final String HISTORY_MSG = APP + "message/history?sessionid=%s";
    /**
     * HISTORY_MSG above is the only template in this group: "s1" gives APP +
     * message/history?sessionid=s1. Announcements use notice/.
     */
    public static final String GET_GONG_GAO_LIST_URL = APP + "notice/list";
    public static final String ANNOUNCEMENT = APP + "notice/marquee";
    public static final String ANNOUNC_DETAIL = APP + "notice/detail";
    /**
     * COLLECT_URL and COLLECT_URL_LIST share web/ and are distinct from SHOU_CANG_URL, which is
     * thread/collect.
     */
    public static final String COLLECT_URL = APP + "web/collect";
    public static final String COLLECT_URL_LIST = APP + "web/collections";
    /**
     * The only attach/ endpoint in this class.
     */
    public static final String STATISTIC_DOWNLOAD_COUNT = APP + "attach/count";
}
