/*
 * Binds each topic-detail row: author avatar, name, post date, VIP badge, hit and reply counts,
 * text, a follow button and a nested three-column grid of at most three images. Follow-button and
 * avatar taps go to an optional FollowUserListener set through the setter. Image taps go to the
 * adapter's own item click listener with the row's position. The attention value "1" means the
 * author is already followed, and it drives both the button text and the button's selected state.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.bubblelib.base.adapter.SingleAdapter;
import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.cybetix.bubblelib.listener.OnItemClickListener;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.utils.DateUtils;
import com.cybetix.bubblelib.utils.UiUtils;
import com.cybetix.bubblelib.utils.glide.GlideUtil;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ItemTopicDetailBinding;
import com.pellebex.pellebex.model.dto.HotTopicDetailDto;
import com.pellebex.pellebex.model.dto.ImageDto;
import com.pellebex.pellebex.ui.common.adapter.ItemImageAdapter;
import com.pellebex.pellebex.utils.listener.FollowUserListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TopicDetailAdapter extends SingleAdapter<HotTopicDetailDto.DataBean, ItemTopicDetailBinding> {

    /**
     * Optional; while it is null, follow-button and avatar taps do nothing.
     */
    private FollowUserListener<HotTopicDetailDto.DataBean> mFollowUserListener;

    public TopicDetailAdapter(Context context, Object listener) {
        super(context, listener);
    }

    @Override
    protected ViewHolder<ItemTopicDetailBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemTopicDetailBinding.bind(getItemView(parent, R.layout.item_topic_detail)));
    }

    public FollowUserListener<HotTopicDetailDto.DataBean> getFollowUserListener() {
        return mFollowUserListener;
    }

    public void setFollowUserListener(FollowUserListener<HotTopicDetailDto.DataBean> followUserListener) {
        mFollowUserListener = followUserListener;
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemTopicDetailBinding> holder, int position, List<Object> payloads) {
        HotTopicDetailDto.DataBean item = mData.get(position);

        // The avatar URL is the base URL and the item's face path joined with File.separator,
        // which is "/" on Android.
        GlideUtil.loadRoundImage(HttpConfig.BASE_URL + File.separator + item.getFace(), holder.mBinding.ivAvatar,
                1000, new CenterCrop());
        holder.mBinding.tvUserName.setText(item.getAuthor());
        holder.mBinding.tvDate.setText(DateUtils.formatTime("yyyy-MM-dd", item.getPostdate(), true));
        holder.mBinding.ivVip.setVisibility(item.getIsvip() ? View.VISIBLE : View.GONE);
        holder.mBinding.tvVip.setVisibility(item.getIsvip() ? View.VISIBLE : View.GONE);
        holder.mBinding.tvHit.setText(item.getHits());
        holder.mBinding.tvComment.setText(item.getReplies());
        holder.mBinding.tvBookDesc.setText(item.getContents());
        // The same "1" check sets both the label and the selected state, so the click handler
        // below can read the follow state from the button alone.
        holder.mBinding.btnFollow.setText(CheckUtil.checkEquels("1", item.getAttention()) ? "已关注" : "关注");
        holder.mBinding.btnFollow.setSelected(CheckUtil.checkEquels("1", item.getAttention()));

        holder.mBinding.btnFollow.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mFollowUserListener != null) {
                    // The choice uses the selected state set at bind time, not a fresh read of the
                    // item. A selected button sends onUnFollow, and an unselected one sends
                    // onFollow.
                    if (holder.mBinding.btnFollow.isSelected()) {
                        mFollowUserListener.onUnFollow(item);
                    } else {
                        mFollowUserListener.onFollow(item);
                    }
                }
            }
        });

        holder.mBinding.ivAvatar.setOnClickListener(new SingleListener() {

            @Override
            public void onSingleClick(View view) {
                if (mFollowUserListener != null) {
                    mFollowUserListener.onUserAvatarClicked(item);
                }
            }
        });

        // A new image adapter is created on every bind, with this adapter passed as its listener
        // argument.
        ItemImageAdapter adapter = new ItemImageAdapter(mContext, this);
        holder.mBinding.rvIamges.setAdapter(adapter);
        holder.mBinding.rvIamges.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Recycled rows reuse the same RecyclerView, so the check keeps the 15dp spacing
        // decoration from being added again on each rebind and piling up.
        if (holder.mBinding.rvIamges.getItemDecorationCount() == 0) {
            holder.mBinding.rvIamges.addItemDecoration(new GridSpacingItemDecoration(3,
                    UiUtils.dip2px(mContext, 15), false));
        }

        // Clicking any image behaves like clicking the whole item
        adapter.setOnItemClickListener(new OnItemClickListener<ImageDto>() {
            @Override
            public void onItemClicked(List<ImageDto> data, int index) {
                if (mItemClickListener != null) {
                    // Reports the outer list and the row position captured at bind time, not the
                    // tapped image's index.
                    mItemClickListener.onItemClicked(mData, position);
                }
            }
        });

        List<ImageDto> list = new ArrayList<>();
        if (item.getRead_img() != null) {
            // Caps the grid at three images, so five images show the first three. With a null
            // image list the grid gets an empty list, which clears images left over from a
            // recycled row.
            for (int i = 0; i < item.getRead_img().size() && i < 3; i++) {
                list.add(new ImageDto(item.getRead_img().get(i)));
            }
        }
        adapter.setData(list);
    }
}
