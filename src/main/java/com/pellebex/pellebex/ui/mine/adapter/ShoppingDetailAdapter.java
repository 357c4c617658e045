/*
 * Feeds the shopping detail screen's list, which mixes one product header, a comment-count heading
 * and comment rows. Each ShoppingDetailItem carries a type and a data payload: getItemViewType
 * returns that type, onCreateViewHolder inflates the matching layout and builds the specific
 * holder, then wraps it in the adapter's own ViewHolder, whose update unwraps the payload and
 * forwards it. The header holder casts its context to ShoppingDetailActivity and calls back into
 * it for follow, like and joinZhuanjiClick, while its other clicks open web, photo, tag and post
 * screens.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.utils.ImageUtil;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widgets.FlowLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.bean.ListProduct;
import com.pellebex.pellebex.model.bean.ShoppingDetailData;
import com.pellebex.pellebex.model.bean.ShoppingDetailHeaderItem;
import com.pellebex.pellebex.model.bean.ShoppingDetailItem;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.tiezi.bean.Comment;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.ui.common.activity.BigPhotoActivity;
import com.pellebex.pellebex.ui.common.activity.WebActivity;
import com.pellebex.pellebex.ui.mine.activity.ShoppingDetailActivity;
import com.pellebex.pellebex.ui.mine.activity.TagShoppingActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ShoppingDetailAdapter extends BaseAdapter<ShoppingDetailItem, BaseAdapter.ViewHolder> {

    public ShoppingDetailAdapter(Context context) {
        super(context);
    }

    /**
     * The type stored on each item drives holder choice: 1 means header, 2 means comment heading,
     * and any other value falls through to a comment row.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        if (viewType == 1) {
            layout = R.layout.shopping_detail_head_layout;
        } else if (viewType == 2) {
            layout = R.layout.tiezi_comment_head;
        } else {
            layout = R.layout.comment_item_layout;
        }
        // Inflating with a null parent drops the layout's root params, which is why the holders
        // set RecyclerView params themselves.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, null);
        // These viewType tests repeat the layout choice above, so the two chains must stay in step
        // or a holder would try to bind views its layout does not contain.
        BaseAdapter.ViewHolder viewHolder;
        if (viewType == 1) {
            viewHolder = new HeaderHolder(view);
        } else if (viewType == 2) {
            viewHolder = new CommentHeadViewHolder(view);
        } else {
            viewHolder = new CommentViewHolder(view);
        }
        // Every holder, whatever its type, is wrapped in the outer ViewHolder so the adapter deals
        // with one holder class; the inner one does the actual binding.
        return new ViewHolder(view, viewHolder);
    }

    /**
     * Shows the product, its tag chips, the poster's profile and the linked post at the top of the
     * list; expects a ShoppingDetailHeaderItem payload.
     */
    static class HeaderHolder extends BaseAdapter.ViewHolder<ShoppingDetailHeaderItem> {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.goto_buy)
        TextView goto_buy;
        @BindView(R.id.goto_buy_layout)
        View goto_buy_layout;
        @BindView(R.id.keys_layout)
        FlowLayout keys_layout;
        @BindView(R.id.face)
        SimpleDraweeView face;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.follow_btn)
        Button follow_btn;
        @BindView(R.id.from)
        TextView from;

        @BindView(R.id.shouchang)
        TextView shouchang;

        @BindView(R.id.good)
        TextView good;

        /**
         * Host screen, used as the context for image loading and dp conversion and as the receiver
         * of the follow, like and joinZhuanjiClick calls.
         */
        ShoppingDetailActivity activity;

        public HeaderHolder(View head_view) {
            super(head_view);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ButterKnife.bind(this, itemView);
            // The cast assumes the list lives inside a ShoppingDetailActivity; any other host
            // context throws ClassCastException here.
            activity = (ShoppingDetailActivity) head_view.getContext();
        }

        @Override
        public void update(BaseAdapter adapter, int position, ShoppingDetailHeaderItem item) {
            // Refreshed on each bind before the helpers below run, since all of them read
            // activity.
            activity = (ShoppingDetailActivity) itemView.getContext();
            updateProduct(item.getProduct());
            updateKeys(item.getKeys());
            updateUserInfo(item.getUserInfo());
            updateTiezi(item.getTiezi());
            // The image is made visible on every bind, including when the product is null and no
            // picture was loaded.
            image.setVisibility(View.VISIBLE);
        }

        /**
         * With a product, loads its picture, sets name and shop name, decides buy visibility and
         * hooks clicks for the buy label and the image; with null, blanks both texts and gives the
         * buy label a no-op click.
         */
        private void updateProduct(ListProduct product) {
            if (product != null) {
                Glide.with(activity).load(product.getUrl()).into(image);

                title.setText(product.getName());
                goto_buy.setText(product.getShopname());

                String shopUrl = product.getShopurl();
                // Only the tail from the last dot is tested, so a shopUrl ending in pic.jpeg
                // yields .jpeg, which contains jpeg, and haveExt becomes true; a null or dot-free
                // URL leaves start at -1 and haveExt false.
                int start = shopUrl == null ? -1 : shopUrl.lastIndexOf(".");
                boolean haveExt = false;
                if (start != -1) {
                    String ext = shopUrl.substring(start);
                    haveExt = ext.contains("jpeg");
                }

                // The buy container qualifies only when the URL is non-empty, not the literal text
                // undefined, and not flagged as a jpeg by the test above.
                if (!TextUtils.isEmpty(shopUrl) && !"undefined".equals(shopUrl) && !haveExt) {
                    goto_buy_layout.setVisibility(View.VISIBLE);
                } else {
                    goto_buy_layout.setVisibility(View.GONE);
                }

                // The buy entry stays hidden whatever the check above decided.
                goto_buy_layout.setVisibility(View.GONE);

                RxView.clicks(goto_buy).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the shop URL in the in-app web screen with the product name as its
                        // title.
                        WebActivity.startActivity(itemView.getContext(), product.getShopurl(), product.getName(), false);
                    }
                });

                RxView.clicks(image).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        List<String> ids = new ArrayList<>();
                        ids.add(product.getUrl());
                        // Opens the full-screen viewer on a one-item list holding the product
                        // picture, starting at index 0.
                        BigPhotoActivity.open(image.getContext(), ids, 0);
                    }
                });
            } else {
                title.setText("");
                goto_buy.setText("");

                RxView.clicks(goto_buy).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                    }
                });
            }
        }

        /**
         * Old chips are removed first because a holder's layout is reused across binds; null or
         * empty keys then leave the layout empty.
         */
        private void updateKeys(List<String> keys) {
            keys_layout.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            if (keys != null && !keys.isEmpty()) {
                for (final String k : keys) {
                    TextView view = (TextView) inflater.inflate(R.layout.item_key, null);
                    view.setText(k);
                    // Each chip is 23dp high and as wide as its text, with 10dp left and right
                    // margins and a 20dp top margin.
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, UIUtil.dip2px(activity, 23));
                    layoutParams.leftMargin = layoutParams.rightMargin = UIUtil.dip2px(activity, 10);
                    layoutParams.topMargin = UIUtil.dip2px(activity, 20);
                    keys_layout.addView(view, layoutParams);

                    RxView.clicks(view).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // k is final per loop pass, so each chip opens the tag shopping screen
                            // for its own key.
                            TagShoppingActivity.startActivity(activity, k);
                        }
                    });
                }
            }
        }

        /**
         * userInfo must be non-null, since its fields are read with no check.
         */
        private void updateUserInfo(ShoppingDetailData.UserInfo userInfo) {
            ImageUtil.loadImage(face, userInfo.getUrl());
            name.setText(userInfo.getName());
            desc.setText(userInfo.getSign());

            RxView.clicks(follow_btn).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    activity.follow();
                }
            });
        }

        /**
         * With no post, clears the source text and binds no-op clicks to from, shouchang and good;
         * with one, shows its name through the shopping_from string, opens the post detail on a
         * from click and forwards the other two clicks to the activity.
         */
        private void updateTiezi(final Tiezi tiezi) {
            if (tiezi == null) {
                from.setText("");
                RxView.clicks(from).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                    }
                });

                RxView.clicks(shouchang).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                    }
                });
                RxView.clicks(good).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                    }
                });
            } else {
                // Held as a final local so the click callback below can reuse the same context
                // when it fires.
                final Context context = itemView.getContext();
                from.setText(context.getString(R.string.shopping_from, tiezi.getName()));
                RxView.clicks(from).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        TieziDetailActivity.startActivity(context, tiezi.getTid(), tiezi.getFid(), tiezi.getTag(), tiezi.getForumStr());
                    }
                });

                RxView.clicks(shouchang).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        activity.like();
                    }
                });

                RxView.clicks(good).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        activity.joinZhuanjiClick();
                    }
                });
            }
        }
    }

    /**
     * Binds one Comment payload: time, avatar, name, description and like count.
     */
    static class CommentViewHolder extends BaseAdapter.ViewHolder<Comment> {

        @BindView(R.id.icon)
        SimpleDraweeView icon;
        @BindView(R.id.zan_count)
        TextView zan_count;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.desc)
        TextView desc;

        public CommentViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(BaseAdapter adapter, int position, Comment item) {
            time.setText(item.getTime());
            ImageUtil.loadImage(icon, item.getImage());
            name.setText(item.getName());
            // The description is parsed as HTML, so markup in it is rendered rather than shown as
            // text.
            desc.setText(Html.fromHtml(item.getDesc()));
            zan_count.setText(String.valueOf(item.getZanCount()));
            // The like count is written but then hidden on every bind.
            zan_count.setVisibility(View.GONE);
        }
    }

    /**
     * Heading row whose payload is the comment count as an Integer, formatted through the
     * comment_head string.
     */
    static class CommentHeadViewHolder extends BaseAdapter.ViewHolder<Integer> {

        @BindView(R.id.comment_count)
        TextView comment_count;

        public CommentHeadViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            // Fixed at 40dp high, unlike the other rows, which wrap their content.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, UIUtil.dip2px(context, 40)));
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(BaseAdapter adapter, int position, Integer count) {
            Context context = itemView.getContext();
            comment_count.setText(context.getString(R.string.comment_head, count));
        }
    }

    /**
     * Outer holder the adapter works with; it owns the item view and delegates to the
     * type-specific holder made in onCreateViewHolder.
     */
    static class ViewHolder extends BaseAdapter.ViewHolder<ShoppingDetailItem> {

        BaseAdapter.ViewHolder innerHolder;

        public ViewHolder(View itemView, BaseAdapter.ViewHolder innerHolder) {
            super(itemView);
            this.innerHolder = innerHolder;
        }

        @Override
        public void update(BaseAdapter adapter, int position, ShoppingDetailItem item) {
            // Only getData is passed on, through a raw-typed call, so the payload must match the
            // inner holder: a header item for type 1, an Integer for type 2 and a Comment
            // otherwise; a mismatch throws ClassCastException at bind time.
            innerHolder.update(adapter, position, item.getData());
        }
    }
}
