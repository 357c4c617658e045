// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask). Payment is an outside
// service that is not rebuilt here: every order comes back unpaid, as Alipay reports a payment
// the user backed out of (resultStatus 6001), or as an order error (4000) when there is no order.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Blocking like the real call, so callers run it off the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // Returns at once and shows no pay page, unlike Alipay's payV2, which blocks while its
        // page is open. showPayLoading is ignored.
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(orderInfo)) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单信息错误");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
