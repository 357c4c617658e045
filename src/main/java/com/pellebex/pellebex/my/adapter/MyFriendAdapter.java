/*
 * Lists a user's friends. Tapping a row's content opens that user's profile, and tapping its
 * delete view removes the row from the adapter. The click subscriptions are made once per holder
 * and read the adapter and position that update last recorded, so they act on whatever row the
 * holder currently shows.
 */
package com.pellebex.pellebex.my.adapter;

import android.content.Context;
import android.ui.adapter.BaseAdapter;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.my.bean.User;
import com.pellebex.pellebex.user.UserInfoMainActivity;

import rx.functions.Action1;

public class MyFriendAdapter extends BaseAdapter<User, MyFriendAdapter.ViewHolder> {

    private Context mContext;

    public MyFriendAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyFriendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_friend, null);
        // Width -1 means match parent, and the height is fixed at 66dp because the view was
        // inflated without a parent.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, UIUtil.dip2px(context, 66));
        view.setLayoutParams(params);
        return new MyFriendAdapter.ViewHolder(view);
    }

    public class ViewHolder extends UserAdapter.ViewHolder<User> {

        View content;
        TextView delete;
        /**
         * Both fields are filled only by update, so clicks before the first bind see null and 0.
         */
        BaseAdapter adapter;
        int position;

        public ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            delete = itemView.findViewById(R.id.delete);

            RxView.clicks(content).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    User user = getItem(position);
                    UserInfoMainActivity.startActivity(mContext, user.getId());
                }
            });
            RxView.clicks(delete).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // This removes the row from the adapter's list only; no request is made here.
                    adapter.remove(position);
                }
            });
        }

        @Override
        public void update(BaseAdapter adapter, int position, User entry) {
            // The base update runs first, and then the adapter and position used by the click
            // handlers are recorded.
            super.update(adapter, position, entry);
            this.adapter = adapter;
            this.position = position;
        }
    }
}
