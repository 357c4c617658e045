/*
 * Lets a login presenter show messages, toggle a loading indicator and get a Context.
 */
package com.pellebex.pellebex.user.login;

import android.content.Context;

public interface ILoginView {

    void showMsg(CharSequence msg);

    void showLoading();

    void hideLoading();

    Context getContext();
}
