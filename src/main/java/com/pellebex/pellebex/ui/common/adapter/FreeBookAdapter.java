/*
 * Shows book-stack entries in a paged multi-type list and can add one native express ad row near
 * the end. While mShowAd is true, getItemCount reports one extra row and the second-to-last
 * position reports TYPE_GDT, which gets a GdtViewHolder. Rows whose view type differs from
 * TYPE_GDT bind a cover, an HTML-rendered title and description, and a tag. An ad bind stops early
 * for VIP users or a disabled ad_switch; otherwise it creates the holder's NativeExpressAD once
 * and loads ads, and on load one ad is picked at random and rendered into flGdt.
 */
package com.pellebex.pellebex.ui.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.log.QLog;
import com.cybetix.bubblelib.utils.UiUtils;
import com.orhanobut.hawk.Hawk;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ItemBookStackBinding;
import com.pellebex.pellebex.databinding.ItemGdtBinding;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.dto.BookStackDto;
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

public class FreeBookAdapter extends MultiplePageAdapter<BookStackDto> {

    public static final int TYPE_GDT = 1;

    public static final int TYPE_DATA = 1;
    /**
     * setShowAd only stores this flag and notifies nothing, so it must be set before data is
     * shown, or the caller has to notify the list itself.
     */
    private boolean mShowAd;

    public FreeBookAdapter(Context context, Object obj) {
        super(context, obj);
    }

    @Override
    public int getItemCount() {
        // With mShowAd set, the count from super gets one more row: 10 becomes 11.
        int itemCount = super.getItemCount();
        QLog.e("TAG", "getItemCount" + itemCount);
        itemCount += mShowAd ? 1 : 0;
        QLog.e("TAG", "getItemCount" + itemCount);
        return itemCount;
    }

    @Override
    protected int getMultipleItemViewType(int position) {
        // The ad takes the second-to-last position
        if (mShowAd && getItemCount() - 2 == position) {
            return TYPE_GDT;
        }
        return mData.get(position).getMultipleType();
    }

    @Override
    protected ViewHolder createMultipleViewHolder(ViewGroup parent, int viewType) {
        // The ad layout goes into a GdtViewHolder so that ad objects can stay on the holder
        // between binds.
        if (viewType == TYPE_GDT) {
            return new GdtViewHolder(ItemGdtBinding.bind(getItemView(parent, R.layout.item_gdt)));
        } else {
            return new ViewHolder<>(ItemBookStackBinding.bind(getItemView(parent, R.layout.item_book_stack)));
        }
    }

