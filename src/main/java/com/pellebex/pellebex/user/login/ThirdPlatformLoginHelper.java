/*
 * Drives third-party sign-in through QQ, Weibo and WeChat, turning each platform's authorization
 * result into a login against the app's own server and reporting the outcome through
 * LoginResultCallback. Each platform follows a chain: an authorize call starts the platform SDK,
 * the hosting Activity forwards the SDK's result back through the matching handleOn method, and
 * DataProvider requests then fetch tokens or user info before the final app login. One shared
 * instance keeps the SDK objects and mCurrentPlatForm between the authorize call and the forwarded
 * result, so both must go through the same instance, and clearHelper discards it. Failures at any
 * step end in loginFailed, carrying either a negative constant of this class or a code passed up
 * by the platform or network layer.
 */
package com.pellebex.pellebex.user.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.volley.GsonHttpConnection;

import com.pellebex.ewhale.bean.SinaUserInfo;
import com.pellebex.ewhale.utils.PreferenceUtils;
import com.pellebex.pellebex.PelleBexApplication;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.network.DataProvider;
import com.pellebex.pellebex.network.msg.UserLoginMsg;
import com.pellebex.pellebex.util.JsonUtil;
import com.pellebex.pellebex.util.NetworkUtil;
import com.pellebex.pellebex.util.ToastHelper;
import com.pellebex.pellebex.wxapi.WXHelper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方登录的帮助类
 */
public class ThirdPlatformLoginHelper {
    /**
     * Platform identifiers passed back as the first argument of every callback and stored in
     * mCurrentPlatForm; zero there means no authorize call since creation or since clearHelper.
     */
    public static final int PLATFORM_QQ = 1;
    public static final int PLATFORM_WEI_BO = 2;
    public static final int PLATFORM_WE_CHAT = 3;

    /**
     * Negative failure codes produced by this class; loginFailed can also receive codes from the
     * network layer, platform error fields, or 0 when a response could not be parsed, so callers
     * cannot assume only these values arrive.
     */
    public static final int AUTHORIZE_CODE_FAIL = -1;
    public static final int AUTHORIZE_CODE_CANCEL = -2;
    public static final int AUTHORIZE_CODE_DENY = -3;
    public static final int LOGIN_CODE_FAIL = -4;
    public static final int LOGIN_CODE_NO_NETWORK = -5;
    public static final int ERROR_CODE_WE_CHAT_NOT_INSTALL = -6;
    public static final int ERROR_CODE_WEI_BO_NOT_INSTALL = -7;
    public static final int ERROR_CODE_QQ_NOT_INSTALL = -8;
    /**
     * Scope string handed to the QQ SDK login call.
     */
    private static final String TEN_CENT_REQUEST_STRING = "get_simple_userinfo";
    /**
     * Lazily created shared instance; clearHelper nulls it so the next getInstance builds a fresh
     * one with empty state.
     */
    private static ThirdPlatformLoginHelper sHelper;
    private Tencent mTenCent;
    private WXHelper mWXHelper;
    /**
     * Listener for the pending QQ login, kept as a field because handleOnTenCentResultData must
     * hand the same listener to Tencent.handleResultData.
     */
    private IUiListener mTenCentIUiListener;
    /**
     * SSO handler for the pending Weibo authorization; handleOnWeiBoResultCallbackData forwards
     * the activity result to it.
     */
    private SsoHandler mSsoHandler;
    /**
     * Platform of the most recent authorize request; the result handlers use it to decide whether
     * a missing SDK object should be reported.
     */
    private int mCurrentPlatForm;

    /**
     * Receives the final outcome; every path that gets past the early null and network checks ends
     * in one of these calls per response.
     */
    public interface LoginResultCallback {
        void loginFailed(int platform, int code);
        void loginSuccess(int platform, UserLoginMsg msg);
    }

    /**
     * Tells the caller that a forwarded result had no SDK object to go to, or that WeChat is not
     * installed.
     */
    public interface AuthorizeCallback {
        void handleOnCallbackIsNull();
    }

    private ThirdPlatformLoginHelper() {
    }

    /**
     * Returns the same instance until clearHelper resets it; state set by an authorize call is
     * visible only to result handlers reached through this same instance.
     */
    public static ThirdPlatformLoginHelper getInstance() {
        if (null == sHelper) {
            sHelper = new ThirdPlatformLoginHelper();
        }

        return sHelper;
    }

