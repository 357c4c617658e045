/*
 * Runs third-party sign-in for QQ, Sina Weibo and WeChat. Each is a chain of asynchronous steps:
 * the platform SDK authorizes, DataProvider fetches the platform's user details, and then the
 * app's own server login runs. The outcome is reported once through a LoginResultCallback tagged
 * with the PLATFORM_ code. One shared instance keeps the SDK objects and listeners between the
 * start call and the later result delivery, so the host screen must forward activity results to
 * handleOnWeiBoResultCallbackData or handleOnTenCentResultData, and the WeChat SendAuth.Resp to
 * handleOnWeChatAuthorize, on that same instance. clearHelper drops this state and the instance
 * itself.
 */
package com.pellebex.pellebex.ui.account.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.volley.GsonHttpConnection;

import com.pellebex.ewhale.bean.SinaUserInfo;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.PelleBexApplication;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.UserLoginMsg;
import com.pellebex.pellebex.utils.JsonUtil;
import com.pellebex.pellebex.utils.NetworkUtil;
import com.pellebex.pellebex.utils.PreferenceUtils;
import com.pellebex.pellebex.utils.ToastHelper;
import com.pellebex.pellebex.wxapi.WXHelper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Failure codes here are negative and platform codes positive. Errors from servers, HTTP failures
 * and the platforms' own error numbers go through the same errorCode argument unchanged, and
 * unreadable replies are reported as 0, so a receiver cannot always tell these sources apart.
 */
public class ThirdPlatformLoginHelper {

    /**
     * 未安装微信
     */
    public static final int ERROR_CODE_WE_CHAT_NOT_INSTALL = -6;
    /**
     * 未安装新浪微博
     */
    public static final int ERROR_CODE_WEI_BO_NOT_INSTALL = -7;
    /**
     * 未安装QQ
     */
    public static final int ERROR_CODE_QQ_NOT_INSTALL = -8;

    /**
     * 授权失败
     */
    public static final int AUTHORIZE_CODE_FAIL = -1;
    /**
     * 用户取消授权
     */
    public static final int AUTHORIZE_CODE_CANCEL = -2;
    /**
     * 用户拒绝授权
     */
    public static final int AUTHORIZE_CODE_DENY = -3;

    /**
     * 登录失败
     */
    public static final int LOGIN_CODE_FAIL = -4;

    /**
     * 没有网络
     */
    public static final int LOGIN_CODE_NO_NETWORK = -5;
    /**
     * QQ平台
     */
    public static final int PLATFORM_QQ = 1;
    /**
     * 新浪微博平台
     */
    public static final int PLATFORM_WEI_BO = 2;
    /**
     * 微信平台
     */
    public static final int PLATFORM_WE_CHAT = 3;
    /**
     * Scope string passed to Tencent.login when the QQ flow starts.
     */
    private static final String TEN_CENT_REQUEST_STRING = "get_simple_userinfo";
    /**
     * Built on the first getInstance call and set back to null by clearHelper, after which the
     * next getInstance returns a new, empty helper.
     */
    private static ThirdPlatformLoginHelper sHelper;
    /**
     * Created on the first QQ login and reused after that; handleOnTenCentResultData treats null
     * as "no QQ flow to finish".
     */
    private Tencent mTenCent;
    /**
     * Created on the first WeChat login and reused; clearHelper calls unRegister on it before
     * dropping it.
     */
    private WXHelper mWXHelper;
    /**
     * Holds PLATFORM_QQ, PLATFORM_WEI_BO or PLATFORM_WE_CHAT for the flow started last, or 0
     * before any login and after clearHelper.
     */
    private int mCurrentPlatForm;
    /**
     * Must be the same listener that was handed to Tencent.login, because
     * handleOnTenCentResultData delivers the activity result to it and it carries that login's
     * activity and callback.
     */
    private IUiListener mTenCentIUiListener;
    /**
     * Reset on every Weibo login; handleOnWeiBoResultCallbackData needs it to finish SSO.
     */
    private SsoHandler mSsoHandler;

    /**
     * Private so that all flows share the single instance from getInstance.
     */
    private ThirdPlatformLoginHelper() {
    }

