/*
 * Shows a list of TieziOtherLikeDto.DataBean users. Each row has an avatar loaded from the server,
 * a nickname, a fan count and a follow button whose text, background and text colour depend on
 * whether getAttention() is "1". Tapping the avatar opens UserInfoMainActivity for that user's
 * uid. Tapping the button hands the row's data to the registered OnTieZiDetailLikeListener as a
 * follow or unfollow request, and the adapter itself never changes the follow state.
 */
package com.pellebex.pellebex.tiezi.adapter;

import android.graphics.Color;
import android.utils.ImageUtil;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.adapter.BaseViewHolder;
import com.pellebex.pellebex.base.adapter.RecyclerAdapter;
import com.pellebex.pellebex.model.dto.TieziOtherLikeDto;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;

import java.util.List;

import rx.functions.Action1;

public class TieziDetailLikeAdapter extends RecyclerAdapter<TieziOtherLikeDto.DataBean> {
    public TieziDetailLikeAdapter(List<TieziOtherLikeDto.DataBean> datas) {
        super(datas, R.layout.item_tiezi_detail_like);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<TieziOtherLikeDto.DataBean> {
        @BindView(R.id.icon)
        SimpleDraweeView icon;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_fans)
        TextView tvFans;
        @BindView(R.id.btn_concern)
        Button btnConcern;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(TieziOtherLikeDto.DataBean data, int position) {
            // The image address joins BASE_URL, a slash and the icon path, so an icon of "a/b.png"
            // yields BASE_URL + "/a/b.png".
            ImageUtil.loadImage(icon, HttpConfig.BASE_URL + "/" + data.getIcon());
            tvNickname.setText(data.getUsername());
            tvFans.setText("粉丝" + data.getFans());

            RxView.clicks(icon)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            UserInfoMainActivity.startActivity(context, data.getUid());
                        }
                    });

            // A null attention, or any value other than "1" such as "0", gives the +关注 style. The
            // isNull test runs first, so equals is never reached on a value that test flags.
            if (!CheckUtil.isNull(data.getAttention()) && data.getAttention().equals("1")) {
                btnConcern.setText("已关注");
                btnConcern.setBackgroundResource(R.drawable.btn_add_concern);
                btnConcern.setTextColor(Color.parseColor("#FFA0BB"));
            } else {
                btnConcern.setText("+关注");
                btnConcern.setBackgroundResource(R.drawable.btn_add_concern_white);
                btnConcern.setTextColor(Color.parseColor("#B5B5B5"));
            }
            btnConcern.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps on the button are dropped.
                    if (mOnTieZiDetailLikeListener == null) {
                        return;
                    }
                    // Same "1" test as the display above: 已关注 unfollows, +关注 follows.
                    if (!CheckUtil.isNull(data.getAttention()) && data.getAttention().equals("1")) {
                        mOnTieZiDetailLikeListener.onUnFollow(data);
                    } else {
                        mOnTieZiDetailLikeListener.onFollow(data);
                    }
                }
            });
        }
    }

    private OnTieZiDetailLikeListener mOnTieZiDetailLikeListener;

    public OnTieZiDetailLikeListener getOnTieZiDetailLikeListener() {
        return mOnTieZiDetailLikeListener;
    }

    public void setOnTieZiDetailLikeListener(OnTieZiDetailLikeListener onTieZiDetailLikeListener) {
        this.mOnTieZiDetailLikeListener = onTieZiDetailLikeListener;
    }

    /**
     * Both callbacks receive the same DataBean the row was built from.
     */
    public interface OnTieZiDetailLikeListener {
        void onFollow(TieziOtherLikeDto.DataBean dataBean);

        void onUnFollow(TieziOtherLikeDto.DataBean dataBean);
    }
}
