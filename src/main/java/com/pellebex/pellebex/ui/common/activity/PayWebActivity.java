/*
 * Shows a web page in a LollipopFixedWebView with JavaScript and DOM storage on, cache-first
 * loading and a single-column layout. The static open() packs a title and url into the intent
 * extras and starts the screen. init() starts the load, then applies the settings and a WebView
 * client that handles SSL errors.
 */
package com.pellebex.pellebex.ui.common.activity;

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
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.widget.LollipopFixedWebView;

//webview  支付宝
public class PayWebActivity extends BaseActivity {

    public static void open(Context context, String title, String url) {
        Intent intent = new Intent(context, PayWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @BindView(R.id.web_view)
    LollipopFixedWebView mWebView;

    @Override
    public void init(Bundle savedInstanceState) {
        getIntent().getStringExtra("url");
        mWebView.loadUrl("https://mclient.alipay.com/cashier/mobilepay.htm?alipay_exterface_invoke_assign_target=invoke_3bf5091c6bf76780ed3d1bbc407c1ae6&alipay_exterface_invoke_assign_sign=_l_oe_f_o_ew_k_m8n_zw_gl_j_mt_ahj_a_enu_w5g5_a_dgre_nh_h_u4_uw165z4yxo_o6_j_mg%3D%3D");

        WebSettings settings = mWebView.getSettings();
        // Serves any cached copy, even a stale one, and goes to the network only when nothing is
        // cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Only SSL errors are overridden here; every other callback keeps the default
        // WebViewClient behaviour.
        mWebView.setWebViewClient(new WebViewClient() {
            /**
             * 处理https请求
             */
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling aborts the load that hit the certificate error. The mixed-content
                // setting below affects only later loads, and it is applied only on API 21 and up,
                // where the setting exists.
                sslErrorHandler.cancel();
                if (Build.VERSION.SDK_INT >= 21) {
                    mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
            }


        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_web;
    }

    @Override
    public void initListener() {

    }
}
