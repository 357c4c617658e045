/*
 * A Tiezi subclass that adds nothing; its constructor passes the type straight to Tiezi.
 */
package com.pellebex.pellebex.ui.account.bean;

import com.pellebex.pellebex.topic.bean.Tiezi;

public class UserDongTaiItem extends Tiezi{

    public UserDongTaiItem(int type) {
        super(type);
    }
}
