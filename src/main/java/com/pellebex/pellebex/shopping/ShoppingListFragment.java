/*
 * Shows one category's shopping items as a paged two-column staggered grid. onCreate reads the fid
 * and type from the arguments that ShoppingListActivity puts in each tab's bundle. onCreateView
 * builds a PageListLayout with a ShoppingListAdapter, registers this fragment as its request
 * callback and starts loading. The layout then calls request for each page, which asks
 * DataProvider for that page of the fid and type.
 */
package com.pellebex.pellebex.shopping;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.fragment.BaseFagment;
import com.pellebex.pellebex.network.DataProvider;
import com.widget.PageListLayout;

public class ShoppingListFragment extends BaseFagment implements PageListLayout.OnRequestCallBack {
    /**
     * Argument keys shared with ShoppingListActivity, which fills them when it adds a tab.
     */
    public static final String KEY_FID = "KEY_FID";
    public static final String KEY_TYPE = "KEY_TYPE";

    private int mFid;
    private int mType;
    /**
     * Kept for the life of the fragment, so a rebuilt view reuses it.
     */
    private PageListLayout mListLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        mFid = args.getInt(KEY_FID);
        mType = args.getInt(KEY_TYPE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the layout avoids building a new list and reloading from page one each time the
        // pager recreates this page's view.
        if (mListLayout != null) {
            return mListLayout;
        }
        Context context = getContext();
        mListLayout = new PageListLayout(context);
        mListLayout.setBackgroundResource(R.color.colorF8F8F8);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mListLayout.setLayoutManager(staggeredGridLayoutManager);
        mListLayout.setAdapter(new ShoppingListAdapter(context));
        mListLayout.setOnRequestCallBack(this);
        // Called after the callback is set, because loading goes through request.
        mListLayout.loadData();
        return mListLayout;
    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        // Returns DataProvider's string result to PageListLayout unchanged.
        return DataProvider.getShoppingList(getContext(), mFid, mType, page, listener);
    }
}
