/*
 * Receives one call per request with a success flag and error text.
 */
package com.pellebex.ewhale.callback;

/**
 * 请求结果回调
 */

public interface HttpCallBack {

    void result(boolean isSuccess, String errorMessage);
}
