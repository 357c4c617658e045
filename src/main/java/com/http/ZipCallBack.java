/*
 * Checks a list of JsonResults from combined requests as one outcome. success receives the whole
 * list only if every result is OK; otherwise fail reports the first failing result. A null list
 * calls fail with code -1.
 */
package com.http;

import java.util.List;

/**
 * 组合接口回调实现拆分.
 */
public abstract class ZipCallBack {

    public void filter(List<JsonResult> response) {
        try {
            if(response == null){
                fail("网络请求失败",-1);
                return;
            }
            // An empty list passes the loop and reaches success. Calling isOk on a null element
            // throws, and the catch only prints it, so neither callback runs.
            for (JsonResult result : response) {
                if (!result.isOk()){
                    fail(result.message,result.status);
                    return;
                }
            }
            success(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接口返回的状态正确.
     * @param response
     */
    public abstract void success(List<JsonResult> response);

    /**
     * 接口返回的错误状态.
     * @param msg
     * @param code
     */
    public abstract void fail(String msg, int code);
}
