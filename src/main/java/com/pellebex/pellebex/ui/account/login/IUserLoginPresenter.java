/*
 * Presenter contract for starting a tagged login, with a settable URL and title.
 */
package com.pellebex.pellebex.ui.account.login;

public interface IUserLoginPresenter {

    void login(Object tag);

    void setUrl(String url);

    void setTitle(String title);
}
