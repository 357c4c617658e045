/*
 * Callbacks a login screen offers: loading state, messages and its Context.
 */
package com.pellebex.pellebex.ui.account.login;

import android.content.Context;

public interface ILoginView {

    void showLoading();

    void hideLoading();

    void showMsg(String msg);

    Context getContext();
}
