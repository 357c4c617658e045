package com.cybetix.bubblelib.net.callback;

/**
 * 网络请求错误回调
 *
 */
public interface NetworkErrorCallBack<T> extends IPageCallBack {

}
