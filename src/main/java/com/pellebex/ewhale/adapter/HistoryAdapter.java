/*
 * Lists viewing-history entries by title. Tapping a row opens TieziDetailActivity with the entry's
 * tid, fid, tag and from. Tapping iv_delete removes the entry from HistoryDao storage first and
 * then from the adapter's list.
 */
package com.pellebex.ewhale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pellebex.ewhale.bean.HistoryBean;
import com.pellebex.ewhale.db.HistoryDao;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;

public class HistoryAdapter extends BaseRecyclerAdapter<HistoryBean> {

    public HistoryAdapter(Context mContext) {
        super(mContext,null);
    }
    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerHolder holder, final int position) {
        final HistoryBean bean = getItem(position);
        holder.setText(butterknife.R.id.title, bean.title);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TieziDetailActivity.startActivity(mContext, bean.tid,bean.fid,bean.tag,bean.from);
            }
        });
        // This lookup calls findViewById on every bind instead of going through the holder's
        // cached getView.
        ImageView iv_delete = holder.getConvertView().findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 HistoryDao.getInstance().delete(bean);
                QMLog.e("asdfsa", "删除成功");
                // position was captured when the row was bound. delete calls notifyDataSetChanged,
                // so every row rebinds and its listener captures the new position.
                delete(position);
            }
        });
    }
}
