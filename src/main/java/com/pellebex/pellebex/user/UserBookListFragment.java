/*
 * Shows a user's book lists as a paged vertical list inside a PageListLayout. onCreate reads the
 * user id string from the arguments built by createArguments. onCreateView inflates the list once
 * and keeps it, and init() sets the layout manager, the adapter and the paging callback and then
 * starts the first load.
 */
package com.pellebex.pellebex.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.fragment.BaseFagment;
import com.pellebex.pellebex.user.adapter.UserBookListAdapter;
import com.widget.PageListLayout;

/**
 * 用户书单列表
 */

public class UserBookListFragment extends BaseFagment {

    public static final String EXTRA_ID = "EXTRA_ID";
    PageListLayout mPageList;
    private String mUid;

    /**
     * The uid is stored as a string under EXTRA_ID, for example 42 becomes "42", and onCreate
     * reads it back.
     */
    public static Bundle createArguments(int uid) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, String.valueOf(uid));
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the fragment was created without arguments, getArguments() returns null and this line
        // throws.
        mUid = getArguments().getString(EXTRA_ID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the view is created again, for example on return from the back stack, the cached
        // layout is returned, so init() and the first load run once per fragment instance.
        if (mPageList != null)
            return mPageList;

        // Because it is inflated with a null parent, the root's layout_ attributes from the XML
        // are not applied.
        mPageList = (PageListLayout) LayoutInflater.from(getContext()).inflate(R.layout.page_list_layout, null);

        init();

        return mPageList;
    }

    private void init() {
        mPageList.setLayoutManager(new LinearLayoutManager(getContext()));
        mPageList.setAdapter(new UserBookListAdapter(getContext()));
        mPageList.setOnRequestCallBack(new PageListLayout.OnRequestCallBack() {
            @Override
            public String request(int page, GsonHttpConnection.OnResultListener listener) {
                return "";
            }
        });
        // Called last, after the layout manager, the adapter and the paging callback are all set.
        mPageList.loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
