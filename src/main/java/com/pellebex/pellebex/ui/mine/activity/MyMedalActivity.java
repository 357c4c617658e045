/*
 * Shows the user's medals as a two-column grid inside a PageListLayout. init gives the layout a
 * MedalAdapter, a grid layout manager and this activity as its request callback, then calls
 * loadData. The layout then asks request for data, and request always calls
 * DataProvider.getMedalList whatever page number it is given.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.volley.GsonHttpConnection;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.ui.mine.adapter.MedalAdapter;
import com.pellebex.pellebex.widget.PageListLayout;

public class MyMedalActivity extends BaseActivity implements PageListLayout.OnRequestCallBack {

    private PageListLayout mListLayout;
    private MedalAdapter mAdapter;

    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MyMedalActivity.class));
        }
    }

    @Override
    public void init(Bundle bundle) {
        mListLayout = findViewById(R.id.page_list);
        // The adapter is built before it is handed to the list layout.
        mAdapter = new MedalAdapter(mContext);
        mListLayout.setAdapter(mAdapter);
        mListLayout.setLayoutManager(new GridLayoutManager(this, 2));
        mListLayout.setOnRequestCallBack(this);
        mListLayout.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_medal;
    }

    @Override
    public void initListener() {

    }

    @Override
    public String request(int pageNum, GsonHttpConnection.OnResultListener listener) {
        // pageNum is not passed on, so every page asks for the same medal list; the listener gets
        // the result and the request string from getMedalList is returned.
        return DataProvider.getMedalList(this, listener);
    }
}
