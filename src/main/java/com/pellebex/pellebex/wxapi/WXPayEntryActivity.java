/*
 * Activity that the WeChat SDK opens with a payment answer. handleIntent dispatches both the first
 * intent and any later one to this handler. A payment response becomes an app-local broadcast
 * carrying the SDK's error code, and every path ends by finishing the screen.
 */
package com.pellebex.pellebex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where WeChat returns after a payment. The result code is broadcast as
 * "EXTRA_WE_CHAT_PAY_ACTION" (extra "errCode", 0 = paid) to the VIP screen's WeiXinPayReceiver;
 * then this screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String ACTION_PAY_RESULT = "EXTRA_WE_CHAT_PAY_ACTION";
    public static final String EXTRA_ERR_CODE = "errCode";

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, WXHelper.APP_ID, false);
        // An intent the SDK cannot dispatch leaves nothing to report, so the screen closes.
        if (!mApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest intent when this instance is reused.
        setIntent(intent);
        if (!mApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Answers of other types are not broadcast but still close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent(ACTION_PAY_RESULT);
            // setPackage keeps the broadcast to receivers inside this app's own package.
            intent.setPackage(getPackageName());
            // errCode is copied from the SDK response unchanged, for the receiver to read.
            intent.putExtra(EXTRA_ERR_CODE, resp.errCode);
            sendBroadcast(intent);
        }
        finish();
    }
}
