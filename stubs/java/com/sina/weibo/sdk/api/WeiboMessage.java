// Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.WeiboMessage): what a Weibo share sends.
package com.sina.weibo.sdk.api;

public class WeiboMessage {

    public WebpageObject mediaObject;
}
