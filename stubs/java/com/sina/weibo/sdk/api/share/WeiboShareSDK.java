// Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.share.WeiboShareSDK): makes the share API. The
// SDK that talks to the Weibo app can't be had, so the API it makes offers no share level: the
// app's own "not supported" path runs, and a request sent anyway is not delivered.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class WeiboShareSDK {

    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new ShareApi(context.getApplicationContext(), appKey);
    }

    private static class ShareApi implements IWeiboShareAPI {

        private final Context mContext;
        private final String mAppKey;

        ShareApi(Context context, String appKey) {
            mContext = context;
            mAppKey = appKey;
        }

        @Override
        public boolean isWeiboAppInstalled() {
            try {
                mContext.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public int getWeiboAppSupportAPI() {
            return -1;
        }

        @Override
        public boolean isWeiboAppSupportAPI() {
            return getWeiboAppSupportAPI() > 0;
        }

        @Override
        public boolean registerApp() {
            // Fixed false: nothing is registered, and the key goes unused.
            return false;
        }

        @Override
        public boolean sendRequest(Activity activity, SendMessageToWeiboRequest request) {
            return false;
        }
    }
}
