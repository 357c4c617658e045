/*
 * Shows image thumbnails for at most the first three items of a list, each loaded by Glide into
 * the image view of a single grid-item layout. The base adapter supplies the items and calls each
 * holder's update, which reads the item's picture URL and binds it using the adapter's context.
 */
package com.pellebex.pellebex.my.adapter;

import android.content.Context;
import android.ui.adapter.BaseAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pellebex.ewhale.utils.GlideUtils;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.my.bean.Zhuanji;

public class ZhuanJiImageAdapter extends BaseAdapter<Zhuanji.Item, ZhuanJiImageAdapter.ViewHolder> {

    private static final int TYPE_BIG = 1;
    private static final int TYPE_LITTLE = 2;

    @Override
    public int getItemViewType(int position) {
        // Position 0, and any negative position, is the big type; every later position is the
        // little type.
        if (position <= 0) {
            return TYPE_BIG;
        } else {
            return TYPE_LITTLE;
        }
    }

    private final Context context;

    public ZhuanJiImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        layoutId = R.layout.item_zhuanji_grid;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseAdapter.ViewHolder<Zhuanji.Item> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void update(BaseAdapter adapter, int position, Zhuanji.Item item) {
            ImageView imageView = itemView.findViewById(R.id.image);
            GlideUtils.loadImage(context, item.getPicurl(), imageView);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the visible count at three: five items show three, and two items show two.
        if (super.getItemCount() <= 3) {
            return super.getItemCount();
        }
        return 3;
    }
}
