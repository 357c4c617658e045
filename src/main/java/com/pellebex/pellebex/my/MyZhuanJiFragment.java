/*
 * Shows a paged two-column staggered grid of items fetched by type, with the type read from the
 * fragment arguments in onCreate before any view exists. PageListLayout drives paging by calling
 * back into request with a page number. The fragment also listens on the event bus, either to
 * switch the adapter's edit mode or to reload the list from the top. The list view is built and
 * the bus registration made once per fragment instance, and the registration is dropped in
 * onDestroy.
 */
package com.pellebex.pellebex.my;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.eventbus.EventBusManager;
import com.pellebex.pellebex.eventbus.PostEvent;
import com.pellebex.pellebex.fragment.BaseFagment;
import com.pellebex.pellebex.my.adapter.ZhuanjiAdapter;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.widget.DividerGridItemDecoration;
import android.ui.PageListLayout;

import org.greenrobot.eventbus.Subscribe;

public class MyZhuanJiFragment extends BaseFagment implements
        PageListLayout.OnRequestCallBack, EventBusManager.OnEventBusListener {

    /**
     * Values expected under KEY_TYPE. The type goes to both the adapter and the request, and only
     * TYPE_MY_ZHUAN_JI reacts to the reload event.
     */
    public static final int TYPE_MY_ZHUAN_JI = 1;
    public static final int TYPE_MY_LIKE_ZHUAN_JI = 2;
    public static final String KEY_TYPE = "KEY_TYPE";

    public MyZhuanJiFragment() {
    }

    private PageListLayout mListLayout;

    private int mType;

    private ZhuanjiAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null here. A missing key reads as 0, which matches neither type
        // constant.
        mType = getArguments().getInt(KEY_TYPE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the layout already built keeps the loaded pages when the view is recreated for
        // the same instance. It also avoids a second init, a second loadData and a second bus
        // registration.
        if (mListLayout != null) {
            return mListLayout;
        }
        // Inflating with a null parent means the layout root's own layout params are not applied.
        mListLayout = (PageListLayout) inflater.inflate(R.layout.page_list_layout, null);
        init();
        EventBusManager.register(this);
        return mListLayout;
    }

    private void init() {
        Context context = getContext();
        mListLayout.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        DividerGridItemDecoration itemDecoration =
                new DividerGridItemDecoration(context, UIUtil.dip2px(context, 11), true);
        itemDecoration.setDivider(ContextCompat.getDrawable(context, R.drawable.tiezi_image_list_divider));
        itemDecoration.setHorizontalMargin(UIUtil.dip2px(context, 11));
        mListLayout.getRecyclerView().addItemDecoration(itemDecoration);
        mAdapter = new ZhuanjiAdapter(getContext());
        mAdapter.setType(mType);
        mListLayout.setAdapter(mAdapter);
        mListLayout.setOnRequestCallBack(this);
        // loadData starts the first request through the callback set on the line above, so the
        // callback must be in place first.
        mListLayout.loadData();
    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        return DataProvider.getMyZhuanJi(this, page, mType, listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unRegister(this);
    }

    @Override
    @Subscribe
    public void onEvent(PostEvent event) {
        if (TextUtils.equals("ZHUANJI_EDIT_STATE_NOTIFY_EVENT", event.tag)) {
            // The payload is unboxed to boolean, so this event must carry a Boolean. Every item is
            // then rebound so it redraws in the new mode.
            mAdapter.setEditMode(((boolean) event.event));
            mAdapter.notifyDataSetChanged();
        } else if (TextUtils.equals("UPDATE_MY_ZHUANJI_EVENT", event.tag)) {
            if (mType == TYPE_MY_ZHUAN_JI) {
                // Clearing first drops the old items before refreshData requests again, and
                // scrolling to 0 brings the new first page into view.
                mAdapter.clear();
                mListLayout.refreshData();
                mListLayout.scrollToPosition(0);
            }
        }
    }
}
