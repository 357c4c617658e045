/*
 * Adapts a list of SearchBean items onto rows built from the tiezi_item layout. The base
 * RecyclerAdapter receives both the list and the layout id. holder() wraps each row view it is
 * given in a ViewHolder whose widget fields ButterKnife fills in.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.adapter.BaseViewHolder;
import com.pellebex.pellebex.base.adapter.RecyclerAdapter;
import com.pellebex.pellebex.model.bean.SearchBean;
import com.pellebex.pellebex.tiezi.adapter.ImageAdapter;
import com.pellebex.pellebex.tiezi.adapter.TieziAdapter;
import com.pellebex.pellebex.topic.bean.Tiezi;

import java.util.List;

public class ToDayRecommendAdapter extends RecyclerAdapter<SearchBean> {
    public ToDayRecommendAdapter(List<SearchBean> list) {
        super(list, R.layout.tiezi_item);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        // viewType is ignored, so every row uses the same holder type.
        return new ViewHolder(view);
    }


    static class ViewHolder extends BaseViewHolder<SearchBean> {
        @BindView(R.id.radio)
        ImageView mRadio;
        @BindView(R.id.iv_vip)
        ImageView mIvVip;
        @BindView(R.id.icon)
        SimpleDraweeView mIcon;
        @BindView(R.id.rl_head)
        RelativeLayout mRlHead;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.tv_vip)
        TextView mTvVip;
        @BindView(R.id.ll_vip)
        LinearLayout mLlVip;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.follow_btn)
        Button mFollowBtn;
        @BindView(R.id.tag)
        TextView mTag;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.content)
        TextView mContent;
        @BindView(R.id.pics)
        RecyclerView mPics;
        @BindView(R.id.attachment)
        Button mAttachment;
        @BindView(R.id.divider)
        View mDivider;
        @BindView(R.id.zan_count)
        TextView mZanCount;
        @BindView(R.id.comment_cout)
        TextView mCommentCout;
        @BindView(R.id.bottom_layout)
        LinearLayout mBottomLayout;
        /**
         * This is typed as TieziAdapter.OnTieZiListener, not the nested interface declared below,
         * so the two are not interchangeable.
         */
        private TieziAdapter.OnTieZiListener mOnTieZiListener;
        ImageAdapter imageAdapter;

        ViewHolder(View view) {
            super(view);
            // After this call every annotated widget field is non-null, or the constructor has
            // thrown.
            ButterKnife.bind(this, view);
        }

        @Override
        public void build(SearchBean data, int position) {

        }

        public TieziAdapter.OnTieZiListener getOnTieZiListener() {
            return mOnTieZiListener;
        }

        public void setOnTieZiListener(TieziAdapter.OnTieZiListener mOnTieZiListener) {
            this.mOnTieZiListener = mOnTieZiListener;
        }

        /**
         * A callback pair that takes the Tiezi being followed or unfollowed.
         */
        public interface OnTieZiListener {
            void onFollow(Tiezi tiezi);

            void onUnFollow(Tiezi tiezi);
        }
    }
}
