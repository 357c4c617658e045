/*
 * RecyclerView adapter in which each item is a list of up to three liked entries, shown as images.
 * Position 0 gets the big 228dp layout and every later position gets the small 110dp layout. Both
 * view types share one ViewHolder, which fills the three image views in order and hides the unused
 * ones. Tapping a shown image builds a Zhuanji from that entry and opens ZhuanjiDetailActivity
 * with it.
 */
package com.pellebex.pellebex.shopping;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.ui.adapter.BaseAdapter;
import android.utils.ImageUtil;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.bean.LikeBean;
import com.pellebex.pellebex.my.ZhuanjiDetailActivity;
import com.pellebex.pellebex.my.bean.Zhuanji;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class GuessAdapter extends BaseAdapter<List<LikeBean.Like>, GuessAdapter.ViewHolder> {

    private static final int BIG_VIEW_TYPE = 1;
    private static final int SMALL_VIEW_TYPE = 2;

    @Override
    public int getItemViewType(int position) {
        // Only the first position is big; with four items, positions 1 to 3 all get
        // SMALL_VIEW_TYPE.
        return position == 0 ? BIG_VIEW_TYPE : SMALL_VIEW_TYPE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int layout;
        int height;
        if (viewType == BIG_VIEW_TYPE) {
            layout = R.layout.guess_like_big_item;
            height = UIUtil.dip2px(context, 228);
        } else {
            layout = R.layout.guess_like_small_item;
            height = UIUtil.dip2px(context, 110);
        }
        // The view is inflated without a parent, so the XML root's layout params are not applied;
        // the params set below supply the width and height instead.
        View itemView = LayoutInflater.from(context).inflate(layout, null);
        // Full width, a fixed height chosen by view type and a 5dp top gap between items.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        lp.topMargin = UIUtil.dip2px(context, 5);
        itemView.setLayoutParams(lp);
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends BaseAdapter.ViewHolder<List<LikeBean.Like>> {

        @BindView(R.id.first)
        SimpleDraweeView first;
        @BindView(R.id.second)
        SimpleDraweeView second;
        @BindView(R.id.third)
        SimpleDraweeView third;

        /**
         * Keeps the three views in display order so that update can pair the i-th view with the
         * i-th data entry; it must be filled after ButterKnife.bind, or it would hold null fields.
         */
        List<SimpleDraweeView> list;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            list = new ArrayList<>(3);
            list.add(first);
            list.add(second);
            list.add(third);
        }

        @Override
        public void update(BaseAdapter adapter, int position, List<LikeBean.Like> data) {
            int i = 0;
            // With size 2, the first two views show entries 0 and 1 and the third is hidden;
            // entries past the third are never shown.
            int size = data.size();
            for (SimpleDraweeView imageView : list) {
                if (i < size) {
                    final LikeBean.Like product = data.get(i);
                    imageView.setVisibility(View.VISIBLE);
                    ImageUtil.loadImage(imageView, product.picurl);
                    // Each bind subscribes again, so a recycled view opens the entry it now shows;
                    // product is final so the listener captures this entry.
                    RxView.clicks(imageView).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            onClick(product);
                        }
                    });
                } else {
                    // INVISIBLE, unlike GONE, keeps the view's space, so the other images stay in
                    // place.
                    imageView.setVisibility(View.INVISIBLE);
                    // Replaces any click handler left over from a previous binding
                    RxView.clicks(imageView).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {

                        }
                    });
                }
                i++;
            }

        }

        private void onClick(LikeBean.Like like) {
            Zhuanji zhuanji = new Zhuanji();
            zhuanji.setId(like.zid);
            zhuanji.setUserName(like.uname);
            zhuanji.setName(like.title);
            // The title fills both the name and the description of the Zhuanji that is passed on.
            zhuanji.setDescx(like.title);
            zhuanji.setFace(like.face);
            ZhuanjiDetailActivity.startActivity(itemView.getContext(), zhuanji);
        }
    }

}
