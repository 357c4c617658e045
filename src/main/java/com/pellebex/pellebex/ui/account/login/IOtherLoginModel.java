/*
 * Contract for a third-party login that reports its outcome through a LoginResultCallback.
 */
package com.pellebex.pellebex.ui.account.login;

import android.content.Context;

public interface IOtherLoginModel {

    void login(Context mContext, ThirdPlatformLoginHelper.LoginResultCallback callback);
}
