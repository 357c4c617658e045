/*
 * Opens an ordinary web page, or the first notice, using the WebViewActivity base. The static
 * starters put the url, title and share flag into the intent. onCreate either fetches the notice
 * list and loads the first notice's page, or parses the url extra and passes it to loadUri. Cookie
 * syncing runs from onResume to onStop.
 */
package com.pellebex.pellebex.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.utils.Log;
import android.volley.GsonHttpConnection;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.network.DataProvider;
import com.pellebex.pellebex.network.msg.GongGaoListMsg;

import config.HttpConfig;

import java.util.List;

/**
 * 普通web页面
 */
public class WebActivity extends WebViewActivity {
  public static final String TITLE_EXTRA = "title";
  public static final String URL_EXTRA = "url";
  public static final String LOG = "LoginActivity";
  /**
   * When this is true, onCreate ignores the url extra and loads a notice instead.
   */
  public static final String IS_GONG_GAO_EXTRA = "IS_GONG_GAO_EXTRA";
  public static final String SHOU_CANG_EXTRA = "shoucang";
  public static final String SHARE_EXTRA = "share";
  public static final String UID_EXTRA = "uid";


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.debug(LOG, "onCreate");
    Intent intent = getIntent();
    boolean isGongGao = intent.getBooleanExtra(IS_GONG_GAO_EXTRA, false);
    if (isGongGao) {
      showLoadingDialog();
      DataProvider.getGongGaoList(this, new GsonHttpConnection.OnResultListener<GongGaoListMsg>() {
        @Override
        public void onSuccess(GongGaoListMsg data) {
          // The dialog is dismissed on both callbacks, even when the list is empty and nothing
          // gets loaded.
          dismissLoadingsDialog();
          if (data != null) {
            List<GongGaoListMsg.Content> list = data.getList();
            if (list != null && !list.isEmpty()) {
              GongGaoListMsg.Content content = list.get(0);
              // Only the first notice is shown; for example, a first entry with fid 7 loads
              // BASE_URL + "/notice.php?fid=7".
              mWebView.loadUrl(HttpConfig.BASE_URL + "/notice.php?fid=" + content.fid);
            }
          }
        }

        @Override
        public void onFail(int errorCode, String msg) {
          dismissLoadingsDialog();
          // On failure the provider's message is shown as a toast and no page is loaded.
          showToast(msg);
        }

      });
    } else {
      String path = intent.getStringExtra(URL_EXTRA);
      // The url extra must be set here, since Uri.parse throws on null.
      Uri uri = Uri.parse(path);
      loadUri(uri);
    }

  }

  public static void startWithGongGaoActivity(Context context) {
    Intent intent = new Intent(context, WebActivity.class);
    // No url is put in, so this launch works only through the notice branch.
    intent.putExtra(IS_GONG_GAO_EXTRA, true);
    intent.putExtra(TITLE_EXTRA, context.getString(R.string.gonggao));
    intent.putExtra(SHARE_EXTRA, true);
    context.startActivity(intent);
  }

  public static void startActivity(Context context, String url, CharSequence title) {
    // Sharing is shown by default.
    startActivity(context, url, title, true);
  }


  /**
   * @param isShare 是否显示分享
   */
  public static void startActivity(Context context, String url, CharSequence title, boolean isShare) {
    Intent intent = new Intent(context, WebActivity.class);
    intent.putExtra(URL_EXTRA, url);
    intent.putExtra(TITLE_EXTRA, title);
    intent.putExtra(SHARE_EXTRA, isShare);
    context.startActivity(intent);
  }

  private static final String TAG = "WebActivity";


  @Override
  public void onPageStarted(String url) {
    // Logs only whether cookies exist for that host, never their values.
    String cookies = CookieManager.getInstance().getCookie("webhost.example");
    Log.debug(TAG, "onPageStarted cookies present:" + (cookies != null));
  }

  @Override
  public void onPageFinished(String url) {
    String cookies = CookieManager.getInstance().getCookie("webhost.example");
    Log.debug(TAG, "onPageFinished cookies present:" + (cookies != null));
  }


  @Override
  protected void onResume() {
    super.onResume();
    // While the activity is resumed, in-memory cookies are synced to storage; stopSync in onStop
    // ends this.
    CookieSyncManager.getInstance().startSync();
  }

  @Override
  protected void onStop() {
    super.onStop();
    CookieSyncManager.getInstance().stopSync();
  }
}
