/*
 * Shows the account's system messages in a PageListLayout backed by MyMsgAdapter. The layout asks
 * for each page through request with its own listener. That listener goes straight to
 * DataProvider.getMySysMsg, so the response returns to the layout rather than to this activity.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.activity.BaseActivity;
import android.os.Bundle;
import android.ui.PageListLayout;
import android.volley.GsonHttpConnection;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.ui.mine.adapter.MyMsgAdapter;

public class MsgCenterActivity extends BaseActivity implements PageListLayout.OnRequestCallBack {


    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, MsgCenterActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_center);
        // The bind must run before init, because init uses pageListLayout, which stays null until
        // it is bound.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        
        MyMsgAdapter adapter = new MyMsgAdapter(this);
        pageListLayout.setAdapter(adapter);
        pageListLayout.setOnRequestCallBack(this);
        // This starts the first request, which comes back through request below.
        pageListLayout.loadData();

    }
    @BindView(R.id.page_list)
    PageListLayout pageListLayout;

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        // Whatever getMySysMsg returns is handed back to the layout unchanged.
        return DataProvider.getMySysMsg(this, page, listener);
    }
}
