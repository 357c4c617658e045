/*
 * Shows conversation items as system-message rows, each with HTML content and a date, and turns
 * every link in that content into a click handler that reports to one OnChatListener.
 * bindSingleData renders the item's content through CheckUtils.getHtmlSpan, reads the resulting
 * text back from the TextView, and passes it to dealContent, which rebuilds the link spans. The
 * listener lives in a field set from outside and is read when a link is tapped, so a listener set
 * after binding still receives clicks.
 */
package com.pellebex.pellebex.ui.message.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.bubblelib.base.adapter.SingleAdapter;
import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.cybetix.bubblelib.utils.DateUtils;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ItemSystemMessageBinding;
import com.pellebex.pellebex.model.dto.ConversationDto;
import com.pellebex.pellebex.model.dto.DynamicFilekDto;
import com.pellebex.pellebex.utils.CheckUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageAdapter extends SingleAdapter<ConversationDto.DataBean, ItemSystemMessageBinding> {


    /**
     * Finds "tid-" followed by one or more digits anywhere in a link URL; a URL containing
     * "tid-4521" yields the post id 4521.
     */
    Pattern mPattern = Pattern.compile("tid-[0-9]+");
    private OnChatListener mOnChatListener;

    public MessageAdapter(Context context, Object lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    @Override
    protected ViewHolder<ItemSystemMessageBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemSystemMessageBinding.bind(getItemView(parent, R.layout.item_system_message)));
    }

    /**
     * Copies the text and replaces each URLSpan with a ClickableSpan over the same range, so taps
     * reach the listener instead of the default URL handling. Text that is not Spanned comes back
     * as a plain copy with no spans.
     */
    private SpannableStringBuilder dealContent(CharSequence contentStr) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(contentStr);
        if (contentStr instanceof Spanned) {
            Spanned spanned = (Spanned) contentStr;

            URLSpan[] spans = spanned.getSpans(0, contentStr.length(), URLSpan.class);
            if (spans != null) {
                // Every span is removed from the copy, not just URLSpans, so only the rebuilt link
                // spans remain on the result.
                spannableStringBuilder.clearSpans();
                for (URLSpan url : spans) {
                    int start = spanned.getSpanStart(url);
                    int end = spanned.getSpanEnd(url);
                    // Click routing: a URL with a tid goes to onPostDetail; otherwise, content
                    // holding the fixed marker phrase goes to onDownload, and anything else goes
                    // to onLink.
                    ClickableSpan myURLSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (mPattern != null && mPattern.matcher(url.getURL()).find()) {
                                Matcher matcher = mPattern.matcher(url.getURL());
                                if (matcher.find()) {
                                    if (matcher != null) {

                                        // group(0) is the whole match, for example "tid-88", and
                                        // stripping the prefix leaves "88".
                                        String tid = matcher.group(0);
                                        if (!TextUtils.isEmpty(tid)) {
                                            tid = tid.replace("tid-", "");
                                            if (mOnChatListener != null) {
                                                mOnChatListener.onPostDetail(tid);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // This branch is reached when the link holds no "tid-<digits>"
                                // part.
                                if (contentStr.toString().contains("好友分享了小说")) {
                                    String[] title = contentStr.toString().split(":");
                                    // The name is the text before the first ':' with 7 characters
                                    // cut from each end, which needs a prefix of at least 14
                                    // characters; a 20-character prefix gives the 6 characters at
                                    // indices 7 to 12.
                                    String name = title[0].substring(7, title[0].length() - 7);
                                    // Builds a file entry from the link URL, used as the
                                    // attachment URL, and the cut name, and hands it to the
                                    // listener.
                                    DynamicFilekDto.DataBean dataBean = new DynamicFilekDto.DataBean();
                                    dataBean.setAttachurl(url.getURL());
                                    dataBean.setName(name);
                                    if (mOnChatListener != null) {
                                        mOnChatListener.onDownload(dataBean);
                                    }

                                } else {
                                    if (mOnChatListener != null) {
                                        mOnChatListener.onLink(url.getURL());
                                    }
                                }

                            }

                        }
                    };
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the
                    // link.
                    spannableStringBuilder.setSpan(myURLSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return spannableStringBuilder;
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemSystemMessageBinding> holder, int position, List<Object> payloads) {
        ConversationDto.DataBean item = mData.get(position);
        // Setting the HTML span first lets the TextView hold the spanned text, which is then read
        // back as the input to dealContent.
        holder.mBinding.content.setText(CheckUtils.getHtmlSpan(item.getContent()));
        CharSequence content = holder.mBinding.content.getText();

        holder.mBinding.content.setText(dealContent(content));
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        holder.mBinding.content.setMovementMethod(LinkMovementMethod.getInstance());

        holder.mBinding.date.setText(DateUtils.formatTime("yyyy-MM-dd", item.getModified_time(), true));
    }


    /**
     * Receives the three kinds of link click that dealContent tells apart.
     */
    public interface OnChatListener {
        void onPostDetail(String tid);

        void onDownload(DynamicFilekDto.DataBean dataBean);

        void onLink(String link);

    }

    public OnChatListener getOnChatListener() {
        return mOnChatListener;
    }

    public void setOnChatListener(OnChatListener onChatListener) {
        mOnChatListener = onChatListener;
    }
}
