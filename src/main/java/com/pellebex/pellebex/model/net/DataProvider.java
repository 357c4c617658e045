/*
 * Builds the form parameters for each app action and hands them to NetworkUtils, and the response
 * class given with each call decides how the listener receives the reply: as a Msg subtype, a
 * bean, or an unparsed String. Most methods fill a fresh map and call post. The social-login
 * methods call sendRequestNoDeal with a map, and the OAuth token and profile lookups format their
 * values into a full URL and send no map. The online reading methods format a URL pattern and call
 * get. Uploads and the avatar edit skip the map route: they build multipart Part arrays and add a
 * MultipartRequest straight to the application's request queue. The only outside state read is the
 * current account's uid, session id and cached UserInfo from AccountInfoManager, taken at call
 * time.
 */
package com.pellebex.pellebex.model.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.utils.ImageUtil;
import android.volley.GsonHttpConnection;
import android.volley.msg.ListMsg;
import android.volley.msg.Msg;
import android.volley.part.FilePart;
import android.volley.part.FilePartSource;
import android.volley.part.InputStreamPartSource;
import android.volley.part.MultipartEntity;
import android.volley.part.MultipartRequest;
import android.volley.part.Part;
import android.volley.part.PartSource;
import android.volley.part.StringPart;

import androidx.collection.ArrayMap;

import com.pellebex.ewhale.bean.ChatMsgBean;
import com.pellebex.ewhale.bean.HistoryMsgBean;
import com.pellebex.ewhale.reader.bean.FileOnLineCatalogues;
import com.pellebex.ewhale.reader.bean.OnLineArticleBean;
import com.pellebex.ewhale.reader.bean.OnLineCataloguesBean;
import com.pellebex.ewhale.reader.bean.ReaderBaseBean;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.Utils;
import com.pellebex.pellebex.app.PelleBexApplication;
import com.pellebex.pellebex.model.bean.LikeBean;
import com.pellebex.pellebex.model.net.msg.ArtcleListMsg;
import com.pellebex.pellebex.model.net.msg.ArticleDetailMsg;
import com.pellebex.pellebex.model.net.msg.BookListListMsg;
import com.pellebex.pellebex.model.net.msg.BookTypeListMsg;
import com.pellebex.pellebex.model.net.msg.DakaMsg;
import com.pellebex.pellebex.model.net.msg.DianZanTieZiMsg;
import com.pellebex.pellebex.model.net.msg.FriendCycleListMsg;
import com.pellebex.pellebex.model.net.msg.GongGaoListMsg;
import com.pellebex.pellebex.model.net.msg.GoodListMsg;
import com.pellebex.pellebex.model.net.msg.JiFenRecordListMsg;
import com.pellebex.pellebex.model.net.msg.JifenRankListMsg;
import com.pellebex.pellebex.model.net.msg.MyCollectionTieziMsg;
import com.pellebex.pellebex.model.net.msg.MyJiFenMsg;
import com.pellebex.pellebex.model.net.msg.MyMsgListMsg;
import com.pellebex.pellebex.model.net.msg.MyTieziListMsg;
import com.pellebex.pellebex.model.net.msg.ShoppingDetailMsg;
import com.pellebex.pellebex.model.net.msg.ShoppingListMsg;
import com.pellebex.pellebex.model.net.msg.TieziDetailMsg;
import com.pellebex.pellebex.model.net.msg.TieziListMsg;
import com.pellebex.pellebex.model.net.msg.UploadFileMsg;
import com.pellebex.pellebex.model.net.msg.UserDongTaiListMsg;
import com.pellebex.pellebex.model.net.msg.UserInfoMag;
import com.pellebex.pellebex.model.net.msg.UserListMsg;
import com.pellebex.pellebex.model.net.msg.UserLoginMsg;
import com.pellebex.pellebex.model.net.msg.ZhuanjiListMsg;
import com.pellebex.pellebex.topic.msg.ThreadInfoMsg;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.user.bean.UserInfo;
import com.pellebex.pellebex.utils.thread.BackgroundThread;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Map;

import static com.pellebex.pellebex.app.Common.*;
import static com.pellebex.pellebex.model.net.NetworkUtils.post;

/**
 * A static holder with no instance state; each method builds its own parameter map, so concurrent
 * calls share nothing inside this class beyond the two constants.
 */
public class DataProvider {
    private static final String TAG = "DataProvider";

    /**
     * Charset handed to Utils.toURLEncoded in addBookType, so the book-type title and content
     * reach post already percent-encoded in this charset rather than as raw text.
     */
    private static final String DEFAULT_CHARSET_NAME = "gb2312";

    /**
     * 获取验证码
     *
     * @param phoneNum 手机号码
     * @param listener
     */
    public static void getVerifyCode(Object tag, String phoneNum, GsonHttpConnection.OnResultListener<Msg> listener) {
        // A plain HashMap is enough because every key is put once; the same mobile_phone field and
        // sendsms step value are reused by getBindVerifyCode against a different URL constant.
        Map<String, String> map = new HashMap<>();
        map.put("mobile_phone", phoneNum);
        map.put("step", "sendsms");
        post(tag, GET_VERIFY_CODE_URL, map, Msg.class, listener);
    }

    /**
     * 注册
     *
     * @param name
     * @param phoneNum
     * @param code
     * @param password
     * @param listener
     */
    public static void signup(Object tag, String name, String phoneNum, String code, String password, GsonHttpConnection.OnResultListener<Msg> listener) {
        // The password is put under both regpwd and regpwdrepeat, so the two fields this form
        // carries are always identical; rgpermit 1 is also sent by the three social-login calls
        // below.
        Map<String, String> map = new HashMap<>();
        map.put("step", "2");
        map.put("username", name);
        map.put("rgpermit", "1");
        map.put("mobile", phoneNum);
        map.put("mobile_code", code);
        map.put("regpwd", password);
        map.put("regpwdrepeat", password);
        post(tag, GET_SIGNUP_URL, map, Msg.class, listener);
    }

    /**
     * Q号登录
     *
     * @param tag
     * @param qmName
     * @param password
     * @param listener
     */
    public static void loginPwd(Object tag, String qmName, String password, GsonHttpConnection.OnResultListener<UserLoginMsg> listener) {
        // ArrayMap from androidx keeps small parameter sets compact, and order of insertion does
        // not matter because each key is unique.
        Map<String, String> map = new ArrayMap<>();
        map.put("pwuser", qmName);
        map.put("pwpwd", password);
        map.put("action", "login");
        map.put("step", "2");
        NetworkUtils.post(tag, LOGIN_URL, map, UserLoginMsg.class, listener);
    }

    /**
     * QQ登录
     *
     * @param tag
     * @param name
     * @param qid
     * @param listener
     */
    public static void qqLogin(Object tag, String name, String qid, GsonHttpConnection.OnResultListener<UserLoginMsg> listener) {
        // Passes 1 and a parameter map to sendRequestNoDeal, like the other two social logins,
        // while the token and profile lookups further down pass 0, no map and a fully formatted
        // URL.
        Map<String, String> map = new ArrayMap<>();
        map.put("step", "2");
        map.put("rgpermit", "1");
        map.put("qq_id", qid);
        NetworkUtils.sendRequestNoDeal(1, tag, QQ_LOGIN_URL, map, UserLoginMsg.class, listener);
    }

    /**
     * 微信登录
     *
     * @param tag
     * @param name
     * @param openId
     * @param listener
     */
    public static void weChatLogin(Object tag, String name, String openId, GsonHttpConnection.OnResultListener<UserLoginMsg> listener) {
        // Besides the openid, this login carries wx_name, so the display name the caller obtained
        // goes out together with the account identifier.
        Map<String, String> map = new ArrayMap<>();
        map.put("step", "2");
        map.put("rgpermit", "1");
        map.put("wx_openid", openId);
        map.put("wx_name", name);
        NetworkUtils.sendRequestNoDeal(1, tag, WECHAT_LOGIN_URL, map, UserLoginMsg.class, listener);
        NetworkUtils.post(tag, WECHAT_LOGIN_URL, map, UserLoginMsg.class, listener);
    }

    /**
     * 微博登录
     *
     * @param tag
     * @param name
     * @param bid
     * @param listener
     */
    public static void weboLogin(Object tag, String name, String sid, String bid, GsonHttpConnection.OnResultListener<UserLoginMsg> listener) {
        // The account is identified by bid sent as weibo_id, and the name goes out as weibo_name.
        Map<String, String> map = new ArrayMap<>();
        map.put("step", "2");
        map.put("rgpermit", "1");
        map.put("weibo_id", bid);
        map.put("weibo_name", name);
        NetworkUtils.sendRequestNoDeal(1, tag, WEBO_LOGIN_URL, map, UserLoginMsg.class, listener);
    }