    /**
     * Returns silently when callback is null and reports LOGIN_CODE_NO_NETWORK when offline;
     * otherwise it starts SSO authorization, and on completion the bundle is parsed into a token
     * and uid that go to getWeiBoUserInfo and then tryLoginWithWeiBo.
     */
    public void loginWithWeiBoAuthorize(final Activity activity, final LoginResultCallback callback) {
        if (null == callback) {
            return;
        }

        if (!NetworkUtil.isNetworkOk(activity)) {
            callback.loginFailed(PLATFORM_WEI_BO, LOGIN_CODE_NO_NETWORK);
            return;
        }

        //创建授权认证信息
        AuthInfo authInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html","email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

        // A new SsoHandler is built on every call, bound to the activity given here, replacing any
        // earlier one.
        mSsoHandler = null;
        if (null == mSsoHandler) {
            mSsoHandler = new SsoHandler(activity, authInfo);
        }
        // Set before authorize so a forwarded result can be matched to Weibo.
        mCurrentPlatForm = PLATFORM_WEI_BO;
        mSsoHandler.authorize(new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle bundle) {
                // Logs only the bundle's key names, not their values.
                for (String s : bundle.keySet()) {
                    Log.i("login", "weibo:" + s);
                }
                // The parsed token and uid are passed on to the user-info request as the access
                // token and open id.
                Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(bundle);
                getWeiBoUserInfo(activity, token.getToken(), token.getUid(), callback);
            }

            @Override
            public void onWeiboException(WeiboException e) {
                handleOnLoginFailed(PLATFORM_WEI_BO, AUTHORIZE_CODE_FAIL, callback);
            }

            @Override
            public void onCancel() {
                handleOnLoginFailed(PLATFORM_WEI_BO, AUTHORIZE_CODE_CANCEL, callback);
            }
        });
    }

    /**
     * Called from the hosting Activity's onActivityResult so Weibo SSO can complete. When no
     * handler exists, the AuthorizeCallback is told only if Weibo was the last platform started;
     * otherwise the result is dropped.
     */
    public void handleOnWeiBoResultCallbackData(int requestCode, int resultCode, Intent data, AuthorizeCallback callback) {
        if (null == callback) {
            return;
        }
        if (null == mSsoHandler) {
            if (mCurrentPlatForm == PLATFORM_WEI_BO) {
                callback.handleOnCallbackIsNull();
            }
            return;
        }

        mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    /**
     * Fetches the Weibo profile. A null parse result fails with code 0, a non-empty error_code
     * fails with that code parsed as an integer, and otherwise a display name is chosen and the
     * app login follows.
     */
    private void getWeiBoUserInfo(final Activity activity, final String token, final String openId, final LoginResultCallback callback) {
        DataProvider.getWeboUserInfo(activity, token, openId, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String json) {

                SinaUserInfo userInfo = JsonUtil.getBean(json, SinaUserInfo.class);

                if (null == userInfo) {
                    callback.loginFailed(PLATFORM_WEI_BO, 0);
                    return;
                }

                if (TextUtils.isEmpty(userInfo.error_code)) {
                    // Prefers screen_name, falls back to name, then to an empty string, so
                    // tryLoginWithWeiBo never receives null; e.g. screen_name null and name "abc"
                    // gives "abc".
                    String userName = null != userInfo.screen_name ? userInfo.screen_name : userInfo.name;
                    userName = null == userName ? "" : userName;
                    tryLoginWithWeiBo(activity, userName, token, openId, callback);
                } else {
                    callback.loginFailed(PLATFORM_WEI_BO, Integer.parseInt(userInfo.error_code));
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                callback.loginFailed(PLATFORM_WEI_BO, errorCode);
            }
        });
    }

    /**
     * Logs into the app server with the Weibo identity; on success it records the login type, uid
     * and name in preferences before reporting success.
     */
    private void tryLoginWithWeiBo(final Activity activity, final String userName, final String token, final String openId, final LoginResultCallback callback) {
        DataProvider.weboLogin(activity, userName, token, openId, new GsonHttpConnection.OnResultListener<UserLoginMsg>() {
            @Override
            public void onSuccess(UserLoginMsg userMsg) {
                PreferenceUtils.setPrefString(PelleBexApplication.getInstance(),
                        "LOGIN_TYPE", "LOGIN_SINA");
                PreferenceUtils.setPrefString(PelleBexApplication.getInstance(),
                        "SINA_ID", openId);
                PreferenceUtils.setPrefString(PelleBexApplication.getInstance(),
                        "SINA_NAME", userName);
                handleOnLoginSuccess(PLATFORM_WEI_BO, userMsg, callback);
            }

            @Override
            public void onFail(int i, String s) {
                handleOnLoginFailed(PLATFORM_WEI_BO, i, callback);
            }
        });
    }


    /**
     * Starts WeChat authorization. Unlike the other platforms there is no network check and no
     * LoginResultCallback here, because the response arrives later through
     * handleOnWeChatAuthorize. When WeChat is missing, a toast is shown and the AuthorizeCallback
     * is notified.
     */
    public void loginWithWeChatAuthorize(Context context, AuthorizeCallback callback) {
        // The WXHelper is reused across calls and released only by clearHelper.
        if (null == mWXHelper) {
            mWXHelper = new WXHelper(context);
        }

        if (!mWXHelper.isInstallWeChat()) {
            ToastHelper.showToast(R.string.please_install_wechat);
            callback.handleOnCallbackIsNull();
            return;
        }
        mCurrentPlatForm = PLATFORM_WE_CHAT;
        mWXHelper.sendAuthReq();
    }

    /**
     * Takes the SendAuth response; a null response counts as AUTHORIZE_CODE_FAIL, and only errCode
     * 0 goes on to the token exchange.
     */
    public void handleOnWeChatAuthorize(Activity activity, SendAuth.Resp resp, LoginResultCallback callback) {
        if (null == resp) {
            callback.loginFailed(PLATFORM_WE_CHAT, AUTHORIZE_CODE_FAIL);
            return;
        }
        // WeChat response codes: 0 ok, -4 auth denied, -2 user cancel
        switch (resp.errCode) {
            case 0:
                getWeChatToken(activity, resp, callback);
                break;
            case -4:
                callback.loginFailed(PLATFORM_WE_CHAT, AUTHORIZE_CODE_DENY);
                break;
            case -2:
                callback.loginFailed(PLATFORM_WE_CHAT, AUTHORIZE_CODE_CANCEL);
                break;
            default:
                callback.loginFailed(PLATFORM_WE_CHAT, AUTHORIZE_CODE_FAIL);
        }
    }

    /**
     * Exchanges the authorization response for an access token and openid. A JSON body containing
     * errcode fails with that code, a parse error fails with 0, otherwise the token and openid
     * feed getWeChatUserInfo.
     */
    private void getWeChatToken(final Activity activity, SendAuth.Resp resp, final LoginResultCallback callback) {
        Log.i("JsonString", "获取微信token");
        DataProvider.getWeChatToken(activity, resp, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.has("errcode")) {
                        callback.loginFailed(PLATFORM_WE_CHAT, jsonObject.getInt("errcode"));
                        return;
                    }

                    getWeChatUserInfo(activity, jsonObject.getString("access_token"),
                            jsonObject.getString("openid"), callback);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.loginFailed(PLATFORM_WE_CHAT, 0);
                }


            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                callback.loginFailed(PLATFORM_WE_CHAT, errorCode);
            }
        });
    }


    /**
     * Handles the response the same way as getWeChatToken, but starts from a refresh request with
     * the given token before moving on to getWeChatUserInfo.
     */
    private void refreshWeChatToken(final Activity activity, String token, final LoginResultCallback callback) {
        Log.i("JsonString", "刷新微信token");
        DataProvider.getRefreshToken(activity, token, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.has("errcode")) {
                        callback.loginFailed(PLATFORM_WE_CHAT, jsonObject.getInt("errcode"));
                        return;
                    }

                    getWeChatUserInfo(activity, jsonObject.getString("access_token"),
                            jsonObject.getString("openid"), callback);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.loginFailed(PLATFORM_WE_CHAT, 0);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                callback.loginFailed(PLATFORM_WE_CHAT, errorCode);
            }
        });
    }

    /**
     * Reads the WeChat profile. Both nickname and openid are required, and a missing one raises
     * JSONException, reported as code 0.
     */
    private void getWeChatUserInfo(final Activity activity, final String token, final String openId, final LoginResultCallback callback) {
        Log.i("JsonString", "获取用户信息");
        DataProvider.getWeChatUserInfo(activity, token, openId, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.has("errcode")) {
                        callback.loginFailed(PLATFORM_WE_CHAT, jsonObject.getInt("errcode"));
                        return;
                    }

                    String userName = jsonObject.getString("nickname");
                    // The openid becomes the tokenCode of tryLoginWithWeChat and is what gets
                    // stored as WECHAT_ID.
                    tryLoginWithWeChat(activity, userName, jsonObject.getString("openid"), callback);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.loginFailed(PLATFORM_WE_CHAT, 0);
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                callback.loginFailed(PLATFORM_WE_CHAT, errorCode);
            }
        });
    }

    /**
     * On server login success it stores the login type, openid and nickname in preferences, then
     * reports success.
     */
    private void tryLoginWithWeChat(final Activity activity, final String userName, final String tokenCode, final LoginResultCallback callback) {
        DataProvider.weChatLogin(activity, userName, tokenCode, new GsonHttpConnection.OnResultListener<UserLoginMsg>() {
            @Override
            public void onSuccess(UserLoginMsg userMsg) {
                PreferenceUtils.setPrefString(PelleBexApplication.getInstance(),
                        "LOGIN_TYPE", "LOGIN_WECHAT");
                PreferenceUtils.setPrefString(PelleBexApplication.getInstance(),
                        "WECHAT_ID", tokenCode);
                PreferenceUtils.setPrefString(PelleBexApplication.getInstance(),
                        "WECHAT_NAME", userName);
                handleOnLoginSuccess(PLATFORM_WE_CHAT, userMsg, callback);
            }

            @Override
            public void onFail(int i, String s) {
                handleOnLoginFailed(PLATFORM_WE_CHAT, i, callback);
            }
        });
    }


    /**
     * Returns silently on a null callback and reports LOGIN_CODE_NO_NETWORK when offline, or
     * AUTHORIZE_CODE_FAIL when the device lacks SSO support. Otherwise it starts the SDK login
     * with a listener that reads openid and access_token and passes them to tryLoginWithQQ.
     */
    public void loginWithQQAuthorize(final Activity activity, final LoginResultCallback callback) {
        if (null == callback) {
            return;
        }

        if (!NetworkUtil.isNetworkOk(activity)) {
            callback.loginFailed(PLATFORM_QQ, LOGIN_CODE_NO_NETWORK);
            return;
        }

        // The Tencent instance is created once with the application context and kept until
        // clearHelper.
        if (null == mTenCent) {
            mTenCent = Tencent.createInstance("YOUR_QQ_APP_ID", PelleBexApplication.getInstance().getApplicationContext());
        }

        if (!mTenCent.isSupportSSOLogin(activity)) {
            callback.loginFailed(PLATFORM_QQ, AUTHORIZE_CODE_FAIL);
            return;
        }

        // A fresh listener is built for each login so it captures this call's activity and
        // callback.
        mTenCentIUiListener = null;
        if (null == mTenCentIUiListener) {
            mTenCentIUiListener = new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    // The SDK result is cast to JSONObject; a missing openid or access_token
                    // reports AUTHORIZE_CODE_FAIL.
                    JSONObject jsonObject = (JSONObject) o;
                    try {
                        String openId = jsonObject.getString("openid");
                        String accessToken = jsonObject.getString("access_token");
                        tryLoginWithQQ(activity, accessToken, openId, callback);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        handleOnLoginFailed(PLATFORM_QQ, AUTHORIZE_CODE_FAIL, callback);
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    handleOnLoginFailed(PLATFORM_QQ, AUTHORIZE_CODE_FAIL, callback);
                }

                @Override
                public void onCancel() {
                    handleOnLoginFailed(PLATFORM_QQ, AUTHORIZE_CODE_CANCEL, callback);
                }
            };
        }

        mCurrentPlatForm = PLATFORM_QQ;
        mTenCent.login(activity, TEN_CENT_REQUEST_STRING, mTenCentIUiListener);
    }

    /**
     * Unlike the Weibo and WeChat paths, QQ success writes nothing to preferences.
     */
    private void tryLoginWithQQ(final Activity activity, final String accessToken, final String openId, final LoginResultCallback callback) {
        DataProvider.qqLogin(activity, accessToken, openId, new GsonHttpConnection.OnResultListener<UserLoginMsg>() {
            @Override
            public void onSuccess(UserLoginMsg userMsg) {
                handleOnLoginSuccess(PLATFORM_QQ, userMsg, callback);
            }

            @Override
            public void onFail(int i, String s) {
                handleOnLoginFailed(PLATFORM_QQ, i, callback);
            }
        });
    }

    /**
     * Both helpers forward straight to the callback, giving the authorize listeners and login
     * requests one place to report through.
     */
    private void handleOnLoginSuccess(int platform, UserLoginMsg msg, LoginResultCallback callback) {
        callback.loginSuccess(platform, msg);
    }

    private void handleOnLoginFailed(int platform, int code, LoginResultCallback callback) {
        callback.loginFailed(platform, code);
    }

    /**
     * Called with the QQ activity result so the SDK can deliver it to mTenCentIUiListener. When no
     * Tencent instance exists it behaves like the Weibo handler, telling the callback only if QQ
     * was the last platform started.
     */
    public void handleOnTenCentResultData(Intent data, AuthorizeCallback callback) {
        if (null == callback) {
            return;
        }
        if (null == mTenCent) {
            if (mCurrentPlatForm == PLATFORM_QQ) {
                callback.handleOnCallbackIsNull();
            }
            return;
        }

        Tencent.handleResultData(data, mTenCentIUiListener);
    }

    /**
     * Releases the SDK references, unregisters WXHelper and drops the shared instance. A later
     * result handler on the fresh instance finds no SDK object and, since the platform is reset to
     * 0, notifies nobody.
     */
    public void clearHelper() {
        mTenCent = null;
        if (null != mWXHelper) {
            mWXHelper.unRegister();
            mWXHelper = null;
        }
        mSsoHandler = null;
        sHelper = null;
        mCurrentPlatForm = 0;
    }

    /**
     * Returns the platform of the last authorize call, or 0 before any call or after clearHelper.
     */
    public int getCurrentPlatForm() {
        return mCurrentPlatForm;
    }
}