    /**
     * A recycled ad row destroys the ad it shows; its next bind loads ads again.
     */
    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // The loader in mNativeExpressAD is left in place, so the holder's next bind skips
        // creating it and only calls loadAD again.
        if (holder instanceof GdtViewHolder && ((GdtViewHolder) holder).mNativeExpressADView != null) {
            ((GdtViewHolder) holder).mNativeExpressADView.destroy();
            ((GdtViewHolder) holder).mBinding.flGdt.removeAllViews();
            ((GdtViewHolder) holder).mNativeExpressADView = null;
        }
    }

    public void setShowAd(boolean mShowAd) {
        this.mShowAd = mShowAd;
    }

    @Override
    protected void bindMultipleData(ViewHolder holder, int position, List<Object> payloads) {
        // Dispatch goes by the holder's view type, so the cast relies on createMultipleViewHolder
        // having built a GdtViewHolder for TYPE_GDT.
        if (holder.getItemViewType() == TYPE_GDT) {
            bindGdt((GdtViewHolder) holder, position, payloads);
        } else {
            bindItemData(holder, position, payloads);
        }
    }

    /**
     * Subject and content pass through getHtmlSpan so that markup in them is rendered rather than
     * shown as raw tags; default_image is handed to GlideUtils together with the cover URL.
     */
    protected void bindItemData(ViewHolder<ItemBookStackBinding> holder, int position, List<Object> payloads) {
        BookStackDto bookStackDto = mData.get(position);
        GlideUtils.loadImage(mContext, bookStackDto.getAttachurl(), holder.mBinding.ivImage,
                R.drawable.default_image);
        holder.mBinding.tvTitle.setText(CheckUtils.getHtmlSpan(bookStackDto.getSubject()));
        holder.mBinding.tvDesc.setText(CheckUtils.getHtmlSpan(bookStackDto.getContent()));
        holder.mBinding.tvTag.setText(bookStackDto.getType_name());
    }

    private void bindGdt(final GdtViewHolder holder, int position, List<Object> payloads) {
        // For VIP users only the clear-ad button is hidden here; flGdt's visibility and any ad
        // view already attached stay as they were.
        if (AccountInfoManager.getInstance().isVip()) {
            holder.mBinding.btnClearAd.setVisibility(View.GONE);
            return;
        }

        // ad_switch is read from Hawk storage with a default of true, so ads show until the switch
        // has been stored as false.
        if (!Hawk.get("ad_switch", true)) {
            holder.mBinding.flGdt.setVisibility(View.GONE);
            return;
        }

        // The clear-ad button opens a VIP dialog whose right button starts BuyVipActivity and
        // whose left button does nothing.
        holder.mBinding.btnClearAd.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                VipHintDialog vipHintDialog = new VipHintDialog(mContext);
                vipHintDialog.show();
                vipHintDialog.setData("开通VIP可去除广告", "");
                vipHintDialog.setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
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
        // The loader is built once per holder; later binds of the same holder skip this block and
        // only reload.
        if (holder.mNativeExpressAD == null) {
            int sWidthPix = UiUtils.getScreenWidth();
            // The ad spans the full screen width and is 23% of that width in height, converted to
            // dp: a 1080px screen gives 1080 by 248px before conversion.
            int sHeightPix = (int) (sWidthPix * 0.23f);
            int sWidthDip = UiUtils.px2dip(sWidthPix);
            int sHeightDip = UiUtils.px2dip(sHeightPix);
            QLog.e("GDT", "TieZiDetails------- width(px)=" + sWidthPix);
            QLog.e("GDT", "TieZiDetails------- height(px)=" + sHeightPix);
            QLog.e("GDT", "TieZiDetails------- width=(dp)" + sWidthDip);
            QLog.e("GDT", "TieZiDetails------- height=(dp)" + sHeightDip);
            ADSize adSize = new ADSize(sWidthDip, sHeightDip);
            holder.mNativeExpressAD = new NativeExpressAD(mContext, adSize,
                    "YOUR_GDT_APP_ID",
                    "YOUR_GDT_POS_ID",
                    new NativeExpressAD.NativeExpressADListener() {

                        @Override
                        public void onNoAD(AdError error) {
                        }

                        @Override
                        public void onADLoaded(List<NativeExpressADView> list) {
                            // The loaded list is kept on the holder so that changeGDT can pick one
                            // view from it and destroy the rest.
                            holder.mNativeExpressADViews = list;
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
                            // This handler only hides the clear-ad button and does not touch
                            // flGdt.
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
                    });
        }

        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setDetailPageMuted(true)
                .build();
        holder.mNativeExpressAD.setVideoOption(videoOption);
        // Every bind requests ads with a count of 10, and the results arrive in onADLoaded, which
        // replaces the ad being shown.
        holder.mNativeExpressAD.loadAD(10);
    }

    private void changeGDT(GdtViewHolder gdtViewHolder) {
        if (gdtViewHolder.mNativeExpressADViews == null || gdtViewHolder.mNativeExpressADViews.size() == 0) {
            return;
        }
        // The ad is chosen uniformly at random: with 10 loaded, nextInt(10) returns an index from
        // 0 to 9.
        NativeExpressADView nativeExpressADView = gdtViewHolder.mNativeExpressADViews.get(new Random()
                .nextInt(gdtViewHolder.mNativeExpressADViews.size()));
        guangGaoChange(gdtViewHolder, nativeExpressADView);
        // The views not picked are never shown, so they are destroyed now.
        for (NativeExpressADView view : gdtViewHolder.mNativeExpressADViews) {
            if (view != gdtViewHolder.mNativeExpressADView) {
                view.destroy();
            }
        }
    }

    private void guangGaoChange(GdtViewHolder gdtViewHolder, NativeExpressADView nativeExpressADView) {
        // The previously shown view is destroyed before it is replaced, and flGdt is emptied so
        // that only the new view stays attached.
        if (gdtViewHolder.mNativeExpressADView != null) {
            gdtViewHolder.mNativeExpressADView.destroy();
        }
        if (gdtViewHolder.mBinding.flGdt.getVisibility() != View.VISIBLE) {
            gdtViewHolder.mBinding.flGdt.setVisibility(View.VISIBLE);
        }
        if (gdtViewHolder.mBinding.flGdt.getChildCount() > 0) {
            gdtViewHolder.mBinding.flGdt.removeAllViews();
        }
        gdtViewHolder.mNativeExpressADView = nativeExpressADView;
        gdtViewHolder.mBinding.flGdt.addView(gdtViewHolder.mNativeExpressADView);
        gdtViewHolder.mNativeExpressADView.render();
    }


    /**
     * Per-row ad state: the loaded list, the single view currently in flGdt, and the loader reused
     * across binds.
     */
    static class GdtViewHolder extends com.cybetix.bubblelib.base.adapter.ViewHolder<ItemGdtBinding> {

        public List<NativeExpressADView> mNativeExpressADViews;
        public NativeExpressADView mNativeExpressADView;
        public NativeExpressAD mNativeExpressAD;

        public GdtViewHolder(ItemGdtBinding binding) {
            super(binding);
        }
    }
}
