package com.cybetix.bubblelib.net.callback;

/**
 * 所有回调的基类
 *
 * @param <T> 实体类
 *
 */

public interface ICallBack<T> {

    /**
     * 获取网络请求有价值数据
     *
     * @param data T
     */
    void onSuccess(T data);

    /**
     * 请求失败
     *
     * @param errorCode 错误码
     * @param status    状态码
     * @param message   错误信息
     */
    void onFailure(int errorCode, int status, String message);
}
