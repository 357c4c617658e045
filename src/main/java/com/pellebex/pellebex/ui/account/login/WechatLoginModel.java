/*
 * Sends both WeChat login steps to the ThirdPlatformLoginHelper singleton: starting authorization,
 * then handling the SDK's SendAuth.Resp.
 */
package com.pellebex.pellebex.ui.account.login;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WechatLoginModel implements IWeChatLoginModel {

    @Override
    public void login(Context context, ThirdPlatformLoginHelper.AuthorizeCallback authorizeCallback) {
        // The caller's AuthorizeCallback goes to the helper as it is, without wrapping.
        ThirdPlatformLoginHelper.getInstance().loginWithWeChatAuthorize(context, authorizeCallback);
    }

    @Override
    public void handleOnWeChatAuthorizeCallback(SendAuth.Resp resp, Activity activity, final ThirdPlatformLoginHelper.LoginResultCallback loginResultCallback) {
        // The helper takes the activity before the response, and the result callback is wrapped by
        // WeiboLoginModel.wrap, as in QQLoginModel.
        ThirdPlatformLoginHelper.getInstance().handleOnWeChatAuthorize(activity, resp,
                WeiboLoginModel.wrap(loginResultCallback));
    }
}
