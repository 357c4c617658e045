package com.cybetix.bubblelib.net.callback;

/**
 * 带参数的回调
 */
public interface DataCallBack<T> extends IPageCallBack {
}
