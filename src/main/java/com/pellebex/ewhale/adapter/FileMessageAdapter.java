/*
 * Shows one row per conversation summary held by BaseRecyclerAdapter, starting empty because the
 * constructor passes null. Each bound row shows an avatar, the other party's name, an unread
 * badge, the last message and its time. Tapping a row opens ChatUI with mode 2 and then posts
 * event 1031. getItemViewType returns ITEM for every position, so rows use the item_history_msg
 * layout.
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
 * 文件消息的adapter
 * 会话记录 adapter
 */
public class FileMessageAdapter extends BaseRecyclerAdapter<MessageListDto.ItemsBean> {
  public FileMessageAdapter(Context context) {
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
    if (getItemViewType(position) == HEADER) {
      holder.getConvertView().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          MsgCenterActivity.startActivity(mContext);
        }
      });
      return;
    }
    final MessageListDto.ItemsBean bean = getItem(position);
    ImageView ivAvatar = holder.getView(R.id.ivAvatar);
    GlideUtils.loadAvatar(holder.getConvertView().getContext(), bean.getFace(), ivAvatar);
    // Names the other party: if the creator id matches the current account, the receiver's name is
    // shown, otherwise the creator's. The choice is written into the bean, so later reads of
    // getDisplayName see it.
    if (CheckUtil.checkEquels(bean.getCreate_uid(), AccountInfoManager.getInstance().getCurrentAccountUId())) {
      bean.setDisplayName(bean.getReceiveName());
    } else {
      bean.setDisplayName(bean.getCreate_username());
    }
    holder.setText(R.id.tvName, bean.getDisplayName());
    TextView tvUnRead = holder.getView(R.id.tvUnRead);
    tvUnRead.setText(bean.getNotreadcount());
    // TextUtils.isEmpty also covers null, so the badge is hidden for null, "" or "0"; a count such
    // as "3" shows it.
    tvUnRead.setVisibility(TextUtils.isEmpty(bean.getNotreadcount()) || "0".equals(bean.getNotreadcount()) ? View.GONE : View.VISIBLE);
    holder.setText(R.id.tvMsg, bean.getContent());

    try {
      // modified_time is read as seconds and scaled to milliseconds, e.g. "90" becomes 90000 ms.
      Date date = new Date(Long.parseLong(bean.getModified_time()) * 1000);
      holder.setText(R.id.tvTime, TimeUtils.getTimestampString(date));
    } catch (Exception e) {
      holder.setText(R.id.tvTime, bean.getModified_time());
    }
    // The listener is set on every bind, so a recycled view opens the bean it currently shows;
    // bean is final so the anonymous class can capture it.
    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ChatUI.startUI(mContext, bean, 2);
        EventManager.postEvent(null, 1031);
      }
    });
  }

  @Override
  public int getItemViewType(int position) {
    return ITEM;
  }
}
