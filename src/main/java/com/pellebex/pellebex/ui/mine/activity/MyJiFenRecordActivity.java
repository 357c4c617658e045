/*
 * Shows a paged record list whose pages come from DataProvider.getMyJiFenRecord. init finds the
 * PageListLayout, attaches the adapter, registers this activity as the request callback before
 * loadData is called, and then starts loading.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.volley.GsonHttpConnection;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.ui.mine.adapter.MyJiFenRecordAdapter;
import com.pellebex.pellebex.widget.PageListLayout;

public class MyJiFenRecordActivity extends BaseActivity implements PageListLayout.OnRequestCallBack {
    private PageListLayout mList;
    private MyJiFenRecordAdapter mAdapter;

    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MyJiFenRecordActivity.class));
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mList = findViewById(R.id.list);
        mAdapter = new MyJiFenRecordAdapter(mContext);
        mList.setAdapter(mAdapter);
        mList.setOnRequestCallBack(this);
        mList.loadData();
    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener callback) {
        // The page number comes from PageListLayout; DataProvider's return value goes back
        // unchanged.
        return DataProvider.getMyJiFenRecord(this, page, callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_ji_fen_record;
    }

    @Override
    public void initListener() {

    }
}
