// Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.share.IWeiboShareAPI): sharing through the
// Weibo app.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

public interface IWeiboShareAPI {

    boolean isWeiboAppInstalled();

    /** The share API level the Weibo app offers this app; not above 0 when it offers none. */
    int getWeiboAppSupportAPI();

    boolean isWeiboAppSupportAPI();

    boolean registerApp();

    boolean sendRequest(Activity activity, SendMessageToWeiboRequest request);
}
