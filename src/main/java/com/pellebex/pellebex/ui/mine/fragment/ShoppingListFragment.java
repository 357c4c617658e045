/*
 * Shows a paged shopping list in a two-column, vertical staggered grid. The fid and type read in
 * getData are sent to DataProvider.getShoppingList each time PageListLayout asks for a page
 * through request. That call also carries the page number the layout supplies. The fragment
 * registers itself as the layout's request callback in initView, and the list reloads on every
 * onResume.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.os.Bundle;
import android.volley.GsonHttpConnection;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.ui.mine.adapter.ShoppingListAdapter;
import com.pellebex.pellebex.widget.PageListLayout;

public class ShoppingListFragment extends BaseFragment implements PageListLayout.OnRequestCallBack {
    @BindView(R.id.page_list)
    PageListLayout mPageList;

    public static final String KEY_FID = "KEY_FID";
    public static final String KEY_TYPE = "KEY_TYPE";
    private int mFid;
    private int mType;

    @Override
    protected int getLayoutId() {
        return R.layout.page_list_layout;
    }

    @Override
    protected void getData(@Nullable Bundle savedInstanceState) {
        super.getData(savedInstanceState);
        // getInt returns 0 for a missing key, so a bundle without these entries requests fid 0 and
        // type 0.
        mFid = savedInstanceState.getInt(KEY_FID);
        mType = savedInstanceState.getInt(KEY_TYPE);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mPageList.setBackgroundResource(R.color.colorF8F8F8);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mPageList.setLayoutManager(layoutManager);
        mPageList.setAdapter(new ShoppingListAdapter(mContext));
        mPageList.setOnRequestCallBack(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first one, so coming back to this screen asks the
        // layout to load again.
        mPageList.loadData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        // The string DataProvider returns is passed straight back to PageListLayout.
        return DataProvider.getShoppingList(getContext(), mFid, mType, page, listener);
    }
}