    /**
     * 获取微博用户信息
     * @param tag
     * @param token
     * @param uid
     * @param listener
     */
    public static void getWeboUserInfo(Object tag, String token, String uid , GsonHttpConnection.OnResultListener<String> listener) {
        // The token and uid are formatted into the query string with %s and no encoding, so they
        // must already be URL-safe; a null argument becomes the literal text null. The reply is
        // handed over as a raw String for the caller to parse.
        NetworkUtils.sendRequestNoDeal(0, tag, String.format("https://api.weibo.com/2/users/show.json?access_token=%s&uid=%s", token, uid), null, String.class, listener);
    }

    /**
     * 获取微信Token
     * @param tag
     * @param resp
     * @param listener
     */
    public static void getWeChatToken(Object tag, SendAuth.Resp resp , GsonHttpConnection.OnResultListener<String> listener) {
        // resp must be non-null because resp.code is read directly when the URL is built; the
        // authorization code from the SDK response is exchanged here, and the reply comes back as
        // an unparsed String.
        NetworkUtils.sendRequestNoDeal(0, tag,
                String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", resp.code), null, String.class, listener);
    }
    /**
     * 刷新微信Token
     * @param tag
     * @param tokenRes
     * @param listener
     */
    public static void getRefreshToken(Object tag, String tokenRes , GsonHttpConnection.OnResultListener<String> listener) {
        // Only the app id and the refresh token are placed in the URL; the caller supplies the
        // refresh token from an earlier token reply and gets the new reply back as a String.
        NetworkUtils.sendRequestNoDeal(0, tag,
                String.format("https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s",  "YOUR_WECHAT_APP_ID", tokenRes), null, String.class, listener);
    }
    /**
     * 获取微信用户信息
     * @param tag
     * @param access_token
     * @param openid
     * @param listener
     */
    public static void getWeChatUserInfo(Object tag, String access_token, String openid , GsonHttpConnection.OnResultListener<String> listener) {
        // Both values are formatted into the query string unencoded, so a token holding reserved
        // URL characters has to be encoded by the caller first.
        NetworkUtils.sendRequestNoDeal(0, tag, String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", access_token, openid), null, String.class, listener);
    }

    /**
     * 获取验证码（忘记密码）
     *
     * @param tag
     * @param phoneNum
     * @param listener
     */
    public static void getForgetCode(Object tag, String phoneNum, GsonHttpConnection.OnResultListener<Msg> listener) {
        // Differs from getVerifyCode in its URL constant and in putting sendsms under action
        // instead of step.
        Map<String, String> map = new HashMap<>();
        map.put("mobile_phone", phoneNum);
        map.put("action", "sendsms");
        post(tag, GET_FORGET_CODE_URL, map, Msg.class, listener);
    }

    /**
     * 修改密码
     *
     * @param tag
     * @param phoneNum
     * @param code
     * @param password
     * @param listener
     */
    public static void modifyPwd(Object tag, String phoneNum, String code, String password, GsonHttpConnection.OnResultListener<UserLoginMsg> listener) {
        // The phone number, new password and SMS code travel together in one request, and the
        // reply is parsed as UserLoginMsg, the same type the login calls use.
        Map<String, String> map = new HashMap<>();
        map.put("mobile_phone", phoneNum);
        map.put("pwpwd", password);
        map.put("action", "changepwd");
        map.put("mobile_code", code);
        post(tag, MODIFY_PWD_URL, map, UserLoginMsg.class, listener);
    }

    /**
     * 获取绑定验证码
     *
     * @param phoneNum
     * @param listener
     */
    public static void getBindVerifyCode(Object tag, String phoneNum, GsonHttpConnection.OnResultListener<Msg> listener) {
        // Same two fields as getVerifyCode, sent to the bind-code URL constant.
        Map<String, String> map = new HashMap<>();
        map.put("mobile_phone", phoneNum);
        map.put("step", "sendsms");
        post(tag, GET_BIND_VERIFY_CODE_URL, map, Msg.class, listener);
    }

    /**
     * 绑定手机号码
     *
     * @param qid
     * @param phoneNum
     * @param code
     * @param password
     * @param listener
     */
    public static void bindPhone(Object tag, String qid, String phoneNum, String code, String password, GsonHttpConnection.OnResultListener<Msg> listener) {
        // The SMS code goes under code here, not mobile_code as in signup and modifyPwd; qid is
        // sent as pwuser together with its password, matching the field names loginPwd uses.
        Map<String, String> map = new HashMap<>();
        map.put("step", "bind_mobile");
        map.put("pwuser", qid);
        map.put("pwpwd", password);
        map.put("code", code);
        map.put("mobile_phone", phoneNum);
        post(tag, BIND_PHONE_URL, map, Msg.class, listener);
    }

    /**
     * 获取我的好友
     *
     * @param tag
     * @param listener
     * @return
     */
    public static String getMyFriends(Object tag, GsonHttpConnection.OnResultListener<UserListMsg> listener) {
        // Sends the same a and type values as getMyFollow but without a page field, and builds a
        // HashMap rather than the ArrayMap used elsewhere.
        Map<String, String> map = new HashMap<>();
        map.put("a", "friend");
        map.put("type", "attention");
        return post(tag, GET_MY_FRIEND, map, UserListMsg.class, listener);
    }

    /**
     * 获取我的粉丝
     *
     * @param tag
     * @param listener
     * @return
     */
    public static String getMyFans(Object tag, int page, GsonHttpConnection.OnResultListener<UserListMsg> listener) {
        // The type value attentioned, not attention as in getMyFollow, is the only difference from
        // that call apart from the URL constant.
        Map<String, String> map = new ArrayMap<>();
        map.put("a", "friend");
        map.put("type", "attentioned");
        map.put("page", String.valueOf(page));
        return post(tag, GET_MY_FANS_URL, map, UserListMsg.class, listener);
    }

    /**
     * 获取我的关注用户
     *
     * @param tag
     * @param page
     * @param listener
     * @return
     */
    public static String getMyFollow(Object tag, int page, GsonHttpConnection.OnResultListener<UserListMsg> listener) {
        // page is converted with String.valueOf, so 1 goes out as the text 1; no range check
        // happens here.
        Map<String, String> map = new ArrayMap<>();
        map.put("a", "friend");
        map.put("type", "attention");
        map.put("page", String.valueOf(page));
        return post(tag, GET_MY_FOLLOWS, map, UserListMsg.class, listener);
    }

    /**
     * 获取我的帖子
     *
     * @param tag
     * @param page
     * @param want 1 主题 else 回复
     * @param listener
     * @return
     */
    public static String getMyTieZi(Object tag, int page, int want, GsonHttpConnection.OnResultListener<MyTieziListMsg> listener) {
        // want equal to 1 gives see=topic; any other value, including 0 or a negative, gives
        // see=post.
        String reqType = want == 1 ? "topic" : "post";
        Map<String, String> map = new ArrayMap<>();
        map.put("q", "article");
        map.put("see", reqType);
        map.put("page", String.valueOf(page));
        return post(tag, GET_MY_TIEZI_URL, map, MyTieziListMsg.class, listener);
    }

    /**
     * 获取我的书单列表
     *
     * @param tag
     * @param page
     * @param type 1 全部书单 2 我喜欢的书单 3 大家推荐
     * @param listener
     * @return
     */
    public static String getMyBookList(Object tag, int page, int type, String uid, GsonHttpConnection.OnResultListener<BookListListMsg> listener) {
        // Example: type 2 gives dtype mylike and type 3 gives hotlike; type 1 and any unmatched
        // value leave dtype as the empty string, which is still put in the map and sent.
        String reqType = "";
        switch (type) {
            case 2:
                reqType = "mylike";
                break;
            case 3:
                reqType = "hotlike";
                break;
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("a", "shudan");
        map.put("dtype", reqType);
        map.put("page", String.valueOf(page));
        // The uid argument is sent as given, for any of the three list types.
        map.put("uid", uid);
        return post(tag, GET_MY_BOOK_LIST_URL, map, BookListListMsg.class, listener);
    }

    /**
     * 获取我的专辑列表
     *
     * @param tag
     * @param page
     * @param type 1 我的专辑 else 我喜欢的专辑
     * @param listener
     * @return
     */
    public static String getMyZhuanJi(Object tag, int page, int type, GsonHttpConnection.OnResultListener<ZhuanjiListMsg> listener) {
        // type 1 keeps dtype empty; every other value, for example 2 or 0, sends mylike.
        String reqType = "";
        if (type != 1) {
            reqType = "mylike";
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("a", "zhuanji");
        map.put("dtype", reqType);
        map.put("page", String.valueOf(page));
        return post(tag, GET_MY_ZHUAN_JI_URL, map, ZhuanjiListMsg.class, listener);
    }

    /**
     * 获取勋章列表
     *
     * @param tag
     * @param listener
     * @return
     */
    public static String getMedalList(Object tag, GsonHttpConnection.OnResultListener<ListMsg> listener) {
        // The reply is parsed into the generic ListMsg rather than a dedicated message class.
        Map<String, String> map = new ArrayMap<>();
        map.put("a", "my");
        map.put("q", "medal");
        return post(tag, GET_METAL_LIST_URL, map, ListMsg.class, listener);
    }

    /**
     * 获取子版块信息
     *
     * @param tag
     * @param id
     * @param listener
     * @return
     */
    public static String getThreadInfo(Object tag, int id, GsonHttpConnection.OnResultListener<ThreadInfoMsg> listener) {
        // The forum id is the only parameter; the reply is parsed as ThreadInfoMsg.
        Map<String, String> map = new ArrayMap<>();
        map.put("fid", String.valueOf(id));
        return post(tag, GET_THREAD_INFO_URL, map, ThreadInfoMsg.class, listener);
    }
    /**
     * Same request as getThreadInfo but with String as the response class, so the listener
     * receives the reply text unparsed.
     */
    public static String getThreadInfo2(Object tag, int id, GsonHttpConnection.OnResultListener<String> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("fid", String.valueOf(id));
        return post(tag, GET_THREAD_INFO_URL, map, String.class, listener);
    }
    /**
     * 获取子版块帖子列表
     *
     * @param tag
     * @param threadId
     * @param page
     * @param listener
     * @return
     */
    public static String getThreadList(Object tag, int threadId, int page, String type, GsonHttpConnection.OnResultListener<TieziListMsg> listener) {
        // Delegates with empty keyword and sortId, so search and bysort are still sent, both as
        // empty strings.
        return getThreadList(tag, threadId, page, type, "", "", listener);
    }
    /**
     * 获取子版块帖子列表
     *
     * @param tag
     * @param threadId
     * @param page
     * @param listener
     * @return
     */
    public static String getThreadList(Object tag, int threadId, int page, String type, String keyword, String sortId, GsonHttpConnection.OnResultListener<TieziListMsg> listener) {
        // All five fields are always present; type, keyword and sortId pass through unchanged,
        // including null if the caller gives null.
        Map<String, String> map = new ArrayMap<>();
        map.put("fid", String.valueOf(threadId));
        map.put("page", String.valueOf(page));
        map.put("type", type);
        map.put("search", keyword);
        map.put("bysort", sortId);
        return post(tag, GET_THREAD_LIST_URL, map, TieziListMsg.class, listener);
    }

    /**
     * The thread id is the only field; the reply is parsed as TieziDetailMsg.
     */
    public static String getTieziDetail(Object tag, int tid, GsonHttpConnection.OnResultListener<TieziDetailMsg> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("tid", String.valueOf(tid));
        return post(tag, GET_TIEZI_DETAIL_URL, map, TieziDetailMsg.class, listener);
    }

    /**
     * A like is a dig action on the thread id, with no user id added here.
     */
    public static String dianZan(Object tag, int tid, GsonHttpConnection.OnResultListener<Msg> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("tid", String.valueOf(tid));
        map.put("action", "dig");
        return post(tag, DIAN_ZAN_URL, map, Msg.class, listener);
    }

    /**
     * 收藏
     *
     * @param tag
     * @param id
     * @param listener
     * @return
     */
    public static String shouCang(Object tag, int id, GsonHttpConnection.OnResultListener<Msg> listener) {
        // The uid is added only when AccountInfoManager reports a non-empty current id; when none
        // is signed in, the request goes out with the other five fields alone.
        Map<String, String> map = new ArrayMap<>();
        map.put("q", "collection");
        map.put("a", "favor");
        map.put("type", "postfavor");
        map.put("ajax", "1");
        map.put("id", String.valueOf(id));
        String currentAccountUId = AccountInfoManager.getInstance().getCurrentAccountUId();
        if (!TextUtils.isEmpty(currentAccountUId))
            map.put("uid", currentAccountUId);
        return post(tag, SHOU_CANG_URL, map, Msg.class, listener);
    }

    /**
     * 点赞用户列表
     *
     * @param tag
     * @param tid
     * @param listener
     */
    public static String TIEZI_DETAIL_LIKE(Object tag, int tid, GsonHttpConnection.OnResultListener<String> listener) {
        // The method shares its name with the Common URL constant; inside the body the bare name
        // resolves to the static-imported field, because Java keeps method and field names in
        // separate namespaces.
        Map<String, String> map = new ArrayMap<>();
        map.put("tid", String.valueOf(tid));
        return post(tag, TIEZI_DETAIL_LIKE, map, String.class, listener);
    }

    /**
     * shudanId goes out as tid; H_name shudan and action ajax are shared with getBookTypeList and
     * addBookType, which differ from this call in their job value and extra fields.
     */
    public static String addToBookList(Object tag, int shudanId, String shuDanType, GsonHttpConnection.OnResultListener<Msg> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("H_name", "shudan");
        map.put("action", "ajax");
        map.put("job", "addshudan");
        map.put("tid", String.valueOf(shudanId));
        map.put("shudantype", shuDanType);
        return post(tag, ADD_TO_BOOK_LIST_URL, map, Msg.class, listener);
    }

    /**
     * job add with the thread id; the reply is parsed into BookTypeListMsg.
     */
    public static String getBookTypeList(Object tag, int tid, GsonHttpConnection.OnResultListener<BookTypeListMsg> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("H_name", "shudan");
        map.put("action", "ajax");
        map.put("job", "add");
        map.put("tid", String.valueOf(tid));
        return post(tag, GET_BOOK_TYPE_LIST_URL, map, BookTypeListMsg.class, listener);
    }

    /**
     * Only typename and typecontent are pre-encoded with toURLEncoded; tid and the fixed fields go
     * in as plain text.
     */
    public static String addBookType(Object tag, int tid, String title, String content, GsonHttpConnection.OnResultListener<Msg> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("H_name", "shudan");
        map.put("action", "ajax");
        map.put("job", "addtype");
        map.put("tid", String.valueOf(tid));
        map.put("typename", Utils.toURLEncoded(title, DEFAULT_CHARSET_NAME));
        map.put("typecontent", Utils.toURLEncoded(content, DEFAULT_CHARSET_NAME));
        return post(tag, ADD_BOOK_TYPE_URL, map, Msg.class, listener);
    }

    /**
     * The numeric uid is converted with String.valueOf and categoryid is fixed at 8; unFollow
     * sends no category.
     */
    public static String follow(Object tag, int uid, GsonHttpConnection.OnResultListener<Msg> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("action", "addattention");
        map.put("touid", String.valueOf(uid));
        map.put("categoryid", "8");
        return post(tag, FOLLOW_URL, map, Msg.class, listener);
    }

    /**
     * uid is already a String, so String.valueOf only matters for null, which it turns into the
     * text null.
     */
    public static String unFollow(Object tag, String uid, GsonHttpConnection.OnResultListener<Msg> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("action", "delattention");
        map.put("touid", String.valueOf(uid));
        return post(tag, UNFOLLOW_URL, map, Msg.class, listener);
    }

    /**
     * Carries both the thread id and forum id; the reply text goes under atc_content unchanged,
     * with no pre-encoding.
     */
    public static String replyTiezi(Object tag, int tid, int fid, String content, GsonHttpConnection.OnResultListener<Msg> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("tid", String.valueOf(tid));
        map.put("step", "2");
        map.put("action", "reply");
        map.put("ajax", "2");
        map.put("atc_content", content);
        map.put("new_content", "1");
        map.put("fid", String.valueOf(fid));
        return post(tag, REPLY_TIE_ZI_URL, map, Msg.class, listener);
    }

    /**
     * id goes out as qdxq; getCanSignIn sends the same H_name and action without qdxq to a
     * different URL constant.
     */
    public static String signIn(Object tag, int id, GsonHttpConnection.OnResultListener<Msg> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("H_name", "xqqiandao");
        map.put("action", "qiandao");
        map.put("qdxq", String.valueOf(id));
        return post(tag, QIAN_DAO_URL, map, Msg.class, listener);
    }

    /**
     * No user or date fields are sent; only the two fixed handler fields.
     */
    public static String getCanSignIn(Object tag, GsonHttpConnection.OnResultListener<Msg> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("H_name", "xqqiandao");
        map.put("action", "qiandao");
        return post(tag, GET_CAN_QIAN_DAO_URL, map, Msg.class, listener);
    }
    /**
     * 发布帖子到书圈
     *
     * @param tag
     * @param threads
     * @param listener
     * @return
     */
    public static String publish_tiezi_to_circle(Object tag, String threads, GsonHttpConnection.OnResultListener<String> listener) {
        // threads is passed through unchanged as tid, and the reply is returned as a raw String.
        Map<String, String> map = new ArrayMap<>();
        map.put("tid", threads);
        return post(tag, PUBLISH_TIEZI_TO_CIRCLE, map, String.class, listener);
    }
    /**
     * 删除（我的收藏）书单列表项
     *
     * @param tag
     * @param cid_id
     * @param tid_id
     * @param listener
     * @return
     */
    public static String delShudanLike(Object tag, String cid_id, String tid_id, GsonHttpConnection.OnResultListener<String> listener) {
        // Removes one entry identified by both cid and tid; delMyShudanLike below sends only the
        // cid to another URL constant.
        Map<String, String> map = new ArrayMap<>();
        map.put("action", "del");
        map.put("cid", cid_id);
        map.put("tid", tid_id);
        return post(tag, DEL_SHUDAN_LIKE, map, String.class, listener);
    }
    /**
     * Only the cid is sent, so the whole entry under that id is addressed rather than one thread
     * inside it.
     */
    public static String delMyShudanLike(Object tag, String cid_id, GsonHttpConnection.OnResultListener<String> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("action", "del");
        map.put("cid", cid_id);
        return post(tag, DEL_MY_SHUDAN_LIKE, map, String.class, listener);
    }
    /**
     * 获取其他用户标签
     *
     * @param tag
     * @param uid
     * @param listener
     * @return
     */
    public static String getBiaoQian(Object tag, String uid, GsonHttpConnection.OnResultListener<String> listener) {
        // The uid is the only parameter, and the reply stays an unparsed String.
        Map<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        return post(tag, GET_USER_BIAO_QIAN, map, String.class, listener);
    }

    /**
     * Like TIEZI_DETAIL_LIKE, the bare name inside the body refers to the static-imported URL
     * constant, not to this method.
     */
    public static String GET_USER_SIGN(Object tag, String uid, GsonHttpConnection.OnResultListener<String> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("a", "info");
        return post(tag, GET_USER_SIGN, map, String.class, listener);
    }

    /**
     * 活跃达人列表
     *
     * @param tag
     * @param listener
     * @return
     */
    public static String getActivityPeople(Object tag, GsonHttpConnection.OnResultListener<String> listener) {
        // The map is empty, so this method contributes no parameters; whatever identifies the user
        // has to come from NetworkUtils or the URL.
        ArrayMap<String, String> map = new ArrayMap<>();
        return post(tag, GET_ACTIVITE_PEOPLE, map, String.class, listener);
    }

    /**
     * uid + "" turns a null uid into the text null; categoryid 7 is added only when isShare is
     * true, otherwise the message goes without a category.
     */
    public static String shareToFriend(Object tag, boolean isShare, String uid, String title, String content, GsonHttpConnection.OnResultListener<String> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("ck", "post");
        map.put("username", uid + "");
        map.put("atc_title", title);
        map.put("atc_content", content);
        if (isShare)
            map.put("categoryid", "7");
        return post(tag, SHARE_TO_FRIEND, map, String.class, listener);
    }

    /**
     * 用户信息
     *
     * @param tag
     * @param uid
     * @param listener
     * @return
     */
    public static String getUserInfo(Object tag, String uid, GsonHttpConnection.OnResultListener<UserInfoMag> listener) {
        // Same a=info pair as GET_USER_SIGN, but parsed into UserInfoMag instead of a String.
        Map<String, String> map = new ArrayMap<>();
        map.put("a", "info");
        map.put("uid", uid);
        return post(tag, GET_USER_INFO_URL, map, UserInfoMag.class, listener);
    }

    /**
     * 获取商品列表
     *
     * @param tag
     * @param page
     * @param listener
     * @return
     */
    public static String getGoodList(Object tag, int page, GsonHttpConnection.OnResultListener<GoodListMsg> listener) {
        // Paged list under the credit handler; page converts with String.valueOf and is not
        // range-checked.
        Map<String, String> map = new ArrayMap<>();
        map.put("H_name", "credit");
        map.put("page", String.valueOf(page));
        return post(tag, GET_GOOD_LIST_URL, map, GoodListMsg.class, listener);
    }

    /**
     * 获取我的积分使用记录
     *
     * @param tag
     * @param page
     * @param listener
     * @return
     */
    public static String getMyJiFenRecord(Object tag, int page, GsonHttpConnection.OnResultListener<JiFenRecordListMsg> listener) {
        // action log with a page number; the reply is parsed into JiFenRecordListMsg.
        Map<String, String> map = new ArrayMap<>();
        map.put("action", "log");
        map.put("page", String.valueOf(page));
        return post(tag, GET_MY_JIFEN_RECORD_URL, map, JiFenRecordListMsg.class, listener);
    }

    /**
     * 提交积分兑换
     *
     * @param tag
     * @param uTname
     * @param uPhoneNum
     * @param uAdd
     * @param goodId
     * @param num
     * @param uInfo
     * @param listener
     * @return
     */
    public static String submitShopping(Object tag, String uTname, String uPhoneNum, String uAdd, String goodId, int num, String uInfo, GsonHttpConnection.OnResultListener<Msg> listener) {
        // goodId goes out as gid and num as text; the address, name, phone and remark strings are
        // sent as given, without the pre-encoding addBookType applies.
        Map<String, String> map = new ArrayMap<>();
        map.put("H_name", "credit");
        map.put("action", "award");
        map.put("step", "3");
        map.put("gid", goodId);
        map.put("num", String.valueOf(num));
        map.put("address", uAdd);
        map.put("addressee", uTname);
        map.put("tel", uPhoneNum);
        map.put("remark", uInfo);
        return post(tag, JI_FEN_EXCHANGE_URL, map, Msg.class, listener);
    }

    /**
     * 删除书单
     *
     * @param tag
     * @param cid
     * @param listener
     * @return
     */
    public static String delShuDan(Object tag, String cid, GsonHttpConnection.OnResultListener<Msg> listener) {
        // Deletion is keyed only by the cid; the reply is the plain Msg result.
        Map<String, String> map = new ArrayMap<>();
        map.put("action", "del");
        map.put("cid", cid);
        return post(tag, DEL_SHUDAN_URL, map, Msg.class, listener);
    }

    /**
     * 获取我的系统消息
     *
     * @param tag
     * @param page
     * @param listener
     * @return
     */
    public static String getMySysMsg(Object tag, int page, GsonHttpConnection.OnResultListener<MyMsgListMsg> listener) {
        // type notice selects system messages; page is sent as text.
        Map<String, String> map = new ArrayMap<>();
        map.put("type", "notice");
        map.put("page", String.valueOf(page));
        return post(tag, GET_MY_SYS_MSG_URL, map, MyMsgListMsg.class, listener);
    }

    /**
     * 获取我的朋友最新动态
     *
     * @param tag
     * @param page
     * @param listener
     * @return
     */
    public static String getMyFriendDynamic(Object tag, int page, GsonHttpConnection.OnResultListener<FriendCycleListMsg> listener) {
        // q weibo with do filterweibo plus a page; the reply is parsed into FriendCycleListMsg.
        Map<String, String> map = new ArrayMap<>();
        map.put("q", "weibo");
        map.put("do", "filterweibo");
        map.put("page", String.valueOf(page));
        return post(tag, GET_MY_FRIENDS_DYNAMIC_URL, map, FriendCycleListMsg.class, listener);
    }
    /**
     * 获取我的朋友最新动态
     *
     * @param tag
     * @param page
     * @param listener
     * @return
     */
    public static String getMyFriendDynamic2(Object tag, int page, GsonHttpConnection.OnResultListener<String> listener) {
        // Identical parameters to getMyFriendDynamic, but the listener gets the raw String reply.
        Map<String, String> map = new ArrayMap<>();
        map.put("q", "weibo");
        map.put("do", "filterweibo");
        map.put("page", String.valueOf(page));
        return post(tag, GET_MY_FRIENDS_DYNAMIC_URL, map, String.class, listener);
    }

    /**
     * 发帖
     *
     * @param tag
     * @param tTitle
     * @param cContent
     * @param images
     * @param listener
     * @return
     */
    public static String fbTiezi(Object tag, String tTitle, String cContent, Collection<String> images, String fid, String jobid, String pType, GsonHttpConnection.OnResultListener<Msg> listener) {
        // IdentityHashMap compares keys by reference, which lets the loop below add several
        // entries whose key text is the same; the literal keys such as step are put once each, so
        // reference comparison changes nothing for them.
        Map<String, String> map = new IdentityHashMap<>();
        map.put("step", "2");
        map.put("action", "new");
        map.put("ajax", String.valueOf(1));
        map.put("fid", fid);
        map.put("p_type", pType);
        map.put("atc_title", tTitle);
        map.put("atc_content", cContent);
        // jobid is added only when non-empty, so a null or empty jobid leaves the field out
        // instead of sending an empty value.
        if (!TextUtils.isEmpty(jobid)) {
            map.put("jobid", jobid);
        }
        // A null or empty collection adds no image entries; each empty string inside it is
        // skipped. Example: elements x, empty, y add two flashattarr[] entries, with values x and
        // y.
        if (images != null && !images.isEmpty()) {
            for (String s : images) {
                if (TextUtils.isEmpty(s)) {
                    continue;
                }
                // new String makes a distinct key object each time; an interned literal would be
                // the same reference on every pass, so each put would replace the last and only
                // one image would remain.
                map.put(new String("flashattarr[]"), s);
            }
        }
        return post(tag, FB_TIE_ZI_URL, map, Msg.class, listener);
    }

    /**
     * 上传图片
     *
     * @param tag
     * @param file
     * @param listener
     * @throws FileNotFoundException
     */
    public static void uploadImage(final Object tag, final File file, final int type, final GsonHttpConnection.OnResultListener<UploadFileMsg> listener) throws FileNotFoundException {
        // The work runs on BackgroundThread, so the call returns before compression or upload
        // begins; both FileNotFoundException cases are caught inside the runnable and reported
        // through listener.onFail.
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                PartSource partSource;
                // A null result from compressUploadBitmap falls back to reading the original file
                // from disk; otherwise the compressed bytes are streamed from memory under the
                // file's own name.
                byte[] bytes = ImageUtil.compressUploadBitmap(file);
                if (bytes == null) {

                    try {
                        partSource = new FilePartSource(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // The failure is posted to the main looper so onFail runs on the main
                        // thread; the return then stops before any part is built or request
                        // queued.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFail(Msg.FILE_NOT_FOUND_ERROR, "file not found");
                            }
                        });
                        return;
                    }
                } else {
                    ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
                    partSource = new InputStreamPartSource(file.getName(), bais);
                }

                FilePart filePart;
                try {
                    // The part is labelled image/jpg whichever branch produced the source, and
                    // uses the same Filedata name as uploadFile(File).
                    filePart = new FilePart("Filedata", partSource, "image/jpg", "ISO-8859-1");
                    uploadFile(tag, filePart, type, listener);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // A failure while building the part or queuing the upload is reported the same
                    // way, on the main thread through onFail.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFail(Msg.FILE_NOT_FOUND_ERROR, "file not found");
                        }
                    });
                }
            }
        });
    }

    /**
     * 上传附件
     *
     * @param tag
     * @param file
     * @param type
     * @param listener
     * @throws FileNotFoundException
     */
    public static void uploadFile(final Object tag, final File file, final int type, final GsonHttpConnection.OnResultListener<UploadFileMsg> listener) throws FileNotFoundException {
        // FilePartSource is created on the caller's thread, so a missing file throws
        // FileNotFoundException straight to the caller here, unlike uploadImage; the content type
        // is generic octet-stream.
        FilePartSource partSource = new FilePartSource(file);
        FilePart filePart = new FilePart("Filedata", partSource, "application/octet-stream", "ISO-8859-1");
        uploadFile(tag, filePart, type, listener);
    }

    /**
     * 上传附件
     *
     * @param tag
     * @param filePart
     * @param type
     * @param listener
     * @throws FileNotFoundException
     */
    public static void uploadFile(final Object tag, FilePart filePart, final int type, final GsonHttpConnection.OnResultListener<UploadFileMsg> listener) throws FileNotFoundException {
        // type goes out as the fid field; uid and sessionid are read from the current account at
        // the moment of the call, with the file part placed between them.
        Part[] parts = {
                new StringPart("action", "mutiupload"),
                new StringPart("step", "2"),
                new StringPart("fid", String.valueOf(type)),
                new StringPart("uid", AccountInfoManager.getInstance().getCurrentAccountUserIdStr()),
                filePart,
                new StringPart("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId())
        };

        // The request is typed to UploadFileMsg and uses the Gson instance from the
        // GsonHttpConnection singleton, so its reply is parsed with the same Gson setup as the
        // map-based calls.
        MultipartEntity entity = new MultipartEntity(parts);
        MultipartRequest request = new MultipartRequest<UploadFileMsg>(UPLOAD_FILE_URL, listener, entity, GsonHttpConnection.getInstance().getGson(), UploadFileMsg.class);
        // Tagging with the caller's tag and adding to PelleBexApplication.mQueue bypasses
        // NetworkUtils; when reached from uploadImage this add runs on the background thread.
        request.setTag(tag);
        PelleBexApplication.mQueue.add(request);

    }

    /**
     * 获取书圈列表
     *
     * @param tag
     * @param fid
     * @param orderId
     * @param page
     * @param listener
     * @return
     */
    public static String getShoppingList(Object tag, int fid, int orderId, int page, GsonHttpConnection.OnResultListener<ShoppingListMsg> listener) {
        // orderId is sent as type, and fid, type and page are all converted from int with
        // String.valueOf.
        Map<String, String> map = new ArrayMap<>();
        map.put("a", "shopping");
        map.put("fid", String.valueOf(fid));
        map.put("type", String.valueOf(orderId));
        map.put("page", String.valueOf(page));
        return post(tag, GET_SHOPPING_LIST_URL, map, ShoppingListMsg.class, listener);
    }

    /**
     * 获取书圈详情
     *
     * @param tag
     * @param mid
     * @param listener
     * @return
     */
    public static String getShoppingDetail(Object tag, String mid, GsonHttpConnection.OnResultListener<ShoppingDetailMsg> listener) {
        // mid is already a String, so String.valueOf only changes a null into the text null.
        Map<String, String> map = new ArrayMap<>();
        map.put("q", "weibo");
        map.put("mid", String.valueOf(mid));
        return post(tag, GET_SHOPPING_DETAIL_URL, map, ShoppingDetailMsg.class, listener);
    }

    /**
     * 获取喜欢列表
     *
     * @param tag
     * @param mid
     * @param listener
     * @return
     */
    public static String getShoppingLike(Object tag, String mid, GsonHttpConnection.OnResultListener<LikeBean> listener) {
        // Same URL and fields as getShoppingDetail plus getlikepage 1, with the reply parsed into
        // LikeBean instead.
        Map<String, String> map = new ArrayMap<>();
        map.put("q", "weibo");
        map.put("mid", String.valueOf(mid));
        map.put("getlikepage", "1");
        return post(tag, GET_SHOPPING_DETAIL_URL, map, LikeBean.class, listener);
    }

    /**
     * 获取你可能喜欢列表
     *
     * @param tag
     * @param picurl
     * @param listener
     * @return
     */
    public static String getGuessLike(Object tag, String picurl, GsonHttpConnection.OnResultListener<ShoppingListMsg> listener) {
        // The bracketed key text is sent literally as one key with the value 1; picurl passes
        // through unchanged.
        Map<String, String> map = new ArrayMap<>();
        map.put("q", "getlike");
        map.put("picurl", picurl);
        map.put("filter[relation][self]", String.valueOf(1));
        return post(tag, GET_GUESS_LIKE_URL, map, ShoppingListMsg.class, listener);
    }

    /**
     * 回复
     *
     * @param tag
     * @param mid
     * @param content
     * @param listener
     * @return
     */
    public static String replyShopping(Object tag, String mid, String content, GsonHttpConnection.OnResultListener<Msg> listener) {
        // The reply text goes under writeContent, not the atc_content name the thread replies use.
        Map<String, String> map = new ArrayMap<>();
        map.put("q", "weibo");
        map.put("do", "postcomment");
        map.put("mid", mid);
        map.put("writeContent", content);
        return post(tag, REPLY_SHOPPING_URL, map, Msg.class, listener);
    }

    /**
     * 获取我的喜欢
     *
     * @param tag
     * @param uid
     * @param page
     * @param listener
     * @return
     */
    public static String getMyLikes(Object tag, String uid, int page, GsonHttpConnection.OnResultListener<ShoppingListMsg> listener) {
        // The uid argument is sent as f_name, while the uid field always carries the signed-in
        // account's id from AccountInfoManager.
        Map<String, String> map = new ArrayMap<>();
        map.put("q", "zhuanji");
        map.put("type", "2");
        map.put("f_name", uid);
        map.put("page", String.valueOf(page));
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        return post(tag, GET_MY_LIKES_URL, map, ShoppingListMsg.class, listener);
    }

    /**
     * 获取我的喜欢
     *
     * @param tag
     * @param uid
     * @param page
     * @param listener
     * @return
     */
    public static String getMyLikes2(Object tag, String uid, int page, GsonHttpConnection.OnResultListener<ShoppingListMsg> listener) {
        // The argument named uid is sent as dtype, and the uid field is again the current
        // account's id.
        Map<String, String> map = new ArrayMap<>();
        map.put("dtype", uid);
        map.put("page", String.valueOf(page));
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        return post(tag, GET_MY_LIKES_URL2, map, ShoppingListMsg.class, listener);
    }

    /**
     * action del keyed by the thread id; the reply is the plain Msg result.
     */
    public static String deleteTiezi(Object tag, int tid, GsonHttpConnection.OnResultListener<Msg> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("action", "del");
        map.put("tid", String.valueOf(tid));
        return post(tag, DELETE_TIZIE_URL, map, Msg.class, listener);
    }

    /**
     * The album name goes under atc_title, and ajax 1 is sent with it.
     */
    public static String createZhuanji(Object tag, String name, GsonHttpConnection.OnResultListener<Msg> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("q", "zhuanji");
        map.put("do", "creat");
        map.put("atc_title", name);
        map.put("ajax", "1");
        return post(tag, CREATE_ZHUANJI_URL, map, Msg.class, listener);
    }

    /**
     * Same two fields as deleteCollectZhuanji; only the URL constant differs between the two
     * deletions.
     */
    public static String deleteZhuanji(Object tag, String zid, GsonHttpConnection.OnResultListener<Msg> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("action", "del");
        map.put("zid", zid);
        return post(tag, DELETE_ZHUANJI_URL, map, Msg.class, listener);
    }

    /**
     * Shares the zid and action fields with deleteZhuanji but targets the collected-album URL
     * constant.
     */
    public static String deleteCollectZhuanji(Object tag, String zid, GsonHttpConnection.OnResultListener<Msg> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("action", "del");
        map.put("zid", zid);
        return post(tag, DELETE_COLLECT_ZHUANJI_URL, map, Msg.class, listener);
    }

    /**
     * Deletion keyed by pid alone.
     */
    public static String deleteMyLike(Object tag, String pid, GsonHttpConnection.OnResultListener<Msg> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("action", "del");
        map.put("pid", pid);
        return post(tag, DELETE_MY_LIKE_URL, map, Msg.class, listener);
    }

    /**
     * Paged listing with q zhuanji and do my for one zid; the reply is parsed into
     * ShoppingListMsg.
     */
    public static String getZhuanjiDetail(Object tag, String zid, int page, GsonHttpConnection.OnResultListener<ShoppingListMsg> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("q", "zhuanji");
        map.put("do", "my");
        map.put("zid", zid);
        map.put("page", String.valueOf(page));
        return post(tag, GET_ZHUANJI_DETAIL_URL, map, ShoppingListMsg.class, listener);
    }

    /**
     * 收藏和喜欢专辑
     *
     * @param tag
     * @param tid
     * @param listener
     * @return
     */
    public static String likeZhuanji(Object tag, String tid, GsonHttpConnection.OnResultListener<Msg> listener) {
        // tid is a String here and is passed through unchanged.
        Map<String, String> map = new ArrayMap<>();
        map.put("action", "zhuanji");
        map.put("tid", tid);
        return post(tag, LIKE_ZHUANJI_URL, map, Msg.class, listener);
    }

    /**
     * 根据标签获取书圈列表
     *
     * @param tag
     * @param tagname
     * @param page
     * @param listener
     * @return
     */
    public static String tagShoppingList(Object tag, String tagname, int page, GsonHttpConnection.OnResultListener<ShoppingListMsg> listener) {
        // tagtype is fixed to weibo, and tagname is sent as given.
        Map<String, String> map = new ArrayMap<>();
        map.put("action", "tag");
        map.put("tagtype", "weibo");
        map.put("tagname", tagname);
        map.put("page", String.valueOf(page));
        return post(tag, TAG_SHOPPING_LIST_URL, map, ShoppingListMsg.class, listener);
    }

    /**
     * 根据标签获取帖子列表
     *
     * @param tag
     * @param tagname
     * @param page
     * @param tagsort
     * @param listener
     * @return
     */
    public static String tagTieziList(Object tag, String tagname, int page, String tagsort, GsonHttpConnection.OnResultListener<TieziListMsg> listener) {
        // tagsort passes through as given; tagTieziList sends no tagtype field, unlike
        // tagShoppingList.
        Map<String, String> map = new ArrayMap<>();
        map.put("action", "tag");
        map.put("tagname", tagname);
        map.put("tagsort", tagsort);
        map.put("page", String.valueOf(page));
        return post(tag, TAG_TIEZI_LIST_URL, map, TieziListMsg.class, listener);
    }

    /**
     * 获取用户的动态
     *
     * @param tag
     * @param uid
     * @param page
     * @param listener
     * @return
     */
    public static String getUserDongTaiList(Object tag, String uid, int page, GsonHttpConnection.OnResultListener<UserDongTaiListMsg> listener) {
        // type 3 with the uid and page; the reply is parsed into UserDongTaiListMsg.
        Map<String, String> map = new ArrayMap<>();
        map.put("type", "3");
        map.put("uid", uid);
        map.put("page", String.valueOf(page));
        return post(tag, GET_USER_DONGTAI_URL, map, UserDongTaiListMsg.class, listener);
    }

    /**
     * 获取用户专辑集
     *
     * @param tag
     * @param uid
     * @param page
     * @param listener
     * @return
     */
    public static String getUserZhuanjiList(Object tag, String uid, int page, GsonHttpConnection.OnResultListener<ZhuanjiListMsg> listener) {
        // type 1 together with q zhuanji, to a different URL constant from getUserDongTaiList.
        Map<String, String> map = new ArrayMap<>();
        map.put("type", "1");
        map.put("uid", uid);
        map.put("page", String.valueOf(page));
        map.put("q", "zhuanji");
        return post(tag, GET_USER_ZHUANJI_URL, map, ZhuanjiListMsg.class, listener);
    }
    /**
     * 获取用户专辑集
     *
     * @param tag
     * @param uid
     * @param page
     * @param listener
     * @return
     */
    public static String getUserZhuanjiList2(Object tag, String uid, int page, GsonHttpConnection.OnResultListener<String> listener) {
        // Same parameters as getUserZhuanjiList, with the reply delivered as a raw String.
        Map<String, String> map = new ArrayMap<>();
        map.put("type", "1");
        map.put("uid", uid);
        map.put("page", String.valueOf(page));
        map.put("q", "zhuanji");
        return post(tag, GET_USER_ZHUANJI_URL, map, String.class, listener);
    }

    /**
     * 获取积分排行榜
     *
     * @param tag
     * @param listener
     * @return
     */
    public static String getJifenRank(Object tag, GsonHttpConnection.OnResultListener<JifenRankListMsg> listener) {
        // The only field is action credit; the reply is parsed into JifenRankListMsg.
        Map<String, String> map = new ArrayMap<>();
        map.put("action", "credit");
        return post(tag, GET_JIFEN_RANK_URL, map, JifenRankListMsg.class, listener);
    }

    /**
     * 获取自己书单的帖子列表
     *
     * @param tag
     * @param cid
     * @param page
     * @param listener
     * @return
     */
    public static String getMyBookListDetail(Object tag, String cid, int page, GsonHttpConnection.OnResultListener<TieziListMsg> listener) {
        // Takes the cid of one of the user's own lists plus a page; the reply is parsed into
        // TieziListMsg.
        Map<String, String> map = new ArrayMap<>();
        map.put("q", "shudan");
        map.put("do", "my");
        map.put("cid", cid);
        map.put("page", String.valueOf(page));
        return post(tag, GET_MY_BOOK_LIST_DETAIL_URL, map, TieziListMsg.class, listener);
    }

    /**
     * 打卡
     *
     * @param tag
     * @param listener
     * @return
     */
    public static String daka(Object tag, GsonHttpConnection.OnResultListener<DakaMsg> listener) {
        // No user field is sent here; the reply is parsed into DakaMsg.
        Map<String, String> map = new ArrayMap<>();
        map.put("action", "punch");
        map.put("step", "2");
        return post(tag, DAKA_URL, map, DakaMsg.class, listener);
    }

    /**
     * 获取帖子的章节列表
     *
     * @param tag
     * @param tid
     * @param page
     * @param listener
     * @return
     */
    public static String getArticleTitleList(Object tag, int tid, int page, GsonHttpConnection.OnResultListener<ArtcleListMsg> listener) {
        // tid and page are both converted from int to text.
        Map<String, String> map = new ArrayMap<>();
        map.put("tid", String.valueOf(tid));
        map.put("page", String.valueOf(page));
        return post(tag, GET_ARTICLE_TITLE_LIST_URL, map, ArtcleListMsg.class, listener);
    }

    /**
     * 获取章节的详情
     *
     * @param tag
     * @param tid
     * @param pid
     * @param listener
     * @return
     */
    public static String getArticleTitleDetail(Object tag, int tid, String pid, GsonHttpConnection.OnResultListener<ArticleDetailMsg> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("tid", String.valueOf(tid));
        // pid is already a String, so String.valueOf only changes a null into the text null.
        map.put("pid", String.valueOf(pid));
        return post(tag, GET_ARTICLE_DETAIL_URL, map, ArticleDetailMsg.class, listener);
    }

    /**
     * 获取公告列表
     *
     * @param tag
     * @param listener
     * @return
     */
    public static String getGongGaoList(Object tag, GsonHttpConnection.OnResultListener<GongGaoListMsg> listener) {
        // The single action gonggao field; the reply is parsed into GongGaoListMsg.
        Map<String, String> map = new ArrayMap<>();
        map.put("action", "gonggao");
        return post(tag, GET_GONG_GAO_LIST_URL, map, GongGaoListMsg.class, listener);
    }

    /**
     * 获取我的达人币
     *
     * @param tag
     * @param listener
     * @return
     */
    public static String getDaRenBi(Object tag, GsonHttpConnection.OnResultListener<MyJiFenMsg> listener) {
        // The map is empty, so the request carries no parameters from this method.
        ArrayMap<String, String> map = new ArrayMap<>();
        return post(tag, GET_MY_JIFEN_URL, map, MyJiFenMsg.class, listener);
    }

    /**
     * 编辑头像
     *
     * @param tag
     * @param imgPath
     * @param listener
     */
    public static void editFace(Object tag, String imgPath, GsonHttpConnection.OnResultListener<Msg> listener) throws FileNotFoundException {
        // Unlike uploadFile, the image goes in a part named attachment_ and no uid is sent; only
        // the session id identifies the account.
        StringPart stringPart = new StringPart("action", "modify");
        StringPart stringPart2 = new StringPart("step", "2");
        StringPart stringPart4 = new StringPart("info_type", "face");
        StringPart stringPart3 = new StringPart("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());

        File f = new File(imgPath);
        // FilePartSource is built on the caller's thread, so a missing imgPath throws
        // FileNotFoundException out of editFace before anything is queued.
        FilePart filePart = new FilePart("attachment_", new FilePartSource(f), "application/octet-stream", "ISO-8859-1");
        Part[] parts = {
                stringPart,
                stringPart2,
                stringPart4,
                filePart,
                stringPart3
        };
        // Queued directly on PelleBexApplication.mQueue with the caller's tag, like uploadFile,
        // and parsed into a plain Msg.
        MultipartEntity entity = new MultipartEntity(parts);
        MultipartRequest request = new MultipartRequest<Msg>(EDIT_MY_FACE_URL, listener, entity, GsonHttpConnection.getInstance().getGson(), Msg.class);
        request.setTag(tag);
        PelleBexApplication.mQueue.add(request);
    }

    /**
     * 编辑用户名
     *
     * @param tag
     * @param userName
     * @param listener
     * @return
     */
    public static String editName(Object tag, String userName, GsonHttpConnection.OnResultListener<Msg> listener) {
        // Each profile edit posts the whole base form, so the fields not being changed are filled
        // from the cached UserInfo; here honor and bday fall back to empty strings when null.
        Map<String, String> map = new ArrayMap<>();
        map.put("action", "modify");
        map.put("step", "2");
        map.put("info_type", "base");
        UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
        map.put("username", userName);
        map.put("honor", userInfo.getSign() == null ? "" : userInfo.getSign());
        map.put("bday", userInfo.getDate() == null ? "" : userInfo.getDate());
        // mobile_phone is included only when a number is stored, so an account without one sends
        // no phone field rather than an empty one.
        if(!TextUtils.isEmpty(userInfo.getPhoneNumber())){
            map.put("mobile_phone", userInfo.getPhoneNumber());
        }
        map.put("winduid", AccountInfoManager.getInstance().getCurrentAccountUserIdStr());
        return post(tag, EDIT_MY_BASE_INFO_URL, map, Msg.class, listener);
    }

    /**
     * 编辑签名
     *
     * @param tag
     * @param sign
     * @param listener
     * @return
     */
    public static String editSign(Object tag, String sign, GsonHttpConnection.OnResultListener<Msg> listener) {
        // Same base form as editName with honor replaced by the new sign; username and bday come
        // from the cached UserInfo.
        Map<String, String> map = new ArrayMap<>();
        map.put("action", "modify");
        map.put("step", "2");
        map.put("info_type", "base");
        UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
        map.put("username", userInfo.getName());
        map.put("honor", sign);
        map.put("bday", userInfo.getDate());
        if(!TextUtils.isEmpty(userInfo.getPhoneNumber())){
            map.put("mobile_phone", userInfo.getPhoneNumber());
        }
        map.put("winduid", AccountInfoManager.getInstance().getCurrentAccountUserIdStr());
        return post(tag, EDIT_MY_BASE_INFO_URL, map, Msg.class, listener);
    }

    /**
     * 编辑生日
     *
     * @param tag
     * @param nian
     * @param yue
     * @param ri
     * @param listener
     * @return
     */
    public static String editBirthday(Object tag, int nian, int yue, int ri, GsonHttpConnection.OnResultListener<Msg> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("action", "modify");
        map.put("step", "2");
        map.put("info_type", "base");
        UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
        map.put("username", userInfo.getName());
        map.put("honor", userInfo.getSign());
        // Locale.US keeps the digits ASCII on any device; the numbers are not zero-padded, so
        // month 3 and day 7 come out as 3 and 7, not 03 and 07.
        map.put("bday", String.format(Locale.US, "%d-%d-%d", nian, yue, ri));
        if(!TextUtils.isEmpty(userInfo.getPhoneNumber())){
            map.put("mobile_phone", userInfo.getPhoneNumber());
        }
        map.put("winduid", AccountInfoManager.getInstance().getCurrentAccountUserIdStr());
        return post(tag, EDIT_MY_BASE_INFO_URL, map, Msg.class, listener);
    }

    /**
     * 编辑更换手机号码
     *
     * @param tag
     * @param phoneNum
     * @param listener
     * @return
     */
    public static String editPhone(Object tag, String phoneNum, GsonHttpConnection.OnResultListener<Msg> listener) {
        // The new number always goes under mobile_phone here, replacing the conditional phone
        // field the other edits use.
        Map<String, String> map = new ArrayMap<>();
        map.put("action", "modify");
        map.put("step", "2");
        map.put("info_type", "base");
        UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
        map.put("username", userInfo.getName());
        map.put("honor", userInfo.getSign());
        map.put("bday", userInfo.getDate());
        map.put("mobile_phone",phoneNum);
        map.put("winduid", AccountInfoManager.getInstance().getCurrentAccountUserIdStr());
        return post(tag, EDIT_MY_BASE_INFO_URL, map, Msg.class, listener);
    }
    /**
     * Adds old_password and new_password to the base form, omits mobile_phone, and parses the
     * reply as UserLoginMsg rather than Msg.
     */
    public static String editPass(Object tag, String old_password, String new_password, GsonHttpConnection.OnResultListener<UserLoginMsg> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("action", "modify");
        map.put("step", "2");
        map.put("info_type", "base");
        UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
        map.put("username", userInfo.getName());
        map.put("honor", userInfo.getSign());
        map.put("bday", userInfo.getDate());
        map.put("old_password",old_password);
        map.put("new_password",new_password);
        map.put("winduid", AccountInfoManager.getInstance().getCurrentAccountUserIdStr());
        return post(tag, EDIT_MY_BASE_INFO_URL, map, UserLoginMsg.class, listener);
    }
    /**
     * 上传/更新新的书签
     *
     * @param tag
     * @param startURL
     * @param listener
     */
    public static void addBookMark(Object tag, String startURL, GsonHttpConnection.OnResultListener<Msg> listener) {
        // startURL is used as the full request URL; no parameters are added here.
        NetworkUtils.get(tag, startURL, Msg.class, listener);
    }

    /**
     * 获取我的收藏的帖子
     *
     * @param tag
     * @param page
     * @param listener
     * @return
     */
    public static String getMyCollectionTieZi(Object tag, int page, GsonHttpConnection.OnResultListener<MyCollectionTieziMsg> listener) {
        // Lists the signed-in account's own favourites by reading the uid from AccountInfoManager;
        // getOtherCollectionTieZi sends a caller-given uid to the same URL.
        Map<String, String> map = new ArrayMap<>();
        map.put("q", "collection");
        map.put("a", "list");
        map.put("type", "postfavor");
        map.put("page", String.valueOf(page));
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        return post(tag, GET_MY_COLLECTION_TIE_ZIE_URL, map, MyCollectionTieziMsg.class, listener);
    }

    /**
     * 获取他的收藏的帖子
     *
     * @param tag
     * @param page
     * @param listener
     * @return
     */
    public static String getOtherCollectionTieZi(Object tag, int page, String uid, GsonHttpConnection.OnResultListener<MyCollectionTieziMsg> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("q", "collection");
        map.put("a", "list");
        map.put("type", "postfavor");
        map.put("page", String.valueOf(page));
        map.put("uid", uid);
        // The value post returns is logged before being handed back, so callers get the same
        // result as from the other list methods.
        String str = post(tag, GET_MY_COLLECTION_TIE_ZIE_URL, map, MyCollectionTieziMsg.class, listener);
        QMLog.e("TAG","getOtherCollectionTieZi："+str);
        return str;
    }
    /**
     * 获取他点赞的帖子
     *
     * @param tag
     * @param page
     * @param listener
     * @return
     */
    public static String getOtherDianZanTieZi(Object tag, int page, String uid, GsonHttpConnection.OnResultListener<DianZanTieZiMsg> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("page", String.valueOf(page));
        map.put("uid", uid);
        // The parameter map is logged at error level before sending; it holds only page and uid.
        QMLog.e("TAG","请求参数："+map.toString());
        return post(tag, GET_DIANZAN_TIE_ZI_URL, map, DianZanTieZiMsg.class, listener);
    }

    /**
     * 删除我的收藏
     *
     * @param tag
     * @param ids
     * @param listener
     * @return
     */
    public static String deleteMyCollectionTiezi(Object tag, int[] ids, GsonHttpConnection.OnResultListener<Msg> listener) {
        // IdentityHashMap with a new String key per id lets several scid[] entries share one key
        // text. Example: ids {4, 9} adds two entries with values 4 and 9, while a null or empty
        // array sends only action del.
        Map<String, String> map = new IdentityHashMap<>();
        map.put("action", "del");
        if (ids != null && ids.length > 0)
            for (int s : ids) {
                map.put(new String("scid[]"), String.valueOf(s));
            }
        return post(tag, DELETE_MY_COLLECTION_TIE_ZIE_URL, map, Msg.class, listener);
    }

    public static String getFileOnLineCatalogue(Object tag, String catid, String cid, GsonHttpConnection.OnResultListener<FileOnLineCatalogues> listener) {
        // catid and cid fill the pattern's placeholders in that order; the pattern in Common must
        // have exactly the matching %s slots.
        return NetworkUtils.get(tag, String.format(FILE_ONLINE_CATALOGUES, catid, cid), FileOnLineCatalogues.class, listener);
    }

    public static String getFileOnLineContent(Object tag, String catid, String cid, String cha_id, GsonHttpConnection.OnResultListener<OnLineArticleBean> listener) {
        // Three values fill FILE_ONLINE_CONTENT in order: catid, cid, then cha_id.
        return NetworkUtils.get(tag, String.format(FILE_ONLINE_CONTENT, catid, cid, cha_id), OnLineArticleBean.class, listener);
    }

    public static String getOnLineCatalogue(Object tag, String catid, GsonHttpConnection.OnResultListener<OnLineCataloguesBean> listener) {
        // Only the catalogue id is formatted into the URL.
        return NetworkUtils.get(tag, String.format(ONLINE_ARTICES, catid), OnLineCataloguesBean.class, listener);
    }

    public static String getOnLineContent(Object tag, String catid, String cid, GsonHttpConnection.OnResultListener<OnLineArticleBean> listener) {
        // catid and cid fill ONLINE_ARTICE_CONTENT in that order; the reply is parsed into
        // OnLineArticleBean.
        return NetworkUtils.get(tag, String.format(ONLINE_ARTICE_CONTENT, catid, cid), OnLineArticleBean.class, listener);
    }

    public static String addOnLineBookMark(Object tag, String catid, String cid, GsonHttpConnection.OnResultListener<ReaderBaseBean> listener) {
        // The session id is formatted between catid and cid, so the pattern's second placeholder
        // receives the current session rather than a caller value.
        return NetworkUtils.get(tag, String.format(ONLINE_BOOKMARK_ADD, catid, AccountInfoManager.getInstance().getCurrentAccountSessionId(), cid), ReaderBaseBean.class, listener);
    }

    public static String getHistoroy(Object tag, GsonHttpConnection.OnResultListener<HistoryMsgBean> listener) {
        // The only value in the URL is the current session id, read at call time.
        return NetworkUtils.get(tag, String.format(HISTORY_MSG, AccountInfoManager.getInstance().getCurrentAccountSessionId()), HistoryMsgBean.class, listener);
    }

    /**
     * mid and rid identify the conversation; sign is a fixed literal sent with every chat call in
     * this group.
     */
    public static String getChatMsg(Object tag, String mid, String rid, GsonHttpConnection.OnResultListener<ChatMsgBean> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("job", "sms");
        map.put("ck", "info");
        map.put("mid", mid);
        map.put("rid", rid);
        map.put("sign", "YOUR_CHAT_MSG_SIGN");

        return post(tag, CHAT_MESSAGE, map, ChatMsgBean.class, listener);
    }

    /**
     * Same mid, rid and sign fields as getChatMsg, with job post, ck reply and the text under
     * atc_content.
     */
    public static String sendMessage(Object tag, String mid, String rid, String content, GsonHttpConnection.OnResultListener<ChatMsgBean> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("job", "post");
        map.put("ck", "reply");
        map.put("mid", mid);
        map.put("rid", rid);
        map.put("atc_content", content);
        map.put("sign", "YOUR_CHAT_MSG_SIGN");

        return post(tag, SEND_MESSAGE, map, ChatMsgBean.class, listener);
    }

    /**
     * The parameter named content goes out as username, beside the title and body fields; the
     * reply is parsed into ReaderBaseBean.
     */
    public static String createMessage(Object tag, String content, String atcTitle, String atcConent, GsonHttpConnection.OnResultListener<ReaderBaseBean> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("job", "post");
        map.put("ck", "post");
        map.put("username", content);
        map.put("atc_title", atcTitle);
        map.put("atc_content", atcConent);
        map.put("sign", "YOUR_CHAT_MSG_SIGN");

        return post(tag, CREATE_MESSAGE, map, ReaderBaseBean.class, listener);
    }

    /**
     * job ajax with ck del removes the conversation addressed by mid and rid, using the same fixed
     * sign.
     */
    public static String cleanMessage(Object tag, String mid, String rid, GsonHttpConnection.OnResultListener<ReaderBaseBean> listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("job", "ajax");
        map.put("ck", "del");
        map.put("mid", mid);
        map.put("rid", rid);
        map.put("sign", "YOUR_CHAT_MSG_SIGN");

        return post(tag, CLEAN_MESSAGE, map, ReaderBaseBean.class, listener);
    }
}
