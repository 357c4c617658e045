/*
 * Shows a web page or raw HTML in a WebView with a title bar, progress bar, error text, share and
 * collect buttons, and a one-time hint overlay. Callers start it through the static startActivity
 * helpers, which pack the extras that init reads back into fields. initView then configures the
 * WebView, and initData either loads mUrl or fetches the GongGao list and loads the first entry.
 * The WebView clients share mSuccess and mTitle with the activity: mSuccess decides between the
 * page and the error text, and mTitle feeds history, collecting and sharing.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.log.QLog;
import com.pellebex.ewhale.bean.UrlHistoryBean;
import com.pellebex.ewhale.db.UrlHistoryDao;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.databinding.ActivityWebBinding;
import com.pellebex.pellebex.dialog.ShareDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.CacheHelper;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.model.net.msg.GongGaoListMsg;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.login.LoginActivity;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.utils.AdFilterTool;
import com.pellebex.pellebex.utils.ToastHelper;

import java.util.List;
import java.util.Map;

public class WebActivity extends BaseMvpActivity<ActivityWebBinding> {
    private static final String TAG = "WebActivity";
    /**
     * Extra keys are public so other screens can read or set them, but EXTRA_FROM is private, so
     * the source type can only be set through the startActivity helpers below.
     */
    public static final String IS_GONG_GAO_EXTRA = "is_gong_gao_extra";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_SHARE = "doShare";
    private static final String USER_AGENT = "app/Android";
    private static final String EXTRA_FROM = "from";
    public static final int FROM_URL = 1;
    public static final int FROM_GONG_GAO = 2;
    /**
     * Holds the last URL passed to shouldOverrideUrlLoading.
     */
    private String mCurrentUrl;
    /**
     * Starts as the title extra and is replaced by each page title the WebView reports, so later
     * history, collect and share calls use the newest title.
     */
    private String mTitle;
    /**
     * May hold either a URL or raw HTML markup; initData tells them apart by the "http" prefix.
     */
    private String mUrl;
    private boolean mNeedShare;
    /**
     * Defaults to FROM_URL, the same value init uses when the extra is missing.
     */
    private int mFrom = 1;

    /**
     * Always shows the share button and marks the source as GongGao, so the url argument is stored
     * but initData never loads it.
     */
    public static void startWithGongGaoActivity(Context context, String url, CharSequence title) {
        startActivity(context, url, title, true, true);
    }

    /**
     * Defaults to showing the share button and a plain URL source.
     */
    public static void startActivity(Context context, String url, CharSequence title) {
        startActivity(context, url, title, true);
    }

    public static void startActivity(Context context, String url, CharSequence title, boolean needShare) {
        startActivity(context, url, title, needShare, false);
    }

    /**
     * All helpers end here; each flag becomes an extra, and isGongGao is mapped to FROM_GONG_GAO
     * or FROM_URL.
     */
    public static void startActivity(@NonNull Context context, @NonNull String url, @NonNull CharSequence title,
                                     boolean needShare, boolean isGongGao) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SHARE, needShare);
        intent.putExtra(EXTRA_FROM, isGongGao ? FROM_GONG_GAO : FROM_URL);
        context.startActivity(intent);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.head;
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        mFrom = getIntent().getIntExtra(EXTRA_FROM, FROM_URL);
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        // A missing share extra hides the share button.
        mNeedShare = getIntent().getBooleanExtra(EXTRA_SHARE, false);
        mBinding.name.setText(mTitle);
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs before the WebView is set up, so the overlay is already visible when the first page
        // starts loading.
        showMask();
        initWebView();
        mBinding.ivShare.setVisibility(mNeedShare ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        // Any mFrom value other than the two constants loads nothing.
        switch (mFrom) {
            case FROM_URL:
                QLog.e(TAG, mUrl);
                // The "http" prefix matches both http and https; anything else is rendered as
                // HTML, for example "<p>hi</p>" is shown as a paragraph with about:blank as its
                // base URL.
                if (mUrl.startsWith("http")) {
                    mBinding.webView.loadUrl(mUrl);
                } else {
                    mBinding.webView.loadDataWithBaseURL("about:blank", mUrl, "text/html", "UTF-8", "");
                }
                break;
            case FROM_GONG_GAO:
                loadGongGao();
                break;
        }
    }

    /**
     * The loading indicator is dismissed on both outcomes; a null result or an empty list leaves
     * the WebView blank with no message.
     */
    private void loadGongGao() {
        showLoading();
        DataProvider.getGongGaoList(this, new GsonHttpConnection.OnResultListener<GongGaoListMsg>() {
            @Override
            public void onSuccess(GongGaoListMsg result) {
                dismissLoading();
                if (result != null) {
                    List<GongGaoListMsg.Content> list = result.getList();
                    if (list != null && !list.isEmpty()) {
                        GongGaoListMsg.Content content = list.get(0);
                        // Only the first list entry is used; an entry with fid 7 loads BASE_URL +
                        // "/notice.php?fid=7".
                        mBinding.webView.loadUrl(HttpConfig.BASE_URL + "/notice.php?fid=" + content.fid);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                dismissLoading();
                showErrorToast(msg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and only closes the activity when there is
        // nothing left to go back to.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initListener() {
        mBinding.ivCollect.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                shouCang();
            }
        });
        mBinding.ivShare.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                share();
            }
        });
        mBinding.backIcon.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        // Dismisses the overlay that showMask turns on.
        mBinding.btnReaded.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.rlGoRead.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the WebView's timers and media in step with the activity's lifecycle.
        mBinding.webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.webView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Child views are removed and the WebView destroyed before super.onDestroy, while the
        // binding is still in use.
        mBinding.webView.removeAllViews();
        mBinding.webView.destroy();
        super.onDestroy();
    }

    @Override
    protected Class<ActivityWebBinding> getBindingClass() {
        return ActivityWebBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    private class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Activity.setProgress uses a 0 to 10000 scale, so the WebView's 0 to 100 value is
            // multiplied by 100, e.g. 45 becomes 4500; the progress bar takes the raw value.
            setProgress(newProgress * 100);
            mBinding.progress.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            mTitle = title;
            mBinding.name.setText(title);
        }
    }

    /**
     * Shared by the WebView callbacks: resource loads set it true, main-frame errors set it false,
     * and onPageFinished reads it to choose between the page and the error text.
     */
    private boolean mSuccess = true;

    private void showMask() {
        // The stored flag is cleared as soon as it is read as true, so the overlay appears only
        // once until CacheHelper stores true again.
        if (CacheHelper.getFirstInWebView()) {
            CacheHelper.setFirstInWebView(false);
            mBinding.rlGoRead.setVisibility(View.VISIBLE);
        }
    }

    private void initWebView() {
        WebSettings webSettings = mBinding.webView.getSettings();
        QLog.e("userAgentString======" + webSettings.getUserAgentString());
        // Replaces the default user agent entirely with the fixed string rather than appending to
        // it; the default is only logged.
        webSettings.setUserAgentString(USER_AGENT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        // Single-column layout with a wide viewport and overview mode lets pages fit the screen
        // width when they first load.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from Lollipop, so older versions keep their default
            // handling.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mBinding.webView.setWebChromeClient(new WebChromeClient());
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                QMLog.e("sfadf", url);
                mCurrentUrl = url;
                // Schemes other than http and https are recorded in history and handed to the
                // system as a VIEW intent; the catch covers the case where no app handles the
                // scheme.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        saveHistory(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing the component and selector means the intent is resolved only by
                        // its action, category and data.
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            intent.setSelector(null);
                        }
                        startActivity(intent);
                    } catch (Exception e) {
                        //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    }
                    // Returning true stops the WebView from loading the non-http URL itself.
                    return true;
                } else {
                    saveHistory(url);
                    // Returning false lets the WebView load http and https links in place.
                    return false;
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // Every resource load marks the page as successful and immediately shows the
                // WebView and hides the error text.
                mSuccess = true;
                QMLog.e("sfadf", mSuccess);
                mBinding.tvError.setVisibility(mSuccess ? View.GONE : View.VISIBLE);
                mBinding.webView.setVisibility(mSuccess ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mBinding.progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mBinding.progress.setVisibility(View.GONE);
                // Visibility is settled again when the page finishes, using whatever mSuccess
                // ended up as during the load.
                mBinding.tvError.setVisibility(mSuccess ? View.GONE : View.VISIBLE);
                mBinding.webView.setVisibility(mSuccess ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From Marshmallow the request-based overload below sets the flag, and the default
                // request-based implementation also calls this method, so returning early keeps
                // errors from being handled twice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    QMLog.e("sfadf", mSuccess);
                    return;
                }
                QMLog.e("sfadf", mSuccess);
                mSuccess = false;
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images are ignored; only a failed main
                // document marks the page as unsuccessful.
                if (request.isForMainFrame()) {
                    mSuccess = false;
                    QMLog.e("sfadf", mSuccess);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Checks run in order: a non-empty mUrl on the main allow list, or a non-empty
                // mUrl with the fixed name on that list, lets every request through; otherwise
                // each request must be on AdFilterTool's allow list.
                if (StringUtil.checkStr(mUrl) && AdFilterTool.isMainWhite(mUrl)) {
                    return super.shouldInterceptRequest(view, url);
                } else if (StringUtil.checkStr(mUrl) && AdFilterTool.isMainWhite("iqiyi")) {
                    return super.shouldInterceptRequest(view, url);
                } else if (AdFilterTool.isWhiteList(url)) {
                    return super.shouldInterceptRequest(view, url);
                } else {
                    //空白过滤
                    return new WebResourceResponse(null, null, null);
                }
            }
        });
    }

    private void saveHistory(String url) {
        // Uses the current mTitle, so a link followed before the new page reports its title is
        // stored with the previous title.
        UrlHistoryBean urlHistoryBean = new UrlHistoryBean(mTitle, url);
        UrlHistoryDao.getInstance().insert(urlHistoryBean);
    }

    private void shouCang() {
        // A user who is not logged in is sent to login with the current page URL and title, and
        // this activity closes.
        if (!AccountInfoManager.getInstance().checkUserIsLogin()) {
            LoginActivity.startActivity(mContext, mBinding.webView.getUrl(), mTitle);
            finish();
        } else {
            // The request posts job "add" with the page title, the WebView's current URL and the
            // user id to COLLECT_URL.
            Map<String, String> params = new ArrayMap<>();
            params.put("job", "add");
            params.put("title", mTitle);
            params.put("url", mBinding.webView.getUrl());
            params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
            NetworkUtils.post(this, Common.COLLECT_URL, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
                @Override
                public void onSuccess(String result) {
                    showSuccessToast("收藏成功");
                }

                @Override
                public void onFail(int code, String msg) {
                    // Code 50000 shows the VIP dialog, whose right button opens BuyVipActivity and
                    // whose left button does nothing; any other code shows the server message as a
                    // toast.
                    if (code == 50000) {
                        new VipHintDialog.Builder(mContext).setData("您当前所在用户组可以收藏50个网址，开通vip即可解锁限制\n", "")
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
    }

    private void share() {
        // Shares the WebView's current URL rather than mUrl, with the current title and an empty
        // second text.
        new ShareDialog(this, mTitle, "", mBinding.webView.getUrl())
                .show();
    }
}
