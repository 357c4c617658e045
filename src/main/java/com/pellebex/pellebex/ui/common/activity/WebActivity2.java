/*
 * Shows a web page inside the app, either a URL passed in the launching intent or the newest
 * notice fetched from the server. The static start methods pack URL, title, share flag and source
 * into extras, and init reads them back, fills the header, shows a one-time guide mask, configures
 * the WebView and then loads the page. The WebView client lets through only whitelisted
 * sub-requests and answers the rest with empty responses. It hands non-http links to other apps,
 * records each navigated URL in history, and switches between page and error text through the
 * shared mSuccess flag. Header buttons collect (login required, posted to the server), share or
 * close the page, and the lifecycle methods forward pause, resume and cookie syncing to the
 * WebView.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.orhanobut.hawk.Hawk;
import com.pellebex.ewhale.bean.UrlHistoryBean;
import com.pellebex.ewhale.db.UrlHistoryDao;
import com.pellebex.ewhale.utils.AdFilterTool;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.qmlibrary.widget.AlphaTextView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.dialog.ShareDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.model.net.msg.GongGaoListMsg;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.login.LoginActivity;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.utils.ToastHelper;
import com.pellebex.pellebex.widget.LollipopFixedWebView;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class WebActivity2 extends BaseActivity {

    public static final String IS_GONG_GAO_EXTRA = "is_gong_gao_extra";
    /**
     * Holds FROM_URL or FROM_GONG_GAO; it is private, so only the start methods below put it into
     * an intent.
     */
    private static final String EXTRA_FROM = "from";
    private static final String TAG = "WebActivity";
    @BindView(R.id.web_view)
    LollipopFixedWebView mWebView;

    @BindView(R.id.back_icon)
    AlphaTextView mBackIcon;
    @BindView(R.id.tv_find)
    TextView mTvFind;
    @BindView(R.id.icon)
    SimpleDraweeView mIcon;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.head)
    RelativeLayout mHead;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.btn_readed)
    Button mBtnReaded;
    @BindView(R.id.rl_go_read)
    RelativeLayout mRlGoRead;
    @BindView(R.id.tv_error)
    TextView mTvError;

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SHARE = "doShare";
    public static final int FROM_URL = 1;
    public static final int FROM_GONG_GAO = 2;
    /**
     * Defaults to FROM_URL, and init also falls back to FROM_URL when the extra is missing.
     */
    private int mFrom = FROM_URL;
    private String mUrl;
    private String mTitle;
    private boolean mNeedShare;
    /**
     * Last URL passed to shouldOverrideUrlLoading, set before the scheme is checked.
     */
    private String mCurrentUrl;
    /**
     * Starts true. Either onReceivedError overload sets it false, and every later onLoadResource
     * sets it true again, so onPageFinished shows the error text only when no resource loaded
     * after the last error.
     */
    private boolean mSuccess = true;

    /**
     * Always shows the share icon and marks the source as a notice; url still ends up in mUrl,
     * where the request filter consults it, but the page itself comes from loadGongGao.
     */
    public static void startWithGongGaoActivity(Context context, String url, CharSequence title) {
        startActivity(context, url, title, true, true);
    }

    /**
     * This two-argument form turns sharing on, while init defaults the share flag to false only
     * when the extra is absent.
     */
    public static void startActivity(Context context, String url, CharSequence title) {
        startActivity(context, url, title, true);
    }

    public static void startActivity(Context context, String url, CharSequence title, boolean doShare) {
        startActivity(context, url, title, doShare, false);
    }

    /**
     * All the other start methods end here, so these four extras are the whole contract that init
     * reads.
     */
    public static void startActivity(Context context, String url, CharSequence title, boolean doShare,
                                     boolean fromGongGao) {
        Intent intent = new Intent(context, WebActivity2.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SHARE, doShare);
        intent.putExtra(EXTRA_FROM, fromGongGao ? FROM_GONG_GAO : FROM_URL);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Reads the extras written by startActivity; an intent built elsewhere without them gets
        // FROM_URL, a null URL and title, and no share icon.
        mFrom = getIntent().getIntExtra(EXTRA_FROM, FROM_URL);
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mNeedShare = getIntent().getBooleanExtra(EXTRA_SHARE, false);
        mName.setText(mTitle);
        showMask();
        // The Chrome and page clients are installed here, before the switch below loads anything,
        // so the first page already passes through the request filter and the history recording.
        initWebView();

        mIvShare.setVisibility(mNeedShare ? View.VISIBLE : View.GONE);

        // Any source value other than the two constants loads nothing and leaves the view blank.
        switch (mFrom) {
            case FROM_URL:
                mWebView.loadUrl(mUrl);
                break;
            case FROM_GONG_GAO:
                loadGongGao();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the notice list and loads only its first entry, for example fid 12 gives
     * HttpConfig.BASE_URL + "/notice.php?fid=12". A null message or an empty list dismisses the
     * dialog and loads nothing; a failure dismisses it and shows the server message as a toast.
     */
    private void loadGongGao() {
        showLoadingDialog();
        DataProvider.getGongGaoList(this, new GsonHttpConnection.OnResultListener<GongGaoListMsg>() {
            @Override
            public void onSuccess(GongGaoListMsg gongGaoListMsg) {
                dismissLoadingsDialog();
                if (gongGaoListMsg != null) {
                    List<GongGaoListMsg.Content> list = gongGaoListMsg.getList();
                    if (list != null && !list.isEmpty()) {
                        GongGaoListMsg.Content content = list.get(0);
                        mWebView.loadUrl(HttpConfig.BASE_URL + "/notice.php?fid=" + content.fid);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                dismissLoadingsDialog();
                showToast(msg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's own history first and closes the activity only when no
        // earlier page remains.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initListener() {
        // Each click stream calls one handler; the subscriptions are not kept, so they live as
        // long as the views do.
        RxView.clicks(mIvCollect)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        shouCang();
                    }
                });
        RxView.clicks(mIvShare)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        share();
                    }
                });
        RxView.clicks(mBackIcon)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
        RxView.clicks(mBtnReaded)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Hides the first-visit guide mask that showMask made visible.
                        mRlGoRead.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.webview_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
        // Cookie syncing starts on resume but stops only in onStop, so it keeps running while the
        // activity is paused but still visible.
        CookieSyncManager.getInstance().startSync();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onDestroy() {
        // Removes the WebView's children and destroys it before the base class runs its own
        // teardown; after destroy() the WebView must not be used again.
        mWebView.removeAllViews();
        mWebView.destroy();
        super.onDestroy();
    }

    private void showMask() {
        // The stored flag defaults to true, so the mask appears on the very first open only; the
        // flag is written false at once and persists across launches.
        if (Hawk.get("FIRST_IN_WEBVIEW", true)) {
            Hawk.put("FIRST_IN_WEBVIEW", false);
            mRlGoRead.setVisibility(View.VISIBLE);
        }
    }

    private void initWebView() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The activity progress scale runs from 0 to 10000, so the WebView's 0-100 value
                // is multiplied, for example 45 becomes 4500, while the bar in the layout receives
                // the raw value.
                setProgress(newProgress * 100);
                if (mProgress != null) {
                    mProgress.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Replaces the intent title with the page title, so history entries, collecting
                // and sharing all use the latest title the page reported.
                mTitle = title;
                mName.setText(title);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = null;
                if (Build.VERSION.SDK_INT >= 21) {
                    url = request.getUrl().toString();
                }
                // Checks run in order and the first match passes the request to the default
                // handling. Here, if the start URL itself is whitelisted as a main page, every
                // request from this activity is let through.
                if (StringUtil.checkStr(mUrl) && AdFilterTool.isMainWhite(mUrl)) {
                    return super.shouldInterceptRequest(view, request);
                }

                // Requests whose URL contains this fixed host prefix are always let through.
                if (url.contains("https://resourcecp.oss-cn-beijing.aliyuncs.com")) {
                    return super.shouldInterceptRequest(view, request);
                }

                // This check is given a fixed string rather than the request or start URL, so its
                // result is the same for every request while mUrl is non-empty.
                if (StringUtil.checkStr(mUrl) && AdFilterTool.isMainWhite("iqiyi")) {
                    return super.shouldInterceptRequest(view, request);
                }

                // Per-request whitelist; a match is logged and loaded normally.
                if (AdFilterTool.isWhiteList(url)) {
                    QMLog.e(TAG, "shouldInterceptRequest   白名单" + url);
                    return super.shouldInterceptRequest(view, request);
                }
                // 不在白名单中的请求返回空响应
                QMLog.e(TAG, "shouldInterceptRequest   黑名单" + url);
                // A response with null MIME type, encoding and data gives the page no content for
                // this request, so it is not fetched from the network.
                return new WebResourceResponse(null, null, null);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                QMLog.e(TAG, "shouldOverrideUrlLoading   " + url);
                mCurrentUrl = url;
                // Links with any other scheme, such as a mailto: or tel: link, are saved to
                // history and offered to other apps as a browsable VIEW intent. Component and
                // selector are cleared so the target is chosen only by URI and category. Returning
                // true keeps the WebView from loading the link, and if no app can start it the
                // link is just not opened.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        saveHistory(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                } else {
                    // Plain http or https links are recorded and then loaded by the WebView
                    // itself, which is what returning false asks for.
                    saveHistory(url);
                    return false;
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                QMLog.e(TAG, "onLoadResource   " + url);
                super.onLoadResource(view, url);
                // Any resource load counts as success and shows the WebView again, so a failure is
                // only shown when no resource loads after it.
                mSuccess = true;
                if (mTvError != null) {
                    mTvError.setVisibility(mSuccess ? View.GONE : View.VISIBLE);
                    mWebView.setVisibility(mSuccess ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                QMLog.e(TAG, "onPageStarted   " + url);
                //开始显示进度
                mProgress.setVisibility(View.VISIBLE);    // 开始加载网页时显示进度条
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                QMLog.e(TAG, "onPageFinished   " + url);
                //隐藏加载进度显示
                mProgress.setVisibility(View.GONE);
                // Allows network images once the page has finished loading.
                mWebView.getSettings().setBlockNetworkImage(false);
                if (mTvError != null) {
                    // Shows either the error text or the page, depending on whether an error was
                    // reported after the last resource load.
                    mTvError.setVisibility(mSuccess ? View.GONE : View.VISIBLE);
                    mWebView.setVisibility(mSuccess ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                QMLog.e(TAG, "onReceivedError   " + description);
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Both error overloads only mark the failure; the visible switch happens later in
                // onPageFinished or is undone by onLoadResource.
                mSuccess = false;
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                QMLog.e(TAG, "onReceivedError   " + request.getUrl().toString());
                super.onReceivedError(view, request, error);
                mSuccess = false;
            }
        });

        // These settings run after the clients are set and before init loads anything, so the
        // first page already has JavaScript, zoom, wide viewport and DOM storage.
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);  //设置js可以直接打开窗口，如window.open()，默认为false
        mWebView.getSettings().setJavaScriptEnabled(true); //设置是否支持JavaScript，默认为false
        mWebView.getSettings().setSupportZoom(true); //设置是否支持页面缩放，分为支持无极缩放和能够使用缩放控制器，默认为true
        mWebView.getSettings().setBuiltInZoomControls(true);  //设置是否能够使用缩放控制器，默认为false
        mWebView.getSettings().setUseWideViewPort(true); //设置是否支持viewport标签，默认为false
        mWebView.getSettings().setLoadWithOverviewMode(true);  //缩放至屏幕大小显示
        mWebView.getSettings().setAppCacheEnabled(true); //设置是否开启H5(APPCache)缓存功能，默认为false
        mWebView.getSettings().setDomStorageEnabled(true); //设置是否开启DOM存储功能，默认为false

    }

    /**
     * A separate set of settings that is not applied by initWebView: it turns off file access,
     * allows multiple windows, uses UTF-8 as default encoding and turns off the cache.
     */
    public void defaultSetting() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setDefaultTextEncodingName("utf-8");

		/*
		 * 禁止访问文件系统
		 */
        settings.setAllowFileAccess(false);

		/*
		 * 优先的渲染规则
		 */
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

		/*
		 * 多窗口
		 */
        settings.setSupportMultipleWindows(true);

        settings.setSavePassword(false); // 不保存密码

        // Adds 8 to whatever minimum is current, for example 8 becomes 16, so each further call
        // raises it by another 8.
        settings.setMinimumFontSize(settings.getMinimumFontSize() + 8);

        settings.setTextSize(WebSettings.TextSize.NORMAL);

        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

    }

    /**
     * Pairs the URL with the current mTitle. Because shouldOverrideUrlLoading runs before the new
     * page reports its title, a clicked link is usually stored under the title of the page it was
     * clicked on.
     */
    private void saveHistory(String url) {
        UrlHistoryBean bean = new UrlHistoryBean(mTitle, url);
        UrlHistoryDao.getInstance().insert(bean);
    }

    /**
     * A user who is not logged in is sent to login with the current URL and title, and this
     * activity finishes. Otherwise the current page is posted to the collect endpoint with
     * job=add, the title and the user id.
     */
    private void shouCang() {
        if (!AccountInfoManager.getInstance().checkUserIsLogin()) {
            LoginActivity.startActivity(mContext, mWebView.getUrl(), mTitle);
            finish();
            return;
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("job", "add");
        params.put("title", mTitle);
        params.put("url", mWebView.getUrl());
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        NetworkUtils.post(this, Common.COLLECT_URL, params, String.class, new GsonHttpConnection.OnResultListener<String>() {

            @Override
            public void onSuccess(String s) {
                showToast("收藏成功");
            }

            @Override
            public void onFail(int code, String msg) {
                // Failure code 50000 builds the VIP hint dialog, whose right button opens the VIP
                // purchase screen and whose left button does nothing; any other failure shows the
                // server message.
                if (code == 50000) {
                    new VipHintDialog.Builder(mContext)
                            .setData("您当前所在用户组可以收藏50个网址，10元开通vip即可解锁限制\n", "")
                            .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                @Override
                                public void onRightClicked() {
                                    BuyVipActivity.startActivity(mContext);
                                }

                                @Override
                                public void onLeftClicked() {

                                }
                            }).create();
                } else {
                    ToastHelper.showToast(msg);
                }
            }
        });
    }

    private void share() {
        // Shares the URL the WebView is showing now, which may differ from the one it was started
        // with, with an empty description.
        ShareDialog dialog = new ShareDialog(this, mTitle, "", mWebView.getUrl());
        dialog.show();
    }

    /**
     * 基于旧版 shouldInterceptRequest(WebView, String) 的 WebViewClient，当前未被使用
     */
    private class MyWebViewClient extends WebViewClient {

        /**
         * Same scheme handling as the anonymous client in initWebView, logged under a different
         * tag.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            QMLog.e("sfadf", url);
            mCurrentUrl = url;
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                try {
                    saveHistory(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            } else {
                // 加载的url如果是http或https开头，说明是普通的网页
                saveHistory(url);
                return false;
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Same success reset as the anonymous client: any loaded resource clears an earlier
            // error.
            mSuccess = true;
            if (mTvError != null) {
                mTvError.setVisibility(mSuccess ? View.GONE : View.VISIBLE);
                mWebView.setVisibility(mSuccess ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //开始显示进度
            mProgress.setVisibility(View.VISIBLE);    // 开始加载网页时显示进度条
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //隐藏加载进度显示
            mProgress.setVisibility(View.GONE);
            mWebView.getSettings().setBlockNetworkImage(false);
            if (mTvError != null) {
                mTvError.setVisibility(mSuccess ? View.GONE : View.VISIBLE);
                mWebView.setVisibility(mSuccess ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            mSuccess = false;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            mSuccess = false;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            QMLog.e("shouldInterceptRequest", url);
            if (StringUtil.checkStr(mUrl) && AdFilterTool.isMainWhite(mUrl)) {
                return super.shouldInterceptRequest(view, url);
            }

            if (url.contains("https://resourcecp.oss-cn-beijing.aliyuncs.com")) {
                return super.shouldInterceptRequest(view, url);
            }

            if (StringUtil.checkStr(mUrl) && AdFilterTool.isMainWhite("iqiyi")) {
                return super.shouldInterceptRequest(view, url);
            }

            if (AdFilterTool.isWhiteList(url)) {
                return super.shouldInterceptRequest(view, url);
            }
            return new WebResourceResponse(null, null, null);
        }
    }
}
