/*
 * Response envelope for the user search, parsed by JsonUtil into a status code, a message and a
 * data map whose values are users. isOk() is true only for status 20000.
 */
package com.pellebex.pellebex.ui.common.activity;

import com.pellebex.qmlibrary.http.JsonUtil;

import java.util.Map;

public class SearchUserBean {
    public int status;
    public Map<String, UserBean> data;
    public String message;

    public boolean isOk(){
        return status == 20000;
    }

    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }
}
