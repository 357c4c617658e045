/*
 * Shows an announcement in a WebView under a title bar, loading the given URL or, when the URL is
 * empty, the given HTML content. startActivity packs title, url and content into extras, and init
 * copies them into fields that initView and initData use. The WebViewClient hands non-http(s)
 * links to other apps, opens links containing "tid-" plus digits in TieziDetailActivity, and loads
 * every other link in place. Network images are blocked while a page loads and unblocked when it
 * finishes. The WebView is paused, resumed and destroyed along with the activity.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cybetix.bubblelib.base.view.BaseActivity;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityAnnouncementDetailBinding;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AnnouncementDetailActivity extends BaseActivity<ActivityAnnouncementDetailBinding> {

    private static final String TAG = AnnouncementDetailActivity.class.getSimpleName();

    private String mTitle;
    private String mUrl;

    private String mContent;

    /**
     * url may be empty; initData then renders content as HTML instead.
     */
    public static void startActivity(Context context, String title, String url, String content) {
        Intent intent = new Intent(context, AnnouncementDetailActivity.class);
        QMLog.e("afsdf", "WebViewBaseActivity");
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("content", content);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected Class<ActivityAnnouncementDetailBinding> getBindingClass() {
        return ActivityAnnouncementDetailBinding.class;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Relies on the bundle that startActivity puts in; getExtras() returns null for an intent
        // started without extras.
        mTitle = getIntent().getExtras().getString("title");
        mUrl = getIntent().getExtras().getString("url");
        mContent = getIntent().getExtras().getString("content");
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleText(mTitle);

        mBinding.progress.setVisibility(View.GONE);

        //设置WebView属性，能够执行Javascript脚本
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setAllowFileAccess(false);
        //设置不缓存
        mBinding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置自适应屏幕
        mBinding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // https页面里的http图片照常加载，http脚本不加载
            mBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mBinding.webView.setWebChromeClient(new WebChromeClient());

        mBinding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                QMLog.e("sfadf", url);
                // 非http(s)链接交给外部应用处理
                if (!(url.startsWith("http://")
                        || url.startsWith("https://"))) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing component and selector means the intent is resolved only by its
                        // action, category and data.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        AnnouncementDetailActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        QMLog.e("dfasfasdf", "崩溃");
                    }
                    return true;
                }

                Pattern pattern = Pattern.compile("tid-[0-9]+");
                Matcher matcher = pattern.matcher(url);
                if (matcher.find()) {
                    String tid = matcher.group(0).replace("tid-", "");
                    QMLog.e("adfsf", "点击");
                    TieziDetailActivity.startActivity(AnnouncementDetailActivity.this, Integer.parseInt(tid), 0, "", "");
                } else {
                    // Other http(s) links load in this same WebView. Returning true tells the
                    // WebView that the link has been handled here.
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Once the activity is finishing, the settings are left alone.
                if (isFinishing()) return;
                // Network images wait until onPageFinished lifts the block.
                mBinding.webView.getSettings().setBlockNetworkImage(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (isFinishing()) return;
                mBinding.webView.getSettings().setBlockNetworkImage(false);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();

        // With no URL, mContent is rendered as HTML with about:blank as its base URL.
        if (!CheckUtil.isNull(mUrl)) {
            mBinding.webView.loadUrl(mUrl);
            QMLog.e(TAG, mUrl);
        } else {
            QMLog.e(TAG, mContent);
            mBinding.webView.loadDataWithBaseURL("about:blank", mContent, "text/html", "UTF-8", "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 调用后可以让Webview恢复onpause()状态
        mBinding.webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 调用后可以让WebView进入onpause()状态 减少cpu开支
        mBinding.webView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Child views are removed and the WebView destroyed before super.onDestroy runs.
        mBinding.webView.removeAllViews();
        mBinding.webView.destroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_announcement_detail;
    }

    @Override
    public void initListener() {

    }
}
