/*
 * Shows post search results in a RecyclerView, followed by one native ad row and one pager row.
 * The two extra rows are added only when there is at least one result. createDataViewHolder builds
 * a holder for each row type, and bindData routes each holder to bindSearch, bindGdt or bindPage.
 * The ad row keeps its SDK loader, its last ad list and the ad view it shows on its own holder, so
 * loading, swapping and recycling all go through those fields. A tap on a result row opens the
 * detail screen or calls the follow listener. Pager taps go to the PagesListener, which is
 * expected to call setPage.
 */
package com.pellebex.pellebex.ui.common.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.cybetix.bubblelib.base.adapter.BaseMultipleAdapter;
import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.log.QLog;
import com.cybetix.bubblelib.utils.UiUtils;
import com.orhanobut.hawk.Hawk;
import com.pellebex.ewhale.adapter.ImageAdapter;
import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.ewhale.dialog.UnZipDialog;
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.ewhale.reader.offline.FileReaderUI;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.databinding.ItemGdtBinding;
import com.pellebex.pellebex.databinding.ItemPageBinding;
import com.pellebex.pellebex.databinding.ItemSearchBinding;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.bean.SearchBean;
import com.pellebex.pellebex.model.bean.Zip;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.utils.GlideUtils;
import com.pellebex.pellebex.utils.TimeUtils;
import com.pellebex.pellebex.utils.listener.FollowUserListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Random;

public class SearchTieZiAdapter extends BaseMultipleAdapter<SearchBean.Data> {
    /**
     * Created on first use by showZipDialog and reused after that.
     */
    private UnZipDialog zipDialog;
    private PagesListener mPagesListener;
    private FollowUserListener<SearchBean.Data> mFollowUserListener;
    /**
     * Page numbers for the pager hint. Both stay 0 until setPage is called, so the hint reads
     * "0/0".
     */
    private int currentPage;
    private int totalPage;
    public static final int TYPE_SEARCH = 0X01;
    public static final int TYPE_PAGE = 0X02;
    public static final int TYPE_GDT = 0X03;

    public PagesListener getPagesListener() {
        return mPagesListener;
    }

    public void setPagesListener(PagesListener pagesListener) {
        mPagesListener = pagesListener;
    }

    /**
     * Stores both numbers and rebinds every row, so the pager hint then reads, for example,
     * "3/12".
     */
    public void setPage(int currentPage, int totalPage) {
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        notifyDataSetChanged();
    }

    /**
     * Changes only the current page; the total from the last two-argument call is kept.
     */
    public void setPage(int currentPage) {
        this.currentPage = currentPage;
        notifyDataSetChanged();
    }

    public SearchTieZiAdapter(Context context, Object object) {
        super(context, object);
    }

    @Override
    public int getItemCount() {
        // Two extra rows follow the data, the ad and then the pager. For example, 5 results give 7
        // rows, while a null or empty list gives 0, so neither extra row appears.
        return mData == null || mData.isEmpty() ? 0 : mData.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The last two positions are fixed: with 5 results, position 6 is the pager and 5 is the
        // ad. Positions 0 to 4 take each item's own multiple type, and bindData fills such a row
        // only when that type equals TYPE_SEARCH.
        if (position == getItemCount() - 1) {
            return TYPE_PAGE;
        } else if (position == getItemCount() - 2) {
            return TYPE_GDT;
        }
        return mData.get(position).getMultipleType();
    }

