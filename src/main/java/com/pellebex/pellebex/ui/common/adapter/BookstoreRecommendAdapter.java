/*
 * Binds recommendation posts into cards showing the poster's avatar, name, post date, type, hit
 * and reply counts, recommend text, the first linked book and a follow button. Follow state comes
 * from attention equal to "1", which sets both the button label and its selected state. A click
 * reads that selected state to choose between onUnFollow and onFollow on the optional
 * FollowUserListener. Avatar clicks go to the same listener, and while no listener is set, clicks
 * do nothing.
 */
package com.pellebex.pellebex.ui.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.bubblelib.base.adapter.SingleAdapter;
import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.utils.DateUtils;
import com.cybetix.bubblelib.utils.glide.GlideUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ItemBookstoreRecommendBinding;
import com.pellebex.pellebex.model.dto.BookstoreRecommendDto;
import com.pellebex.pellebex.utils.listener.FollowUserListener;

import java.io.File;
import java.util.List;

public class BookstoreRecommendAdapter extends SingleAdapter<BookstoreRecommendDto.DataBean, ItemBookstoreRecommendBinding> {

    /**
     * Optional callback for follow, unfollow and avatar clicks; it is read at click time, so
     * setting it after rows are bound still takes effect.
     */
    private FollowUserListener<BookstoreRecommendDto.DataBean> mUserListener;

    public BookstoreRecommendAdapter(Context context, Object obj) {
        super(context, obj);
    }

    @Override
    protected ViewHolder<ItemBookstoreRecommendBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemBookstoreRecommendBinding.bind(getItemView(parent, R.layout.item_bookstore_recommend)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemBookstoreRecommendBinding> holder, int position, List<Object> payloads) {
        BookstoreRecommendDto.DataBean dataBean = mData.get(position);
        // The avatar URL joins HttpConfig.BASE_URL and getFace with File.separator, which is "/"
        // on Android, so base "B" and face "f.png" give "B/f.png".
        GlideUtil.loadRoundImage(HttpConfig.BASE_URL + File.separator + dataBean.getFace(),
                holder.mBinding.ivAvatar, 1000, new CenterCrop());
        holder.mBinding.tvUserName.setText(dataBean.getAuthor());
        holder.mBinding.tvDate.setText(DateUtils.formatTime("yyyy-MM-dd", dataBean.getPostdate(), true));
        holder.mBinding.tvReadStatus.setText(dataBean.getType_name());
        holder.mBinding.tvHit.setText(dataBean.getHits());
        holder.mBinding.tvComment.setText(dataBean.getReplies());
        holder.mBinding.tvBookDesc.setText(dataBean.getRecommend());
        // Book name, latest chapter and cover fill only when read_yuedu has an entry, otherwise
        // they are cleared.
        if (dataBean.getRead_yuedu() != null && dataBean.getRead_yuedu().size() > 0){
            // Only the first read_yuedu entry is shown, even when the list holds several.
            holder.mBinding.tvBookName.setText(dataBean.getRead_yuedu().get(0).getName());
            holder.mBinding.tvLastChapter.setText("最新：" + dataBean.getRead_yuedu().get(0).getLasttitle());
            // The cover is loaded from read_yuedu's first attachurl when it is present.
            if (!TextUtils.isEmpty(dataBean.getRead_yuedu().get(0).getAttachurl())){
                GlideUtil.loadRoundImage(dataBean.getRead_yuedu().get(0).getAttachurl(),
                        holder.mBinding.ivBookCover, 5, new CenterCrop());
            } else {
                Glide.with(holder.mBinding.ivBookCover).clear(holder.mBinding.ivBookCover);
                holder.mBinding.ivBookCover.setImageDrawable(null);
            }
        } else {
            // Text views are blanked explicitly because holders are reused; without this, a row
            // with no book would show the previous row's name and chapter.
            holder.mBinding.tvBookName.setText("");
            holder.mBinding.tvLastChapter.setText("");
            Glide.with(holder.mBinding.ivBookCover).clear(holder.mBinding.ivBookCover);
            holder.mBinding.ivBookCover.setImageDrawable(null);
        }
        // Both VIP badge views follow getIsvip and use GONE, so non-VIP rows also give up the
        // badge's space.
        holder.mBinding.ivVip.setVisibility(dataBean.getIsvip() ? View.VISIBLE : View.GONE);
        holder.mBinding.tvVip.setVisibility(dataBean.getIsvip() ? View.VISIBLE : View.GONE);
        // checkEquels compares against the string "1"; any other value shows the unfollowed label
        // with the button unselected.
        holder.mBinding.btnFollow.setText(CheckUtil.checkEquels("1", dataBean.getAttention()) ? "已关注" : "关注");
        holder.mBinding.btnFollow.setSelected(CheckUtil.checkEquels("1", dataBean.getAttention()));
        // A fresh listener is set on every bind so that it captures this row's dataBean; a
        // listener kept from an earlier bind would report the wrong item.
        holder.mBinding.btnFollow.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mUserListener != null){
                    // The click does not flip the button, so its label and selected state change
                    // only when the row is bound again with updated attention.
                    if (holder.mBinding.btnFollow.isSelected()){
                        mUserListener.onUnFollow(dataBean);
                    }else {
                        mUserListener.onFollow(dataBean);
                    }
                }
            }
        });
        holder.mBinding.ivAvatar.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mUserListener != null){
                    mUserListener.onUserAvatarClicked(dataBean);
                }
            }
        });
    }

    public FollowUserListener<BookstoreRecommendDto.DataBean> getUserListener() {
        return mUserListener;
    }

    public void setUserListener(FollowUserListener<BookstoreRecommendDto.DataBean> userListener) {
        mUserListener = userListener;
    }
}
