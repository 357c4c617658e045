/*
 * Checks how payment results reach a PayCallBack: each callback is logged as a string in calls,
 * and the tests compare that log in full, including the pay type number. The Alipay test starts a
 * payment on a bare activity and waits until a callback arrives. The WeChat test feeds receiver
 * intents straight in and checks that each error code maps to one outcome.
 */
package com.pellebex.pellebex.utils.pay;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.pellebex.pellebex.model.dto.ALiPayDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Buying VIP: the payment apps' answers reach the VIP screen's PayCallBack; the payment
 * stand-in never pays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PaymentTest {

    /**
     * JUnit builds a new instance for each test method, so every test starts with an empty log.
     */
    private final List<String> calls = new ArrayList<>();

    private final PayCallBack callBack = new PayCallBack() {
        @Override
        public void onResult(String message) {
            calls.add("result " + message);
        }

        @Override
        public void onSuccess(int payType) {
            calls.add("paid " + payType);
        }

        @Override
        public void onFail(int payType) {
            calls.add("failed " + payType);
        }

        @Override
        public void onCancel(int payType) {
            calls.add("cancelled " + payType);
        }
    };

    @Test
    public void anAlipayOrderComesBackUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The order carries only its data field.
        ALiPayDto order = new Gson().fromJson("{\"data\":\"app_id=1&biz_content=vip\"}", ALiPayDto.class);

        PayUtils.payByAliPay(activity, order, callBack);
        // This waits up to 2000 rounds of 10 ms, about 20 s. The sleep gives the payment's
        // background work time; the idle delivers whatever it posted to the main thread. The loop
        // ends at the first callback.
        for (int i = 0; i < 2000 && calls.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }

        // Exactly one entry is expected: a cancel with pay type 1.
        assertEquals(List.of("cancelled 1"), calls);
    }

    @Test
    public void weChatPayResultCodesMapToPaidCancelledAndFailed() {
        WeiXinPayReceiver receiver = new WeiXinPayReceiver(callBack);
        // Per the assertion, 0 means paid, -2 means cancelled and -1 means failed, all with pay
        // type 2.
        for (int errCode : new int[]{0, -2, -1}) {
            receiver.onReceive(RuntimeEnvironment.getApplication(),
                    new Intent(WeiXinPayReceiver.ACTION).putExtra(WeiXinPayReceiver.EXTRA_ERR_CODE, errCode));
        }
        // An intent with another action must add nothing; the three-entry assertion checks that.
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("OTHER"));

        assertEquals(List.of("paid 2", "cancelled 2", "failed 2"), calls);
    }
}
