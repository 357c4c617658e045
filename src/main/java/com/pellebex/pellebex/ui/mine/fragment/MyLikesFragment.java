/*
 * Shows the user's liked items of one category as a two-column staggered grid that pages through
 * PageListLayout. The category is an int taken from the fragment arguments. getData stores the
 * category before initView builds the adapter. initView registers this fragment as the request
 * callback before calling loadData, so each page request goes through request with the category's
 * query string. An edit-state event switches the adapter in or out of edit mode.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.volley.GsonHttpConnection;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.cybetix.bubblelib.event.Event;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.ui.mine.adapter.ShoppingListAdapter;
import com.pellebex.pellebex.widget.PageListLayout;

public class MyLikesFragment extends BaseFragment implements PageListLayout.OnRequestCallBack{

    public static final int TYPE_SHOPPING = 0;
    public static final int TYPE_CAI_PU = 1;
    public static final int TYPE_PICTURE = 2;

    public static final String KEY_TYPE = "KEY_TYPE";

    @BindView(R.id.page_list)
    PageListLayout mListLayout;

    private int mType;
    ShoppingListAdapter mAdapter;

    @Override
    protected void getData(Bundle arguments) {
        super.getData(arguments);

        // Bundle.getInt returns 0 when the key is absent, so a missing type falls back to
        // TYPE_SHOPPING.
        mType = arguments.getInt(KEY_TYPE);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Context context = getContext();
        mListLayout.setBackgroundResource(R.color.colorF8F8F8);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mListLayout.setLayoutManager(staggeredGridLayoutManager);
        mAdapter = new ShoppingListAdapter(context);
        // The buy control is shown only for the shopping category.
        mAdapter.setShowBuy(mType == TYPE_SHOPPING);
        mListLayout.setAdapter(mAdapter);
        mListLayout.setOnRequestCallBack(this);
        mListLayout.loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.page_list_layout;
    }

    @Override
    public String request(int i, GsonHttpConnection.OnResultListener onResultListener) {
        // Maps the type to the category string sent to the server; for example, TYPE_CAI_PU sends
        // "caipu", and any unlisted value sends an empty string. The page index i is passed
        // through unchanged.
        return DataProvider.getMyLikes2(this, mType == TYPE_SHOPPING ? "yichu" : mType == TYPE_CAI_PU ? "caipu" : mType == TYPE_PICTURE ? "meitu" : "",
                i, onResultListener);
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        if (event.getKey().equals("MY_LIKE_EDIT_STATE_NOTIFY_EVENT")) {
            // The event data must be a Boolean, and notifyDataSetChanged redraws every cell in the
            // new mode.
            mAdapter.setEdit((Boolean) event.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean bindEventHere() {
        return true;
    }
}
