/*
 * Shows a user's DongTai entries as a paged vertical list drawn by TieziAdapter inside a
 * PageListLayout. onCreate takes the user id string from the arguments built by createArguments.
 * onCreateView inflates and configures the list only once and returns the same instance
 * afterwards. For each page the callback passes the uid and the page number to
 * DataProvider.getUserDongTaiList and returns that call's string to the layout.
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
import com.pellebex.pellebex.network.DataProvider;
import com.pellebex.pellebex.tiezi.adapter.TieziAdapter;
import com.widget.PageListLayout;

/**
 * 用户动态Fragment
 */

public class UserDongTaiFragment extends BaseFagment {
    public static final String EXTRA_ID = "EXTRA_ID";
    PageListLayout mPageList;
    private String mUid;

    /**
     * Turns the int uid into a string, for example 7 becomes "7", so that onCreate can read it
     * with getString.
     */
    public static Bundle createArguments(int uid) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, String.valueOf(uid));
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This line throws if the fragment was added without arguments, because getArguments() is
        // then null.
        mUid = getArguments().getString(EXTRA_ID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the kept layout stops init() from adding a second adapter and starting a
        // second first load.
        if (mPageList != null)
            return mPageList;

        mPageList = (PageListLayout) LayoutInflater.from(getContext()).inflate(R.layout.page_list_layout, null);

        init();

        return mPageList;
    }

    private void init() {
        mPageList.setLayoutManager(new LinearLayoutManager(getContext()));
        mPageList.setAdapter(new TieziAdapter(getContext(), ""));
        mPageList.setOnRequestCallBack(new PageListLayout.OnRequestCallBack() {
            @Override
            public String request(int page, GsonHttpConnection.OnResultListener listener) {
                // mUid is the string read in onCreate, and page is supplied by PageListLayout. The
                // listener receives the parsed result.
                return DataProvider.getUserDongTaiList(getContext(), mUid, page, listener);
            }
        });
        // Starts loading only after the adapter and the callback are in place.
        mPageList.loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
