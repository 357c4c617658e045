/*
 * Lists users who share a liked subject, one row per SameHobbyDto.DataBean, inflated from
 * item_bobby. RecyclerAdapter asks holder for a ViewHolder per row, and that holder's build fills
 * in the avatar, the name and the liked subject. build also wires two click paths. An avatar tap
 * opens that user's profile. A concern-button tap reports the row position to whatever
 * OnItemClickListener was given to setListener.
 */
package com.pellebex.pellebex.ui.bookcase.adapter;

import android.utils.ImageUtil;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.adapter.BaseViewHolder;
import com.pellebex.pellebex.base.adapter.RecyclerAdapter;
import com.pellebex.pellebex.model.dto.SameHobbyDto;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;

import java.util.List;

import rx.functions.Action1;

public class HobbyAdapter extends RecyclerAdapter<SameHobbyDto.DataBean> {
    public HobbyAdapter(List<SameHobbyDto.DataBean> datas) {
        super(datas, R.layout.item_bobby);
    }

    @Override
    public BaseViewHolder holder(View root, int viewType) {
        return new ViewHolder(root);
    }

    /**
     * Null until setListener is called, and concern taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public void setListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onConcern(int position);
    }

    class ViewHolder extends BaseViewHolder<SameHobbyDto.DataBean> {
        @BindView(R.id.iv_head)
        SimpleDraweeView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_hobby)
        TextView tvHobby;
        @BindView(R.id.btn_concern)
        Button btnConcern;

        public ViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void build(SameHobbyDto.DataBean object, int position) {
            // The image address joins the base URL, a slash and the face path, so face "a.png"
            // becomes BASE_URL + "/a.png".
            ImageUtil.loadImage(ivHead, HttpConfig.BASE_URL + "/" + object.getFace());
            tvName.setText(object.getUsername());
            // The hobby line is only written when a dig entry exists. Otherwise tvHobby keeps
            // whatever text it already had.
            if (object.getDig() != null) {
                tvHobby.setText("他还喜欢了《" + object.getDig().getSubject() + "》");
            }

            // An avatar tap opens the profile for this row's uid, using the holder's context.
            RxView.clicks(ivHead).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    UserInfoMainActivity.startActivity(context, object.getUid());
                }
            });
            btnConcern.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when this row was built, not looked up at
                    // click time.
                    if (onItemClickListener != null) {
                        onItemClickListener.onConcern(position);
                    }
                }
            });
        }
    }
}
