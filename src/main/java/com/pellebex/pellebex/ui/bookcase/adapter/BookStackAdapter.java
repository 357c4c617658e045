/*
 * Feeds a list of book rows and, in bookcase mode, adds two rows at the end: an ad row second to
 * last and a last row that shows either a paging bar or a refresh button. The host sets the mode,
 * the paging flag, the page data and the listeners, and getItemCount and getItemViewType read
 * these flags on every call. Taps in the trailing rows become calls on OnExchangeListener or
 * OnPageListener, with a page number worked out from the input. The ad holder loads a batch of ads
 * and shows one picked at random, unless the user is VIP or the stored ad switch is off.
 */
package com.pellebex.pellebex.ui.bookcase.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.log.QLog;
import com.cybetix.bubblelib.utils.UiUtils;
import com.orhanobut.hawk.Hawk;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.adapter.RecyclerViewHolder;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.dto.BookStackDto;
import com.pellebex.pellebex.model.dto.PageDto;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.utils.CheckUtils;
import com.pellebex.pellebex.utils.GlideUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Random;

/**
 * 书架适配器
 */
public class BookStackAdapter extends BaseAdapter<BookStackDto, BaseAdapter.ViewHolder> {
    /**
     * View types for the trailing rows and the ad row; every other position uses the parent's view
     * type and gets a book row holder.
     */
    public static final int TYPE_EXCHANGE = 1;
    public static final int TYPE_PAGE = 2;
    public static final int TYPE_GDT = 3;

    /**
     * 标记是否是书架
     */
    private boolean mBookStack;

    private OnExchangeListener mOnExchangeListener;//书籍转换监听器

    /**
     * Receives page numbers from the paging row; it is checked when a button is tapped, and while
     * it is null the buttons do nothing.
     */
    OnPageListener mOnPageListener;

    /**
     * Chooses what the last row shows in bookcase mode: the paging bar when true, the refresh
     * button when false.
     */
    private boolean mShowPaging;

    /**
     * Current and total page for the paging row; while it is null, the paging row is not bound.
     */
    private PageDto mPageBean;


    public BookStackAdapter(Context context) {
        super(context);
    }

    public PageDto getPageBean() {
        return mPageBean;
    }

