/*
 * Lists products that can be bought with points in a RecyclerView. Each row shows an image, name,
 * points cost, stock count and a buy button. Rows are inflated at full width and 110 dp tall.
 * Tapping the row or its button opens ShoppingSubmitActivity with the product's count and id, and
 * the product is read from BaseAdapter's data through getItem or the bound item. Widget fields are
 * filled by ButterKnife when the holder is built.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.utils.ImageUtil;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.bean.Product;
import com.pellebex.pellebex.ui.mine.activity.ShoppingSubmitActivity;

import rx.functions.Action1;

public class JiFenShoppingAdapter extends BaseAdapter<Product, JiFenShoppingAdapter.ViewHolder> {

    public JiFenShoppingAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflating with no parent drops the layout root's own size, so the next line sets it: -1
        // is MATCH_PARENT width, and the height is 110 dp converted to pixels for this screen's
        // density.
        View view = LayoutInflater.from(context).inflate(R.layout.shopping_item_layout, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, UIUtil.dip2px(context, 110f)));
        return new ViewHolder(view);
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        Product product = getItem(position);
        // Passes the stock count first and the product id second, the same order the buy button
        // uses.
        ShoppingSubmitActivity.startActivity(mContext, product.getCount(), product.getId());
    }

    static class ViewHolder extends BaseAdapter.ViewHolder<Product> {
        @BindView(R.id.image)
        SimpleDraweeView image;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.jifen)
        TextView jifen;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.go_shopping)
        Button goShopping;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(BaseAdapter adapter, int position, Product product) {
            Context context = itemView.getContext();
            ImageUtil.loadImage(image, product.getUrl());
            name.setText(product.getName());
            // The points value is turned into a string before formatting, while the stock count is
            // passed to its format string unchanged.
            jifen.setText(context.getString(R.string.drb_count, "" + product.getJifen()));
            count.setText(context.getString(R.string.kucun_count, product.getCount()));
            // The button opens the same submit screen as a row click, using the product given to
            // this update call.
            RxView.clicks(goShopping).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    ShoppingSubmitActivity.startActivity(context, product.getCount(), product.getId());
                }
            });
        }
    }
}