    public static ThirdPlatformLoginHelper getInstance() {
        if (sHelper == null) {
            sHelper = new ThirdPlatformLoginHelper();
        }

        return sHelper;
    }

    /**
     * 调用此方法以启动新浪微博的授权
     *
     * @param activity
     */
    public void loginWithWeiBoAuthorize(final Activity activity, final LoginResultCallback callback) {
        // With no callback nobody could receive the result, so the flow is not started at all.
        if (callback == null) {
            return;
        }
        // 如果没有联网，直接返回错误
        if (!NetworkUtil.isNetworkOk(activity)) {
            callback.loginFailed(PLATFORM_WEI_BO, LOGIN_CODE_NO_NETWORK);
            return;
        }
        // App key, redirect URL and the comma-separated list of scopes requested from Weibo.
        AuthInfo info = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write"
                        + ",friendships_groups_read,friendships_groups_write,statuses_to_me_read"
                        + ",follow_app_official_microblog,invitation_write");

        // A fresh SsoHandler is built for each login so it is bound to the current activity. The
        // activity result must later reach this same object through
        // handleOnWeiBoResultCallbackData.
        mSsoHandler = null;
        if (mSsoHandler == null) {
            mSsoHandler = new SsoHandler(activity, info);
        }
        // Set before authorize, so a result forwarded later can be matched to the Weibo flow.
        mCurrentPlatForm = PLATFORM_WEI_BO;

