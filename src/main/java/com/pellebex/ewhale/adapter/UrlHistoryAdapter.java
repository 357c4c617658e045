/*
 * Lists visited web pages in my_web_collection_item rows, showing each page's title and URL and
 * hiding the row's radio control. Tapping a row opens WebActivity with that page's URL and title.
 */
package com.pellebex.ewhale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellebex.ewhale.bean.UrlHistoryBean;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.ui.common.activity.WebActivity;

public class UrlHistoryAdapter extends BaseRecyclerAdapter<UrlHistoryBean> {

    public UrlHistoryAdapter(Context mContext) {
       super(mContext,null);
    }
    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_web_collection_item, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerHolder holder, int position) {
        final UrlHistoryBean bean = getItem(position);
        holder.setText(butterknife.R.id.title, bean.getTitle());
        holder.setText(R.id.url, bean.getUrl());
        // The radio control is hidden because this adapter keeps no selection state.
        holder.setVisibility(R.id.radio, View.GONE);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startActivity(mContext, bean.getUrl(), bean.getTitle());
            }
        });
    }


}
