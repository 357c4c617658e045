/*
 * Shows one category of the user's liked items in a paged two-column grid, with the category taken
 * from the KEY_TYPE argument. onCreate reads the type, and the first onCreateView inflates a
 * PageListLayout and runs init once. init sets up the grid and ShoppingListAdapter, registers this
 * fragment as the layout's page source and as an EventBus listener, then starts loading. request
 * maps the type to a server category string for DataProvider.getMyLikes2. Edit-state events posted
 * by MyLikesActivity switch the adapter's edit mode until onDestroy unregisters the listener.
 */
package com.pellebex.pellebex.my;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.eventbus.EventBusManager;
import com.pellebex.pellebex.eventbus.PostEvent;
import com.pellebex.pellebex.fragment.BaseFagment;
import com.pellebex.pellebex.network.DataProvider;
import com.pellebex.pellebex.shopping.ShoppingListAdapter;
import com.widget.PageListLayout;

import org.greenrobot.eventbus.Subscribe;

public class MyLikesFragment extends BaseFagment implements PageListLayout.OnRequestCallBack, EventBusManager.OnEventBusListener {
    /**
     * Argument key and type values; the values equal the tab indexes that MyLikesActivity passes
     * in.
     */
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final int TYPE_SHOPPING = 0;
    public static final int TYPE_CAI_PU = 1;
    public static final int TYPE_PICTURE = 2;
    ShoppingListAdapter mAdapter;
    private PageListLayout mListLayout;
    private int mType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before this runs; a Bundle without KEY_TYPE yields 0, which
        // selects TYPE_SHOPPING.
        mType = getArguments().getInt(KEY_TYPE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuse the already inflated list when the view is recreated
        View view = null;
        if (mListLayout != null) {
            view = mListLayout;
        } else {
            mListLayout = (PageListLayout) inflater.inflate(R.layout.page_list_layout, null);
            view = mListLayout;
            // init runs only on the first inflation, so the first load and the EventBus
            // registration happen once per fragment instance, not on each view recreation.
            init();
        }
        return view;
    }


    private void init() {
        Context context = getContext();
        mListLayout.setBackgroundResource(R.color.colorF8F8F8);
        // Two vertical columns of varying height.
        StaggeredGridLayoutManager layoutGridManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mListLayout.setLayoutManager(layoutGridManager);
        mAdapter = new ShoppingListAdapter(context);
        // The buy control is shown only in the shopping tab.
        mAdapter.setShowBuy(mType == TYPE_SHOPPING);
        mListLayout.setAdapter(mAdapter);
        // The callback is set before loadData so that the layout has a page source for the first
        // request.
        mListLayout.setOnRequestCallBack(this);
        mListLayout.loadData();
        EventBusManager.register(this);
    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        String type = "";
        // Translates the numeric type into the category name sent to the server; a type outside
        // the three constants matches no case and keeps the initial value.
        switch (mType) {
            case TYPE_SHOPPING:
                type = "yichu";
                break;
            case TYPE_CAI_PU:
                type = "caipu";
                break;
            case TYPE_PICTURE:
                type = "meitu";
                break;
        }
        // The value returned by DataProvider is handed straight back to PageListLayout.
        return DataProvider.getMyLikes2(this, type, page, listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, which runs once per instance.
        EventBusManager.unRegister(this);
    }

    @Subscribe
    @Override
    public void onEvent(PostEvent event) {
        // Only the edit-state tag is handled; the payload must be a Boolean, and the whole adapter
        // is redrawn so every visible item shows or hides its edit controls.
        if (TextUtils.equals(event.tag, "MY_LIKE_EDIT_STATE_NOTIFY_EVENT")) {
            mAdapter.setEdit((Boolean) event.event);
            mAdapter.notifyDataSetChanged();
        }
    }
}
