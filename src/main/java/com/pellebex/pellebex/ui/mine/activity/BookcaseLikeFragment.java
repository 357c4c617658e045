/*
 * Shows a paged list of likes for the bookcase of a given uid, with pull to refresh and load more.
 * init reads the uid argument, and initData posts uid and page to the like endpoint. On page 1 the
 * response handler clears the adapter before giving it the new data, and onLoad closes the
 * spinners and marks the end when a page is empty. The page counter and the isLoadNoMore flag are
 * shared by the refresh, load-more and response handlers. Tapping an item opens ShujiaActivity for
 * that entry's likeuid.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.volley.GsonHttpConnection;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.view.BaseFragment;
import com.cybetix.bubblelib.listener.OnItemClickListener;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.databinding.FragmentShujiaLikeBinding;
import com.pellebex.pellebex.model.dto.ShujiaLikeDto;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.ui.mine.adapter.ShuJiaLIkeAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

/**
 * 书架主页的喜欢
 */

public class BookcaseLikeFragment extends BaseFragment<FragmentShujiaLikeBinding> {

    private String mUid;
    /**
     * The 1-based page number sent to the server; a refresh resets it and load more raises it.
     */
    private int page = 1;
    private ShuJiaLIkeAdapter mAdapter;
    /**
     * onLoad sets this when a page returns no items, and every successful response clears it
     * first. While it is set, load more only closes the spinners.
     */
    private boolean isLoadNoMore;

    @Override
    protected Class<FragmentShujiaLikeBinding> getBindingClass() {
        return FragmentShujiaLikeBinding.class;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Without arguments the uid becomes the string 0; with arguments but no uid key it is
        // null.
        mUid = getArguments() == null ? "0" : getArguments().getString("uid");
        if (TextUtils.isEmpty(mUid)) {

        }
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ShuJiaLIkeAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response handler clear the old rows before new
                // ones arrive.
                page = 1;
                initData();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once the end is reached, no request is sent until a later successful response
                // clears the flag, for example after a pull to refresh.
                if (isLoadNoMore) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } else {
                    // The page is raised before the request; if the request fails it is rolled
                    // back, so the next load-more asks for the same page again.
                    page++;
                    initData();

                }

            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<ShujiaLikeDto.DataBean>() {
            @Override
            public void onItemClicked(List<ShujiaLikeDto.DataBean> data, int position) {
                ShujiaActivity.startActivity(mContext, data.get(position).getLikeuid());
            }
        });
    }

    @Override
    public void initData() {

        Map<String, String> params = new ArrayMap<>();

        params.put("uid",mUid);
        params.put("page", page + "");
        // The callbacks read page when the response arrives, not when the request was sent, so
        // that value decides whether rows are cleared or rolled back.
        NetworkUtils.post(this, Common.SHUJIA_BELIKE, params, String.class, new GsonHttpConnection.OnResultListener<String>() {

            @Override
            public void onSuccess(String result) {
                QMLog.e("fsadf",result);
                if (page == 1) {
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
                isLoadNoMore = false;
                ShujiaLikeDto shujiaLikeDto = JsonUtil.fromJson(result, ShujiaLikeDto.class);
                QMLog.e("dasfdf", JsonUtil.toJson(shujiaLikeDto));
                if (shujiaLikeDto != null && shujiaLikeDto.getData() != null) {

                    mAdapter.setData(shujiaLikeDto.getData());
                    mAdapter.notifyDataSetChanged();
                    // Example: a page with 10 items only closes the spinners, while an empty page
                    // with 0 items also sets isLoadNoMore, so further load-more requests stop.
                    onLoad(shujiaLikeDto.getData().size());
                    if(mAdapter.getData().size()==0){
                        mBinding.llNodata.setVisibility(View.VISIBLE);
                    }else {
                        mBinding.llNodata.setVisibility(View.GONE);
                        if(page==1) {
                            // Only a fresh first page scrolls back to the top; later pages keep
                            // the current scroll position.
                            mBinding.recyclerView.smoothScrollToPosition(0);
                        }
                    }
                } else {
                    // -1 takes the count <= 0 branch, so a reply that cannot be parsed or has no
                    // data also ends paging.
                    onLoad(-1);
                    if(mAdapter.getData().size()==0){
                        mBinding.llNodata.setVisibility(View.VISIBLE);
                    }else {
                        mBinding.llNodata.setVisibility(View.GONE);

                    }
                }
            }

            @Override
            public void onFail(int code, String error) {
                // Failed requests do not call onLoad; the spinners are closed here and a
                // load-more page is rolled back.
                if (page > 1) {
                    page--;
                }
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                showErrorToast(error);
            }
        });
    }



    /**
     * Closes both indicators whichever one is active. A count of zero or less marks the end; a
     * positive count leaves isLoadNoMore as the success handler already cleared it.
     */
    private void onLoad(int count) {
        QMLog.e("adfsdf", count);

        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        if (count <= 0) {
            isLoadNoMore = true;
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_shujia_like;
    }
}
