package com.pellebex.pellebex.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's handle on the WeChat SDK: registers the app, tells whether WeChat is installed and
 * sends login and share requests. WeChat answers in WXEntryActivity.
 */
public class WXHelper {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private final IWXAPI mApi;

    public WXHelper(Context context) {
        // The application context keeps the SDK handle from holding on to the screen that built
        // it.
        mApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        // Registering when the helper is built means every request sent through it comes from a
        // registered app.
        mApi.registerApp(APP_ID);
    }

    public boolean isInstallWeChat() {
        return mApi.isWXAppInstalled();
    }

    /**
     * Asks WeChat for a login code; the answer arrives as a SendAuth.Resp in WXEntryActivity.
     */
    public void sendAuthReq() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // state comes back unchanged in the SendAuth.Resp.
        req.state = "pellebex_login";
        mApi.sendReq(req);
    }

    public boolean sendReq(BaseReq req) {
        // False when the request could not be handed to WeChat.
        return mApi.sendReq(req);
    }

    public void unRegister() {
        mApi.unregisterApp();
    }
}