    private void showZipDialog(LocalBook localBook) {
        // The cast needs mContext to be a BaseActivity; any other context throws
        // ClassCastException here.
        if (zipDialog == null) {
            zipDialog = new UnZipDialog((BaseActivity) mContext);
        }
        zipDialog.show(localBook);
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_PAGE:
                return new ViewHolder<>(ItemPageBinding.bind(getItemView(parent, R.layout.item_page)));
            case TYPE_GDT:
                return new GdtViewHolder(ItemGdtBinding.bind(getItemView(parent, R.layout.item_gdt)));
        }
        // Any type other than the pager and ad types, TYPE_SEARCH included, gets the search row
        // layout.
        return new ViewHolder<>(ItemSearchBinding.bind(getItemView(parent, R.layout.item_search)));
    }

    /**
     * A recycled ad row destroys the ad it shows; its next bind loads ads again.
     */
    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only ad holders that currently show an ad are cleared. Nulling the field keeps
        // guangGaoChange from destroying the same view a second time when the holder is bound
        // again.
        if (holder instanceof GdtViewHolder && ((GdtViewHolder) holder).mNativeExpressADView != null) {
            ((GdtViewHolder) holder).mNativeExpressADView.destroy();
            ((GdtViewHolder) holder).mBinding.flGdt.removeAllViews();
            ((GdtViewHolder) holder).mNativeExpressADView = null;
        }
    }

    @Override
    protected void bindData(ViewHolder holder, final int position, List<Object> payloads) {
        // Routes on the type the holder was created with, so the cast in bindGdt and the bindings
        // used by bindSearch and bindPage match the inflated layout.
        switch (holder.getItemViewType()) {
            case TYPE_PAGE:
                bindPage(holder, position, payloads);
                break;
            case TYPE_GDT:
                bindGdt((GdtViewHolder) holder, position, payloads);
                break;
            case TYPE_SEARCH:
                bindSearch(holder, position, payloads);
                break;
            default:
                break;
        }
    }

    /**
     * State of one ad row: the loader, created once per holder; the ad list from its last load;
     * and the single view currently placed in flGdt.
     */
    static class GdtViewHolder extends ViewHolder<ItemGdtBinding> {
        public NativeExpressAD mNativeExpressAD;
        public NativeExpressADView mNativeExpressADView;
        public List<NativeExpressADView> mNativeExpressADViews;

        public GdtViewHolder(ItemGdtBinding binding) {
            super(binding);
        }
    }

    private void bindGdt(final GdtViewHolder holder, final int position, List<Object> payloads) {
        // VIP users get no ad request: the clear-ad button is hidden and the method returns before
        // the loader is touched.
        if (AccountInfoManager.getInstance().isVip()) {
            holder.mBinding.btnClearAd.setVisibility(View.GONE);
            return;
        }
        // The switch is read from Hawk storage with a default of true, so ads load unless
        // "ad_switch" was saved as false.
        if (!Hawk.get("ad_switch", true)) {
            holder.mBinding.flGdt.setVisibility(View.GONE);
            return;
        }

        // The clear-ad button opens a VIP hint dialog. Its right button starts BuyVipActivity, and
        // its left callback does nothing here.
        holder.mBinding.btnClearAd.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                VipHintDialog dialog = new VipHintDialog(mContext);
                dialog.show();
                dialog.setData("开通VIP可去除广告", "");
                dialog.setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                    @Override
                    public void onLeftClicked() {
                    }

                    @Override
                    public void onRightClicked() {
                        BuyVipActivity.startActivity(mContext);
                    }
                });
            }
        });
        holder.mBinding.flGdt.setVisibility(View.VISIBLE);
        // The loader is built once per holder. It is sized to the full screen width, with a height
        // of 23% of that width: a 1080 px screen gives (int)(1080 * 0.23f) = 248 px. Both sizes
        // are converted to dp before use.
        if (holder.mNativeExpressAD == null) {
            int width = UiUtils.getScreenWidth();
            int height = (int) (width * 0.23f);
            int widthDp = UiUtils.px2dip(width);
            int heightDp = UiUtils.px2dip(height);
            QLog.e("GDT", "TieZiDetails------- width(px)=" + width);
            QLog.e("GDT", "TieZiDetails------- height(px)=" + height);
            QLog.e("GDT", "TieZiDetails------- width=(dp)" + widthDp);
            QLog.e("GDT", "TieZiDetails------- height=(dp)" + heightDp);

            ADSize adSize = new ADSize(widthDp, heightDp);
            String appId = "YOUR_GDT_APP_ID";
            String posId = "YOUR_GDT_POS_ID";
            holder.mNativeExpressAD = new NativeExpressAD(mContext, adSize, appId, posId, new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> adList) {
                    holder.mNativeExpressADViews = adList;
                    holder.mBinding.btnClearAd.setVisibility(View.VISIBLE);
                    changeGDT(holder);
                }

                @Override
                public void onRenderFail(NativeExpressADView adView) {
                }

                @Override
                public void onRenderSuccess(NativeExpressADView adView) {
                }

                @Override
                public void onADExposure(NativeExpressADView adView) {
                }

                @Override
                public void onADClicked(NativeExpressADView adView) {
                }

                @Override
                public void onADClosed(NativeExpressADView adView) {
                    holder.mBinding.btnClearAd.setVisibility(View.GONE);
                }

                @Override
                public void onADLeftApplication(NativeExpressADView adView) {
                }

                @Override
                public void onADOpenOverlay(NativeExpressADView adView) {
                }

                @Override
                public void onADCloseOverlay(NativeExpressADView adView) {
                }

                @Override
                public void onNoAD(AdError error) {
                }
            });
        }
        // Video ads play muted, both in the row and on their detail page. These options and
        // loadAD(10) run on every bind that gets this far, so a rebound holder requests ads again
        // with its existing loader.
        VideoOption build = new VideoOption.Builder().setAutoPlayMuted(true).setDetailPageMuted(true).build();
        holder.mNativeExpressAD.setVideoOption(build);
        holder.mNativeExpressAD.loadAD(10);
    }

    private void changeGDT(GdtViewHolder holder) {
        // A null or empty list leaves the row unchanged.
        if (holder.mNativeExpressADViews != null && holder.mNativeExpressADViews.size() != 0) {
            // Picks a uniform random index from 0 to size-1, for example 0, 1 or 2 when three ads
            // were loaded.
            NativeExpressADView mNativeExpressADView = holder.mNativeExpressADViews.get(new Random().nextInt(holder.mNativeExpressADViews.size()));
            // guangGaoChange must run first: it sets holder.mNativeExpressADView to the pick, and
            // the loop below compares against that field to spare it.
            guangGaoChange(holder, mNativeExpressADView);
            // The views not picked are never shown, so they are destroyed now.
            for (NativeExpressADView view : holder.mNativeExpressADViews) {
                if (view != holder.mNativeExpressADView) {
                    view.destroy();
                }
            }
        }
    }

    private void guangGaoChange(GdtViewHolder holder, NativeExpressADView mNativeExpressADView) {
        // The ad shown before is destroyed, then flGdt is made visible and emptied, so the frame
        // holds only the new view.
        if (holder.mNativeExpressADView != null) {
            holder.mNativeExpressADView.destroy();
        }
        if (holder.mBinding.flGdt.getVisibility() != View.VISIBLE) {
            holder.mBinding.flGdt.setVisibility(View.VISIBLE);
        }
        if (holder.mBinding.flGdt.getChildCount() > 0) {
            holder.mBinding.flGdt.removeAllViews();
        }
        holder.mNativeExpressADView = mNativeExpressADView;
        holder.mBinding.flGdt.addView(holder.mNativeExpressADView);
        holder.mNativeExpressADView.render();
    }

    private void bindSearch(ViewHolder<ItemSearchBinding> holder, final int position, List<Object> payloads) {
        // Indexing mData with the adapter position works because all data rows come before the ad
        // and pager rows.
        final SearchBean.Data item = mData.get(position);
        GlideUtils.loadAvatar(mContext, item.getFace(), holder.mBinding.ivAvatar);
        GridView gridView = holder.mBinding.gridView;
        // Images go into a grid that is disabled and not clickable. With no images the grid is
        // hidden, so a recycled row shows none of another item's pictures.
        if (item.getImgs() != null && item.getImgs().size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(new ImageAdapter(mContext, item.getImgs(), item.getTid()));
            gridView.setClickable(false);
            gridView.setPressed(false);
            gridView.setEnabled(false);
        } else {
            gridView.setVisibility(View.GONE);
        }
        holder.mBinding.zip.setVisibility(View.GONE);
        holder.mBinding.tvName.setText(item.getAuthor());
        holder.mBinding.tvType.setText(item.getType_name());
        // subTime may throw on a date it cannot handle; the raw postdate string is shown instead.
        try {
            holder.mBinding.tvTime.setText(TimeUtils.subTime(item.getPostdate()));
        } catch (Exception e) {
            holder.mBinding.tvTime.setText(item.getPostdate());
        }
        holder.mBinding.tvComment.setText(item.getReplies());
        holder.mBinding.tvUp.setText(item.getHits());
        // The subject is parsed as HTML, so markup in it is rendered rather than shown as tags.
        holder.mBinding.tvContent.setText(Html.fromHtml(item.getSubject()));

        holder.mBinding.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // tid and fid must be numeric strings, or Integer.parseInt throws
                // NumberFormatException. The author is passed for both of the last two arguments.
                TieziDetailActivity.startActivity(mContext, Integer.parseInt(item.getTid()), Integer.parseInt(item.getFid()), item.getAuthor(), item.getAuthor());
            }
        });
        holder.mBinding.zip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses only the first attachment, so getZips must be non-empty. The path joins
                // Common.DOWNLOAD and its attachurl. A record with a book opens in the reader, a
                // record without one opens the unzip dialog, and no record does nothing.
                String path = Common.DOWNLOAD + ((Zip) item.getZips().get(0)).attachurl;
                LocalBook bookShelfBean = DbLocalBookDao.getInstance().getLastLocalBook(path);
                if (bookShelfBean != null && bookShelfBean.getZip() != null && bookShelfBean.getZip() != null) {
                    if (bookShelfBean.getBook() != null) {
                        //打开阅读
                        FileReaderUI.openReaderUI(mContext, bookShelfBean.bookPath);
                    } else {
                        showZipDialog(bookShelfBean);
                    }
                }
            }
        });
        holder.mBinding.ivAvatar.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mFollowUserListener != null) {
                    mFollowUserListener.onUserAvatarClicked(item);
                }
            }
        });
        // The button's selected state and its label both follow getAttention.
        holder.mBinding.btnFollow.setSelected(item.getAttention());
        holder.mBinding.btnFollow.setText(item.getAttention() ? "已关注" : "关注");
        holder.mBinding.btnFollow.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mFollowUserListener != null) {
                    // The click only reports to the listener, based on the current attention flag.
                    // The listener must update the item and rebind for the button to change.
                    if (item.getAttention()) {
                        mFollowUserListener.onUnFollow(item);
                    } else {
                        mFollowUserListener.onFollow(item);
                    }
                }
            }
        });
    }

    private void bindPage(ViewHolder<ItemPageBinding> holder, final int position, List<Object> payloads) {
        // The hint reads "current/total" from the adapter fields, for example "2/9".
        holder.mBinding.etPage.setHint(currentPage + "/" + totalPage);
        holder.mBinding.etPage.setHint(currentPage + "/" + totalPage);
        holder.mBinding.tvPre.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The pager buttons pass the page numbers read at click time. With no listener
                // set, they do nothing.
                if (mPagesListener != null) {
                    mPagesListener.pageUp(currentPage);
                }
            }
        });
        holder.mBinding.tvNext.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mPagesListener != null) {
                    mPagesListener.pageNext(currentPage, totalPage);
                }
            }
        });
        holder.mBinding.btnOk.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mPagesListener != null) {
                    // The typed text goes to the listener unparsed, along with the total. The
                    // field is emptied only when a listener exists.
                    mPagesListener.btnOk(holder.mBinding.etPage.getText().toString(), totalPage);
                    holder.mBinding.etPage.setText("");
                }
            }
        });
    }

    public FollowUserListener<SearchBean.Data> getFollowUserListener() {
        return mFollowUserListener;
    }

    public void setFollowUserListener(FollowUserListener<SearchBean.Data> followUserListener) {
        mFollowUserListener = followUserListener;
    }

}
