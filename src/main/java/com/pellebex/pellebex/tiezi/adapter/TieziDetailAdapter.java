/*
 * Binds a post-detail screen made of mixed rows to a RecyclerView, choosing a row layout from each
 * TieziDetailItem's type and wrapping the matching inner holder in one outer ViewHolder that
 * forwards every bind. The head row shows the post itself: author, follow state, tags, read and
 * download buttons, the HTML body in a WebView or an article list, and a native express ad for
 * non-VIP users. The comment-head row shows a horizontal "like" list, the current page of replies
 * and paging controls. Both rows read public adapter fields (tieziLikedatas, commentList,
 * pageHint, totalComent, isShowReadBtn, bookNanme) that the owning screen fills before a bind.
 * User actions go back out through OnTieZiDetailListener, ClickCallBack and ReviewLoadListener.
 * Flags and listeners read in holder constructors, such as isShowArticle, the tag and the source,
 * have to be set before rows are created.
 */
package com.pellebex.pellebex.tiezi.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.utils.ImageUtil;
import android.utils.Toast;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widgets.FlowLayout;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybetix.bubblelib.utils.UiUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.orhanobut.hawk.Hawk;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.ewhale.reader.female.FemaleReaderUI;
import com.pellebex.ewhale.reader.online.JinJiangOnLineReaderUI;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.qmlibrary.utils.Utils;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.bean.RePlyBean;
import com.pellebex.pellebex.model.dto.TieziOtherLikeDto;
import com.pellebex.pellebex.model.dto.VipStateDto;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.tiezi.MJavascriptInterface;
import com.pellebex.pellebex.tiezi.TagPostActivity;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.tiezi.TieziDetailItem;
import com.pellebex.pellebex.tiezi.bean.BookItem;
import com.pellebex.pellebex.tiezi.bean.ShoppingItem;
import com.pellebex.pellebex.tiezi.bean.ShouCangItem;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.SignupActivity;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.ui.account.login.LoginActivity;
import com.pellebex.pellebex.ui.common.activity.WebActivity;
import com.pellebex.pellebex.ui.mine.activity.BookListListActivity;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.widget.DividerGridItemDecoration;
import com.pellebex.pellebex.widget.LollipopFixedWebView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

public class TieziDetailAdapter extends BaseAdapter<TieziDetailItem, TieziDetailAdapter.ViewHolder> {
    /**
     * Read only when the head row's read button is clicked, not at bind time, so a later change
     * still reaches the next click.
     */
    public String bookNanme;
    /**
     * getItemViewType returns the item's own type unchanged, so these values must match what
     * TieziDetailItem.getType() reports; any type without its own case in onCreateViewHolder, 7
     * included, is built as a head row.
     */
    public static final int VIEW_TYPE_HEAD = 1;
    public static final int VIEW_TYPE_SHOPPING = 2;
    public static final int VIEW_TYPE_AD = 3;
    public static final int VIEW_TYPE_SHOU_CANG = 4;
    public static final int VIEW_TYPE_BOOK = 5;
    public static final int VIEW_TYPE_GUESS_LIKE = 6;
    public static final int VIEW_TYPE_COMMENT = 7;
    public static final int VIEW_TYPE_COMMENT_HEAD = 8;
    /**
     * Copied into each HeadHolder when it is created, so setFrom and setTag reach only head rows
     * built after the call.
     */
    private CharSequence mFrom;
    private CharSequence mTag;
    /**
     * Read both in HeadHolder's constructor and on every head bind: true shows the article list
     * and hides the ad container, false hides the list.
     */
    private boolean isShowArticle = false;
    /**
     * When true, the head row shows btn_read and hides the go-read button; when false, go-read
     * appears only if the item has an original-read link.
     */
    public boolean isShowReadBtn;
    /**
     * Handed to the like adapter once, when each comment-head holder is built; that holder's bind
     * only calls notifyDataSetChanged on it.
     */
    public List<TieziOtherLikeDto.DataBean> tieziLikedatas= new ArrayList<>();
    /**
     * Each comment-head bind builds a new reply adapter over this list, and a non-empty list is
     * what makes the paging bar visible.
     */
    public List<RePlyBean> commentList = new ArrayList<>();

    private CallBack callBack;
    /**
     * Receives the comment-head row's previous, next and jump-to-page actions; while it is null
     * those buttons do nothing.
     */
    private ClickCallBack clickCallBack;

    /**
     * Put into the page field as its hint on every comment-head bind; it stays "0/0" until the
     * owner assigns another value.
     */
    public String pageHint="0/0";
    /**
     * Shown as "评论 N" in the comment-head row; a value of exactly 0 also shows the no-comment
     * text.
     */
    public int totalComent=0;
    /**
     * Used as the context for starting other screens and as the source of the current post through
     * getTiezi().
     */
    private TieziDetailActivity mActivity;
    /**
     * Each click path that uses this listener checks it for null at click time, so it may be set
     * after rows exist, and while it is unset those clicks do nothing.
     */
    private OnTieZiDetailListener mOnTieZiDetailListener;

    /**
     * Keeps the activity twice, once in BaseAdapter through super and once typed here, so holders
     * can call getTiezi() on it.
     */
    public TieziDetailAdapter(TieziDetailActivity activity, CharSequence tag, CharSequence from) {
        super(activity);
        mActivity = activity;
        mTag = tag;
        mFrom = from;
    }

    /**
     * The comment-head paging buttons call this listener whenever clickCallBack is set, so both
     * should be set together.
     */
    public void setReviewLoadListener(ReviewLoadListener reviewLisener) {
        this.reviewLisener = reviewLisener;
    }

    /**
     * Affects only head rows created afterwards, because HeadHolder copies the value in its
     * constructor.
     */
    public void setFrom(CharSequence from) {
        mFrom = from;
    }

    public void setTag(CharSequence tag) {
        mTag = tag;
    }

    /**
     * A head row built before this call keeps the visibility its constructor chose until its next
     * bind, which re-reads the flag.
     */
    public void setShowArticle(boolean showArticle) {
        isShowArticle = showArticle;
    }

