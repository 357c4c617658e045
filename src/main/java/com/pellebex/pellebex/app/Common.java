package com.pellebex.pellebex.app;

import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.pellebex.model.net.ApiConstant;
import com.pellebex.pellebex.utils.Constans;

/**
 * Addresses on the app's server used by the Volley requests (NetworkUtils, DataProvider and the
 * screens). They are built once when the class loads, so the base URLs
 * must be set before. Where the Retrofit API (ApiConstant) or Constans already names the same
 * endpoint, that path is used. The constants with %s or %d placeholders are String.format
 * patterns; their callers fill them in the order the placeholders appear.
 */
public class Common {

    private static final String BASE = HttpConfig.BASE_URL + "/";

    /* account */
    public static final String LOGIN_URL = BASE + ApiConstant.LOGIN;
    public static final String QQ_LOGIN_URL = HttpConfig.BASE_URL + "/m/login.php?from=app&oauth=qq_login";
    public static final String WECHAT_LOGIN_URL = HttpConfig.BASE_URL + "/m/login.php?from=app&oauth=wechat_login";
    public static final String WEBO_LOGIN_URL = HttpConfig.BASE_URL + "/m/login.php?from=app&oauth=weibo_login";
    public static final String GET_VERIFY_CODE_URL = HttpConfig.BASE_URL + "/m/register.php?from=app&oauth=send_code";
    public static final String GET_SIGNUP_URL = HttpConfig.BASE_URL + "/m/register.php?from=app&oauth=register";
    public static final String GET_FORGET_CODE_URL = HttpConfig.BASE_URL + "/m/sendpwd.php?from=app&oauth=send_code";
    public static final String MODIFY_PWD_URL = HttpConfig.BASE_URL + "/m/sendpwd.php?from=app&oauth=change_pwd";
    public static final String GET_BIND_VERIFY_CODE_URL = HttpConfig.BASE_URL + "/m/profile.php?from=app&oauth=bind_send_code";
    public static final String BIND_PHONE_URL = HttpConfig.BASE_URL + "/m/profile.php?from=app&oauth=bind_mobile";
    public static final String CHECK_BIND_PHONE = BASE + ApiConstant.CHECK_IS_BIND_ACCOUNT;
    public static final String EDIT_MY_BASE_INFO_URL = HttpConfig.BASE_URL + "/m/profile.php?from=app&oauth=modify";
    public static final String EDIT_MY_FACE_URL = HttpConfig.BASE_URL + "/m/profile.php?from=app&oauth=modify_face";
    public static final String GET_USER_INFO_URL = HttpConfig.BASE_URL + "/m/u.php?from=app&oauth=user_info";
    public static final String GET_USER_SIGN = HttpConfig.BASE_URL + "/m/u.php?from=app&oauth=user_sign";
    public static final String GET_USER_BIAO_QIAN = HttpConfig.BASE_URL + "/m/u.php?from=app&oauth=user_tags";
    public static final String GET_USER_DONGTAI_URL = HttpConfig.BASE_URL + "/m/u.php?from=app&oauth=user_dynamic";
    public static final String GET_USER_ZHUANJI_URL = HttpConfig.BASE_URL + "/m/u.php?from=app&oauth=user_zhuanji";
    public static final String GET_USER_VIP_STATE = HttpConfig.BASE_URL + "/m/api.php?action=vip&job=state";
    public static final String GET_VIP_ORDER = HttpConfig.BASE_URL + "/m/api.php?action=vip&job=order";

    /* friends */
    public static final String FOLLOW_URL = BASE + ApiConstant.FOLLOW_USER;
    public static final String UNFOLLOW_URL = BASE + ApiConstant.UNFOLLOW_USER;
    public static final String GET_MY_FRIEND = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=my_friends";
    public static final String GET_MY_FANS_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=my_fans";
    public static final String GET_MY_FOLLOWS = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=my_follows";
    public static final String GET_MY_FRIENDS_DYNAMIC_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=friends_dynamic";
    public static final String GET_ACTIVITE_PEOPLE = BASE + ApiConstant.GET_ACTIVE_PEOPLE;
    public static final String SAME_HOBBY = HttpConfig.BASE_URL + "/m/api.php?action=tag&job=samehobby";
    public static final String SEARCH_USER = HttpConfig.BASE_URL + "/m/api.php?action=search&job=user";

