/*
 * Logs in with a username and password under a request tag, delivering a Msg subtype to the result
 * listener.
 */
package com.pellebex.pellebex.user.login;

import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;

public interface IUserLoginModel<T extends Msg> {
    void login(Object tag, String userName, String pwd, GsonHttpConnection.OnResultListener<T> resp);
}
