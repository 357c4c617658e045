/*
 * Login view that also hands over the entered username and password.
 */
package com.pellebex.pellebex.ui.account.login;

import android.content.Context;

public interface IUserLoginView extends ILoginView{

    String getUserName();

    String getPassword();

    @Override
    Context getContext();
}
