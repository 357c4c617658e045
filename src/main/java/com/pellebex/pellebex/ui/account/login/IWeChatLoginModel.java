/*
 * WeChat login contract. login reports to an AuthorizeCallback, and the WeChat SDK's SendAuth.Resp
 * is handled separately with a result sent to a LoginResultCallback.
 */
package com.pellebex.pellebex.ui.account.login;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public interface IWeChatLoginModel {

    void login(Context context, ThirdPlatformLoginHelper.AuthorizeCallback authorizeCallback);

    void handleOnWeChatAuthorizeCallback(SendAuth.Resp resp, Activity activity, final ThirdPlatformLoginHelper.LoginResultCallback loginResultCallback);
}
