/*
 * Shares a web page (title, summary, link and thumbnail) to WeChat chat, WeChat Moments, Weibo, QQ
 * or QZone, chosen by the integer constants. The constructor creates the Tencent client and
 * WXHelper at once, but creates and registers the Weibo API on a background thread, so a Weibo
 * share made right after construction may find it still null. shareUrl dispatches per platform.
 * WeChat and Weibo load the thumbnail as a bitmap and fall back to the bundled share_logo, while
 * QQ and QZone pass an image URL. QQ and QZone results come back through the host Activity, which
 * must forward them to onActivityResultData so the static listener set by the latest share
 * receives them.
 */
package com.pellebex.pellebex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.utils.ImageUtil;
import android.utils.Toast;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.wxapi.WXHelper;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class ShareUtil {
    /**
     * Shared tag for every log line of this class.
     */
    private static final String TAG = "RoomShareUtil";
    //标识 微博平台
    public static final int WEIBO_PLATFORM=1;
    //微信平台
    public static final int WEIXIN_PLATFORM=2;
    //朋友圈平台
    public static final int FRIENDSHIP_PLATFORM=3;
    //QQ平台
    public static final int QQ_PLATFORM=4;
    //QQ空间平台
    public static final int QZONE_PLATFORM=5;

    /**
     * shareUrl casts this to Activity for QQ, QZone and Weibo sends, so any other Context type
     * fails there with ClassCastException.
     */
    private Context context;

    //微博
    private IWeiboShareAPI mWeiboShareAPI;

    //腾讯
    public  Tencent mTencent;//QQ/QQ空间分享

    /**
     * Static so the static onActivityResultData can reach it. Each QQ or QZone share replaces it,
     * so only the most recent share's callbacks receive a result.
     */
    public static IUiListener mTencentIUiListener;

    //微信/朋友圈
    public  WXHelper wxHelper;

    /**
     * Drops the SDK references. The WeChat, QQ and QZone paths of shareUrl dereference wxHelper
     * and mTencent without null checks, so call this only once sharing is finished.
     */
    public void destory(){
        if(mWeiboShareAPI!=null){
            mWeiboShareAPI=null;
        }
        if(mTencent!=null){
            mTencent=null;
        }
        if(wxHelper!=null){
            wxHelper=null;
        }
    }

    public ShareUtil(Context context){
        this.context=context;
        mTencent= Tencent.createInstance("YOUR_QQ_APP_ID",  context);//腾讯专用id
        if(wxHelper==null){
            wxHelper=new WXHelper(context);
        }
        //微博
        new Thread(new Runnable() {

            @Override

            public void run() {

                try {

                    // On a fresh instance this check always passes. If registerApp or a query
                    // throws, the catch below only logs, and mWeiboShareAPI may already be
                    // non-null even though registration did not complete.
                    if(mWeiboShareAPI==null){
                        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");//微博sdk 专用id
                        boolean isInstalledWeibo=mWeiboShareAPI.isWeiboAppInstalled();//判断 是否安装了微博客户端
                        int  supportApiLevel   = mWeiboShareAPI.getWeiboAppSupportAPI();//获取微博客户端支持的API级别
                        Log.d(TAG, " 微博客户端 isInstalledWeibo="+isInstalledWeibo +" supportApiLevel="+supportApiLevel);
                        boolean isRegister=mWeiboShareAPI.registerApp();
                        Log.d(TAG, "mWeiboShareAPI isRegister="+isRegister);
                    }else {
                        Log.d(TAG, " mWeiboShareAPI ！=null"  );
                    }

                } catch (Exception e) {

                    Log.d(TAG, " mWeiboShareAPI 注册失败"  );

                }

            }

        }).start();
    }


    /**
     * Hands a QQ / QZone share result to the listener of the last such share.
     */
    public static void onActivityResultData(int requestCode, int resultCode, Intent data) {
        // Does nothing until a QQ or QZone share has set the listener. requestCode and resultCode
        // are ignored, and Tencent.handleResultData is left to interpret the Intent.
        if (mTencentIUiListener != null) {
            Tencent.handleResultData(data, mTencentIUiListener);
        }
    }

    /**
     * platformName must be one of the five constants, and any other value is only logged. With a
     * non-empty iconUrl, WeChat and Weibo load the thumbnail asynchronously, so the request is
     * sent from a callback after this method has returned.
     */
    public void shareUrl(final String title, final String content,  final String url, final String iconUrl, final int platformName){
        Log.d(TAG, "shareUrl title="+title+ " url="+url+" iconUrl="+iconUrl+" platformName="+platformName);
        // Chat and Moments build the same message and differ only in req.scene, picked from
        // platformName below.
        if(platformName==WEIXIN_PLATFORM||platformName==FRIENDSHIP_PLATFORM){
            // Checked before anything is built.
            if(!wxHelper.isInstallWeChat()){
                ToastHelper.showToast(R.string.please_install_wechat);
                return;
            }
            // Declared final so the asynchronous bitmap callbacks can attach the thumbnail to this
            // same message later.
            final WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            final  WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = content;
            // A null or empty iconUrl skips the network load and uses the bundled logo straight
            // away.
            if(TextUtils.isEmpty(iconUrl)){
                Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_logo);
                msg.thumbData = ImageUtil.bmpToByteArray(thumb, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Produces "webpage" followed by the current milliseconds, e.g. "webpage1234" when
                // the clock reads 1234.
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                if(platformName==WEIXIN_PLATFORM){
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                wxHelper.sendReq(req);
            }else {
                // The icon is requested at 100×100. On failure the bundled logo is used instead,
                // so the share still goes out whether the load succeeds or fails.
                ImageUtil.getBitmapByUrl(context, iconUrl, 100, 100, new ImageUtil.IBitmapListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        msg.setThumbImage(bitmap);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        if(platformName==WEIXIN_PLATFORM){
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                        }else {
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        }
                        wxHelper.sendReq(req);
                    }

                    @Override
                    public void onFail(int code) {
                        // The error code is not examined, and every failure takes the same logo
                        // fallback.
                        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_logo);
                        msg.thumbData = ImageUtil.bmpToByteArray(thumb, true);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        if(platformName==WEIXIN_PLATFORM){
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                        }else {
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        }
                        wxHelper.sendReq(req);
                    }
                });
            }
        }else if (platformName==WEIBO_PLATFORM){
            Log.d(TAG, "分享微博" );
            // Null while background registration is still running, after destory, or if
            // createWeiboAPI itself threw.
            if (mWeiboShareAPI == null) {
                Toast.makeText(context, R.string.weibosdk_error, 0).show();
            }else if (mWeiboShareAPI.isWeiboAppSupportAPI()){
                final WeiboMessage weiboMessage = new WeiboMessage();//初始化微博的分享消息
                final WebpageObject mediaObject = new WebpageObject();
                // A fresh GUID per share gives each media object its own identifier.
                mediaObject.identify = Utility.generateGUID();
                mediaObject.title =title;
                mediaObject.description =content;
                weiboMessage.mediaObject = mediaObject;
                // Same icon-or-logo choice as the WeChat branch, but the bitmap is handed to
                // doWeiboShare, which finishes the message and sends it.
                if(TextUtils.isEmpty(iconUrl)){
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_logo);
                    doWeiboShare(content, url, weiboMessage, mediaObject, bitmap);
                }else {
                    ImageUtil.getBitmapByUrl(context, iconUrl, 100, 100, new ImageUtil.IBitmapListener() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            doWeiboShare(content, url, weiboMessage, mediaObject, bitmap);
                        }

                        @Override
                        public void onFail(int code) {
                            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_logo);
                            doWeiboShare(content, url, weiboMessage, mediaObject, bitmap);
                        }
                    });
                }
            }else{
                Toast.makeText(context, R.string.weibosdk_demo_not_support_api_hint, 0).show();
            }
        }else if (platformName==QQ_PLATFORM) {
           Log.d(TAG, "分享QQ_PLATFORM url="+url +" iconUrl="+iconUrl );
            Bundle params = new Bundle();
            params.putString("title", title);// 标题
            params.putString("targetUrl", url);// 内容地址
            params.putString("summary", content);// 摘要
            params.putInt("req_type", 1);// 分享类型
            // QQ receives an image URL rather than a bitmap, so nothing is downloaded here, and an
            // empty iconUrl is replaced by a fixed remote image URL.
            if(TextUtils.isEmpty(iconUrl)){
                params.putString("imageUrl", "http://img3.imgtn.bdimg.com/it/u=1322706771,463753758&fm=15&gp=0.jpg");// 图片地址
            }else {
                params.putString("imageUrl", iconUrl);// 图片地址
            }
            // onError shows the SDK's error message through ToastHelper, which skips empty text,
            // and success or cancel are only logged.
            mTencentIUiListener = new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    Log.d(TAG, "onActivityResult shareToQQ 成功" );
                }

                @Override
                public void onError(UiError uiError) {
                    Log.d(TAG, "onActivityResult shareToQQ 失败 code="+uiError.errorCode +" message="+uiError.errorMessage);
                    ToastHelper.showToast(uiError.errorMessage);
                }

                @Override
                public void onCancel() {
                    Log.d(TAG, "onActivityResult shareToQQ 取消" );
                }
            };
            // The outcome reaches mTencentIUiListener only when the Activity passes its result to
            // onActivityResultData.
            mTencent.shareToQQ( (Activity) context,params,mTencentIUiListener);
        }else if (platformName==QZONE_PLATFORM) {
            Log.d(TAG, "分享QZone" );
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", title);// 标题
            params.putString("summary", content);// 摘要
            params.putString("targetUrl", url);// 内容地址
            // QZone expects a list of image URLs under "imageUrl", and this list always holds
            // exactly one entry.
            ArrayList<String> pics=new ArrayList<>();
            if(TextUtils.isEmpty(iconUrl)){
                pics.add("http://img3.imgtn.bdimg.com/it/u=1322706771,463753758&fm=15&gp=0.jpg");// 图片地址
                params.putStringArrayList("imageUrl", pics);
            }else {
                pics.add(iconUrl);// 图片地址
                params.putStringArrayList("imageUrl", pics);
            }

            mTencentIUiListener = new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    Log.d(TAG, "onActivityResult shareToQzone 成功" );
                }

                @Override
                public void onError(UiError uiError) {
                    Log.d(TAG, "onActivityResult shareToQzone 失败" );
                    ToastHelper.showToast(uiError.errorMessage);
                }

                @Override
                public void onCancel() {
                    Log.d(TAG, "onActivityResult shareToQzone 取消" );
                }
            };
            mTencent.shareToQzone((Activity) context,params,mTencentIUiListener);
        }else {
            // Unknown platform values give the user no feedback, only this log line.
            Log.d(TAG, "不支持的分享平台" );
        }
    }
    /**
     * Fills the thumbnail, link and default text into mediaObject, which is already attached to
     * weiboMessage, then sends the request. The transaction is the current milliseconds as a
     * string.
     */
    private void doWeiboShare(String content, String url, WeiboMessage weiboMessage, WebpageObject mediaObject,Bitmap bitmap) {
        mediaObject.setThumbImage(bitmap);
        mediaObject.actionUrl =url;// 设置网页链接地址
        mediaObject.defaultText = content;//设置默认分享内容，设置分享描述
        final SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;
        mWeiboShareAPI.sendRequest((Activity) context, request);
    }
    /**
     * A null type yields only the milliseconds, and otherwise the type is prefixed, e.g. "webpage"
     * at 1234 gives "webpage1234". Two calls in the same millisecond produce the same value.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
