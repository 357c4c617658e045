/*
 * Maps one broadcast to one PayCallBack call tagged with PAY_TYPE_WEIXIN, so callers handle WeChat
 * results through the same callback they use for Alipay.
 */
package com.pellebex.pellebex.utils.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns the WeChat Pay result broadcast (action ACTION, WeChat's errCode in EXTRA_ERR_CODE) into
 * PayCallBack calls: 0 paid, -2 cancelled, anything else failed.
 */
public class WeiXinPayReceiver extends BroadcastReceiver {

    public static final String ACTION = "EXTRA_WE_CHAT_PAY_ACTION";
    public static final String EXTRA_ERR_CODE = "errCode";

    private final PayCallBack mCallBack;

    public WeiXinPayReceiver(PayCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast with another action, or a receiver built without a callback, produces no
        // call.
        if (mCallBack == null || intent == null || !ACTION.equals(intent.getAction())) {
            return;
        }
        // A missing extra reads as -1, which falls through to onFail.
        int errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
        if (errCode == 0) {
            mCallBack.onSuccess(PayUtils.PAY_TYPE_WEIXIN);
        } else if (errCode == -2) {
            mCallBack.onCancel(PayUtils.PAY_TYPE_WEIXIN);
        } else {
            mCallBack.onFail(PayUtils.PAY_TYPE_WEIXIN);
        }
    }
}
