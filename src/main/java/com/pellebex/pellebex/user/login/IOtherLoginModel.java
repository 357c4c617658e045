/*
 * Starts a third-party login from a Context and reports the outcome through a LoginResultCallback.
 */
package com.pellebex.pellebex.user.login;

import android.content.Context;

public interface IOtherLoginModel {
    void login(Context context,ThirdPlatformLoginHelper.LoginResultCallback loginResultCallback);
}
