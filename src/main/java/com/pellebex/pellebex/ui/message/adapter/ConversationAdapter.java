/*
 * Binds each conversation in the history list: the other party's avatar and name, the latest
 * message, an unread badge and the time of the last change. Times are parsed from seconds since
 * the epoch; a raw value is shown when parsing fails.
 */
package com.pellebex.pellebex.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.bubblelib.base.adapter.SingleAdapter;
import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ItemHistoryMsgBinding;
import com.pellebex.pellebex.model.dto.ConversationDto;
import com.pellebex.pellebex.utils.GlideUtils;
import com.pellebex.pellebex.utils.TimeUtils;

import java.util.Date;
import java.util.List;

public class ConversationAdapter extends SingleAdapter<ConversationDto.DataBean, ItemHistoryMsgBinding> {
    public ConversationAdapter(Context context, Object ownerActivity) {
        super(context, ownerActivity);
    }

    @Override
    protected ViewHolder<ItemHistoryMsgBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemHistoryMsgBinding.bind(getItemView(parent, R.layout.item_history_msg)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemHistoryMsgBinding> holder, int position, List<Object> payloads) {
        ConversationDto.DataBean dataBean = getItem(position);
        GlideUtils.loadAvatar(mContext, dataBean.getReceive_face(), holder.mBinding.ivAvatar);
        // Each bind overwrites the item's display name with receive_name, so the item itself is
        // changed.
        dataBean.setDisplayName(dataBean.getReceive_name());
        holder.mBinding.tvName.setText(dataBean.getDisplayName());
        holder.mBinding.tvUnRead.setText(dataBean.getNotreadcount());
        // The badge is hidden when the unread count is empty or "0".
        holder.mBinding.tvUnRead.setVisibility(!TextUtils.isEmpty(dataBean.getNotreadcount()) && !"0".equals(dataBean.getNotreadcount()) ? View.VISIBLE : View.GONE);
        holder.mBinding.tvMsg.setText(dataBean.getContent());
        try {
            // modified_time is read as seconds and multiplied by 1000 for Date, so "2" becomes
            // 2000 ms. A value that is not a number falls through to the catch, which shows it
            // unchanged.
            holder.mBinding.tvTime.setText(TimeUtils.getTimestampString(new Date(Long.parseLong(dataBean.getModified_time()) * 1000)));
        } catch (Exception e) {
            holder.mBinding.tvTime.setText(dataBean.getModified_time());
        }
    }
}
