/*
 * Shows each bookmark's mark name in an item_bookmark row. A tap anywhere on the row goes to the
 * adapter's onItemClick listener, which receives the holder and can look up the position itself.
 */
package com.pellebex.ewhale.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pellebex.ewhale.bean.BookMarks;
import com.pellebex.pellebex.R;

import java.util.List;

public class BookMarksAdapter extends BaseRecyclerAdapter<BookMarks> {

    public BookMarksAdapter(Context context, List<BookMarks> beans) {
        super(context, beans);
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerHolder(inflater.inflate(R.layout.item_bookmark, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerHolder holder, int position) {
        // The listener is reset on every bind and reads onItemClick at click time, so a listener
        // registered after binding still receives taps.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(holder);
                }
            }
        });
        holder.setText(R.id.tvMarksName,getItem(position).getMarkName());
    }


}
