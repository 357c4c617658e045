/*
 * Shows one row per conversation summary held by BaseRecyclerAdapter, starting empty because the
 * constructor passes null. Each bound row shows an avatar, the other party's name, an unread
 * badge, the last message and a formatted time. Tapping a row opens ChatUI with mode 1, where
 * FileMessageAdapter passes 2, and then posts event 1031. getItemViewType returns ITEM for every
 * position, so rows use the item_history_msg layout.
 */
package com.pellebex.ewhale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellebex.ewhale.ui.ChatUI;
import com.pellebex.pellebex.utils.GlideUtils;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.eventbus.EventManager;
import com.pellebex.pellebex.model.dto.MessageListDto;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.mine.activity.MsgCenterActivity;
import com.pellebex.pellebex.utils.TimeUtils;

import java.util.Date;

/**
 * 会话记录 adapter
 */
public class HistoryMsgAdapter extends BaseRecyclerAdapter<MessageListDto.ItemsBean> {
  public HistoryMsgAdapter(Context context) {
    super(context, null);
  }

  @Override
  public int getItemCount() {
    int size = super.getItemCount();
    return size;
  }

  /**
   * Row type codes compared by onCreateViewHolder and onBindViewHolder.
   */
  private final int HEADER = 1;
  private final int ITEM = 2;

  @Override
  public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == HEADER) {
      return new RecyclerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_history_header, parent, false));
    } else {
      return new RecyclerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_msg, parent, false));
    }
  }

  @Override
  public void onBindViewHolder(RecyclerHolder holder, int position) {
    // In the header branch, a tap opens MsgCenterActivity and posts the same event 1031 as a row
    // tap.
    if (getItemViewType(position) == HEADER) {
      holder.getConvertView().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          MsgCenterActivity.startActivity(mContext);
          EventManager.postEvent(null, 1031);
        }
      });
      return;
    }
    final MessageListDto.ItemsBean bean = getItem(position);
    ImageView ivAvatar = holder.getView(R.id.ivAvatar);
    GlideUtils.loadAvatar(holder.getConvertView().getContext(), bean.getFace(), ivAvatar);
    // When the current account id and the creator id match by CheckUtil.checkEquels, the
    // receiver's name is shown, otherwise the creator's. The result is stored on the bean itself.
    if (CheckUtil.checkEquels(AccountInfoManager.getInstance().getCurrentAccountUId(), bean.getCreate_uid())) {
      bean.setDisplayName(bean.getReceiveName());
    } else {
      bean.setDisplayName(bean.getCreate_username());
    }
    holder.setText(R.id.tvName, bean.getDisplayName());
    TextView tvUnRead = holder.getView(R.id.tvUnRead);
    tvUnRead.setText(bean.getNotreadcount());
    // The badge is hidden for a null, empty or "0" count and shown for any other text, such as
    // "12".
    tvUnRead.setVisibility(TextUtils.isEmpty(bean.getNotreadcount()) || "0".equals(bean.getNotreadcount()) ? View.GONE : View.VISIBLE);
    holder.setText(R.id.tvMsg, bean.getContent());

    try {
      // The stored time is in seconds; multiplying by 1000 gives the milliseconds Date expects,
      // e.g. "60" becomes 60000.
      Date date = new Date(Long.parseLong(bean.getModified_time()) * 1000);
      holder.setText(R.id.tvTime, TimeUtils.getTimestampString(date));
    } catch (Exception e) {
      holder.setText(R.id.tvTime, bean.getModified_time());
    }
    // This is rebound on each bind, so a reused view never opens the previous occupant's
    // conversation.
    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ChatUI.startUI(mContext, bean, 1);
        EventManager.postEvent(null, 1031);
      }
    });
  }

  @Override
  public int getItemViewType(int position) {
    return ITEM;
  }
}
