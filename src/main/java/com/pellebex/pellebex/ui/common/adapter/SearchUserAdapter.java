/*
 * Shows UserBean search results, one row per user with avatar, name, signature and a follow
 * button. holder creates a ViewHolder per row, and build fills it from a bean and wires its
 * clicks. Tapping the avatar opens that user's profile page. Tapping the follow button calls
 * onUnFollow or onFollow on the FollowUserListener given to setUserListener, depending on the
 * bean's attention value. The row does not change its own follow state when tapped; that is left
 * to the listener.
 */
package com.pellebex.pellebex.ui.common.adapter;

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
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.adapter.BaseViewHolder;
import com.pellebex.pellebex.base.adapter.RecyclerAdapter;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.ui.common.activity.UserBean;
import com.pellebex.pellebex.utils.listener.FollowUserListener;

import java.util.List;

import rx.functions.Action1;

public class SearchUserAdapter extends RecyclerAdapter<UserBean> {

    /**
     * May be null; follow taps are ignored until a listener is set.
     */
    private FollowUserListener mUserListener;

    public FollowUserListener getUserListener() {
        return mUserListener;
    }

    public void setUserListener(FollowUserListener userListener) {
        mUserListener = userListener;
    }

    public SearchUserAdapter(List<UserBean> data) {
        super(data, R.layout.item_search_user);
    }

    @Override
    public BaseViewHolder holder(View view, int type) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<UserBean> {
        @BindView(R.id.follow_btn) Button followBtn;
        @BindView(R.id.face) SimpleDraweeView face;
        @BindView(R.id.name) TextView name;
        @BindView(R.id.desc) TextView desc;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(UserBean object, int position) {
            // An icon that already contains BASE_URL is loaded as given. Any other icon, including
            // one CheckUtil.isNull reports, is treated as a relative path, so "a.png" becomes
            // BASE_URL + "/a.png".
            if (!CheckUtil.isNull(object.icon) && object.icon.contains(HttpConfig.BASE_URL)) {
                QMLog.e("asfdfas", "包含");

                ImageUtil.loadImage(face, object.icon);
            } else {
                ImageUtil.loadImage(face, HttpConfig.BASE_URL + "/" + object.icon);

                QMLog.e("asfdfas", "不包含");
            }
            name.setText(object.username);
            desc.setText(object.signature);

            // Only the exact string "1" counts as followed; null or any other value gives the
            // unselected, grey "follow" state.
            if (object.attention != null && object.attention.equals("1")) {
                followBtn.setText("已关注");
                followBtn.setSelected(true);
                followBtn.setTextColor(Color.parseColor("#FFA0BB"));
            } else {
                followBtn.setText("关注");
                followBtn.setSelected(false);
                followBtn.setTextColor(Color.parseColor("#B5B5B5"));
            }

            face.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoMainActivity.startActivity(context, object.uid);
                }
            });

            RxView.clicks(followBtn).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // attention is read again at tap time rather than captured during build, so a
                    // bean changed by the listener gets the matching call on the next tap.
                    if (mUserListener == null) {
                        return;
                    }

                    if (object.attention != null && object.attention.equals("1")) {
                        mUserListener.onUnFollow(object);
                    } else {
                        mUserListener.onFollow(object);
                    }
                }
            });
        }
    }
}
