/*
 * Lists saved web pages by title and URL. In select mode a row tap toggles that row's selection
 * and deleteSelect removes the selected entries. Outside select mode a tap opens the page in
 * WebActivity. The holders are inner classes, so they read the adapter's select flag directly when
 * binding.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.dto.WebCollectDto;
import com.pellebex.pellebex.ui.common.activity.WebActivity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class WebCollectionAdapter extends BaseAdapter<WebCollectDto, WebCollectionAdapter.ViewHolder> {


    /**
     * Select mode. setSelect does not refresh rows, so visible radio buttons change only when rows
     * are rebound.
     */
    private boolean isSelect;

    public WebCollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public WebCollectionAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_web_collection_item, null);
        return new ViewHolder(view);
    }


    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns null when not in select mode or when the list is empty, though it still refreshes.
     * Otherwise it removes selected entries from mData and returns them. For example, rows A, B, C
     * with B selected leave mData as A, C and return [B].
     */
    public List<WebCollectDto> deleteSelect() {
        if (!isSelect || isEmpty()) {
            notifyDataSetChanged();
            return null;
        }
        List<WebCollectDto> list = new LinkedList<>();
        Iterator<WebCollectDto> iterator = mData.iterator();
        // The iterator's remove is used so entries can be deleted during the loop without a
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            WebCollectDto dto = iterator.next();
            if (dto.isSelect()) {
                list.add(dto);
                iterator.remove();
            }
        }
        for (WebCollectDto dto : mData) {
            if (dto.isSelect()) {
                list.add(dto);
            }
        }
        notifyDataSetChanged();
        return list;
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        WebCollectDto item = getItem(position);
        if (isSelect) {
            // Flips only the tapped entry's selection and rebinds just that row.
            item.toggle();
            notifyItemChanged(position);
        } else {
            WebActivity.startActivity(mContext, item.getUrl(), item.getTitle());
        }
    }

    class ViewHolder extends BaseAdapter.ViewHolder<WebCollectDto> {

        private TextView title, url;
        private ImageView radioButton;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            url = (TextView) itemView.findViewById(R.id.url);
            radioButton = (ImageView) itemView.findViewById(R.id.radio);

        }

        @Override
        public void update(BaseAdapter baseAdapter, int i, WebCollectDto dto) {
            title.setText(dto.getTitle());
            url.setText(dto.getUrl());
            // The radio button is hidden outside select mode whatever the entry's flag is.
            if (isSelect) {
                radioButton.setSelected(dto.isSelect());
                radioButton.setVisibility(View.VISIBLE);
            } else {
                radioButton.setVisibility(View.GONE);
            }
        }

    }
}