    /**
     * Builds the type-specific inner holder over an inflated layout and returns an outer
     * ViewHolder that shares the same itemView, so RecyclerView sees one holder class for every
     * type.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Layouts are inflated with a null parent, so the XML root's layout params are dropped;
        // the comment-head holder sets its own RecyclerView.LayoutParams for this reason.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseAdapter.ViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_AD:
                view = inflater.inflate(R.layout.add_image_item, null);
                holder = new AdImageViewHolder(view);
                break;
            case VIEW_TYPE_SHOPPING:
                view = inflater.inflate(R.layout.shopping_detail_product_item, null);
                holder = new ShopViewHolder(view);
                break;
            case VIEW_TYPE_HEAD:
                view = inflater.inflate(R.layout.tiezi_detail_head_layout, null);
                holder = new HeadHolder(view, mActivity, mFrom, mTag);
                break;
            case VIEW_TYPE_SHOU_CANG:
                view = inflater.inflate(R.layout.shoucang_item_layout, null);
                holder = new ShouCangViewHolder(view);
                break;
            case VIEW_TYPE_BOOK:
                view = inflater.inflate(R.layout.tiezi_book_item, null);
                holder = new BookViewHolder(view);
                break;
            case VIEW_TYPE_GUESS_LIKE:
                view = inflater.inflate(R.layout.tiezi_guest_like_item, null);
                holder = new GuestLikeViewHolder(view);
                break;
            case VIEW_TYPE_COMMENT_HEAD:
                view = inflater.inflate(R.layout.tiezi_comment_head, null);
                holder = new CommentHeadViewHolder(view);
                break;
            // Unknown types fall back to the head layout, which also needs mActivity.getTiezi() to
            // be non-null at construction.
            default:
                view = inflater.inflate(R.layout.tiezi_detail_head_layout, null);
                holder = new HeadHolder(view, mActivity, mFrom, mTag);
                break;
        }
        // The outer holder keeps the inner one so that onViewRecycled can reach a HeadHolder's ad
        // view.
        return new ViewHolder(view, holder);
    }

    /**
     * A recycled head row destroys the ad it shows; its next bind loads ads again.
     */
    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // Setting the field to null afterwards stops guangGaoChange from destroying the same ad
        // view a second time on the next load.
        if (holder.innerHolder instanceof HeadHolder && ((HeadHolder) holder.innerHolder).nativeExpressADView != null) {
            ((HeadHolder) holder.innerHolder).nativeExpressADView.destroy();
            ((HeadHolder) holder.innerHolder).layoutAdvertising.removeAllViews();
            ((HeadHolder) holder.innerHolder).nativeExpressADView = null;
        }
    }

    /**
     * Implemented by the owning screen; head-row buttons, the book row's like button and the like
     * list's follow buttons all report here.
     */
    public interface OnTieZiDetailListener {
        /*喜欢*/
        void onLike(BookItem bookItem);
        /*关注*/
        void onFollow();
        /*取消关注*/
        void onUnFollow();
        /*添加到书单*/
        void onAddBookList();
        /*点赞*/
        void onDoLike();
        /*收藏*/
        void onDoCollect();
        /*准备下载*/
        void onPrepareDownLoad();
        /*在线阅读*/
        void onOnLineRead();
        /*子项关注*/
        void onChildFollow(TieziOtherLikeDto.DataBean bean);
        /*子项取消关注*/
        void onChildUnFollow(TieziOtherLikeDto.DataBean bean);

    }

    //回复加载监听
    public interface ReviewLoadListener {
        /**
         * Called with the adapter position of the comment-head row, recorded at that row's last
         * bind.
         */
        void needScrollHolder(int i);
    }

    private ReviewLoadListener reviewLisener;

    /**
     * Written by each comment-head bind; it stays 0 until then, and the WebView finish handler
     * skips scrolling while it is 0.
     */
    private int reviewsHolderPosition;


    /**
     * Shows one comment: avatar, author, formatted time, HTML body with inline images, and the dig
     * count.
     */
    static class CommentViewHolder extends BaseAdapter.ViewHolder<TieziDetailItem> {
        @BindView(R.id.icon)
        SimpleDraweeView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.zan_count)
        TextView zan_count;

        public CommentViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(BaseAdapter adapter, int position, TieziDetailItem data) {
            Context context = itemView.getContext();
            time.setText(Utils.formatTime(context, data.getLastpost()));
            ImageUtil.loadImage(icon, data.getFace());
            name.setText(data.getAuthor());
            // Html calls getDrawable on the thread that runs fromHtml, here the bind, once for
            // each img tag; any exception yields null and parsing carries on without that image.
            Spanned spanned = Html.fromHtml(data.getContent(), new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    try {
                        URL url = new URL(source);
                        InputStream inputStream = (InputStream) url.getContent();
                        Drawable drawable = Drawable.createFromStream(inputStream, "src");
                        // A drawable read from a stream has empty bounds, so without these bounds
                        // the image span would take up no space.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        inputStream.close();
                        return drawable;
                    } catch (Exception e) {
                        return null;
                    }
                }
            }, null);
            desc.setText(spanned);
            zan_count.setText(String.valueOf(data.getDig()));
        }
    }

    /**
     * An inner, non-static class, so it reads and writes adapter fields directly: the like list,
     * the comment list, page hint, total count, clickCallBack, reviewLisener and
     * reviewsHolderPosition.
     */
    public class CommentHeadViewHolder extends BaseAdapter.ViewHolder<TieziDetailItem> {
        @BindView(R.id.comment_count)
        TextView comment_count;
        Context context;
        @BindView(R.id.webView)
        LollipopFixedWebView webView;
        CommetReplyAdapter commetReplyAdapter;
        @BindView(R.id.recy)
        RecyclerView recy;
        @BindView(R.id.tv_coment_count)
        TextView tvComentCount;
        @BindView(R.id.like_recyclerView)
        RecyclerView like_recyclerView;

        @BindView(R.id.pre_page)
        TextView prePage;
        @BindView(R.id.next_page)
        TextView nextPage;
        @BindView(R.id.sure_btn)
        Button sureBtn;
        @BindView(R.id.page_input)
        EditText pageInput;
        @BindView(R.id.ll_fanye)
        LinearLayout llFanye;
        @BindView(R.id.tv_no_comment)
        TextView tvNoComment;
        /**
         * Handles requests for a new window, which setSupportMultipleWindows(true) in initSetting
         * makes possible.
         */
        private class MyChomeClient extends WebChromeClient {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The child WebView is attached, handed back through the transport before
                // sendToTarget, and given the same settings and routing client, so links in popups
                // follow the same rules; returning true tells WebView the window was created.
                WebView childView = new WebView(context);
                view.addView(childView);
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(childView);
                resultMsg.sendToTarget();
                initSetting(childView);
                childView.setWebViewClient(new MyWebClient());
                return true;
            }
        }


        /**
         * Gives every WebView passed in, the row's own and any popup child, the same settings and
         * both clients, so navigation always goes through MyWebClient and new windows through
         * MyChomeClient.
         */
        private void initSetting(WebView webView) {
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAppCacheEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setSupportMultipleWindows(true);
            //用于设置webview访问文件需要的配置
            webView.getSettings().setSupportZoom(true);//是否可以缩放，默认true
            webView.getSettings().setBuiltInZoomControls(true);//是否显示缩放按钮，默认
            webView.getSettings().setDisplayZoomControls(false);//设置在缩放时
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setJavaScriptEnabled(true);
            // Each WebView gets its own MyWebClient, so the scroll flag is per view.
            webView.setWebViewClient(new MyWebClient());
            webView.setWebChromeClient(new MyChomeClient());
        }

        /**
         * Sends links to other posts to a new detail screen and other links to WebActivity. Only a
         * link to this post's own comment section loads in place, and it asks for a scroll once
         * that load ends.
         */
        private class MyWebClient extends WebViewClient {
            /**
             * Set by shouldOverrideUrlLoading when a link targets this post's comments, and used
             * up by the next onPageFinished.
             */
            private boolean needScrollHolder;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i("Detail", "CommentWebView---onPageStart(" + url + ")");
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Scrolls only after an in-place comment link, only with a listener, and only once
                // the row has a recorded non-zero position.
                if (needScrollHolder && reviewLisener != null && reviewsHolderPosition != 0) {
                    reviewLisener.needScrollHolder(reviewsHolderPosition);
                }
                // Cleared after every finish, so later loads do not scroll again.
                needScrollHolder = false;
            }

            /**
             * Example: "?comm=comm&tid=42" while the current post is 42 loads in place; "?tid=77"
             * opens post 77; a path containing "tid-905" opens post 905; anything else opens in
             * WebActivity. Every one of those paths except the in-place load returns true.
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("Detail", "CommentWebView---shouldOverrideUrlLoading(" + url + ")");
                try {
                    Uri uri = Uri.parse(url);
                    String comm = uri.getQueryParameter("comm");
                    String tid = uri.getQueryParameter("tid");
                    uri.getQueryParameter("form");
                    // The tid is compared as text, so the int 42 matches "42" but not "042".
                    if ("comm".equals(comm) && (mActivity.getTiezi().getTid() + "").equals(tid)) {
                        needScrollHolder = true;
                        // The base WebViewClient returns false here, which lets the WebView load
                        // the URL itself.
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    // A tid that is not a number makes parseInt throw; the catch below then hands
                    // the URL back to default loading.
                    if (!TextUtils.isEmpty(tid)) {
                        TieziDetailActivity.startActivity(mActivity, Integer.parseInt(tid),0,"","");
                        return true;
                    }
                    // Checked only when there is no tid query parameter; for a path such as
                    // "/thread-tid-4521-1.html" the first match "tid-4521" gives 4521.
                    Pattern patt = Pattern.compile("tid-[0-9]+");
                    Matcher m = patt.matcher(url);
                    if (m.find()) {
                        String matchedTid = m.group(0).replace("tid-", "");
                        TieziDetailActivity.startActivity(mActivity, Integer.parseInt(matchedTid),0,"","");
                        return true;
                    } else {
                        // Falls through to return true, so the comment WebView itself does not
                        // navigate.
                        WebActivity.startActivity(mActivity, url,"详情");
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception here, from parsing or a bad tid, lets the WebView load the URL
                    // normally.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        }

        /**
         * Set-up done once per holder: layout params, hidden count text, WebView settings, and a
         * horizontal like list bound to the shared tieziLikedatas.
         */
        public CommentHeadViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            // Needed because the layout was inflated without a parent, so it would otherwise have
            // no RecyclerView.LayoutParams.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ButterKnife.bind(this, itemView);
            comment_count.setVisibility(View.GONE);
            initSetting(webView);

            QMLog.e("afdsfdas","喜欢");
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            like_recyclerView.setLayoutManager(linearLayoutManager);
            // Built once per holder over the adapter's list; binds only refresh it.
            TieziDetailLikeAdapter linkeAdapter = new TieziDetailLikeAdapter(tieziLikedatas);
            like_recyclerView.setAdapter(linkeAdapter);
            // Follow and unfollow from a like-list entry go to the detail listener together with
            // that entry's bean.
            linkeAdapter.setOnTieZiDetailLikeListener(new TieziDetailLikeAdapter.OnTieZiDetailLikeListener() {
                @Override
                public void onFollow(TieziOtherLikeDto.DataBean bean) {
                    if (mOnTieZiDetailListener == null){
                        return;
                    }
                    mOnTieZiDetailListener.onChildFollow(bean);
                }

                @Override
                public void onUnFollow(TieziOtherLikeDto.DataBean bean) {
                    if (mOnTieZiDetailListener == null){
                        return;
                    }
                    mOnTieZiDetailListener.onChildUnFollow(bean);
                }
            });

        }


        @Override
        public void update(BaseAdapter adapter, int position, TieziDetailItem data) {
            // Stored on the adapter so the paging handlers and the WebView scroll callback can ask
            // the owner to scroll back to this row.
            reviewsHolderPosition = position;
            Context context = itemView.getContext();
            comment_count.setText(context.getString(R.string.comment_head, data.getCommentCount()));

            // The comment WebView is hidden on every bind, whatever it loaded.
            webView.setVisibility(View.GONE);
            // a recycled row's list holds the same entries, which may have come since it was built
            like_recyclerView.getAdapter().notifyDataSetChanged();

            // The field is emptied so the hint shows; a page number typed before a rebind is lost.
            pageInput.setHint(pageHint);
            pageInput.setText("");

            // A fresh adapter and layout manager on each bind shows commentList as it is at that
            // moment and puts the reply list back at its top.
            commetReplyAdapter = new CommetReplyAdapter(commentList);
             LinearLayoutManager  linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recy.setLayoutManager(linearLayoutManager);
            recy.setAdapter(commetReplyAdapter);
            tvComentCount.setText("评论 " + totalComent);
            // Based on the total count, not the list, so a non-zero total with an empty page shows
            // neither the no-comment text nor the paging bar.
            if(totalComent==0){
                tvNoComment.setVisibility(View.VISIBLE);
            }else{
                tvNoComment.setVisibility(View.GONE);
            }
            if (commentList!=null&&commentList.size()>0) {
                llFanye.setVisibility(View.VISIBLE);
            }else{
                llFanye.setVisibility(View.GONE);
            }
            // setOnClickListener replaces the previous handler, so rebinding does not stack click
            // handlers.
            prePage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(clickCallBack!=null){
                        clickCallBack.onPrePage();
                        // Asks for a scroll back to this row right after requesting the page;
                        // reviewLisener must be set whenever clickCallBack is.
                        reviewLisener.needScrollHolder(reviewsHolderPosition);
                    }
                }
            });
            nextPage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(clickCallBack!=null){
                        clickCallBack.onNextPage();
                        reviewLisener.needScrollHolder(reviewsHolderPosition);

                    }
                }
            });
            // Passes the typed page text on; whether it is a number and in range is left to
            // onConfrim.
            sureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Empty input shows a toast and stops before any callback.
                    if(CheckUtil.isNull(pageInput.getText().toString())){
                        Toast.makeText(context, "请输入页数", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(clickCallBack!=null){
                        pageInput.clearFocus();
                        // Focus is cleared first so the keyboard's hold on the field ends before
                        // the page changes.
                        clickCallBack.onConfrim(pageInput.getText().toString().trim());
                        reviewLisener.needScrollHolder(reviewsHolderPosition);

                    }
                }
            });

        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Enables the three paging actions in the comment-head row.
     */
    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public void setCallBackRead(CallBackRead callBackRead) {
        this.callBackRead = callBackRead;
    }

    public interface CallBack {
        void notifyCommentList();
    }

    /**
     * onConfrim receives the page field's trimmed text, for example "3" for an input of " 3 ".
     */
    public interface ClickCallBack{
        void onNextPage();
        void onPrePage();
        void onConfrim(String page);
    }

    public interface CallBackRead {
        void onPrePage();
    }
    private CallBackRead callBackRead;

    /**
     * Shows a vertical list of strings with grid dividers under a change button.
     */
    static class GuestLikeViewHolder extends BaseAdapter.ViewHolder<List<String>> {
        @BindView(R.id.change_btn)
        Button change_btn;
        @BindView(R.id.like_list)
        RecyclerView like_list;
        GuestAdapter guestAdapter;

        public GuestLikeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            final Context context = itemView.getContext();
            ButterKnife.bind(this, itemView);
            RxView.clicks(change_btn).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                }
            });
            guestAdapter = new GuestAdapter(itemView.getContext());
            like_list.setAdapter(guestAdapter);
            like_list.setLayoutManager(new LinearLayoutManager(context));
            DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration(context);
            dividerGridItemDecoration.setDivider(ContextCompat.getDrawable(context, R.drawable.tiezi_guest_like_divider));
            like_list.addItemDecoration(dividerGridItemDecoration);
        }

        @Override
        public void update(BaseAdapter adapter, int position, List<String> data) {
            // Each bind replaces the whole list rather than merging with the entries already
            // shown.
            guestAdapter.clear();
            guestAdapter.addAll(data);
        }
    }

    /**
     * An inner class, so the like button can reach the adapter's detail listener; it shows a
     * book's cover, name, description and up to a grid of images.
     */
    class BookViewHolder extends BaseAdapter.ViewHolder<TieziDetailItem> {
        @BindView(R.id.face)
        SimpleDraweeView face;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.like_btn)
        Button like_btn;
        @BindView(R.id.image_list)
        RecyclerView image_list;
        ImageAdapter imageAdapter;
        BookItem item;

        public BookViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            imageAdapter = new ImageAdapter(context);
            image_list.setAdapter(imageAdapter);
            // Three images per row; nested scrolling is off so the grid scrolls with the outer
            // list instead of on its own.
            image_list.setLayoutManager(new GridLayoutManager(context, 3));
            image_list.setNestedScrollingEnabled(false);
            DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration(context);
            dividerGridItemDecoration.setDivider(ContextCompat.getDrawable(context, R.drawable.tiezi_image_list_divider));
            image_list.addItemDecoration(dividerGridItemDecoration);

            // Uses the item from the last bind; before the first bind it is null and the click is
            // ignored.
            RxView.clicks(like_btn).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (item != null) {
                        if (mOnTieZiDetailListener != null){
                            mOnTieZiDetailListener.onLike(item);
                        }
                    }
                }
            });
        }

        @Override
        public void update(BaseAdapter adapter, int position, TieziDetailItem data) {
            // The local item shadows the field and is then copied into it, so the like button
            // always sends the most recently bound book.
            BookItem item = data.getBookItem();
            this.item = item;
            ImageUtil.loadImage(face, item.getImage());
            name.setText(item.getName());
            desc.setText(item.getDesc());
            like_btn.setSelected(item.isLike());
            imageAdapter.clear();
            imageAdapter.addAll(item.getList());
        }
    }

    /**
     * Shows collect and like state, a like count and a horizontal row of liker avatars.
     */
    class ShouCangViewHolder extends BaseAdapter.ViewHolder<ShouCangItem> {
        @BindView(R.id.shouchang)
        View shouchang;
        @BindView(R.id.good)
        View good;
        @BindView(R.id.sb_zan_count)
        TextView sb_zan_count;
        @BindView(R.id.zan_face_list)
        RecyclerView zan_face_list;
        ImageAdapter adapter;

        public ShouCangViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            RxView.clicks(shouchang).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                }
            });
            RxView.clicks(good).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                }
            });
            Context context = itemView.getContext();
            // The avatar adapter gets a 34 dp size, converted to pixels with this row's context.
            adapter = new ImageAdapter(mContext, UIUtil.dip2px(context, 34));
            zan_face_list.setAdapter(adapter);
            zan_face_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration(context);
            dividerGridItemDecoration.setDivider(ContextCompat.getDrawable(context, R.drawable.tiezi_detail_zan_image_list_divider));
            zan_face_list.addItemDecoration(dividerGridItemDecoration);
        }

        @Override
        public void update(BaseAdapter adapter, int position, ShouCangItem data) {
            Context context = itemView.getContext();
            shouchang.setSelected(data.isShoucang());
            good.setSelected(data.isZan());
            sb_zan_count.setText(context.getString(R.string.sb_zan, data.getZanCount()));
            this.adapter.clear();
            this.adapter.addAll(data.getZanFaceList());
        }
    }

    /**
     * The item view itself is the image view, as the cast in update shows; the bound string is
     * both the image source and the link opened on click.
     */
    static class AdImageViewHolder extends BaseAdapter.ViewHolder<String> {
        String url;

        public AdImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            RxView.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Opens whatever url the last bind stored; the title is empty.
                    WebActivity.startActivity(itemView.getContext(), url, "");
                }
            });
        }

        @Override
        public void update(BaseAdapter adapter, int position, String data) {
            // Stored before loading so that a click during the image load already has the right
            // link.
            url = data;
            ImageUtil.loadImage((SimpleDraweeView) itemView, data);
        }
    }

    /**
     * An inner class holding the post header: author, follow button, title with tag, body HTML in
     * a WebView or an article list, tags, read, download and bookmark buttons, and an ad slot.
     * Binds read the activity's current post for follow state, while the rest comes from the bound
     * item.
     */
    class HeadHolder extends BaseAdapter.ViewHolder<TieziDetailItem> {
        @BindView(R.id.icon)
        SimpleDraweeView icon;
        @BindView(R.id.follow_btn)
        Button followBtn;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.from)
        TextView from;
        @BindView(R.id.good)
        View good;
        @BindView(R.id.shouchang)
        View shouchang;
        /*零工区在线阅读*/
        @BindView(R.id.btnFileOnLineRead)
        View btnFileOnLineRead;
        @BindView(R.id.zan_layout)
        View zan_layout;
        @BindView(R.id.read_count)
        TextView readCount;
        /* 零工区下载 */
        @BindView(R.id.btnDownLoad)
        View btnDownLoad;
        /*在线书城阅读*/
        @BindView(R.id.btnOnLineRead)
        View btnOnLineRead;
        @BindView(R.id.reply_count)
        TextView replyCount;
        @BindView(R.id.keys_layout)
        FlowLayout keysLayout;
        @BindView(R.id.tvBookMark)
        TextView tvBookMark;
        CharSequence mFrom;
        CharSequence mTag;
        @BindView(R.id.keyword)
        TextView keyword;
        @BindView(R.id.title)
        TextView title;
        /*零工区添加书单*/
        @BindView(R.id.add)
        Button addBtn;
        @BindView(R.id.downLayout)
        View downLayout;
        /*阅读*/
        @BindView(R.id.btn_read)
        View btn_read;

        /*免费阅读*/
        @BindView(R.id.btn_free_read)
        Button btnFreeRead;

        @BindView(R.id.webView)
        LollipopFixedWebView webView;
        @BindView(R.id.layoutBookMark)
        View layoutBookMark;
        @BindView(R.id.article_list)
        RecyclerView recyclerView;
        @BindView(R.id.iv_vip)
        ImageView mIvVip;
        @BindView(R.id.tv_vip)
        TextView mTvVip;
        @BindView(R.id.btn_go_read)
        Button mBtnGoRead;
        TieziDetailActivity activity;
        TieziDetailArticleAdapter articleAdapter;
        @BindView(R.id.rl_ad)
        RelativeLayout mRlAd;
        @BindView(R.id.btn_jump_ad)
        Button mBtnJumpAD;

        /**
         * Runs on each bind for non-VIP users: the ad object is built once per holder, but every
         * call sets video options and requests a new batch of ads.
         */
        private void initGdt() {
            // Stored with Hawk and taken as on when no value has been saved.
            Boolean aBoolean = Hawk.get("ad_switch", true);

            if (!aBoolean) {
                mRlAd.setVisibility(View.GONE);
                return;
            }
            mRlAd.setVisibility(View.VISIBLE);
            // The ad size follows the screen: 1080 px wide gives 864 px tall, which at a density
            // of 3 is about 360 × 288 dp.
            if (null == mNativeExpressAD) {
                int widthPx = UiUtils.getScreenWidth();
                int heightPx = (int) (widthPx * 0.8);
                int widthDp = UiUtils.px2dip(widthPx);
                int heightDp = UiUtils.px2dip(heightPx);
                Log.i("GDT", "TieZiDetails------- width(px)=" + widthPx);
                Log.i("GDT", "TieZiDetails------- height(px)=" + heightPx);
                Log.i("GDT", "TieZiDetails------- width=(dp)" + widthDp);
                Log.i("GDT", "TieZiDetails------- height=(dp)" + heightDp);
                ADSize adSize = new ADSize(widthDp, heightDp);
                // Only onADLoaded acts; all other ad events, render failures and no-fill results
                // leave the slot as it is.
                mNativeExpressAD = new NativeExpressAD(activity, adSize, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        // Keeps the whole batch so that changeGDT can pick one and destroy the
                        // others.
                        guanggaoList = list;
                        changeGDT();
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                    }


                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                    }


                    @Override
                    public void onNoAD(AdError adError) {
                    }

                    @Override
                    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                    }
                });
            }
            // Video ads start muted, both in the list and on their detail page.
            VideoOption option = new VideoOption.Builder().setAutoPlayMuted(true).setDetailPageMuted(true).build();
            mNativeExpressAD.setVideoOption(option);
            // Asks for up to 10 ad views; the result arrives later in onADLoaded.
            mNativeExpressAD.loadAD(10);
        }

        /**
         * Shows one random ad from the loaded batch; an empty or missing batch leaves the current
         * ad in place.
         */
        private void changeGDT() {
            if (guanggaoList == null || guanggaoList.size() == 0) {
                return;
            }
            // For a batch of 10, nextInt gives an index from 0 to 9.
            int index = new Random().nextInt(guanggaoList.size());
            NativeExpressADView nativeExpressADView = guanggaoList.get(index);
            guangGaoChange(nativeExpressADView);
            // The views not picked are never shown, so they are destroyed now.
            for (NativeExpressADView view : guanggaoList) {
                if (view != this.nativeExpressADView) {
                    view.destroy();
                }
            }

        }

        /**
         * The ad view now placed in layoutAdvertising; it is destroyed when replaced or when the
         * row is recycled.
         */
        private NativeExpressADView nativeExpressADView;

        /**
         * Destroys the previous ad, empties the container, then adds and renders the new one. It
         * must set the field before changeGDT's loop runs, or the chosen view would be destroyed
         * as well.
         */
        private void guangGaoChange(NativeExpressADView nativeExpressADView) {
            if (this.nativeExpressADView != null) {
                this.nativeExpressADView.destroy();
            }
            // Makes the container visible even when the last bind hid it in article mode, because
            // ads can arrive after that bind.
            if (layoutAdvertising.getVisibility() != View.VISIBLE) {
                layoutAdvertising.setVisibility(View.VISIBLE);
            }
            if (layoutAdvertising.getChildCount() > 0) {
                layoutAdvertising.removeAllViews();
            }
            // Render is called only after the view is attached to the container.
            this.nativeExpressADView = nativeExpressADView;
            layoutAdvertising.addView(this.nativeExpressADView);
            // render fills the attached view with the ad's content.
            this.nativeExpressADView.render();

        }

        private NativeExpressAD mNativeExpressAD;
        private List<NativeExpressADView> guanggaoList;
        @BindView(R.id.layoutAdvertising)
        FrameLayout layoutAdvertising;

        /**
         * Needs activity.getTiezi() to be non-null at this point, since the logging line
         * dereferences it.
         */
        public HeadHolder(View itemView, TieziDetailActivity activity, CharSequence from, CharSequence tag) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            this.activity = activity;
            mFrom = from;
            mTag = tag;
            // A null or empty source or tag becomes "", so the format strings used in update never
            // show "null".
            if (TextUtils.isEmpty(from)) {
                mFrom = "";
            }
            if (TextUtils.isEmpty(mTag)) {
                mTag = "";
            }
            // The attention value is logged as soon as the holder is created.
            QMLog.e("fsadfads", activity.getTiezi().getAttention());
            // Opens the author's profile only while the activity has a current post.
            RxView.clicks(icon).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (activity.getTiezi() != null) {
                        UserInfoMainActivity.startActivity(mActivity, activity.getTiezi().getAuthorid());
                    }
                }
            });
            // Explains that VIP removes ads; only the right-hand button acts, opening the VIP
            // purchase screen.
            RxView.clicks(mBtnJumpAD).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    VipHintDialog vipHintDialog = new VipHintDialog(itemView.getContext());
                    vipHintDialog.show();
                    vipHintDialog.setData("开通VIP可去除广告", "");
                    vipHintDialog.setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                        @Override
                        public void onLeftClicked() {

                        }

                        @Override
                        public void onRightClicked() {
                            BuyVipActivity.startActivity(itemView.getContext());
                        }
                    });
                }
            });
            // Reads the follow state at click time, so a follow or unfollow made elsewhere decides
            // the next click even before a rebind.
            RxView.clicks(followBtn).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {

                    if (mOnTieZiDetailListener == null) {
                        return;
                    }
                    // "1" means already followed, so the click unfollows; any other value follows.
                    if ("1".equals(activity.getTiezi().getAttention())) {
                        mOnTieZiDetailListener.onUnFollow();
                    } else {
                        mOnTieZiDetailListener.onFollow();
                    }
                }
            });

            /*零工区在线阅读*/
            RxView.clicks(btnFileOnLineRead).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOnTieZiDetailListener != null) {
                        mOnTieZiDetailListener.onOnLineRead();
                    }
                }
            });

            /*零工区下载*/
            RxView.clicks(btnDownLoad).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOnTieZiDetailListener != null) {
                        mOnTieZiDetailListener.onPrepareDownLoad();
                    }
                }
            });

            /*零工区书单*/
            RxView.clicks(addBtn).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOnTieZiDetailListener != null) {
                        mOnTieZiDetailListener.onAddBookList();
                    }
                }
            });

            RxView.clicks(shouchang).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOnTieZiDetailListener != null) {
                        mOnTieZiDetailListener.onDoCollect();
                    }
                }
            });

            RxView.clicks(good).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOnTieZiDetailListener != null) {
                        mOnTieZiDetailListener.onDoLike();
                    }
                }
            });

            // JavaScript is enabled here and again on every page start and finish, because the
            // image click script injected after load depends on it.
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setFocusable(true);
            // The name "imagelistener" must match window.imagelistener in the script injected by
            // addImageClickListener.
            webView.addJavascriptInterface(new MJavascriptInterface(itemView.getContext()), "imagelistener");
            // Routes links until the first bind with non-empty content, which replaces this client
            // with the one set in update.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.i("Detail", "BodyWebView---shouldOverrideUrlLoading(" + url + ")");
                    QMLog.e("afdsfdsa","找到0");

                    //这个url是网页中的链接
                    if (TextUtils.isEmpty(url)) {
                        // An empty link is swallowed and nothing loads.
                        return true;
                    }
                    try {
                        Uri uri = Uri.parse(url);
                        // A query tid such as "?tid=12" opens that post; a parse or number error
                        // is only logged, and the tid-path check below still runs.
                        String tid = uri.getQueryParameter("tid");
                        if (!TextUtils.isEmpty(tid)) {
                            TieziDetailActivity.startActivity(mActivity, Integer.parseInt(tid),0,"","");
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Example: ".../tid-305.html" finds "tid-305" and opens post 305.
                    Pattern patt = Pattern.compile("tid-[0-9]+");
                    Matcher m = patt.matcher(url);
                    if (m.find())  {
                        String tid = m.group(0).replace("tid-", "");
                        TieziDetailActivity.startActivity(mActivity, Integer.parseInt(tid),0,"","");
                        return true;
                    } else {
                        QMLog.e("hfdashf", "第一个");
                        // One fixed address is handed to the system with ACTION_VIEW instead of
                        // the in-app browser.
                        if (TextUtils.equals(url, "https://www.comic-site.example/")) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            mContext.startActivity(intent);
                        } else {
                            // Other links open in WebActivity under the post title shown in this
                            // row.
                            WebActivity.startActivity(activity, url, title.getText().toString().trim());
                        }
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // The page's img elements only exist once loading ends, so the click script is
                    // injected here.
                    view.getSettings().setJavaScriptEnabled(true);
                    super.onPageFinished(view, url);
                    addImageClickListener(view);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    view.getSettings().setJavaScriptEnabled(true);
                    super.onPageStarted(view, url, favicon);
                }
            });

            // Both branches hide the WebView; update shows it later if the post has content. The
            // article adapter is created here or, failing that, on the first bind in article mode.
            if (isShowArticle) {
                webView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (articleAdapter == null) {
                    articleAdapter = new TieziDetailArticleAdapter(activity, 0, "");
                    recyclerView.setAdapter(articleAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                }
            } else {
                webView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
            // The rule is added to the existing params before the row is first laid out, so it
            // applies without another setLayoutParams call.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) zan_layout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.articleLayout);
        }

        /**
         * Fills the header from the bound item, except the follow state, which comes from the
         * activity's current post.
         */
        @Override
        public void update(BaseAdapter adapter, int position, TieziDetailItem data) {
            Context context = itemView.getContext();
            // "1" shows the followed text and selected style; any other value shows the plain
            // follow button.
            if ("1".equals(activity.getTiezi().getAttention())) {
                followBtn.setText("已关注");
                followBtn.setSelected(true);
            } else {
                followBtn.setText("关注");
                followBtn.setSelected(false);
            }
            QMLog.e("asfdfdsa","下载");
            // The two read buttons are exclusive: isShowReadBtn picks btn_read, and otherwise
            // go-read appears only when the item has an original-read link.
            if (isShowReadBtn) {
                btn_read.setVisibility(View.VISIBLE);
                mBtnGoRead.setVisibility(View.GONE);
            } else {
                if (StringUtil.checkStr(data.getOriginalRead())) {
                    mBtnGoRead.setVisibility(View.VISIBLE);
                } else {
                    mBtnGoRead.setVisibility(View.GONE);
                }
                btn_read.setVisibility(View.GONE);
            }

            // The free-read button shows when isread holds text, and that text is the address
            // opened on click.
            if (StringUtil.checkStr(data.getIsread())) {
                btnFreeRead.setVisibility(View.VISIBLE);
            } else {
                btnFreeRead.setVisibility(View.GONE);
            }
            // The VIP badge follows the item's isvip flag; getUserVipState can also turn the badge
            // on, but never off.
            if ("1".equals(data.getIsvip())) {
                mIvVip.setVisibility(View.VISIBLE);
                mTvVip.setVisibility(View.VISIBLE);
            } else {
                mIvVip.setVisibility(View.GONE);
                mTvVip.setVisibility(View.GONE);
            }
            // RxView.clicks installs its own click listener, so each bind's subscription replaces
            // the previous one and the click uses this bind's data.
            RxView.clicks(mBtnGoRead).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // A logged-in user goes to the original-read link; otherwise a dialog is built
                    // whose left button opens login and right button opens sign-up.
                    boolean bLogin = AccountInfoManager.getInstance().checkUserIsLogin();
                    if (bLogin) {
                        WebActivity.startActivity(activity, data.getOriginalRead(), title.getText().toString().trim());
                    } else {
                        new VipHintDialog.Builder(mContext).setData("请登陆后使用哦", "")
                                .setButtonTexts("登陆", "注册")
                                .setCancel(true)
                                .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                    @Override
                                    public void onLeftClicked() {
                                        LoginActivity.startActivity(mContext);
                                    }

                                    @Override
                                    public void onRightClicked() {
                                        SignupActivity.startActivity(mContext);
                                    }
                                }).create();
                    }
                }
            });

            RxView.clicks(btn_read).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // bookNanme is URL-encoded with Uri.encode so spaces and non-ASCII characters
                    // survive in the search query.
                    WebActivity.startActivity(activity, "https://m.sm.cn/s?q="+Uri.encode(bookNanme)+"&from=smor&safe=1&tomode=cente    r", "神马搜索");
                }
            });



            // Opens the item's isread address, the same value that decided whether this button is
            // visible.
            RxView.clicks(btnFreeRead).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    WebActivity.startActivity(mContext, data.getIsread(), "免费阅读");
                }
            });


            /*零工区详情url处理*/
            if (!TextUtils.isEmpty(data.downLoadUrl()) && AccountInfoManager.getInstance().canLoad()) {
                // Download and file reading both need a non-empty download link and permission
                // from AccountInfoManager.canLoad(); otherwise both are hidden.
                btnDownLoad.setVisibility(View.VISIBLE);
                btnFileOnLineRead.setVisibility(View.VISIBLE);
            } else {
                btnDownLoad.setVisibility(View.GONE);
                btnFileOnLineRead.setVisibility(View.GONE);
            }
            /*线上书城在线阅读*/
            if (data.isOnLineReader()) {
                // The online-reader button's listener is replaced on each bind and opens the
                // reader with this item's tid and subject.
                btnOnLineRead.setVisibility(View.VISIBLE);
                btnOnLineRead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JinJiangOnLineReaderUI.startUI(mActivity, data.getTid() + "", data.getSubject());
                    }
                });
            } else {
                btnOnLineRead.setVisibility(View.GONE);
            }
            /*绑定书签*/
            if (data.bookMark != null) {
                // With a bookmark, the row shows "最新书签" with its subject, and a click opens the
                // reader at that bookmark's pid; without one the bookmark row is hidden.
                layoutBookMark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, FemaleReaderUI.class);
                        intent.putExtra("tid", data.getTid() + "");
                        intent.putExtra("pid", data.bookMark.pid);
                        intent.putExtra("title", data.bookMark.subject);
                        context.startActivity(intent);
                    }
                });
                layoutBookMark.setVisibility(View.VISIBLE);
                tvBookMark.setText("最新书签: " + data.bookMark.subject);
            } else {
                layoutBookMark.setVisibility(View.GONE);
            }
            // The title string is formatted with the tag and the subject, then parsed as HTML so
            // markup in the format shows as styling.
            title.setText(Html.fromHtml(context.getString(R.string.tiezi_detail_head, mTag, data.getSubject())));

            // Empty content hides the WebView and keeps whatever client it had before.
            String content = data.getContent();
            if (TextUtils.isEmpty(content)) {
                webView.setVisibility(View.GONE);
            } else {

                webView.setVisibility(View.VISIBLE);

                // The content is wrapped in a full UTF-8 HTML document before loading.
                String html = "<!DOCTYPE html>" + "\n" + "<html>" + "\n" + "<head>" + "\n" + "<meta charset=\"utf-8\">"
                        + "\n" + "<title>菜鸟教程(runoob.com)</title>" + "\n" + "</head>" + "\n" + "<body>" + content + "</body>"
                        + "\n" + "</html>";
                // Every img tag gets an inline width limit, for example "<img src=a>" becomes
                // "<img style='max-width:100%;height:auto;' src=a>", so images fit the screen
                // width.
                content = html.replace("<img", "<img style='max-width:100%;height:auto;'");
                // With a null base URL, relative links and image paths in the content have nothing
                // to resolve against; absolute ones load as given.
                webView.loadDataWithBaseURL(null, content, "text/html", "", null);
                webView.addJavascriptInterface(new MJavascriptInterface(context), "imagelistener");
                // Replaces the constructor's client for this and later loads. It opens "tid-N"
                // links as posts and passes other links to WebActivity or the system only if
                // CheckUtil.checkURL accepts them; the rest are ignored.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        //这个url是网页中的链接
                        QMLog.e("sfadf", url);
                        // Unlike the constructor's client, this one does not look at a tid query
                        // parameter, only at a "tid-N" path.
                        Pattern patt = Pattern.compile("tid-[0-9]+");
                        Matcher m = patt.matcher(url);
                        if (m.find()) {
                            QMLog.e("afdsfdsa", "找到");
                            String tid = m.group(0).replace("tid-", "");
                            QMLog.e("dsfaf", "" + tid);
                            TieziDetailActivity.startActivity(context, Integer.parseInt(tid),0,"","", false);
                        } else {
                            // A link rejected by checkURL is swallowed, because the method still
                            // returns true.
                            if (CheckUtil.checkURL(url)) {

                                if (TextUtils.equals(url, "https://www.comic-site.example/")) {
                                    Uri uri = Uri.parse(url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    mContext.startActivity(intent);
                                } else {
                                    WebActivity.startActivity(activity, url, title.getText().toString().trim());

                                }
                            }
                        }
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        view.getSettings().setJavaScriptEnabled(true);
                        super.onPageFinished(view, url);
                        addImageClickListener(view);

                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        view.getSettings().setJavaScriptEnabled(true);
                        super.onPageStarted(view, url, favicon);
                    }
                });
            }

            // In article mode the list's title, tid and entries are replaced with this item's, and
            // the ad container is hidden; an ad arriving later can show it again.
            if (isShowArticle) {
                if (articleAdapter == null) {
                    articleAdapter = new TieziDetailArticleAdapter(activity, 0, "");
                    recyclerView.setAdapter(articleAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                }
                recyclerView.setVisibility(View.VISIBLE);
                articleAdapter.setTitle(data.getSubject());
                articleAdapter.setTid(data.getTid());
                articleAdapter.clear();
                articleAdapter.addAll(data.getArticles());
                // Hides layoutAdvertising only; mRlAd is a separate container controlled by the
                // VIP check and the ad switch.
                layoutAdvertising.setVisibility(View.GONE);
            } else {
                layoutAdvertising.setVisibility(View.VISIBLE);
            }

            // VIP users get no ad request and a hidden ad area; for others initGdt still hides it
            // when the stored switch is off.
            if (!AccountInfoManager.getInstance().isVip()) {
                initGdt();
            } else {
                mRlAd.setVisibility(View.GONE);
            }

            ImageUtil.loadImage(icon, data.getFace());
            name.setText(data.getAuthor());
            // The source string is formatted with the normalised mFrom and parsed as HTML.
            String fromText = context.getString(R.string.detail_from, mFrom);
            from.setText(Html.fromHtml(fromText));
            readCount.setText(context.getString(R.string.read_count, data.getHits()));
            replyCount.setText(context.getString(R.string.reply_count, data.getReplies()));
            // Old tag views are removed first, so rebinding does not duplicate tags.
            keysLayout.removeAllViews();
            List<String> tags = data.getTags();
            LayoutInflater inflater = LayoutInflater.from(context);
            if (tags != null && !tags.isEmpty()) {
                keyword.setVisibility(View.VISIBLE);
                for (final String key : tags) {
                    TextView textView = (TextView) inflater.inflate(R.layout.item_key, null);
                    textView.setText(key);

                    // Each tag chip is 23 dp tall with 10 dp side margins and a 20 dp top margin;
                    // at density 2 that is about 46, 20 and 40 px.
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtil.dip2px(activity, 23));
                    layoutParams.leftMargin = layoutParams.rightMargin = UIUtil.dip2px(activity, 10);
                    layoutParams.topMargin = UIUtil.dip2px(activity, 20);
                    keysLayout.addView(textView, layoutParams);
                    // Each chip's click opens the posts for its own tag, which the final loop
                    // variable captures.
                    RxView.clicks(textView).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            TagPostActivity.startActivity(activity, key);
                        }
                    });
                }
            } else {
                keyword.setVisibility(View.GONE);
            }


        }

        /**
         * 获取用户vip 状态
         *
         * @param uid
         */
        public void getUserVipState(String uid) {
            // Sends the uid as the only form field of the POST request.
            Map<String, String> map = new ArrayMap<>();
            map.put("uid", uid);
            NetworkUtils.post(this, Common.GET_USER_VIP_STATE, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
                @Override
                public void onSuccess(String s) {
                    // Empty replies, unparsable JSON, missing data and failures all leave the
                    // badge as it is; only isvip "1" turns it on.
                    if (!TextUtils.isEmpty(s)) {
                        VipStateDto vipStateDto = JsonUtil.fromJson(s, VipStateDto.class);
                        if (vipStateDto != null) {
                            if (vipStateDto.getData() != null) {
                                if ("1".equals(vipStateDto.getData().getIsvip())) {
                                    mTvVip.setVisibility(View.VISIBLE);
                                    mIvVip.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFail(int i, String s) {
                }
            });
        }

        // Runs on the head body WebView regardless of which view triggered it
        private void addImageClickListener(WebView view) {
            // Builds a comma-joined list of every image source, so two images a and b give ",a,b",
            // and makes each image call imagelistener.openImage with its own source and that list.
            webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); "
                    + "var imgs=\"\";"
                    + "for(var i=0;i<objs.length;i++) { imgs=imgs+\",\"+objs[i].src;}"
                    + "for(var i=0;i<objs.length;i++) { objs[i].onclick=function() "
                    + " { window.imagelistener.openImage(this.src,imgs);  } }})()");
        }
    }

    /**
     * Shows a product image, its added and liked states, a description and a buy label built from
     * the product name.
     */
    static class ShopViewHolder extends BaseAdapter.ViewHolder<ShoppingItem> {
        @BindView(R.id.image)
        SimpleDraweeView image;
        @BindView(R.id.add_to_zhuanji)
        TextView add_to_zhuanji;
        @BindView(R.id.add_like)
        TextView add_like;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.goto_buy)
        TextView goto_buy;
        @BindView(R.id.goto_buy_layout)
        View goto_buy_layout;

        public ShopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            RxView.clicks(image).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                }
            });
            RxView.clicks(add_like).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                }
            });
            RxView.clicks(add_to_zhuanji).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                }
            });
            RxView.clicks(goto_buy_layout).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                }
            });
        }

        @Override
        public void update(BaseAdapter adapter, int position, ShoppingItem data) {
            Context context = itemView.getContext();
            // Only the display is refreshed on bind; the click subscriptions made in the
            // constructor stay in place.
            ImageUtil.loadImage(image, data.getImage());
            add_to_zhuanji.setSelected(data.isAdd());
            add_like.setSelected(data.isLike());
            desc.setText(data.getDesc());
            goto_buy.setText(context.getString(R.string.go_to_buy_sb, data.getName()));
        }
    }

    /**
     * The one holder type RecyclerView works with; it forwards binds to the inner holder without
     * checking the item type.
     */
    static class ViewHolder extends BaseAdapter.ViewHolder<TieziDetailItem> {
        BaseAdapter.ViewHolder innerHolder;

        public ViewHolder(View itemView, BaseAdapter.ViewHolder innerHolder) {
            super(itemView);
            this.innerHolder = innerHolder;
        }

        /**
         * The inner holder receives the TieziDetailItem as it is, whatever data type it declares.
         */
        @Override
        public void update(BaseAdapter adapter, int position, TieziDetailItem data) {
            innerHolder.update(adapter, position, data);
        }
    }

    /**
     * Ids equal positions, so an item's id changes whenever rows are inserted or removed before
     * it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Any argument turns stable ids on; RecyclerView allows this only before the adapter has
     * observers, so it must be called before the adapter is attached.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(true);
    }

    /**
     * After the base handling, only book rows react: a click opens that book's list by its cid and
     * name.
     */
    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        TieziDetailItem data = getItem(position);
        // 5 is VIEW_TYPE_BOOK; a book row without a BookItem does nothing.
        if (data.getType() == 5) {
            BookItem bookItem = data.getBookItem();
            if (bookItem != null) {
                BookListListActivity.startActivity(mActivity, String.valueOf(bookItem.getCid()), bookItem.getName(), false);
            }
        }
    }
    /**
     * Holds the last position at which getItemViewType saw a comment-head item; it is 0 until
     * then.
     */
    public int commentTYpePosition;

    /**
     * RecyclerView calls this during layout, so it also records where the comment-head row sits.
     */
    @Override
    public int getItemViewType(int position) {
        TieziDetailItem item = getItem(position);
        QMLog.e("asdfdfas",""+item.getType());
        if(item.getType()==8){
            QMLog.e("kljlsfjl","position="+position);
        }
        // 8 is VIEW_TYPE_COMMENT_HEAD; with several such items, whichever was queried last wins.
        if(item.getType()==8){
            commentTYpePosition=position;
        }
        return item.getType();
    }

    /**
     * Returns the listener set by setOnTieZiDetailListener, or null if none has been set.
     */
    public OnTieZiDetailListener getOnTieZiDetailListener() {
        return mOnTieZiDetailListener;
    }

    /**
     * Can be set after rows exist, because every click reads this field when it fires.
     */
    public void setOnTieZiDetailListener(OnTieZiDetailListener onTieZiDetailListener) {
        mOnTieZiDetailListener = onTieZiDetailListener;
    }
}
