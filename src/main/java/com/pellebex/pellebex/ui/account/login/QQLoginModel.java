/*
 * QQ login that hands the context, cast to Activity, to the shared helper's QQ authorization.
 */
package com.pellebex.pellebex.ui.account.login;

import android.app.Activity;
import android.content.Context;

public class QQLoginModel  implements IOtherLoginModel{

    @Override
    public void login(Context context, ThirdPlatformLoginHelper.LoginResultCallback loginResultCallback) {
        // A context that is not an Activity throws ClassCastException here, and the callback is
        // wrapped by WeiboLoginModel.wrap.
        ThirdPlatformLoginHelper.getInstance().loginWithQQAuthorize((Activity) context,
                WeiboLoginModel.wrap(loginResultCallback));
    }
}
