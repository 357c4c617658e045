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

/**
 * Shares a web page (title, summary, link, icon) to Weibo (1), a WeChat friend (2), the WeChat
 * moments (3), QQ (4) or QZone (5). WeChat and Weibo get the icon as a 100 x 100 thumbnail, or the
 * app's share logo when there is no icon or it fails to load; QQ and QZone take the icon URL. The
 * QQ result comes back through the host screen's onActivityResult, which hands it to
 * onActivityResultData.
 */
public class ShareUtil {
    private static final String TAG = "ShareUtil";
    public static final int WEIBO_PLATFORM = 1;
    public static final int WEIXIN_PLATFORM = 2;
    public static final int FRIENDSHIP_PLATFORM = 3;
    public static final int QQ_PLATFORM = 4;
    public static final int QZONE_PLATFORM = 5;

    /** Image used for QQ and QZone when the share has no icon. */
    private static final String DEFAULT_QQ_IMAGE = "http://img3.imgtn.bdimg.com/it/u=1322706771,463753758&fm=15&gp=0.jpg";

    /** Listener of the last QQ or QZone share, for the activity result. */
    private static IUiListener sTencentListener;

    private final Context mContext;
    private final Tencent mTencent;
    private final WXHelper mWxHelper;
    private final IWeiboShareAPI mWeiboShareAPI;

    public ShareUtil(Context context) {
        mContext = context;
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        mWxHelper = new WXHelper(context);
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");
        mWeiboShareAPI.registerApp();
    }

    /**
     * Hands a QQ / QZone share result to the listener of the last such share.
     */
    public static void onActivityResultData(int requestCode, int resultCode, Intent data) {
        if (sTencentListener != null) {
            Tencent.handleResultData(data, sTencentListener);
        }
    }

    public void shareUrl(final String title, final String content, final String url, final String iconUrl, final int platform) {
        Log.d(TAG, "shareUrl title=" + title + " url=" + url + " iconUrl=" + iconUrl + " platform=" + platform);
        if (platform == WEIXIN_PLATFORM || platform == FRIENDSHIP_PLATFORM) {
            shareToWeChat(title, content, url, iconUrl, platform);
        } else if (platform == WEIBO_PLATFORM) {
            shareToWeibo(title, content, url, iconUrl);
        } else if (platform == QQ_PLATFORM || platform == QZONE_PLATFORM) {
            shareToTencent(title, content, url, iconUrl, platform);
        } else {
            Log.d(TAG, "unsupported share platform " + platform);
        }
    }

    private void shareToWeChat(String title, String content, String url, String iconUrl, final int platform) {
        if (!mWxHelper.isInstallWeChat()) {
            ToastHelper.showToast(R.string.please_install_wechat);
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        loadThumb(iconUrl, new OnThumbListener() {
            @Override
            public void onThumb(Bitmap bitmap) {
                msg.thumbData = ImageUtil.bmpToByteArray(bitmap, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = platform == WEIXIN_PLATFORM ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                mWxHelper.sendReq(req);
            }
        });
    }

    private void shareToWeibo(final String title, final String content, final String url, String iconUrl) {
        if (!mWeiboShareAPI.isWeiboAppSupportAPI()) {
            ToastHelper.showToast(R.string.weibosdk_demo_not_support_api_hint);
            return;
        }
        loadThumb(iconUrl, new OnThumbListener() {
            @Override
            public void onThumb(Bitmap bitmap) {
                WebpageObject mediaObject = new WebpageObject();
                mediaObject.identify = Utility.generateGUID();
                mediaObject.title = title;
                mediaObject.description = content;
                mediaObject.setThumbImage(bitmap);
                mediaObject.actionUrl = url;
                mediaObject.defaultText = content;
                WeiboMessage weiboMessage = new WeiboMessage();
                weiboMessage.mediaObject = mediaObject;
                SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
                request.transaction = String.valueOf(System.currentTimeMillis());
                request.message = weiboMessage;
                if (mContext instanceof Activity) {
                    mWeiboShareAPI.sendRequest((Activity) mContext, request);
                }
            }
        });
    }

    private void shareToTencent(String title, String content, String url, String iconUrl, int platform) {
        if (!(mContext instanceof Activity)) {
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("targetUrl", url);
        String image = TextUtils.isEmpty(iconUrl) ? DEFAULT_QQ_IMAGE : iconUrl;
        sTencentListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                Log.d(TAG, "QQ share done");
            }

            @Override
            public void onError(UiError uiError) {
                Log.d(TAG, "QQ share failed: " + uiError.errorMessage);
                ToastHelper.showToast(uiError.errorMessage);
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "QQ share cancelled");
            }
        };
        if (platform == QQ_PLATFORM) {
            params.putString("imageUrl", image);
            mTencent.shareToQQ((Activity) mContext, params, sTencentListener);
        } else {
            ArrayList<String> pics = new ArrayList<>();
            pics.add(image);
            params.putStringArrayList("imageUrl", pics);
            mTencent.shareToQzone((Activity) mContext, params, sTencentListener);
        }
    }

    private void loadThumb(String iconUrl, final OnThumbListener listener) {
        if (TextUtils.isEmpty(iconUrl)) {
            listener.onThumb(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.share_logo));
            return;
        }
        ImageUtil.getBitmapByUrl(mContext, iconUrl, 100, 100, new ImageUtil.IBitmapListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                listener.onThumb(bitmap);
            }

            @Override
            public void onFail(int code) {
                listener.onThumb(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.share_logo));
            }
        });
    }

    private interface OnThumbListener {
        void onThumb(Bitmap bitmap);
    }

    /**
     * "webpage" at time 1700000000000 gives "webpage1700000000000".
     */
    private static String buildTransaction(String type) {
        return type + System.currentTimeMillis();
    }
}
