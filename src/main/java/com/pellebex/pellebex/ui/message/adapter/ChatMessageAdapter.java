/*
 * Renders chat messages with a single row layout that contains both a sender bubble and a receiver
 * bubble. Each item shows the bubble that matches whether its uid equals the current account's uid
 * and hides the other. mMessageType, set by the owner, switches every row between file mode (7)
 * and text mode. In file mode the content is turned into a download descriptor. In text mode web
 * URLs become clickable spans that call onPostDetail for links containing "tid-" plus digits, or
 * onLink otherwise. Taps reach the owner through OnChatListener and are dropped while no listener
 * is set.
 */
package com.pellebex.pellebex.ui.message.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.bubblelib.base.adapter.SingleAdapter;
import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.cybetix.bubblelib.listener.SingleListener;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ItemChatTextBinding;
import com.pellebex.pellebex.model.dto.ChatListDto;
import com.pellebex.pellebex.model.dto.DynamicFilekDto;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.utils.GlideUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatMessageAdapter extends SingleAdapter<ChatListDto.DataBean, ItemChatTextBinding> {
    /**
     * getItemViewType returns these two values, but createDataViewHolder ignores viewType, so both
     * kinds inflate the same layout.
     */
    private final int RECEIVE_TEXT = 1;
    private final int SEND_TEXT = 2;
    private int mMessageType;
    private OnChatListener mOnChatListener;

    /**
     * Matches "tid-" followed by digits anywhere in a URL. For example, ".../tid-123.html" yields
     * "tid-123".
     */
    Pattern mPattern = Pattern.compile("tid-[0-9]+");

    public int getMessageType() {
        return mMessageType;
    }

    /**
     * The value applies to every row when it is bound. Rows already on screen change only after
     * they are rebound.
     */
    public void setMessageType(int messageType) {
        mMessageType = messageType;
    }

    public ChatMessageAdapter(Context context, Object ownerActivity) {
        super(context, ownerActivity);
    }

    @Override
    public int getItemViewType(int position) {
        if (AccountInfoManager.getInstance().getCurrentAccountUId().equals(getItem(position).getUid())) {
            return SEND_TEXT;
        } else {
            return RECEIVE_TEXT;
        }
    }

    @Override
    protected ViewHolder<ItemChatTextBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemChatTextBinding.bind(getItemView(parent, R.layout.item_chat_text)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemChatTextBinding> holder, int position, List<Object> payloads) {
        bindMessage(holder, position);
    }

    private boolean isSender(ChatListDto.DataBean dataBean) {
        return AccountInfoManager.getInstance().getCurrentAccountUId().equals(dataBean.getUid());
    }

    private void bindMessage(final ViewHolder<ItemChatTextBinding> holder, int position) {
        final ChatListDto.DataBean dataBean = mData.get(position);
        boolean isSender = isSender(dataBean);
        // INVISIBLE rather than GONE keeps the space of the unused side in the row layout.
        holder.mBinding.flReceiverBubble.setVisibility(isSender ? View.INVISIBLE : View.VISIBLE);
        holder.mBinding.tvReceiverAvatar.setVisibility(isSender ? View.INVISIBLE : View.VISIBLE);
        holder.mBinding.tvReceiverNickName.setVisibility(isSender ? View.INVISIBLE : View.VISIBLE);
        holder.mBinding.flSenderBubble.setVisibility(isSender ? View.VISIBLE : View.INVISIBLE);
        holder.mBinding.tvSenderAvatar.setVisibility(isSender ? View.VISIBLE : View.INVISIBLE);
        holder.mBinding.tvSenderNickName.setVisibility(isSender ? View.VISIBLE : View.INVISIBLE);
        // Both file icons are first made visible for type 7. bindFile then narrows this to one
        // side, and only for real file content.
        holder.mBinding.ivSenderFileType.setVisibility(mMessageType == 7 ? View.VISIBLE : View.GONE);
        holder.mBinding.ivReceiverFileType.setVisibility(mMessageType == 7 ? View.VISIBLE : View.GONE);
        // The same face is loaded into both avatars because only one side is visible at a time.
        GlideUtils.loadAvatar(mContext, dataBean.getFace(), holder.mBinding.tvReceiverAvatar);
        GlideUtils.loadAvatar(mContext, dataBean.getFace(), holder.mBinding.tvSenderAvatar);
        holder.mBinding.tvSenderNickName.setText(dataBean.getName());
        holder.mBinding.tvReceiverNickName.setText(dataBean.getName());

        if (mMessageType == 7) {
            bindFile(holder, dataBean);
        } else {
            bindText(holder, dataBean);
        }
    }

    private void bindFile(final ViewHolder<ItemChatTextBinding> holder, final ChatListDto.DataBean dataBean) {
        final DynamicFilekDto.DataBean dto = new DynamicFilekDto.DataBean();
        // Holders are reused across rows, and bindText installs LinkMovementMethod. Clearing it
        // here stops file rows from keeping link handling left over from an earlier text row.
        holder.mBinding.tvSendContent.setMovementMethod(null);
        holder.mBinding.tvReceiverContent.setMovementMethod(null);
        String content = dataBean.getContent();
        QMLog.e("afdasf", content);
        boolean isFile = false;
        if (StringUtil.checkStr(dataBean.getContent())) {
            // Content counts as a file only if it ends in zip, rar or txt. Anything else is shown
            // as plain text, with both file icons hidden.
            if (content.endsWith("zip") || content.endsWith("rar") || content.endsWith("txt")) {
                isFile = true;
                String type = ".txt";
                String url;
                try {
                    // The type keeps one character before the last dot. For "x：y/abc.zip" that
                    // gives "c.zip". With no dot, lastIndexOf returns -1, Math.max clamps the
                    // start to 0, and the whole content is used.
                    type = content.substring(Math.max(content.lastIndexOf(".") - 1, 0));
                    // The url is the text after the last full-width colon, so "x：y/abc.zip" gives
                    // "y/abc.zip". Without that colon, -1 + 1 is 0 and the whole content becomes
                    // the url.
                    url = content.substring(content.lastIndexOf("：") + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    url = "";
                }
                dto.setAttachurl(url);
                dto.setName(dataBean.getTitle() + type);
                holder.mBinding.ivReceiverFileType.setImageResource(getFileTypeRes(content));
                holder.mBinding.ivSenderFileType.setImageResource(getFileTypeRes(content));
                // File rows display the item's title instead of the raw "name：url" content.
                content = dataBean.getTitle();
            }
        }

        // These lines replace the earlier type-7 visibility: an icon appears only for real file
        // content, and only on the side that matches the sender.
        holder.mBinding.ivReceiverFileType.setVisibility((isFile && !isSender(dataBean)) ? View.VISIBLE : View.GONE);
        holder.mBinding.ivSenderFileType.setVisibility((isFile && isSender(dataBean)) ? View.VISIBLE : View.GONE);
        holder.mBinding.tvSendContent.setText(content);
        holder.mBinding.tvReceiverContent.setText(content);
        // aid and cid are copied for every row. A tap on a non-file row therefore still calls
        // onDownload, with these ids and no url.
        dto.setAid(dataBean.getAid());
        dto.setCid(dataBean.getCid());
        holder.mBinding.flSenderBubble.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnChatListener != null) {
                    mOnChatListener.onDownload(dto);
                }
            }
        });
        holder.mBinding.flReceiverBubble.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnChatListener != null) {
                    mOnChatListener.onDownload(dto);
                }
            }
        });
    }

    /**
     * Maps the file extension to an icon. Any other ending falls back to the txt icon.
     */
    private int getFileTypeRes(String fileType) {
        if (fileType.endsWith("zip")) {
            return R.drawable.c_2_ic_zip;
        } else if (fileType.endsWith("rar")) {
            return R.drawable.c_2_ic_rar;
        } else if (fileType.endsWith("txt")) {
            return R.drawable.c_2_ic_txt;
        }

        return R.drawable.c_2_ic_txt;
    }

    /**
     * The auto-link mask must be set before setText so that Linkify creates URLSpans in the sender
     * view's text. dealContent then converts those spans, and the result is placed in both views.
     */
    private void bindText(ViewHolder<ItemChatTextBinding> holder, ChatListDto.DataBean dataBean) {
        holder.mBinding.tvSendContent.setAutoLinkMask(Linkify.WEB_URLS);
        holder.mBinding.tvReceiverContent.setAutoLinkMask(Linkify.WEB_URLS);
        holder.mBinding.tvSendContent.setText(dataBean.getContent());
        SpannableStringBuilder contentStr = dealContent(holder.mBinding.tvSendContent.getText());
        holder.mBinding.tvReceiverContent.setText(contentStr);
        holder.mBinding.tvSendContent.setText(contentStr);
        // LinkMovementMethod is what delivers taps to the ClickableSpans. Without it, the links
        // render but never fire.
        holder.mBinding.tvSendContent.setMovementMethod(LinkMovementMethod.getInstance());
        holder.mBinding.tvReceiverContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Copies the text and replaces each URLSpan with a ClickableSpan over the same range. Text
     * that is not Spannable comes back as an unchanged copy.
     */
    private SpannableStringBuilder dealContent(CharSequence text) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        if (text instanceof Spannable) {
            Spannable spannable = (Spannable) text;
            URLSpan[] urlSpans = spannable.getSpans(0, text.length(), URLSpan.class);
            if (urlSpans == null) {
                return stringBuilder;
            }

            // clearSpans drops the URLSpans that were copied along with the text. Only the
            // replacement spans remain, so taps go to the listener instead of opening the URL
            // directly.
            stringBuilder.clearSpans();
            for (URLSpan url : urlSpans) {
                int start = spannable.getSpanStart(url);
                int end = spannable.getSpanEnd(url);
                ClickableSpan clickable = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        if (mPattern != null) {
                            // A tid link is reduced to its digits before reaching the listener;
                            // for example "tid-42" becomes "42". Any other URL is passed to onLink
                            // unchanged.
                            Matcher matcher = mPattern.matcher(url.getURL());
                            if (matcher.find() && matcher != null) {
                                String content = matcher.group(0);
                                if (TextUtils.isEmpty(content)) {
                                    return;
                                }
                                String tid = content.replace("tid-", "");
                                if (mOnChatListener != null) {
                                    mOnChatListener.onPostDetail(tid);
                                }
                            } else {
                                if (mOnChatListener != null) {
                                    mOnChatListener.onLink(url.getURL());
                                }
                            }
                        } else {
                            if (text.toString().contains("好友分享了小说")) {
                                String[] temp = text.toString().split(":");
                                String fileName = temp[0].substring(7, temp[0].length() - 7);
                                DynamicFilekDto.DataBean dto = new DynamicFilekDto.DataBean();
                                dto.setAttachurl(url.getURL());
                                dto.setName(fileName);
                                if (mOnChatListener != null) {
                                    mOnChatListener.onDownload(dto);
                                }
                            } else {
                                if (mOnChatListener != null) {
                                    mOnChatListener.onLink(url.getURL());
                                }
                            }


                        }

                    }
                };
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is later inserted
                // at either edge.
                stringBuilder.setSpan(clickable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return stringBuilder;
    }

    public OnChatListener getOnChatListener() {
        return mOnChatListener;
    }

    public void setOnChatListener(OnChatListener onChatListener) {
        mOnChatListener = onChatListener;
    }

    /**
     * Receives three kinds of event: a post id from a tid link, a file descriptor from a file
     * bubble, and the raw URL of any other link.
     */
    public interface OnChatListener {
        void onPostDetail(String tid);

        void onDownload(DynamicFilekDto.DataBean data);

        void onLink(String url);
    }
}
