/*
 * Shows recommendations where each adapter item is a group of up to three liked entries, drawn
 * into three image slots. The first group uses a tall 228dp layout and every later group a 110dp
 * one, each with a 5dp top margin. Tapping a filled slot builds a Zhuanji from its entry and opens
 * ZhuanjiDetailActivity. Slots with no entry are hidden but keep their space.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybetix.bubblelib.utils.glide.GlideUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.bean.LikeBean;
import com.pellebex.pellebex.model.bean.Zhuanji;
import com.pellebex.pellebex.ui.mine.activity.ZhuanjiDetailActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 猜你喜欢的适配器
 */

public class GuessAdapter extends BaseAdapter<List<LikeBean.Like>, GuessAdapter.ViewHolder> {

    /**
     * Chosen by position alone: only position 0 gets the big layout.
     */
    private static final int BIG_VIEW_TYPE = 1;
    private static final int SMALL_VIEW_TYPE = 2;

    public GuessAdapter(Context context) {
        super(context);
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
        // Inflated with no parent, so width, height and margin are set through explicit
        // RecyclerView params.
        View view = LayoutInflater.from(context).inflate(layout, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height);
        lp.topMargin = UIUtil.dip2px(context, 5);
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return BIG_VIEW_TYPE;
        } else {
            return SMALL_VIEW_TYPE;
        }
    }


    static class ViewHolder extends BaseAdapter.ViewHolder<List<LikeBean.Like>> {

        @BindView(R.id.first)
        SimpleDraweeView first;
        @BindView(R.id.second)
        SimpleDraweeView second;
        @BindView(R.id.third)
        SimpleDraweeView third;

        /**
         * Slots in display order; the i-th entry of a group goes into the i-th slot.
         */
        List<SimpleDraweeView> list;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            list = new ArrayList<>(3);
            list.add(first);
            list.add(second);
            list.add(third);
        }

        @Override
        public void update(BaseAdapter adapter, int position, List<LikeBean.Like> likes) {
            // Entries past the third are ignored. E.g. a group of 2 fills first and second and
            // leaves third empty.
            int size = likes.size();
            int i = 0;
            for (final SimpleDraweeView view : list) {
                if (i < size) {
                    final LikeBean.Like product = likes.get(i);
                    view.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(product.picurl, view);
                    // Each bind subscribes again, which installs a new click listener for this
                    // slot's current entry.
                    RxView.clicks(view).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            onClick(product);
                        }
                    });
                } else {
                    // INVISIBLE rather than GONE, so the filled slots keep their positions in the
                    // row.
                    view.setVisibility(View.INVISIBLE);
                    // 替换掉之前绑定的点击处理
                    RxView.clicks(view).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {

                        }
                    });
                }
                i++;
            }

        }

        /**
         * Builds a minimal Zhuanji from the liked entry; the title fills both the name and the
         * description.
         */
        private void onClick(LikeBean.Like like) {
            Zhuanji zhuanji = new Zhuanji();
            zhuanji.setId(like.zid);
            zhuanji.setUserName(like.uname);
            zhuanji.setName(like.title);
            zhuanji.setDescx(like.title);
            zhuanji.setFace(like.face);
            ZhuanjiDetailActivity.startActivity(itemView.getContext(), zhuanji);
        }
    }
}
