/*
 * Shows a paged vertical list of book lists, chosen by a type and a user id taken from the
 * fragment arguments. PageListLayout asks request for each page, and request passes the page, type
 * and uid to DataProvider.
 */
package com.pellebex.pellebex.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.fragment.BaseFagment;
import com.pellebex.pellebex.my.adapter.BookListAdapter;
import com.pellebex.pellebex.network.DataProvider;
import com.widget.PageListLayout;

public class OtherBookListFragment extends BaseFagment implements PageListLayout.OnRequestCallBack {

    public static final int TYPE_MY_BOOK_LIST = 1;
    public static final int TYPE_MY_LIKE_BOOK = 2;
    public static final int TYPE_ALL_LIKE_BOOK = 3;
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String EXTRA_UID = "uid";

    private PageListLayout mListLayout;

    private int mType;
    private int uid;

    private BookListAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mType = bundle.getInt(KEY_TYPE);
        // Both values come from the arguments bundle, which must be set. A missing key reads as 0.
        uid = bundle.getInt(EXTRA_UID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No cached layout is kept here, so each call inflates a new list and init triggers a
        // fresh first load.
        mListLayout = (PageListLayout) inflater.inflate(R.layout.page_list_layout, null);
        init();
        return mListLayout;
    }

    private void init() {
        mListLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BookListAdapter(getContext());
        mListLayout.setAdapter(mAdapter);
        // Removal is switched off in the adapter for these lists.
        mAdapter.setRemove(false);
        mListLayout.setOnRequestCallBack(this);
        mListLayout.loadData();
    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        return DataProvider.getMyBookList(this, page, mType, uid, listener);
    }
}
