/*
 * Shows post search results one page at a time in a vertical list, fetched by posting the page
 * number, the keyword and a sort key to the search endpoint. The adapter's page controls
 * (previous, next, jump to a typed page) and the search events call loadData. Each response
 * replaces the whole list, or shows the no-data panel. Follow and unfollow taps on a row go to
 * FollowPresenter. Its success callbacks set the attention flag on every row by that author.
 */
package com.pellebex.pellebex.ui.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.volley.GsonHttpConnection;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.event.Event;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.ewhale.config.DataDeserialzer;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.databinding.FragmentSearchBinding;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.bean.SearchBean;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.ui.common.activity.SearchActivity;
import com.pellebex.pellebex.ui.common.activity.WebActivity;
import com.pellebex.pellebex.ui.common.adapter.SearchTieZiAdapter;
import com.pellebex.pellebex.utils.listener.FollowUserListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchTieZiFragment extends BaseMvpFragment<FragmentSearchBinding> implements FollowContract.FollowView {

    /**
     * Starting page for the first load and for the search events, which reset it to 1; the page
     * controls use the page number the adapter holds instead.
     */
    private int mPage = 1;
    private SearchTieZiAdapter mAdapter;
    private FollowPresenter mFollowPresenter;
    private String mKeyword;
    private SearchActivity mActivity;
    /**
     * Sort key sent as "bysort"; it starts as "postdate" and is replaced by the value carried by a
     * SEARCH_FILTER event.
     */
    private String mSort = "postdate";

    @Override
    protected Class<FragmentSearchBinding> getBindingClass() {
        return FragmentSearchBinding.class;
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        // The keyword comes from the fragment's arguments bundle, so the fragment must be created
        // with arguments holding "keyword".
        mKeyword = getArguments().getString("keyword");
    }



    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {
        presenterList.add(mFollowPresenter = new FollowPresenter(this));
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new SearchTieZiAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mActivity = (SearchActivity) getActivity();
        // The first request is made as soon as the list is set up, for page 1 with the starting
        // keyword and sort.
        loadData(mPage);
    }

    @Override
    public void initListener() {
        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startActivity(mContext, "https://m.sm.cn/", "神马搜索", false);
            }
        });
        mAdapter.setFollowUserListener(new FollowUserListener<SearchBean.Data>() {
            @Override
            public void onFollow(SearchBean.Data data) {
                mFollowPresenter.followUser(data);
            }

            @Override
            public void onUnFollow(SearchBean.Data data) {
                mFollowPresenter.unFollowUser(data);
            }

            @Override
            public void onUserAvatarClicked(SearchBean.Data data) {
                UserInfoMainActivity.startActivity(mContext, data.getAuthorid());
            }
        });
        mAdapter.setPagesListener(new PagesListener() {
            @Override
            public void pageUp(int page) {
                // The adapter passes the page it shows; page 1 has no earlier page, otherwise page
                // 3 leads to loadData(2).
                if(page == 1){
                    showErrorToast("没有上一页了");
                }else {
                    loadData(page - 1);
                }
            }

            @Override
            public void pageNext(int page, int totalPage) {
                // Example: on page 4 of 5 this loads page 5; on page 5 of 5 it only shows a toast.
                if(page == totalPage){
                    showErrorToast("没有下一页了");
                }else {
                    loadData(page + 1);
                }
            }

            @Override
            public void btnOk(String data, int totalPage) {
                // Typed page text: empty input is ignored, non-numeric text such as "abc" gets the
                // "no such page" toast, and "7" with 5 total pages gets the same toast.
                if(TextUtils.isEmpty(data)){
                    return;
                }
                int i;
                try {
                    i = Integer.parseInt(data);
                } catch (NumberFormatException e) {
                    showErrorToast("没有当前页");
                    return;
                }
                if(i > totalPage){
                    showErrorToast("没有当前页");
                } else{
                    loadData(i);
                }
            }
        });
    }

    private void loadData(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        if (StringUtil.checkStr(mKeyword)) {
            params.put("word", mKeyword);
        }
        params.put("bysort", mSort);
        NetworkUtils.post(this, Common.SEAERCH_POST, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A new Gson is built for each response so that SearchBean.Data items are
                    // parsed by DataDeserialzer.
                    Gson gson = new GsonBuilder().registerTypeAdapter(SearchBean.Data.class, new DataDeserialzer()).create();
                    // The list is cleared before the response is checked, so an error or empty
                    // result leaves no rows from the page shown before.
                    mAdapter.clear();
                    SearchBean searchBean = gson.fromJson(result, SearchBean.class);
                    // A null body or a failed httpCheck is treated the same as an empty result:
                    // toast, no-data panel shown, list hidden.
                    if (searchBean == null || !searchBean.httpCheck()) {
                        showErrorToast("目前搜索不到哦");
                        mBinding.llNodata.setVisibility(View.VISIBLE);
                        mBinding.recyclerView.setVisibility(View.GONE);
                        return;
                    }
                    if (searchBean.data == null || searchBean.data.size() == 0) {
                        mBinding.llNodata.setVisibility(View.VISIBLE);
                        mBinding.recyclerView.setVisibility(View.GONE);
                        showErrorToast("目前搜索不到哦");
                        return;
                    }
                    mBinding.llNodata.setVisibility(View.GONE);
                    mBinding.recyclerView.setVisibility(View.VISIBLE);
                    // The server's current page arrives as a string and is parsed here; a bad
                    // value throws, the catch below handles it, and the list stays empty.
                    mAdapter.setPage(Integer.parseInt(searchBean.page.page), searchBean.page.getTotalPage());
                    for (SearchBean.Data data : searchBean.data) {
                        // Each item is tagged with multiple type 1 before it is added to the
                        // adapter.
                        data.setMultipleType(1);
                        mAdapter.setDataSync(data);
                    }
                    // Every load replaces the rows, so the list scrolls back to the top of the new
                    // page.
                    mBinding.recyclerView.smoothScrollToPosition(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errorNo, String errorMessage) {
                showErrorToast(errorMessage);
            }
        });
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // SEARCH_RESULT carries a new keyword and SEARCH_FILTER a new sort key. Each keeps the
        // other value and restarts from page 1. Other keys are ignored here.
        switch (event.getKey()) {
            case "SEARCH_RESULT":
                mKeyword = (String) event.getData();
                mPage = 1;
                loadData(mPage);
                break;
            case "SEARCH_FILTER":
                mPage = 1;
                mSort = (String) event.getData();
                loadData(mPage);
                break;
        }
    }


    @Override
    public void followSuccess(IFollow iFollow) {
        showSuccessToast("关注成功!");
        List<SearchBean.Data> all = mAdapter.getData();
        for (int i = 0; i < all.size(); i++) {
            if (TextUtils.equals(all.get(i).getAuthorid(), iFollow.getUserId())) {
                all.get(i).setAttention("1");
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void followError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void unFollowSuccess(IFollow iFollow) {
        showSuccessToast("取消关注成功!");
        List<SearchBean.Data> all = mAdapter.getData();
        for (int i = 0; i < all.size(); i++) {
            if (TextUtils.equals(all.get(i).getAuthorid(), iFollow.getUserId())) {
                all.get(i).setAttention("0");
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void unFollowError(String msg) {
        showErrorToast(msg);
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }
}
