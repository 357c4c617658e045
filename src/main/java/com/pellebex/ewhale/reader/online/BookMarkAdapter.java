/*
 * Lists bookmarks in a RecyclerView, one row per BookMark showing its name, and passes the tapped
 * bookmark to the BookMarkSelectListener given at construction. Rows reuse the catalogue item
 * layout.
 */
package com.pellebex.ewhale.reader.online;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellebex.ewhale.adapter.BaseRecyclerAdapter;
import com.pellebex.ewhale.adapter.RecyclerHolder;
import com.pellebex.ewhale.reader.bean.BookMark;
import com.pellebex.pellebex.R;

public class BookMarkAdapter extends BaseRecyclerAdapter<BookMark> {

    private boolean isNight;
    private BookMarkSelectListener listener;

    /**
     * Passes null as the initial list to BaseRecyclerAdapter. The listener may be null, in which
     * case taps do nothing.
     */
    public BookMarkAdapter(Context context, BookMarkSelectListener listener) {
        super(context, null);
        this.listener = listener;
    }

    public void setNightMode(boolean isNight) {
        this.isNight = isNight;
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new RecyclerHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reader_catalogue, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        final BookMark bean = getItem(position);

        TextView textView = holder.getView(R.id.tvName);

        // Formatting with %s turns a null name into the text "null" instead of throwing.
        textView.setText(String.format("%s", bean.name));


        // The handler captures this row's bean, so a recycled row gets a fresh listener each time
        // it is bound.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.select(bean);
                }
            }
        });
    }
}
