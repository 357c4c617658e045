/*
 * A login presenter takes a request tag for login. The url and title are set beforehand and passed
 * on when leaving the screen after success.
 */
package com.pellebex.pellebex.user.login;

public interface IUserLoginPresenter {
    void login(Object tag);

    void setUrl(String url);

    void setTitle(String title);
}
