/*
 * Shows a paged vertical list of posts fetched as JSON by POST requests, where pull-to-refresh
 * reloads page 1 and load-more asks for the next page. initListener uses the adapter created in
 * initView, so initView has to run first. loadData parses each response into mData, which the
 * adapter shares, and then onLoad finishes the refresh layout and switches load-more on or off
 * from the page size. Follow and unfollow taps go through a FollowPresenter, whose success
 * callbacks toggle the attention flag on matching rows.
 */
package com.pellebex.ewhale.fragment;

import android.os.Bundle;
import android.utils.Toast;
import android.volley.GsonHttpConnection;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.cybetix.bubblelib.event.Event;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.dto.DynamicBookDto;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.ui.bookcase.adapter.DynamicTieziAdapter2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BookDynamicTabFm extends BaseFragment implements TabLayout.OnTabSelectedListener, FollowContract.FollowView {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shared with the adapter in initView, so loadData and refreshData change this list in place
     * and then only notify the adapter.
     */
    private List<DynamicBookDto.DataBeanX.DataBean> mData = new ArrayList<>();
    private DynamicTieziAdapter2 mAdapter;
    private FollowPresenter mFollowPresenter;
    /**
     * Page number sent as the page query value; refresh resets it to 1 and load-more raises it.
     */
    private int page = 1;

    private boolean isLoading;
    private boolean success;

    @Override
    protected boolean bindEventHere() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new DynamicTieziAdapter2(getContext(), mData);
        mRecyclerView.setAdapter(mAdapter);
        mFollowPresenter = new FollowPresenter(this);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to page 1, so the success handler clears the old entries before adding the
                // new ones.
                page = 1;
                loadData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // Raised before the request, so loadData already sends the next page number.
                page++;
                loadData();
            }
        });

        // The adapter hands back the whole list item, which goes to the presenter as is.
        mAdapter.setOnDynamicTieziListener(new DynamicTieziAdapter2.OnDynamicTieziListener() {
            @Override
            public void onFollow(DynamicBookDto.DataBeanX.DataBean authorId) {
                mFollowPresenter.followUser(authorId);
            }

            @Override
            public void onUnFollow(DynamicBookDto.DataBeanX.DataBean authorId) {
                mFollowPresenter.unFollowUser(authorId);
            }
        });

    }

    private void loadData() {
        // Every request sends page, a fixed fid and ordering by postdate descending; on page 3 the
        // page value is "3".
        Map<String, String> queryBuilder = new ArrayMap<>();

        queryBuilder.put("page", String.valueOf(page));
        queryBuilder.put("fid", String.valueOf(576));
        queryBuilder.put("order", "postdate");
        queryBuilder.put("asc", "desc");

        NetworkUtils.post(getContext(), Common.BOOK_DYNAMIC, queryBuilder, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String json) {
                isLoading = false;
                success = true;
                QMLog.e("sfkhakdsfhkh",json);
                // An empty response leaves the list untouched and only finishes the refresh
                // layout.
                if (!CheckUtil.isNull(json)) {
                    // Only page 1 clears, and only after a non-empty response, so a refresh keeps
                    // the old rows on screen until the new ones arrive, while later pages append.
                    if (page == 1) {
                        mData.clear();
                    }

                    DynamicBookDto dynamicBookDto = JsonUtil.fromJson(json, DynamicBookDto.class);
                    if (dynamicBookDto == null) {

                        QMLog.e("fadfdsfdsf", "书城动态解析为空");
                    }
                    // A failed parse or a missing nested data list falls to the else branch and
                    // reports -1.
                    if (dynamicBookDto != null  && dynamicBookDto.getData() != null && dynamicBookDto.getData().getData() != null) {

                        mData.addAll(dynamicBookDto.getData().getData());
                        mAdapter.notifyDataSetChanged();

                        QMLog.e("sfadf", mData.size());

                        // This page's item count decides load-more in onLoad: 0 disables it, and
                        // any positive count enables it.
                        onLoad(dynamicBookDto.getData().getData().size());
                    } else {
                        // Still notifies, because page 1 may have just cleared mData.
                        mAdapter.notifyDataSetChanged();
                        onLoad(-1);
                    }
                } else {
                    onLoad(-1);
                }
            }

            @Override
            public void onFail(int i, String s) {
                isLoading = false;
                // The failure message is shown as text.
                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                // A failure reports -1, which keeps load-more on and shows the no-more-data toast
                // after the error text.
                onLoad(-1);
            }
        });
    }

    /**
     * 加载完毕
     */
    private void onLoad(int size) {
        // With no refreshLayout the call does nothing, not even the toast.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Worked cases: 10 items enables load-more quietly; 0 disables it without a toast; -1
        // enables it and shows a toast.
        if (size == 0) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        if (size == -1) {
            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // Only the nested-scrolling key is handled; its data must be a Boolean, because a null or
        // any other type fails at the cast.
        switch (event.getKey()) {
            case "HOME_NESTED_SCROLLING_ENABLED_EVENT":
                mRecyclerView.setNestedScrollingEnabled((boolean) event.getData());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_dynamic;
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Toggles every entry whose author id compares == to the given item's: "1" becomes "0" and any
     * other value becomes "1". The whole list is then redrawn.
     */
    private void refreshData(DynamicBookDto.DataBeanX.DataBean authorId) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getAuthorid() == authorId.getAuthorid()) {
                mData.get(i).setAttention(!mData.get(i).getAttention().equals("1") ? "1" : "0");

            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void followSuccess(IFollow follow) {
        mActivity.dismissLoadingsDialog();
        mActivity.showToast(R.string.follow_success_tip);
        // The cast holds only if the presenter returns a DynamicBookDto item; any other IFollow
        // type throws ClassCastException.
        refreshData((DynamicBookDto.DataBeanX.DataBean) follow);
    }

    @Override
    public void followError(String error) {

        mActivity.dismissLoadingsDialog();
        mActivity.showToast(error);
    }

    @Override
    public void unFollowSuccess(IFollow follow) {
        mActivity.dismissLoadingsDialog();
        mActivity.showToast(R.string.unfollow_success_tip);
        // Uses the same toggle as a follow, so the flag flips whatever its current value.
        refreshData((DynamicBookDto.DataBeanX.DataBean) follow);

    }

    @Override
    public void unFollowError(String error) {
        mActivity.dismissLoadingsDialog();
        mActivity.showToast(error);
    }
}
