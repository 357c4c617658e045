/*
 * Splits a JsonResult into outcomes: an OK status sends its data to success, and any other status
 * sends its message and status to fail. A null response calls fail with code -1.
 */
package com.http;

/**
 * 回调接口实现拆分.
 *
 * @param <T> 实现返回处理.
 */
public abstract class CallBack<T> {

    public void filter(JsonResult<T> response) {
        // Exceptions thrown from success or fail are caught and only printed, never rethrown.
        try {
            if(response == null){
                fail("网络请求失败",-1);
                return;
            }
            if (response.isOk()){
                success(response.data);
                return;
            }
            fail(response.message,response.status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接口返回的状态正确.
     * @param t
     */
    public abstract void success(T t);

    /**
     * 接口返回的错误状态.
     * @param msg
     * @param code
     */
    public abstract void fail(String msg, int code);
}
