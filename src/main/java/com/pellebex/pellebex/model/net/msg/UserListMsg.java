/*
 * Holds a user list that parase decodes from the response's "data" element with the inherited
 * parse helper.
 */
package com.pellebex.pellebex.model.net.msg;

import android.volley.msg.ListMsg;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.model.bean.User;

import java.util.List;

public class UserListMsg extends ListMsg<User> {
    private List<User> mUsers;
    @Expose
    @SerializedName(value = "data")
    private JsonElement element;

    @Override
    public List<User> getList() {
        return mUsers;
    }

    @Override
    public void setList(List<User> list) {
        mUsers = list;
    }

    @Override
    public boolean isEmpty() {
        // Null and empty results both count as empty.
        return mUsers == null || mUsers.isEmpty();
    }

    @Override
    public void parase() {
        super.parase();
        mUsers = parse(element, User.class);
    }
}
