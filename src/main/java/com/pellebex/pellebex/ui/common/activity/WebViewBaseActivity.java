/*
 * Shows either a web page or a block of HTML under a title bar with a back button. startActivity
 * packs a title, URL and content into extras, and init reads them, wires the views, configures the
 * WebView and loads the URL, or the content when the URL is empty. A custom WebViewClient handles
 * every navigation. It holds back network images and shows a loading indicator while a page loads,
 * and restores both when loading ends.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.widget.AlphaTextView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.widget.LollipopFixedWebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 加载外部链接的webview
 */
public class WebViewBaseActivity extends BaseActivity {

    private TextView name;
    private LollipopFixedWebView mWebView;
    private ProgressBar progress;
    private AlphaTextView back_icon;
    private String mTitle;
    private String mUrl;
    private String mContent;

    /**
     * The extra keys "title", "url" and "content" must match the keys init reads. The type
     * argument becomes the title bar text.
     */
    public static void startActivity(Context context,String type,String url,String content){
        Intent intent = new Intent(context,WebViewBaseActivity.class);
        QMLog.e("afsdf","WebViewBaseActivity");
        Bundle bundle = new Bundle();
        bundle.putString("title",type);
        bundle.putString("url",url);
        bundle.putString("content",content);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview_my;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Expects the intent built by startActivity above; an intent with no extras has no Bundle
        // here.
        mTitle = getIntent().getExtras().getString("title");
        mUrl = getIntent().getExtras().getString("url");
        mContent = getIntent().getExtras().getString("content");
        back_icon = (AlphaTextView) findViewById(R.id.back_icon);
        name = (TextView) findViewById(R.id.name);
        mWebView = (LollipopFixedWebView) findViewById(R.id.web_view);
        progress = (ProgressBar) findViewById(R.id.progress);
        progress.setVisibility(View.GONE);
        name.setText(mTitle);
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 启用JavaScript
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 允许访问文件
        mWebView.getSettings().setAllowFileAccess(true);
        // 不使用缓存
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 自适应屏幕
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Mixed content mode is only set on API 21 and above, the level that provides it.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                QMLog.e("sfadf",url);
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    String regex = "tid-[0-9]+";
                    Pattern pattern = Pattern.compile(regex);
                    Matcher matcher = pattern.matcher(url);
                    String tid = "";
                    if(matcher.find()){
                        tid = matcher.group(0).replace("tid-","");
                        QMLog.e("adfsf","点击");
                        TieziDetailActivity.startActivity(WebViewBaseActivity.this,Integer.parseInt(tid),0,"","");
                    }else{
                        view.loadUrl(url);
                    }
                }else{
                    // Links with other schemes go to an outside app. Clearing the component and
                    // selector means the target is resolved only from ACTION_VIEW and the
                    // BROWSABLE category. Any failure, such as no app handling the link, is only
                    // logged.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= 15) {
                            intent.setSelector(null);
                        }
                        startActivity(intent);
                    }catch (Exception e){
                        QMLog.e("dfasfasdf","崩溃");
                    }

                }
                // Returning true tells the WebView the link is handled here, so even plain web
                // links load only through the loadUrl call above.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Callbacks can still arrive after finish(); skipping them avoids touching
                // settings or the loading dialog of a closing screen.
                if (isFinishing()){
                    return;
                }
                // Network images are blocked while a page loads and allowed again in
                // onPageFinished, so text is shown before images are fetched.
                mWebView.getSettings().setBlockNetworkImage(true);
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (isFinishing()){
                    return;
                }
                mWebView.getSettings().setBlockNetworkImage(false);
                dismissLoadingsDialog();
            }
        });
        // With no URL, the content is loaded as HTML with "about:blank" as its base URL.
        if (!CheckUtil.isNull(mUrl)){
            mWebView.loadUrl(mUrl);
            QMLog.e("asdfasdfMur",mUrl);
        }else {
            QMLog.e("asdfasdf",mContent);
            mWebView.loadDataWithBaseURL("about:blank", mContent, "text/html", "UTF-8", "");
        }
    }

    /**
     * Nothing to do here; the only listener, on the back button, is set in init.
     */
    @Override
    public void initListener() {

    }
}
