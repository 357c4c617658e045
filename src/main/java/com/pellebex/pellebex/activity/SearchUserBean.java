/*
 * Holds a status, a message and UserBean entries keyed by string; success means status 20000.
 */
package com.pellebex.pellebex.activity;

import com.http.JsonUtil;

import java.util.Map;

public class SearchUserBean {
    public int status;
    public String message;
    public Map<String, UserBean> data;

    public boolean isOk(){
        return status == 20000;
    }

    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }
}
