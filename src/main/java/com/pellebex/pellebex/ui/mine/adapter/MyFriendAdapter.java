/*
 * Lists friends as full-width 66 dp rows built on UserAdapter.ViewHolder. Tapping a row's content
 * opens that user's profile, and tapping its delete view removes the row through the adapter. Both
 * click streams are subscribed once, in the holder's constructor. They read the position and
 * adapter fields that update refreshes on each bind, so a recycled holder acts on its current
 * item.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.bean.User;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;

import rx.functions.Action1;

public class MyFriendAdapter extends BaseAdapter<User, MyFriendAdapter.ViewHolder> {

    public MyFriendAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_friend, null);
        // Inflating with no parent drops the layout root's size, so the full width (-1) and 66 dp
        // height are set here.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, UIUtil.dip2px(context, 66)));
        return new ViewHolder(view);
    }

    public class ViewHolder extends UserAdapter.ViewHolder<User> {

        View content;
        TextView delete;
        /**
         * Both fields are written by update. Before the first bind, position is 0 and adapter is
         * null.
         */
        int position;
        BaseAdapter adapter;

        public ViewHolder(View convertView) {
            super(convertView, false);
            content = convertView.findViewById(R.id.content);
            delete = convertView.findViewById(R.id.delete);
            RxView.clicks(content).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Looks up the user through the outer adapter at the position from the last
                    // bind.
                    User user = MyFriendAdapter.this.getItem(position);
                    UserInfoMainActivity.startActivity(mContext, user.getId());
                }
            });
            RxView.clicks(delete).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Uses the adapter passed to the most recent update together with its
                    // position.
                    adapter.remove(position);
                }
            });
        }

        @Override
        public void update(BaseAdapter adapter, int position, User user) {
            super.update(adapter, position, user);
            this.adapter = adapter;
            this.position = position;
        }
    }
}
