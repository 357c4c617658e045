package com.cybetix.bubblelib.net.callback;

/**
 * Extends ICallBack so paged callbacks can also be handled as plain ones, with a paging value
 * beside the data.
 */
public interface IPageCallBack<T, P> extends ICallBack<T> {

    /**
     * 获取网络请求有价值数据
     *
     * @param data T
     * @param page P
     */
    void onSuccess(T data, P page);

    /**
     * 请求失败
     *
     * @param errorCode 错误码
     * @param status    状态码
     * @param message   错误信息
     */
    @Override
    void onFailure(int errorCode, int status, String message);
}
