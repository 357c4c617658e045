/*
 * Shows a paged list in a PageListLayout. init connects a BookcaseAdapter, sets this activity as
 * the request callback and then starts loading. The layout asks for each page through request,
 * which passes the page number and result listener to DataProvider.getThreadList and returns that
 * call's string.
 */
package com.pellebex.pellebex.ui.bookcase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.volley.GsonHttpConnection;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.ui.bookcase.adapter.BookcaseAdapter;
import com.pellebex.pellebex.widget.PageListLayout;

public class BookcaseActivity extends BaseActivity implements PageListLayout.OnRequestCallBack {

    private PageListLayout mPageListLayout;

    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, BookcaseActivity.class));
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mPageListLayout = (PageListLayout) findViewById(R.id.list_layout);
        mPageListLayout.setAdapter(new BookcaseAdapter(this, getString(R.string.xiaoshuo_tag)));
        // This is registered before loadData, so the layout already has its page source when
        // loading starts.
        mPageListLayout.setOnRequestCallBack(this);
        mPageListLayout.loadData();
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookcase;
    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener onResultListener) {
        // The 576 and the empty string are the same on every call; only page changes between
        // requests.
        return DataProvider.getThreadList(this, 576, page, "", onResultListener);
    }
}
