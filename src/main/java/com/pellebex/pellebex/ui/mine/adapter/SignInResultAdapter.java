/*
 * Shows BookStackDto items in the tiezi_item post layout, but binds only the icon and the name.
 * The adapter starts without data and holds an OnTieZiListener that callers can set and read back.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.utils.ImageUtil;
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
import com.pellebex.pellebex.model.dto.BookStackDto;
import com.pellebex.pellebex.tiezi.adapter.TieziAdapter;
import com.pellebex.pellebex.topic.bean.Tiezi;

public class SignInResultAdapter extends RecyclerAdapter<BookStackDto> {

    /**
     * Typed as TieziAdapter's listener interface, not the OnTieZiListener declared inside this
     * class; it is only stored and returned here.
     */
    private TieziAdapter.OnTieZiListener mOnTieZiListener;

    public SignInResultAdapter() {
        // Passes only the layout; no initial list is given.
        super(R.layout.tiezi_item);
    }

    @Override
    public BaseViewHolder holder(View view, int layout) {
        return new ViewHolder(view);
    }

    public TieziAdapter.OnTieZiListener getOnTieZiListener() {
        return mOnTieZiListener;
    }

    public void setOnTieZiListener(TieziAdapter.OnTieZiListener onTieZiListener) {
        mOnTieZiListener = onTieZiListener;
    }

    public interface OnTieZiListener {
        void onFollow(Tiezi tiezi);

        void onUnFollow(Tiezi tiezi);
    }

    static class ViewHolder extends BaseViewHolder<BookStackDto> {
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

        ViewHolder(View view) {
            super(view);
            // Binds the annotated fields, so every id listed above must exist in the item layout.
            ButterKnife.bind(this, view);
        }

        @Override
        public void build(final BookStackDto object, int layout) {
            // The attachurl is passed as given, without the base-URL prefix ShuQianAdapter adds;
            // the type name fills the name view and the other views keep whatever state they had.
            ImageUtil.loadImage(mIcon, object.getAttachurl());
            mName.setText(object.getType_name());
        }
    }
}