    public void setPageBean(PageDto pageBean) {
        this.mPageBean = pageBean;
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EXCHANGE) {
            return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange_date, parent, false));
        } else if (viewType == TYPE_PAGE) {
            return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_page, parent, false));
        } else if (viewType == TYPE_GDT) {
            return new GDTViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gdt, parent, false));
        }
        // Any other view type, including the parent's, gets a book row holder.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_stack, parent, false));
    }

    /**
     * A recycled ad row destroys the ad it shows; its next bind loads ads again.
     */
    @Override
    public void onViewRecycled(BaseAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
        // The field is nulled after destroy so that a later guangGaoChange on this holder does not
        // destroy the same view a second time.
        if (holder instanceof GDTViewHolder && ((GDTViewHolder) holder).mNativeExpressADView != null) {
            ((GDTViewHolder) holder).mNativeExpressADView.destroy();
            ((GDTViewHolder) holder).mFlGdt.removeAllViews();
            ((GDTViewHolder) holder).mNativeExpressADView = null;
        }
    }

    /**
     * 书架模式下末尾多出两项：广告和换一批/分页
     */
    @Override
    public int getItemCount() {
        // For 5 books this gives 7 rows: positions 0 to 4 are books, 5 is the ad and 6 is the
        // paging or refresh row.
        return mBookStack ? mData.size() + 2 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Both checks use the padded count, so with no books in bookcase mode, position 0 is the
        // ad and position 1 is the last row.
        if (mBookStack && position == getItemCount() - 1) {
            if (mShowPaging) {
                return TYPE_PAGE;
            }
            return TYPE_EXCHANGE;
        }
        if (mBookStack && position == getItemCount() - 2) {
            return TYPE_GDT;
        }
        return super.getItemViewType(position);
    }

    public void setBookStack(boolean bookStack) {
        this.mBookStack = bookStack;
    }

    public void setShowPaging(boolean showPaging) {
        this.mShowPaging = showPaging;
    }

    @Override
    protected void bindData(BaseAdapter.ViewHolder holder, int i) {
        super.bindData(holder, i);
        // The parent binds first; then the two trailing row types get their click wiring here.
        if (TYPE_EXCHANGE == getItemViewType(i)) {
            ((RecyclerViewHolder) holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the button is tapped, so a listener set after
                    // binding still receives the tap.
                    if (mOnExchangeListener != null) {
                        mOnExchangeListener.onExchange();
                    }
                }
            }, R.id.btn_refresh);
        } else if (TYPE_PAGE == getItemViewType(i)){
            // With no page data the row is not rebound, so it keeps the text and listeners it had
            // before.
            if (mPageBean == null) return;
            RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;

            EditText etPage = (EditText) recyclerViewHolder.getView(R.id.etPage);
            // Clearing the text lets the hint show, for example 3/10 for page 3 of 10.
            etPage.setText("");
            etPage.setHint(mPageBean.getPage() + "/" + mPageBean.getTotalPage());
            recyclerViewHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPageListener == null) return;
                    // The current page is the default and typed input overrides it; if getPage
                    // throws, page stays 0.
                    int page = 0;
                    int total = 0;
                    try {
                        page = mPageBean.getPage();
                    } catch (Exception e) {
                        //ignore
                    }

                    // Only the part before a slash counts, so typed 7/10 gives 7 and typed 7 gives
                    // 7; text that does not parse keeps the current page.
                    if (!TextUtils.isEmpty(etPage.getText().toString().trim())) {
                        String[] s = etPage.getText().toString().trim().split("/");
                        if (s != null && s.length > 0) {
                            try {
                                page = Integer.parseInt(s[0]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // One listener serves all three buttons and branches on the id of the tapped
                    // view.
                    switch (v.getId()) {
                        case R.id.tvUp:
                            // Steps back one page with a floor of 0, so page 1 sends 0 and page 0
                            // also sends 0.
                            mOnPageListener.onPre(Math.max(--page, 0));
                            break;
                        case R.id.btnOk:
                            // Sends the typed or current page as it is, with no clamping to the
                            // page range.
                            mOnPageListener.onPage(page);
                            break;
                        case R.id.tvNext:
                            try {
                                total = mPageBean.getTotalPage();
                            } catch (Exception e) {
                                //ignore
                            }
                            // Next page is clamped at getTotalPage(), as used in the hint; if
                            // total stays 0 the result is 0.
                            mOnPageListener.onNext(Math.min(++page, total));
                            break;
                        default:
                            break;
                    }
                }
            }, R.id.tvUp, R.id.btnOk, R.id.tvNext);
        }
    }

    public OnExchangeListener getOnExchangeListener() {
        return mOnExchangeListener;
    }

    public void setOnExchangeListener(OnExchangeListener onExchangeListener) {
        this.mOnExchangeListener = onExchangeListener;
    }

    public OnPageListener getOnPageListener() {
        return mOnPageListener;
    }

    public void setOnPageListener(OnPageListener onPageListener) {
        this.mOnPageListener = onPageListener;
    }

    /**
     * 转换监听器
     */
    public interface OnExchangeListener {
        /**
         * 通知
         */
        void onExchange();
    }

    /**
     * 翻页监听器
     */
    public interface OnPageListener {
        /**
         * 上一页
         * @param page 上一页
         */
        void onPre(int page);

        /**
         * 下一页
         * @param page 下一页
         */
        void onNext(int page);

        /**
         * 指定页
         * @param page 跳转到指定页
         */
        void onPage(int page);
    }

    class ViewHolder extends BaseAdapter.ViewHolder<BookStackDto> {
        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.tv_tag)
        TextView mTvTag;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the four fields through BookStackAdapter$ViewHolder_ViewBinding,
            // so each id must exist in item_book_stack.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(BaseAdapter adapter, int position, BookStackDto data) {
            // A null book leaves the row with whatever content a recycled holder showed before.
            if (data == null) {
                return;
            }
            // The image load uses default_image as its placeholder; the title and description go
            // through CheckUtils.getHtmlSpan, and the tag is set as plain text.
            GlideUtils.loadImage(mContext, data.getAttachurl(), mIvImage, R.drawable.default_image);
            mTvTitle.setText(CheckUtils.getHtmlSpan(data.getSubject()));
            mTvDesc.setText(CheckUtils.getHtmlSpan(data.getContent()));
            mTvTag.setText(data.getType_name());
        }
    }
    /**
     * Holds one ad row: an ad loader created once for each holder, the batch of ads it last
     * loaded, and the single ad view currently shown in mFlGdt.
     */
    private class GDTViewHolder extends BaseAdapter.ViewHolder {

        private FrameLayout mFlGdt;
        private NativeExpressAD mNativeExpressAD;
        /**
         * Last batch delivered by onADLoaded; only the entry that changeGDT picks is kept, and the
         * others are destroyed.
         */
        List<NativeExpressADView> mNativeExpressADViews;
        private NativeExpressADView mNativeExpressADView;
        /**
         * Made visible only after ads load; it is hidden for VIP users, when ads are switched off,
         * and when an ad is closed.
         */
        TextView btnClearAd;

        public GDTViewHolder(View itemView) {
            super(itemView);
            mFlGdt = itemView.findViewById(R.id.flGdt);
            btnClearAd = itemView.findViewById(R.id.btnClearAd);
        }

        @Override
        public void update(BaseAdapter adapter, int position, Object data) {
            // Every bind starts a new ad request and then sets a new listener on the clear-ad
            // button.
            initGdt();
            btnClearAd.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    // The dialog offers VIP; its left button does nothing and its right button
                    // opens BuyVipActivity.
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
        }

        /**
         * 初始化广告
         */
        private void initGdt() {
            // VIP users get no ad request; only the clear-ad button is hidden here, and mFlGdt
            // keeps its current visibility.
            if (AccountInfoManager.getInstance().isVip()) {
                btnClearAd.setVisibility(View.GONE);
                return;
            }
            // The ad_switch value stored with Hawk defaults to true, so ads load unless it has
            // been set to false.
            if(!(Boolean) Hawk.get("ad_switch", true)){
                mFlGdt.setVisibility(View.GONE);
                btnClearAd.setVisibility(View.GONE);
                return;
            }else {
                mFlGdt.setVisibility(View.VISIBLE);
            }

            // The loader and its listener are built once for each holder and reused by later
            // binds.
            if (mNativeExpressAD == null) {

                int screenWidth = UiUtils.getScreenWidth();//px
                // Ad height is 23% of the screen width, truncated, so a screen 1080 px wide gives
                // 248 px; both sizes are converted to dp for ADSize.
                int screenHeight = (int) (0.23f * screenWidth);//px

                int dpWidth = UiUtils.px2dip(screenWidth);
                int dpHeight = UiUtils.px2dip(screenHeight);
                QLog.e("GDT", "TieZiDetails------- width(px)=" + screenWidth);
                QLog.e("GDT", "TieZiDetails------- height(px)=" + screenHeight);
                QLog.e("GDT", "TieZiDetails------- width=(dp)" + dpWidth);
                QLog.e("GDT", "TieZiDetails------- height=(dp)" + dpHeight);


                ADSize adSize = new ADSize(dpWidth, dpHeight);
                mNativeExpressAD = new NativeExpressAD(mContext, adSize, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        // A new batch replaces the old list reference before one ad is picked from
                        // it.
                        mNativeExpressADViews = list;
                        btnClearAd.setVisibility(View.VISIBLE);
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
                        // Closing an ad only hides the clear-ad button; this listener does nothing
                        // else.
                        btnClearAd.setVisibility(View.GONE);
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                    }
                });
            }

            // Video ads play muted both in the row and on their detail page; the option is set
            // again before every load.
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setDetailPageMuted(true)
                    .build();
            mNativeExpressAD.setVideoOption(videoOption);
            // Asks for 10 ads on each bind; the result arrives through onADLoaded or onNoAD, and
            // onNoAD leaves the row unchanged.
            mNativeExpressAD.loadAD(10);
        }

        /**
         * 切换广告
         */
        private void changeGDT() {

            // A null or empty batch leaves the ad currently shown in place.
            if (this.mNativeExpressADViews == null || this.mNativeExpressADViews.size() == 0) {
                return;
            }
            // Picks a random index, for example 0 to 3 for four ads; guangGaoChange must store the
            // pick in mNativeExpressADView before the loop runs, or the loop would destroy it too.
            int index = new Random().nextInt(this.mNativeExpressADViews.size());
            guangGaoChange(this.mNativeExpressADViews.get(index));
            // The views not picked are never shown, so they are destroyed now.
            for (NativeExpressADView view : this.mNativeExpressADViews) {
                if (view != this.mNativeExpressADView) {
                    view.destroy();
                }
            }
        }

        /**
         * 广告位切换
         *
         * @param nativeExpressADView nativeExpressADView
         */
        private void guangGaoChange(NativeExpressADView nativeExpressADView) {
            // The ad shown before is destroyed before it is replaced.
            if (this.mNativeExpressADView != null) {
                this.mNativeExpressADView.destroy();
            }
            // Forces the container to be visible and empty so that only the new ad is shown.
            if (this.mFlGdt.getVisibility() != View.VISIBLE) {
                this.mFlGdt.setVisibility(View.VISIBLE);
            }
            if (this.mFlGdt.getChildCount() > 0) {
                this.mFlGdt.removeAllViews();
            }
            this.mNativeExpressADView = nativeExpressADView;
            this.mFlGdt.addView(this.mNativeExpressADView);
            // render is called only after the view has been added to mFlGdt.
            this.mNativeExpressADView.render();
        }
    }
}
