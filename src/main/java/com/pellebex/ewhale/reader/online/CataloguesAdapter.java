/*
 * Shows a reading catalogue as a list of chapter titles and reports taps to a CatalogueListener.
 * The row at mCurrPosition is drawn in the highlight colour and other rows in grey. setPosition
 * picks the highlighted row by index. setCurrentArtice marks the current chapter by object
 * identity and refreshes the list, and taps on that chapter are ignored.
 */
package com.pellebex.ewhale.reader.online;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellebex.ewhale.adapter.BaseRecyclerAdapter;
import com.pellebex.ewhale.adapter.RecyclerHolder;
import com.pellebex.ewhale.reader.bean.Catalogues;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.CacheHelper;

import java.util.List;

/**
 * 在线阅读目录adapter
 */

public class CataloguesAdapter extends BaseRecyclerAdapter<Catalogues> {

    private boolean isNight;
    private CatalogueListener listener;
    /**
     * The chapter being read. It is compared by reference, so only the very instance held in the
     * list counts as current.
     */
    private Catalogues catalogue;
    /**
     * Index of the highlighted row. It defaults to 0, so the first row is highlighted until
     * setPosition is called.
     */
    private int mCurrPosition;

    public CataloguesAdapter(Context context, List<Catalogues> list, CatalogueListener listener) {
        super(context, list);
        isNight = CacheHelper.getReaderNightMode();
        this.listener = listener;
    }

    /**
     * Does not call notifyDataSetChanged, so the highlight moves only when rows are next rebound.
     */
    public void setPosition(int position) {
        mCurrPosition = position;
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new RecyclerHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reader_catalogue, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, final int position) {
        final Catalogues bean = getItem(position);

        // Uses reference equality: an equal but separate Catalogues object is not treated as
        // current.
        final boolean isCurrentArtice = catalogue != null && catalogue == bean;

        TextView textView = holder.getView(R.id.tvName);

        textView.setText(String.format("%s", getItem(position).title));
        // The catalogue is always shown in day colors
        isNight = false;
        // With mCurrPosition 3, row 3 is drawn in #FB7299 and every other row in #888888.
        if (isNight) {
            textView.setTextColor(Color.parseColor(mCurrPosition== position?"#FB7299":"#ffffff"));
        } else {
            textView.setTextColor(Color.parseColor(mCurrPosition == position ? "#FB7299" : "#888888"));
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the current chapter fires no callback.
                if (!isCurrentArtice) {
                    if (listener != null) {
                        listener.onSelect(bean, position);
                    }
                }
            }
        });
    }

    public void setCurrentArtice(Catalogues catalogue) {
        this.catalogue = catalogue;
        // Rebinds every row so each click handler recomputes whether it belongs to the current
        // chapter.
        notifyDataSetChanged();
    }

    public void setNightMode(boolean isNight) {
        this.isNight = isNight;
    }

    public interface CatalogueListener {
        void onSelect(Catalogues catalogues, int position);
    }
}
