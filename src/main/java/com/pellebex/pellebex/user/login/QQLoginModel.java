/*
 * Starts QQ authorization through the shared ThirdPlatformLoginHelper, wrapping the result
 * callback with WeiboLoginModel.wrap.
 */
package com.pellebex.pellebex.user.login;

import android.app.Activity;
import android.content.Context;

/**
 * Description: QQ登陆
 */
public class QQLoginModel implements IOtherLoginModel {
    @Override
    public void login(Context context, ThirdPlatformLoginHelper.LoginResultCallback loginResultCallback) {
        // The context must be an Activity, because it is cast here.
        ThirdPlatformLoginHelper.getInstance().loginWithQQAuthorize((Activity) context, WeiboLoginModel.wrap(loginResultCallback));
    }
}