        mSsoHandler.authorize(new WeiboAuthListener() {

            @Override
            public void onComplete(Bundle values) {
                // Logs only the key names of the returned bundle, not their values.
                for (String key : values.keySet()) {
                    Log.i("login", "weibo:" + key);
                }
                // The token and uid parsed here go first to the user-info request and then,
                // unchanged, to the server login.
                Oauth2AccessToken mAccessToken = Oauth2AccessToken
                        .parseAccessToken(values);
                String token = mAccessToken.getToken();
                String uid = mAccessToken.getUid();
                getWeiBoUserInfo(activity, token, uid, callback);
            }

            @Override
            public void onWeiboException(WeiboException e) {
                // 授权出错
                handleOnLoginFailed(PLATFORM_WEI_BO, AUTHORIZE_CODE_FAIL, callback);
            }

            @Override
            public void onCancel() {
                handleOnLoginFailed(PLATFORM_WEI_BO, AUTHORIZE_CODE_CANCEL, callback);
            }
        });
    }

    /**
     * 这个在onActiviyResult中进行回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void handleOnWeiBoResultCallbackData(int requestCode, int resultCode
            , Intent data, AuthorizeCallback callback) {
        if (callback == null) {
            return;
        }
        // No handler means no Weibo flow is in progress, for example after clearHelper. The caller
        // is told only when Weibo was the last flow started; otherwise the call returns silently.
        if (mSsoHandler == null) {
            if (mCurrentPlatForm == PLATFORM_WEI_BO) {
                callback.handleOnCallbackIsNull();
            }
            return;
        }
        // The SDK finishes SSO from this result and then calls the WeiboAuthListener set up in
        // loginWithWeiBoAuthorize.
        mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    private void getWeiBoUserInfo(final Activity activity, final String token
            , final String uid, final LoginResultCallback callback) {
        DataProvider.getWeboUserInfo(activity, token, uid, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String data) {
                // A reply that cannot be parsed into SinaUserInfo is reported with error code 0.
                SinaUserInfo bean = JsonUtil.getBean(data, SinaUserInfo.class);
                if (bean == null) {
                    callback.loginFailed(PLATFORM_WEI_BO, 0);
                    return;
                }
                // An empty error_code counts as success. The nickname is screen_name if present,
                // else name, else "", so the server login never gets null; for example,
                // screen_name null and name "abc" gives "abc".
                if (TextUtils.isEmpty(bean.error_code)) {
                    String nickName = null;
                    if (bean.screen_name != null) {
                        nickName = bean.screen_name;
                    } else {
                        nickName = bean.name;
                    }
                    if (nickName == null) {
                        nickName = "";
                    }
                    tryLoginWithWeiBo(activity, nickName, token, uid, callback);
                } else {
                    // Weibo's own error number is parsed from the string and forwarded as the
                    // errorCode.
                    callback.loginFailed(PLATFORM_WEI_BO, Integer.parseInt(bean.error_code));
                }
            }

            @Override
            public void onFail(int i, String s) {
                // The HTTP failure code is passed through as it is.
                callback.loginFailed(PLATFORM_WEI_BO, i);
            }
        });
    }

    private void tryLoginWithWeiBo(final Activity activity, final String name, final String token
            , final String uid, final LoginResultCallback callback) {
        DataProvider.weboLogin(activity, name, token, uid,
                new GsonHttpConnection.OnResultListener<UserLoginMsg>() {

                    @Override
                    public void onSuccess(UserLoginMsg loginResult) {
                        // The login type and Weibo identity are saved before success is reported,
                        // so they are already stored when the callback runs.
                        PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "LOGIN_TYPE", "LOGIN_SINA");
                        PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "SINA_ID", uid);
                        PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "SINA_NAME", name);
                        handleOnLoginSuccess(PLATFORM_WEI_BO, loginResult, callback);
                    }

                    @Override
                    public void onFail(int error, String msg) {
                        handleOnLoginFailed(PLATFORM_WEI_BO, error, callback);
                    }

                });
    }

    /**
     * 微信登陆
     *
     * @param context
     * @param callback
     */
    public void loginWithWeChatAuthorize(Context context, AuthorizeCallback callback) {
        // The WXHelper is built from the first context given and kept for later calls.
        if (mWXHelper == null) {
            mWXHelper = new WXHelper(context);
        }
        // Without WeChat, the user sees a toast and the AuthorizeCallback is notified; the
        // LoginResultCallback is never involved on this path.
        if (!mWXHelper.isInstallWeChat()) {
            ToastHelper.showToast(R.string.please_install_wechat);
            callback.handleOnCallbackIsNull();
            return;
        }
        // The reply does not come back into this method; the host passes the resulting
        // SendAuth.Resp to handleOnWeChatAuthorize.
        mCurrentPlatForm = PLATFORM_WE_CHAT;
        mWXHelper.sendAuthReq();
    }

    /**
     * @param activity
     * @param response
     * @param callback
     */
    public void handleOnWeChatAuthorize(Activity activity, SendAuth.Resp response, LoginResultCallback callback) {
        // A missing response is treated the same as a failed authorization.
        if (response == null) {
            callback.loginFailed(PLATFORM_WE_CHAT, AUTHORIZE_CODE_FAIL);
            return;
        }
        // Maps the SDK errCode to this helper's codes. Only ERR_OK goes on to the token request;
        // every other result ends the flow.
        switch (response.errCode) {
            case BaseResp.ErrCode.ERR_OK://授权成功
                getWeChatToken(activity, response, callback);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
                callback.loginFailed(PLATFORM_WE_CHAT, AUTHORIZE_CODE_DENY);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消授权
                callback.loginFailed(PLATFORM_WE_CHAT, AUTHORIZE_CODE_CANCEL);
                break;
            default://授权失败
                callback.loginFailed(PLATFORM_WE_CHAT, AUTHORIZE_CODE_FAIL);
                break;
        }
    }

    private void getWeChatToken(Activity activity, SendAuth.Resp response,
                                LoginResultCallback callback) {
        Log.i("JsonString", "获取微信token");
        // The authorization response is sent to get an access token and openid. A reply containing
        // errcode is an error even though the HTTP call succeeded, and its value becomes the
        // errorCode.
        DataProvider.getWeChatToken(activity, response, new GsonHttpConnection.OnResultListener<String>() {

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject obj = new JSONObject(s);
                    if (obj.has("errcode")) {
                        callback.loginFailed(PLATFORM_WE_CHAT, obj.getInt("errcode"));
                    } else {
                        String token = obj.getString("access_token");
                        String openId = obj.getString("openid");
                        getWeChatUserInfo(activity, token, openId, callback);
                    }
                } catch (JSONException e) {
                    // Malformed JSON, or a missing access_token or openid, is reported as code 0.
                    e.printStackTrace();
                    callback.loginFailed(PLATFORM_WE_CHAT, 0);
                }

            }

            @Override
            public void onFail(int error, String msg) {
                callback.loginFailed(PLATFORM_WE_CHAT, error);
            }

        });
    }

    /**
     * Works like getWeChatToken but starts from a refresh token. On success it continues the same
     * way, into getWeChatUserInfo.
     */
    private void refreshWeChatToken(Activity activity, String refreshToken
            , LoginResultCallback callback) {
        Log.i("JsonString", "刷新微信token");
        DataProvider.getRefreshToken(activity, refreshToken, new GsonHttpConnection.OnResultListener<String>() {

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject obj = new JSONObject(s);
                    if (obj.has("errcode")) {
                        callback.loginFailed(PLATFORM_WE_CHAT, obj.getInt("errcode"));
                    } else {
                        String token = obj.getString("access_token");
                        String openId = obj.getString("openid");
                        getWeChatUserInfo(activity, token, openId, callback);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.loginFailed(PLATFORM_WE_CHAT, 0);
                }

            }

            @Override
            public void onFail(int error, String msg) {
                callback.loginFailed(PLATFORM_WE_CHAT, error);
            }
        });
    }

    /**
     * Reads nickname and openid from the user-info reply. An errcode in the body, or a missing
     * field, ends the flow through loginFailed.
     */
    private void getWeChatUserInfo(final Activity activity, String token, final String openId
            , final LoginResultCallback callback) {
        Log.i("JsonString", "获取用户信息");
        DataProvider.getWeChatUserInfo(activity, token, openId, new
                GsonHttpConnection.OnResultListener<String>() {

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject obj = new JSONObject(s);
                            if (obj.has("errcode")) {
                                callback.loginFailed(PLATFORM_WE_CHAT, obj.getInt("errcode"));
                            } else {
                                String name = obj.getString("nickname");
                                // The openid is what tryLoginWithWeChat receives as the identity;
                                // the access token is not sent to the server login.
                                String access_token = obj.getString("openid");
                                tryLoginWithWeChat(activity, name, access_token, callback);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.loginFailed(PLATFORM_WE_CHAT, 0);
                        }
                    }

                    @Override
                    public void onFail(int error, String msg) {
                        callback.loginFailed(PLATFORM_WE_CHAT, error);
                    }

                });
    }

    private void tryLoginWithWeChat(final Activity activity, final String name, final String openid
            , LoginResultCallback callback) {
        DataProvider.weChatLogin(activity, name, openid, new
                GsonHttpConnection.OnResultListener<UserLoginMsg>() {

                    @Override
                    public void onSuccess(UserLoginMsg loginResult) {
                        // As in the Weibo flow, the login type and WeChat identity are saved
                        // before success is reported.
                        PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "LOGIN_TYPE", "LOGIN_WECHAT");
                        PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "WECHAT_ID", openid);
                        PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "WECHAT_NAME", name);
                        handleOnLoginSuccess(PLATFORM_WE_CHAT, loginResult, callback);
                    }

                    @Override
                    public void onFail(int error, String msg) {
                        handleOnLoginFailed(PLATFORM_WE_CHAT, error, callback);
                    }

                });
    }

    /**
     * 调用此方法启动QQ的授权
     *
     * @param activity
     * @param callback
     */
    public void loginWithQQAuthorize(final Activity activity, final LoginResultCallback callback) {
        if (callback == null) {
            return;
        }

        //没有网络则返回
        if (!NetworkUtil.isNetworkOk(activity)) {
            // Reported with LOGIN_CODE_NO_NETWORK before any SDK object is created.
            callback.loginFailed(PLATFORM_QQ, LOGIN_CODE_NO_NETWORK);
            return;
        }

        //没有安装QQ则返回
        if (mTenCent == null) {
            // Built once with the application context rather than the activity, then kept across
            // QQ logins.
            mTenCent = Tencent.createInstance("YOUR_QQ_APP_ID",
                    PelleBexApplication.getInstance().getApplicationContext());
        }
        // When SSO is not supported, the flow ends with AUTHORIZE_CODE_FAIL.
        if (!mTenCent.isSupportSSOLogin(activity)) {
            callback.loginFailed(PLATFORM_QQ, AUTHORIZE_CODE_FAIL);
            return;
        }

        // A new listener is made on each call so it captures this call's activity and callback; it
        // is stored so the activity result can be routed back to it.
        mTenCentIUiListener = null;
        if (mTenCentIUiListener == null) {
            mTenCentIUiListener = new IUiListener() {

                @Override
                public void onComplete(Object response) {
                    // The SDK response is cast to JSONObject. A missing openid or access_token is
                    // reported as AUTHORIZE_CODE_FAIL.
                    JSONObject obj = (JSONObject) response;
                    try {
                        String openId = obj.getString("openid");
                        String accessToken = obj.getString("access_token");
                        tryLoginWithQQ(activity, accessToken, openId, callback);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        handleOnLoginFailed(PLATFORM_QQ, AUTHORIZE_CODE_FAIL, callback);
                    }

                }

                public void onError(UiError e) {
                    handleOnLoginFailed(PLATFORM_QQ, AUTHORIZE_CODE_FAIL, callback);
                }

                public void onCancel() {
                    handleOnLoginFailed(PLATFORM_QQ, AUTHORIZE_CODE_CANCEL, callback);
                }
            };
        }
        mCurrentPlatForm = PLATFORM_QQ;
        // The QQ result arrives through the activity result, which the host must pass to
        // handleOnTenCentResultData.
        mTenCent.login(activity, TEN_CENT_REQUEST_STRING, mTenCentIUiListener);
    }

    private void tryLoginWithQQ(final Activity activity, final String tokenCode, String uid
            , final LoginResultCallback callback) {

        // Unlike the Weibo and WeChat flows, a QQ success writes nothing to preferences before it
        // is reported.
        DataProvider.qqLogin(activity, tokenCode, uid, new GsonHttpConnection.OnResultListener<UserLoginMsg>() {

            @Override
            public void onSuccess(final UserLoginMsg data) {
                handleOnLoginSuccess(PLATFORM_QQ, data, callback);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                handleOnLoginFailed(PLATFORM_QQ, errorCode, callback);
            }

        });
    }

    /**
     * Some paths call the callback directly instead of these wrappers, so changing these alone
     * does not cover every outcome.
     */
    private void handleOnLoginSuccess(int platform, UserLoginMsg msg, LoginResultCallback cb) {
        cb.loginSuccess(platform, msg);
    }

    private void handleOnLoginFailed(int platform, int error, LoginResultCallback cb) {
        cb.loginFailed(platform, error);
    }

    public void handleOnTenCentResultData(Intent data, AuthorizeCallback callback) {
        if (callback == null) {
            return;
        }
        // Without a Tencent instance, no QQ login was started on this helper. The caller is
        // notified only if QQ was the last platform chosen.
        if (mTenCent == null) {
            if (mCurrentPlatForm == PLATFORM_QQ) {
                callback.handleOnCallbackIsNull();
            }
            return;
        }
        // Static SDK call that parses the result and fires the listener stored by
        // loginWithQQAuthorize.
        Tencent.handleResultData(data, mTenCentIUiListener);
    }

    /**
     * After this, a caller still holding the old instance sees it empty, and getInstance builds a
     * new one. WXHelper is unregistered before its reference is dropped.
     */
    public void clearHelper() {
        mTenCent = null;

        if (mWXHelper != null) {
            mWXHelper.unRegister();
            mWXHelper = null;
        }

        mSsoHandler = null;

        sHelper = null;
        mCurrentPlatForm = 0;
    }

    /**
     * Returns the platform of the flow started last, or 0 when none has been started since
     * creation or clearHelper.
     */
    public int getCurrentPlatForm() {
        return mCurrentPlatForm;
    }

    /**
     * 授权/登录结果 回调
     */
    public static interface LoginResultCallback {
        /**
         * 登录成功
         *
         * @param platformCode
         * @param data
         */
        void loginSuccess(int platformCode, UserLoginMsg data);

        /**
         * 登录失败
         *
         * @param platformCode
         * @param errorCode
         */
        void loginFailed(int platformCode, int errorCode);
    }

    /**
     * Not used for login results. It signals that a result-forwarding method found no SDK object
     * to route to, or that WeChat is not installed.
     */
    public static interface AuthorizeCallback {
        /**
         * 过程中，handleOnXxxData传入的回调接口为空
         */
        void handleOnCallbackIsNull();
    }

}
