// Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest): a share
// request to the Weibo app.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

public class SendMessageToWeiboRequest {

    public String transaction;
    public WeiboMessage message;
}
