/*
 * Lists the user's friends in a paged list and returns the one the user checked to the caller. The
 * PageListLayout calls back into request to fetch data through DataProvider and feeds it into
 * AddFriendAdapter, and the head view's tip button reads the checked user from that adapter. The
 * caller passes its own request code to startActivity and gets the name back under KEY_USER_NAME.
 */
package com.pellebex.pellebex.fb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.volley.GsonHttpConnection;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.fb.adapter.AddFriendAdapter;
import com.pellebex.pellebex.model.bean.User;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.widget.PageListLayout;

public class SelectFriendActivity extends BaseActivity implements
        PageListLayout.OnRequestCallBack {
    public static final String KEY_USER_NAME  = "KEY_USER_NAME";
    private AddFriendAdapter  mAdapter;

    public static void startActivity(Activity activity,int code){
        if(activity!=null){
            Intent intent = new Intent(activity, SelectFriendActivity.class);
            activity.startActivityForResult(intent,code);
        }
    }

    /**
     * 功能描述 初始化
     * @param savedInstanceState 保存数据
     */
    @Override
    public void init(Bundle savedInstanceState) {

        HeadView headView = (HeadView) findViewById(R.id.head);
        headView.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User user = mAdapter.getCheckUser();
                // With no user checked the screen finishes without setResult, so the caller
                // receives RESULT_CANCELED and no data.
                if(user == null) {
                    finish();
                }else{
                    Intent data = new Intent();
                    data.putExtra(KEY_USER_NAME,user.getName());
                    setResult(RESULT_OK,data);
                    finish();
                }
            }
        });
        PageListLayout listLayout = (PageListLayout) findViewById(R.id.list);
        // Adapter and callback are set before loadData so the first request has a callback to call
        // and a list to fill.
        mAdapter = new AddFriendAdapter(mContext);
        listLayout.setAdapter(mAdapter);
        listLayout.setOnRequestCallBack(this);
        listLayout.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_friend;
    }

    /**
     * 功能描述 初始化监听
     */
    @Override
    public void initListener() {

    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        return DataProvider.getMyFriends(this,listener);
    }
}