    /* posts */
    public static final String GET_THREAD_INFO_URL = HttpConfig.BASE_URL + "/m/thread.php?from=app&oauth=thread_info";
    public static final String GET_THREAD_LIST_URL = HttpConfig.BASE_URL + "/m/thread.php?from=app&oauth=thread_list";
    public static final String GET_TIEZI_DETAIL_URL = HttpConfig.BASE_URL + "/m/read.php?from=app&oauth=tiezi_detail";
    public static final String TIEZI_REPLYLIST = HttpConfig.BASE_URL + "/m/read.php?from=app&oauth=reply_list";
    public static final String TIEZI_DETAIL_LIKE = HttpConfig.BASE_URL + "/m/read.php?from=app&oauth=other_like";
    public static final String BOOK_NAME = HttpConfig.BASE_URL + "/m/read.php?from=app&oauth=book_name";
    public static final String SHARE_TIE_ZI_URL = HttpConfig.BASE_URL + "/m/read-htm-tid-%d.html";
    public static final String REPLY_TIE_ZI_URL = HttpConfig.BASE_URL + "/m/post.php?from=app&oauth=reply";
    public static final String FB_TIE_ZI_URL = HttpConfig.BASE_URL + "/m/post.php?from=app&oauth=new_thread";
    public static final String DELETE_TIZIE_URL = HttpConfig.BASE_URL + "/m/post.php?from=app&oauth=delete_thread";
    public static final String UPLOAD_FILE_URL = HttpConfig.BASE_URL + "/m/post.php?from=app&oauth=upload";
    public static final String DIAN_ZAN_URL = HttpConfig.BASE_URL + "/m/pw_ajax.php?from=app&oauth=dig";
    public static final String SHOU_CANG_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=collect_tiezi";
    public static final String GET_MY_COLLECTION_TIE_ZIE_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=collected_tiezi";
    public static final String DELETE_MY_COLLECTION_TIE_ZIE_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=delete_collected_tiezi";
    public static final String GET_DIANZAN_TIE_ZI_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=dig_tiezi";
    public static final String GET_MY_TIEZI_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=my_tiezi";
    public static final String TAG_TIEZI_LIST_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=tag_tiezi";
    public static final String PUBLISH_TIEZI_TO_CIRCLE = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=publish_to_circle";
    public static final String SEAERCH_POST = HttpConfig.BASE_URL + "/m/api.php?action=search&job=post";
    public static final String BOOK_DYNAMIC = HttpConfig.BASE_URL + "/m/api.php?action=book&job=dynamic";
    public static final String GET_GONG_GAO_LIST_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=gonggao_list";
    public static final String ANNOUNC_DETAIL = BASE + ApiConstant.GET_ANNOUNCEMENT_DETAIL;
    public static final String UPDATE_HOME_BACKGROUND = BASE + ApiConstant.UPDATE_COMMUNITY_BACKGROUND;

    /* attachments and reading */
    public static final String DOWNLOAD = HttpConfig.BASE_DOWNLOAD_URL + "/attachment/";
    public static final String STATISTIC_DOWNLOAD_COUNT = BASE + ApiConstant.STATISTIC_DOWNLOAD_COUNT;
    public static final String GET_ARTICLE_TITLE_LIST_URL = HttpConfig.BASE_URL + "/m/article_list.php?from=app&oauth=title_list";
    public static final String GET_ARTICLE_DETAIL_URL = HttpConfig.BASE_URL + "/m/article_list.php?from=app&oauth=article_detail";
    /** tid, uid */
    public static final String GET_BOOKMARKER = HttpConfig.BASE_URL + "/m/article_list.php?from=app1&a=shuqian&tid=%s&uid=%s";
    /** chapter id, tid, number, chapter name, uid */
    public static final String ADD_BOOKMARKER = HttpConfig.BASE_URL + "/apps.php?q=collection&a=favor&type=postfavorsq&ajax=1&from=app&id=%s&tid=%s&number=%s&name=%s&uid=%s";
    /** catid, cid */
    public static final String FILE_ONLINE_CATALOGUES = HttpConfig.BASE_URL + "/m/api/readatt/list/?catid=%s&cid=%s";
    /** catid, cid, chapter id */
    public static final String FILE_ONLINE_CONTENT = HttpConfig.BASE_URL + "/m/api/readatt/index/?catid=%s&cid=%s&chaid=%s";
    public static final String FILE_ONLINE_CONTENT_ADD_SHUBIAN = HttpConfig.BASE_URL + "/m/api/readatt/addmark/";
    /** catid */
    public static final String ONLINE_ARTICES = HttpConfig.BASE_URL + "/m/article_listapp.php?from=app&oauth=get_lianzai_list&catid=%s";
    /** catid, cid */
    public static final String ONLINE_ARTICE_CONTENT = HttpConfig.BASE_URL + "/m/article_listapp.php?from=app&oauth=get_lianzai_content&catid=%s&cid=%s";
    /** catid, session id, cid */
    public static final String ONLINE_BOOKMARK_ADD = HttpConfig.BASE_URL + "/m/article_listapp.php?from=app&oauth=add_lianzai_mark&catid=%s&sessionid=%s&cid=%s";

