/*
 * Shows a payment page in a WebView inside an activity built on BaseActivity. open starts it with
 * title and url extras. onCreate runs initActivity, which loads a fixed payment address, sets the
 * view's settings and installs a client for certificate errors.
 */
package com.pellebex.pellebex.activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.pellebex.pellebex.R;
import com.widget.BaseActivity;

/**
 * 支付
 */
public class PayWebActivity extends BaseActivity {

    public static void open(Context context, String title, String url) {
        Intent intent = new Intent(context, PayWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initActivity uses mWebView immediately.
        initActivity(savedInstanceState);
        initListener();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the web_view id that is bound to mWebView.
        return R.layout.activity_pay_web;
    }

    public void initActivity(Bundle savedInstanceState) {
        getIntent().getStringExtra("url");

    mWebView.loadUrl(
            "https://mclient.alipay.com/cashier/mobilepay.htm?alipay_exterface_invoke_assign_target=YOUR_INVOKE_TARGET&" +
                    "alipay_exterface_invoke_assign_sign=YOUR_INVOKE_SIGN");

        WebSettings webSettings = mWebView.getSettings();
        // A cached copy is used whenever one exists, even if it is stale, and the network only
        // when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setJavaScriptEnabled(true);//设置JS交互
        // DOM storage lets the page use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load that hit the certificate error, so that page is not
                // shown. The mixed-content setting below only changes how later pages treat http
                // resources inside https ones.
                handler.cancel();
                // Mixed-content modes exist only from API 21.
                if (Build.VERSION.SDK_INT >= 21) {
                    mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
            }
        });

    }

    public void initListener() {

    }
}
