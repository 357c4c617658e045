/*
 * Username and password login whose result, a Msg subtype T, goes to the given listener.
 */
package com.pellebex.pellebex.ui.account.login;

import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;

public interface IUserLoginModel<T extends Msg> {

    void login(Object tag, String username, String pwd, GsonHttpConnection.OnResultListener<T> listener);
}