    /* book lists */
    public static final String GET_MY_BOOK_LIST_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=my_shudan";
    public static final String GET_MY_BOOK_LIST_DETAIL_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=shudan_detail";
    public static final String ADD_TO_BOOK_LIST_URL = HttpConfig.BASE_URL + "/hack.php?from=app&oauth=shudan_add_tiezi";
    public static final String GET_BOOK_TYPE_LIST_URL = HttpConfig.BASE_URL + "/hack.php?from=app&oauth=shudan_types";
    public static final String ADD_BOOK_TYPE_URL = HttpConfig.BASE_URL + "/hack.php?from=app&oauth=shudan_add_type";
    public static final String DEL_SHUDAN_URL = HttpConfig.BASE_URL + "/hack.php?from=app&oauth=shudan_delete";
    public static final String DEL_SHUDAN_LIKE = HttpConfig.BASE_URL + "/hack.php?from=app&oauth=shudan_delete_like";
    public static final String DEL_MY_SHUDAN_LIKE = HttpConfig.BASE_URL + "/hack.php?from=app&oauth=shudan_delete_my_like";
    public static final String LIKE_BOOK_LIST_URL = HttpConfig.BASE_URL + "/hack.php?H_name=shudan&action=ajax&job=like";

    /* albums and pictures */
    public static final String CREATE_ZHUANJI_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=zhuanji_create";
    public static final String DELETE_ZHUANJI_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=zhuanji_delete";
    public static final String DELETE_COLLECT_ZHUANJI_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=zhuanji_delete_collect";
    public static final String GET_MY_ZHUAN_JI_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=my_zhuanji";
    public static final String GET_ZHUANJI_DETAIL_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=zhuanji_detail";
    public static final String LIKE_ZHUANJI_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=zhuanji_like";
    public static final String ZHUANJI_LIST = HttpConfig.BASE_URL + "/m/operate.php?from=app&oauth=zhuanji_list";
    public static final String ADD_ZHUANJI_URL = HttpConfig.BASE_URL + ApiConstant.ADD_TO_ALBUM;
    public static final String PIC_LIKE = HttpConfig.BASE_URL + ApiConstant.LIKE_PIC_POST;
    public static final String GET_SHOPPING_LIST_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=shopping_list";
    public static final String GET_SHOPPING_DETAIL_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=shopping_detail";
    public static final String GET_GUESS_LIKE_URL = BASE + ApiConstant.UPDATE_GUESS_LIKE;
    public static final String REPLY_SHOPPING_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=shopping_reply";
    public static final String TAG_SHOPPING_LIST_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=tag_shopping";
    public static final String GET_MY_LIKES_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=my_likes";
    public static final String GET_MY_LIKES_URL2 = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=my_likes2";
    public static final String DELETE_MY_LIKE_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=delete_my_like";

    /* tags and classification */
    public static final String CALSSIFY_TAG = HttpConfig.BASE_URL + "/m/api.php?action=tag&job=classify";
    public static final String CALSSIFY_TAG_LIST = HttpConfig.BASE_URL + "/m/api.php?action=tag&job=classifylist";
    public static final String CALSSIFY_TAG_ADD = Constans.ADD_BIAOQIAN;
    public static final String CALSSIFY_TAG_DEL = Constans.DELETE_BIAOQIAN;
    public static final String CALSSIFY_PIC_TAG = HttpConfig.BASE_URL + "/m/api.php?action=piclike&job=classify";
    public static final String CALSSIFY_PIC_TAG_LIST = HttpConfig.BASE_URL + "/m/api.php?action=piclike&job=classifylist";
    public static final String CALSSIFY_PIC_ADD = Constans.ADD_PIC_BIAO_QIAN;
    public static final String CALSSIFY_PIC_DEL = Constans.DELETE_PIC_BIAOQIAN;

