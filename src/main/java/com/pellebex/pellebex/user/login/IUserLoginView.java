/*
 * A login view that also returns the username and password the user typed.
 */
package com.pellebex.pellebex.user.login;

import android.content.Context;

public interface IUserLoginView extends ILoginView {

    String getUserName();

    String getPassword();

    public Context getContext();

}
