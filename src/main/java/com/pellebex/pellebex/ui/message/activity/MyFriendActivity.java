/*
 * Shows the user's friend list in a PageListLayout that gets its data through the request callback
 * implemented here. init wires the header, adapter and layout manager, registers this activity as
 * the callback and starts the first load. Page 1 is fetched through DataProvider.getMyFriends, and
 * any later page gets an immediate empty successful UserListMsg instead of a network call.
 */
package com.pellebex.pellebex.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.UserListMsg;
import com.pellebex.pellebex.ui.message.adapter.MyFriendAdapter;
import com.pellebex.pellebex.widget.PageListLayout;

public class MyFriendActivity extends BaseActivity implements PageListLayout.OnRequestCallBack {

    /**
     * Bound by ButterKnife, and init uses it, so binding must happen before init runs.
     */
    @BindView(R.id.list)
    PageListLayout mListView;

    private MyFriendAdapter mAdapter;
    private HeadView mHeadView;

    public static void startActivity(Context context) {
        if(context != null) {
            Intent intent = new Intent(context, MyFriendActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void init(Bundle arg0) {
        mHeadView = findViewById(R.id.head);
        // The header's tip button gets a listener that does nothing.
        mHeadView.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        mAdapter = new MyFriendAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        // The callback is registered before loadData, so the first load can reach request().
        mListView.setOnRequestCallBack(this);
        mListView.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_friend;
    }

    @Override
    public void initListener() {

    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener callback) {
        // Pages 0 and 1 both go to the server, and the string from DataProvider is passed back to
        // the list.
        if (page <= 1) {
            return DataProvider.getMyFriends(this, callback);
        } else {
            // The friend list has only one page; later pages report an empty success
            final UserListMsg msg = new UserListMsg();
            // TLV_OK is passed as a success with no users, which lets the paging list stop.
            msg.setCode(Msg.TLV_OK);
            // The callback runs synchronously, before request returns "".
            callback.onSuccess(msg);
            return "";
        }

    }
}
