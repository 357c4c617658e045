/*
 * Lists system messages in a RecyclerView, one row each with the message text, a date and a "more"
 * view. When the bound text carries URL spans, they are replaced by click handlers: thread links
 * open the post detail screen and other links open the web screen. The date is shown formatted
 * when it parses as an integer and as raw text otherwise. Taps on "more" go to the listener given
 * through setMoreListener, which is read at tap time and so may be set or changed whenever.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import com.pellebex.ewhale.adapter.BaseAdapter;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.qmlibrary.utils.Utils;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.bean.MySysMsg;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.common.activity.WebActivity2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

public class MyMsgAdapter extends BaseAdapter<MySysMsg, MyMsgAdapter.ViewHolder> {
    /**
     * Null means taps on a row's "more" view do nothing.
     */
    private MoreListener mMoreListener;

    public MyMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflated without a parent, so the layout root's own params are dropped and replaced
        // below.
        View itemView = LayoutInflater.from(context).inflate(R.layout.sys_msg_item, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the width and fits its
        // content, inset 18dp at both sides and 15dp at the top.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
        layoutParams.leftMargin = layoutParams.rightMargin = UIUtil.dip2px(context, 18.0F);
        layoutParams.topMargin = UIUtil.dip2px(context, 15.0F);
        itemView.setLayoutParams(layoutParams);
        return new ViewHolder(itemView);
    }

    public void setMoreListener(MoreListener moreListener) {
        mMoreListener = moreListener;
    }

    /**
     * Receives the message of the row whose "more" view was tapped.
     */
    public interface MoreListener {
        void onMore(MySysMsg msg);
    }

    /**
     * Row holder whose views are filled by ButterKnife.bind in the constructor; update rebinds
     * them for each reused row.
     */
    class ViewHolder extends BaseAdapter.ViewHolder<MySysMsg> {

        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.more)
        TextView more;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(BaseAdapter adapter, int position, final MySysMsg msg) {
            final Context context = itemView.getContext();
            content.setText(msg.getContent());
            // The text is read back from the view, and link rewriting happens only when that
            // stored text is Spanned.
            CharSequence text = content.getText();
            if (text instanceof Spanned) {
                int end = text.length();
                Spannable sp = (Spannable) text;
                URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                if (urls != null) {
                    SpannableStringBuilder style = new SpannableStringBuilder(text);
                    // clearSpans drops every span, styling included, so only the clickable link
                    // ranges survive; positions are taken from sp, which still holds the
                    // originals.
                    style.clearSpans();
                    for (URLSpan url : urls) {
                        int start = sp.getSpanStart(url);
                        int tmpEnd = sp.getSpanEnd(url);
                        final URLSpan finalUrl = url;
                        ClickableSpan span = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // Thread links ("tid-<id>") open the post detail, anything else opens in the web view
                                Pattern p = Pattern.compile("tid-[0-9]+");
                                // find matches anywhere in the URL, e.g. "page/tid-4521.html"
                                // yields "tid-4521", then 4521 is passed as the post id.
                                Matcher m = p.matcher(finalUrl.getURL());
                                if (m.find()) {
                                    String tid = m.group(0);
                                    tid = tid.replace("tid-", "");
                                    TieziDetailActivity.startActivity(context, Integer.parseInt(tid), 0, "", "");
                                } else {
                                    WebActivity2.startActivity(context, finalUrl.getURL(), "");
                                }
                            }
                        };
                        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at
                        // either edge.
                        style.setSpan(span, start, tmpEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    content.setText(style);
                }
            }
            String dd = msg.getDate();
            try {
                // parseInt also throws NumberFormatException for null, so a null date lands in the
                // catch and is set as is.
                int d = Integer.parseInt(dd);
                date.setText(Utils.formatTime(context, d));
            } catch (NumberFormatException e) {
                date.setText(dd);
            }
            // A subscription is made on every bind and captures that bind's msg; the listener is
            // checked for null only when the tap happens.
            RxView.clicks(more).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mMoreListener != null) {
                        mMoreListener.onMore(msg);
                    }
                }
            });
        }
    }
}
