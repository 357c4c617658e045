/*
 * Lists replies to a post, each showing an avatar, name, date, VIP badge and HTML content rendered
 * in an inline WebView. The adapter passes the item layout to its base class and creates one
 * ViewHolder per view. build fills a holder from one RePlyBean and wires up its clicks. Links
 * tapped in the content are routed: a numeric tid query parameter or a "tid-<digits>" fragment
 * opens the post detail screen, and any other link opens a general web screen. getUserVipState can
 * separately ask the server for a user's VIP state.
 */
package com.pellebex.pellebex.tiezi.adapter;

import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.utils.ImageUtil;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.base.adapter.BaseViewHolder;
import com.pellebex.pellebex.base.adapter.RecyclerAdapter;
import com.pellebex.pellebex.model.bean.RePlyBean;
import com.pellebex.pellebex.model.dto.VipStateDto;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.ui.common.activity.WebActivity;
import com.pellebex.pellebex.utils.JsonUtil;
import com.pellebex.pellebex.widget.LollipopFixedWebView;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommetReplyAdapter extends RecyclerAdapter<RePlyBean> {


    public CommetReplyAdapter(List<RePlyBean> list) {
        super(list, R.layout.item_comment_reply);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    /**
     * These fields are written and cleared by name in CommetReplyAdapter$ViewHolder_ViewBinding,
     * so renaming one needs the same change there.
     */
    class ViewHolder extends BaseViewHolder<RePlyBean> {
        @BindView(R.id.icon)
        SimpleDraweeView icon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.webView)
        LollipopFixedWebView webView;
        @BindView(R.id.tv_vip)
        TextView mTvVip;
        @BindView(R.id.iv_vip)
        ImageView mIvVip;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(RePlyBean object, int position) {
            // Only the exact string "1" shows the badge; null or any other value hides both views,
            // which also resets a recycled holder that showed it before.
            if ("1".equals(object.getIsvip())){
                mIvVip.setVisibility(View.VISIBLE);
                mTvVip.setVisibility(View.VISIBLE);
            }else {
                mIvVip.setVisibility(View.GONE);
                mTvVip.setVisibility(View.GONE);
            }
            QMLog.e("adsf", JsonUtil.toJson(object));
            ImageUtil.loadImage(icon, object.getFace());
            tvName.setText(object.getUsername());
            tvTime.setText(object.getPostdate());
            //content
            tvContent.setVisibility(View.GONE);
            // Content is parsed as HTML only when CheckUtil.isNull does not flag it; otherwise the
            // raw value is set unchanged.
            if (!CheckUtil.isNull(object.getContent())) {
                tvContent.setText(Html.fromHtml(object.getContent()));
            } else {
                tvContent.setText(object.getContent());
            }
            // The raw content string is rendered as a UTF-8 HTML page with no base URL and no
            // history URL.
            webView.loadDataWithBaseURL(null, object.getContent(), "text/html", "UTF-8", null);
            webView.setVisibility(View.VISIBLE);
            // A new listener is set on every bind so it captures this row's bean and opens that
            // user's profile, not a previous row's.
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoMainActivity.startActivity(context, object.getUid());
                }
            });
            // Single-column layout with overview mode fits the content to the row width; these
            // settings are reapplied on each bind.
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setJavaScriptEnabled(true);
            // Every branch returns true, so the inline WebView never navigates itself; each tapped
            // link is handed to an activity instead.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.i("Detail", "BodyWebView---shouldOverrideUrlLoading(" + url + ")");
                    QMLog.e("afdsfdsa", "找到0");
                    // An empty URL is consumed and opens nothing.
                    if (TextUtils.isEmpty(url)) return true;
                    try {
                        // Example: "...?tid=42" opens post 42. A non-numeric tid makes parseInt
                        // throw; the catch swallows it and the pattern check below runs instead.
                        Uri uri = Uri.parse(url);
                        String tid = uri.getQueryParameter("tid");
                        if (!TextUtils.isEmpty(tid)) {
                            TieziDetailActivity.startActivity(context, Integer.parseInt(tid), 0, "", "");
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Example: a URL containing "thread-tid-123.html" matches "tid-123", giving
                    // 123; find uses only the first match. A digit run too large for an int makes
                    // parseInt throw here, outside the try.
                    Pattern pattern = Pattern.compile("tid-[0-9]+");
                    Matcher matcher = pattern.matcher(url);
                    if (matcher.find()) {
                        String tid = matcher.group(0).replace("tid-", "");
                        TieziDetailActivity.startActivity(context, Integer.parseInt(tid), 0, "", "");
                        return true;
                    }
                    QMLog.e("hfdashf", "第一个");
                    // Any link matching neither tid form opens in WebActivity, with an empty
                    // second argument.
                    WebActivity.startActivity(context, url, "");
                    return true;
                }
            });
        }

        /**
         * Posts the uid to the VIP-state endpoint and parses the reply into VipStateDto. It can
         * only show the badge, when isvip is "1", and never hides it; empty replies, missing data
         * and failures leave the views unchanged.
         */
        public void getUserVipState(String uid) {
            Map<String, String> params = new ArrayMap<>();
            params.put("uid",uid);
            NetworkUtils.post(this, Common.GET_USER_VIP_STATE, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
                @Override
                public void onSuccess(String s) {
                    if (!TextUtils.isEmpty(s)) {
                        VipStateDto vipStateDto = com.pellebex.qmlibrary.http.JsonUtil.fromJson(s, VipStateDto.class);
                        if (vipStateDto != null && vipStateDto.getData() != null) {
                            if ("1".equals(vipStateDto.getData().getIsvip())){
                                mTvVip.setVisibility(View.VISIBLE);
                                mIvVip.setVisibility(View.VISIBLE);

                        }
                    }
                    }
                }

                @Override
                public void onFail(int code, String msg) {

                }
            });

        }
    }
}
