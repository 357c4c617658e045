package com.cybetix.bubblelib.net;

/**
 * 网络请求Api接口统一标识
 */
public interface Api {

}
