/*
 * Shows the points history as full-width, 60 dp rows. Each row displays a record value and its
 * description. The holder's text views are injected by ButterKnife through the generated binding
 * class when the holder is built.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.bean.JiFenRecord;

public class MyJiFenRecordAdapter extends BaseAdapter<JiFenRecord, MyJiFenRecordAdapter.ViewHolder> {

    public MyJiFenRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.my_jifen_record_layout, null);
        // The row is inflated without a parent, so its size is set here: match-parent width and 60
        // dp converted to pixels.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, UIUtil.dip2px(context, 60f)));
        return new ViewHolder(view);
    }

    static class ViewHolder extends BaseAdapter.ViewHolder<JiFenRecord> {
        @BindView(R.id.record)
        TextView record;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.date)
        TextView date;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(BaseAdapter adapter, int position, JiFenRecord jiFenRecord) {
            this.record.setText(jiFenRecord.getRecord());
            // Turns each "&nbsp;" entity into a plain space, so "10&nbsp;points" shows as "10
            // points". getContent must return non-null text here.
            content.setText(jiFenRecord.getContent().replace("&nbsp;", " "));
            // The date view is hidden on every row, but its text is still filled in, so showing it
            // needs only a visibility change.
            date.setVisibility(View.GONE);
            date.setText(jiFenRecord.getDate());
        }
    }
}
