package com.pellebex.pellebex.utils.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.dto.ALiPayDto;
import com.pellebex.pellebex.model.dto.WeiXinPayDto;
import com.pellebex.pellebex.utils.ToastHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Hands a VIP order to the payment apps. Alipay answers through the PayCallBack; WeChat Pay
 * answers later through WXPayEntryActivity's broadcast, which WeiXinPayReceiver turns into
 * PayCallBack calls.
 */
public class PayUtils {

    public static final int PAY_TYPE_ALI = 1;
    public static final int PAY_TYPE_WEIXIN = 2;

    /**
     * Alipay result codes: 9000 paid; 8000 (being processed) and 6004 (result unknown) go to
     * onResult so the account is re-read; 6001 cancelled; anything else failed.
     */
    public static void payByAliPay(final Activity activity, ALiPayDto payDto, final PayCallBack callBack) {
        final String orderInfo = payDto == null ? null : payDto.getData();
        final Handler handler = new Handler(Looper.getMainLooper());
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread. The result is
        // posted back so callbacks run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchAliPayResult(result, callBack);
                    }
                });
            }
        }).start();
    }

    /**
     * A null callBack drops the result. A null map or a missing resultStatus falls through to
     * onFail.
     */
    static void dispatchAliPayResult(Map<String, String> result, PayCallBack callBack) {
        if (callBack == null) {
            return;
        }
        String status = result == null ? null : result.get("resultStatus");
        if (TextUtils.equals(status, "9000")) {
            callBack.onSuccess(PAY_TYPE_ALI);
        } else if (TextUtils.equals(status, "8000") || TextUtils.equals(status, "6004")) {
            // result is non-null here, since status matched a code.
            callBack.onResult(result.get("memo"));
        } else if (TextUtils.equals(status, "6001")) {
            callBack.onCancel(PAY_TYPE_ALI);
        } else {
            callBack.onFail(PAY_TYPE_ALI);
        }
    }

    /**
     * Sends the prepaid order to WeChat; without WeChat installed the user is told so and nothing
     * is paid.
     */
    public static void payByWeiXinPay(Context context, WeiXinPayDto.DataBean data) {
        if (data == null) {
            return;
        }
        // The app id comes with each order, and the same id is registered before sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(context, data.getAppid());
        if (!api.isWXAppInstalled()) {
            ToastHelper.showToast(R.string.please_install_wechat);
            return;
        }
        api.registerApp(data.getAppid());
        PayReq req = new PayReq();
        // All fields are copied unchanged from the prepay answer, because the sign covers them and
        // an edited field fails the check.
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageX();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        // This returns before anything is paid. The outcome arrives later through
        // WeiXinPayReceiver.
        api.sendReq(req);
    }
}
