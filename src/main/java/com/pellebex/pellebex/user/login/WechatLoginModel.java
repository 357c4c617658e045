/*
 * Forwards WeChat login to the shared ThirdPlatformLoginHelper: login starts authorization, and
 * the later SendAuth response is handed back with the callback adapted by WeiboLoginModel.wrap.
 */
package com.pellebex.pellebex.user.login;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WechatLoginModel implements IWeChatLoginModel {

    @Override
    public void login(Context context, ThirdPlatformLoginHelper.AuthorizeCallback callback) {
        ThirdPlatformLoginHelper.getInstance().loginWithWeChatAuthorize(context, callback);
    }

    @Override
    public void handleOnWeChatAuthorizeCallback(SendAuth.Resp resp, Activity activity, ThirdPlatformLoginHelper.LoginResultCallback callback) {
        ThirdPlatformLoginHelper.getInstance().handleOnWeChatAuthorize(activity, resp, WeiboLoginModel.wrap(callback));
    }
}
