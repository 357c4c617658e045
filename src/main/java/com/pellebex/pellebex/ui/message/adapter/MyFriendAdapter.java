/*
 * Backs the friend list: each row is inflated at full width and a fixed 66dp height, and its
 * holder wires two click streams. Tapping the content area opens the profile of the item at the
 * holder's stored position, and tapping the delete view removes that position from the adapter.
 * Both handlers depend on update having run first, because update is what stores the adapter and
 * position they use.
 */
package com.pellebex.pellebex.ui.message.adapter;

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
import com.pellebex.pellebex.ui.mine.adapter.UserAdapter;

import rx.functions.Action1;

public class MyFriendAdapter extends BaseAdapter<User, MyFriendAdapter.ViewHolder> {


    public MyFriendAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // With no parent given, the XML root's layout params are not applied, so the next line
        // sets the width and height directly.
        View view = LayoutInflater.from(context).inflate(R.layout.my_friend_item_layout, null);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(context, 66)));
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends UserAdapter.ViewHolder<User> {

        View content;
        TextView delete;
        BaseAdapter adapter;
        /**
         * Last bound position, refreshed by update on every bind so that the click handlers act on
         * the row's current item.
         */
        int position;

        public ViewHolder(View itemView) {
            super(itemView, false);
            content = itemView.findViewById(R.id.content);
            delete = itemView.findViewById(R.id.delete);

            RxView.clicks(content)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // getItem is the enclosing adapter's method, looked up by the stored
                            // position.
                            User data = getItem(position);
                            UserInfoMainActivity.startActivity(mContext, data.getId());
                        }
                    });

            RxView.clicks(delete)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // Removes through the adapter reference saved in update.
                            adapter.remove(position);
                        }
                    });
        }

        @Override
        public void update(BaseAdapter adapter, int position, User data) {
            super.update(adapter, position, data);
            this.adapter = adapter;
            this.position = position;
        }
    }
}