    /* bookshelf and bookmarks */
    public static final String SHUJIA_RANK_INFO = HttpConfig.BASE_URL + "/m/api.php?action=shujia&job=info";
    public static final String SHUJIA_RANK = HttpConfig.BASE_URL + "/m/api.php?action=shujia&job=rank";
    public static final String SHU_JIA_SET = HttpConfig.BASE_URL + "/m/api.php?action=shujia&job=set";
    public static final String LIKE_SHUJIA = HttpConfig.BASE_URL + "/m/api.php?action=shujia&job=like";
    public static final String SHUJIA_BELIKE = HttpConfig.BASE_URL + "/m/api.php?action=shujia&job=belike";
    public static final String CHECK_FRIEND = HttpConfig.BASE_URL + "/m/api.php?action=shujia&job=checkfriend";
    public static final String SHU_QIAN = HttpConfig.BASE_URL + "/m/api.php?action=shuqian&job=list";
    public static final String DELETE_SHU_QIAN_URL = HttpConfig.BASE_URL + "/m/api.php?action=shuqian&job=del";
    public static final String COLLECT_URL = HttpConfig.BASE_URL + "/m/api/viewurllist/add/";
    public static final String COLLECT_URL_LIST = BASE + ApiConstant.GET_COLLECT_WEB;

    /* points, sign-in, tasks, sharing */
    public static final String GET_GOOD_LIST_URL = HttpConfig.BASE_URL + "/hack.php?from=app&oauth=credit_goods";
    public static final String JI_FEN_EXCHANGE_URL = HttpConfig.BASE_URL + "/hack.php?from=app&oauth=credit_exchange";
    public static final String GET_MY_JIFEN_RECORD_URL = HttpConfig.BASE_URL + "/hack.php?from=app&oauth=credit_log";
    public static final String GET_MY_JIFEN_URL = HttpConfig.BASE_URL + "/hack.php?from=app&oauth=credit_mine";
    public static final String GET_JIFEN_RANK_URL = HttpConfig.BASE_URL + "/hack.php?from=app&oauth=credit_rank";
    public static final String GET_METAL_LIST_URL = HttpConfig.BASE_URL + "/m/apps.php?from=app&oauth=medal_list";
    public static final String QIAN_DAO_URL = HttpConfig.BASE_URL + "/hack.php?from=app&oauth=qiandao";
    public static final String GET_CAN_QIAN_DAO_URL = HttpConfig.BASE_URL + "/hack.php?from=app&oauth=qiandao_state";
    public static final String DAKA_URL = BASE + ApiConstant.SIGN;
    public static final String START_TASK = BASE + ApiConstant.START_TASK;
    public static final String APPLY_JOB = HttpConfig.BASE_URL + "/m/jobcenter.php?from=app&oauth=apply_job";
    public static final String SHARE_MONEY = HttpConfig.BASE_URL + "/m/api.php?action=share&job=money";

    /* private messages (the message action of api.php) */
    public static final String GET_MY_SYS_MSG_URL = HttpConfig.BASE_URL + "/m/api.php?action=message&oauth=notice_list";
    public static final String CHAT_MESSAGE = HttpConfig.BASE_URL + "/m/api.php?action=message&oauth=chat_list";
    public static final String SEND_MESSAGE = HttpConfig.BASE_URL + "/m/api.php?action=message&oauth=chat_reply";
    public static final String CREATE_MESSAGE = HttpConfig.BASE_URL + "/m/api.php?action=message&oauth=chat_create";
    public static final String CLEAN_MESSAGE = HttpConfig.BASE_URL + "/m/api.php?action=message&oauth=chat_clean";
    public static final String SHARE_TO_FRIEND = HttpConfig.BASE_URL + "/m/api.php?action=message&oauth=chat_share";
    /** session id */
    public static final String HISTORY_MSG = HttpConfig.BASE_URL + "/m/api.php?action=message&oauth=chat_history&sessionid=%s";
}
