package com.cybetix.bubblelib.net.callback;

/**
 *     不带参数的回调
 *
 */
public interface EmptyCallBack<T> extends IPageCallBack {
}
