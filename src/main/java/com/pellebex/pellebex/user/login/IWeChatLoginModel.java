/*
 * WeChat login in two steps. login starts authorization with an AuthorizeCallback. The SendAuth
 * response that arrives later is handed to handleOnWeChatAuthorizeCallback, which reports through
 * a LoginResultCallback.
 */
package com.pellebex.pellebex.user.login;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendAuth;

public interface IWeChatLoginModel {
    void login(Context context, ThirdPlatformLoginHelper.AuthorizeCallback authorizeCallback);

    void handleOnWeChatAuthorizeCallback(SendAuth.Resp resp, Activity activity, ThirdPlatformLoginHelper.LoginResultCallback loginResultCallback);
}
