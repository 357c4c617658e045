/*
 * Activity that the WeChat SDK opens with its answer. Each intent it receives, whether the first
 * one or a later one, goes to handleIntent, which calls onReq or onResp on this handler. Both of
 * those finish the screen, and an intent the SDK cannot handle closes the screen at once.
 */
package com.pellebex.pellebex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where WeChat returns after a login or share request. A login answer is handed to the login
 * screen as the "MSG_AUTH_RESULT" event; then this screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, WXHelper.APP_ID, false);
        if (!mApi.handleIntent(getIntent(), this)) {
            // Nothing from WeChat was dispatched, so there is nothing to wait for.
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest answer when the existing instance is
        // reused.
        setIntent(intent);
        if (!mApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests that WeChat starts get no handling here.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only login answers are posted; share answers and any others just close the screen.
        if (resp instanceof SendAuth.Resp) {
            EventManager.post(new Event("MSG_AUTH_RESULT", resp));
        }
        finish();
    }
}
