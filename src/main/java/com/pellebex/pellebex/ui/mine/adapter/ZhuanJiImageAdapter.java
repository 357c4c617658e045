/*
 * Shows at most three album images, inflating each from the item_zhuanji_grid layout and loading
 * its picture URL through GlideUtils. Position 0 reports the big view type and the rest report the
 * little type, but both types use the same layout and binding.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.bean.Zhuanji;
import com.pellebex.pellebex.utils.GlideUtils;

public class ZhuanJiImageAdapter extends BaseAdapter<Zhuanji.Item, ZhuanJiImageAdapter.ViewHolder> {

    private static final int TYPE_BIG = 1;
    private static final int TYPE_LITTLE = 2;
    private final Context context;

    @Override
    public int getItemCount() {
        // Caps the count at three: five items give 3, two items give 2.
        return super.getItemCount() <= 3 ? super.getItemCount() : 3;
    }

    public ZhuanJiImageAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // Inflating with the parent and attachToRoot false keeps the XML root's layout params.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_zhuanji_grid, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 (or any non-positive position) gets TYPE_BIG.
        if (position <= 0) {
            return TYPE_BIG;
        }
        return TYPE_LITTLE;
    }

    class ViewHolder extends BaseAdapter.ViewHolder<Zhuanji.Item> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void update(BaseAdapter baseAdapter, int i, Zhuanji.Item item) {
            // The image view is looked up on every bind instead of being cached in the holder.
            ImageView view = itemView.findViewById(R.id.image);
            GlideUtils.loadImage(context, item.getPicurl(), view);
        }
    }
}
