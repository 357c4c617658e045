/*
 * Holds a user's profile fields as public strings and exposes uid as the identifier that IFollow
 * requires.
 */
package com.pellebex.pellebex.ui.common.activity;

import com.pellebex.pellebex.model.bean.IFollow;

public class UserBean implements IFollow {
    public String uid;
    public String icon;
    public String username;
    public String signature;
    public String attention;

    @Override
    public String getUserId() {
        return uid;
    }
}
