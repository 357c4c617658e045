/*
 * Lists web addresses found by a search, with pull-to-refresh and load-more, through
 * SearchUrlPresenter. That presenter reports back through getSearchUrlSuccess(page, list) or
 * getSearchUrlError. mPage holds the last page delivered. Page 1 replaces the list and later pages
 * are appended. The list reloads from page 1 on every resume and on a SEARCH_RESULT event while
 * the fragment is visible. Tapping a row's follow control sends a follow or an unfollow to
 * FollowPresenter, chosen by the row's attention flag. The success callbacks update every row
 * owned by that user.
 */
package com.pellebex.pellebex.ui.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.event.Event;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.FragmentSearchFileBinding;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.dto.SearchUrlDto;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.contract.common.SearchUrlContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.mvp.presenter.common.SearchUrlPresenter;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.ui.common.activity.WebActivity;
import com.pellebex.pellebex.ui.common.adapter.SearchUrlAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SearchUrlFragment extends BaseMvpFragment<FragmentSearchFileBinding> implements FollowContract.FollowView, SearchUrlContract.SearchUrlView {
    private SearchUrlAdapter mAdapter;
    private FollowPresenter mFollowPresenter;
    private int mPage = 1;
    private String mKeyword;
    private SearchUrlPresenter mSearchUrlPresenter;
    private String mSort = "postdate";

    @Override
    protected Class<FragmentSearchFileBinding> getBindingClass() {
        return FragmentSearchFileBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The keyword is read from the bundle handed to init, which must then hold "keyword".
        mKeyword = savedInstanceState.getString("keyword");
    }


    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {
        presenterList.add(mFollowPresenter = new FollowPresenter(this));
        presenterList.add(mSearchUrlPresenter = new SearchUrlPresenter(this));
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mAdapter = new SearchUrlAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        // Text for the empty panel that getSearchUrlSuccess and getSearchUrlError show.
        mBinding.tvTip.setText("没有搜到网址哦~");
    }

    @Override
    protected void initListener() {
        mBinding.layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested; the counter moves only when getSearchUrlSuccess
                // gets that page, which it also uses to decide whether to clear the list or
                // append to it.
                mSearchUrlPresenter.getSearchUrl(mKeyword, mPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always starts again from page 1, and the success callback then
                // clears the list.
                mPage = 1;
                mSearchUrlPresenter.getSearchUrl(mKeyword, mPage);
            }
        });
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<SearchUrlDto>() {
            @Override
            public void onItemClick(SearchUrlDto item, int position) {
                WebActivity.startActivity(mContext, item.getUrl(), item.getTitle());
            }
        });
        mAdapter.setOnUrlListener(new SearchUrlAdapter.OnUrlListener() {
            @Override
            public void onUrl(SearchUrlDto item) {
                WebActivity.startActivity(mContext, item.getUrl(), item.getTitle());
            }

            @Override
            public void onUser(SearchUrlDto item) {
                // Errors from opening the user's profile are only printed.
                try {
                    UserInfoMainActivity.startActivity(mContext, item.getUid());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFollow(SearchUrlDto item) {
                // A row marked "1" is already followed and is unfollowed. Any other value, null
                // included, leads to a follow.
                if ("1".equals(item.getAttention())) {
                    mFollowPresenter.unFollowUser(item);
                } else {
                    mFollowPresenter.followUser(item);
                }
            }
        });
    }

    /**
     * Both the refresh and the load-more indicators are stopped, so callbacks can call this
     * without knowing which gesture started the request.
     */
    private void finishRefresh() {
        mBinding.layoutRefresh.finishRefresh();
        mBinding.layoutRefresh.finishLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded from page 1 every time the fragment resumes, using the current
        // keyword.
        mPage = 1;
        mSearchUrlPresenter.getSearchUrl(mKeyword, mPage);
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "SEARCH_RESULT":
                mKeyword = (String) event.getData();
                mPage = 1;
                // When the fragment is hidden, only the keyword and page are stored; the reload in
                // onResume later uses them.
                if (getUserVisibleHint()) {
                    mSearchUrlPresenter.getSearchUrl(mKeyword, mPage);
                }
                break;
        }
    }



    @Override
    public void followSuccess(IFollow iFollow) {
        dismissLoading();
        showSuccessToast(getString(R.string.follow_success_tip));
        List<SearchUrlDto> all = mAdapter.getAll();
        // Each matching row is marked followed and redrawn on its own.
        for (int i = 0; i < mAdapter.getAll().size(); i++) {
            if (TextUtils.equals(all.get(i).getUid(), iFollow.getUserId())) {
                all.get(i).setAttention("1");
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void followError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    public void unFollowSuccess(IFollow iFollow) {
        dismissLoading();
        showSuccessToast(getString(R.string.unfollow_success_tip));
        List<SearchUrlDto> all = mAdapter.getAll();
        // Matching rows are marked "0" first, then one notifyDataSetChanged redraws the whole
        // list.
        for (int i = 0; i < all.size(); i++) {
            if (TextUtils.equals(all.get(i).getUid(), iFollow.getUserId())) {
                all.get(i).setAttention("0");
            }
        }
        mAdapter.notifyDataSetChanged();
        QMLog.e("afddfa", "取消关注");

    }

    @Override
    public void unFollowError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    public void getSearchUrlSuccess(int page, List<SearchUrlDto> urlList) {
        finishRefresh();
        // Example: with mPage 2, load-more asks for page 3, and success(3, list) appends the rows
        // and sets mPage to 3. Success for page 1 clears the list first.
        mPage = page;
        if (page == 1) {
            mAdapter.clear();
        }
        mBinding.llEmpty.setVisibility(View.GONE);
        mAdapter.addAll(urlList);
        // The empty panel shows only when the adapter holds no rows after the append, so an empty
        // later page keeps the rows already listed.
        if (mAdapter.getAll() == null || mAdapter.getAll().size() == 0) {
            mBinding.llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getSearchUrlError(String msg) {
        QMLog.e("TAG", msg);
        showErrorToast(msg);
        // The empty panel is shown even if earlier pages are still listed. mPage stays unchanged,
        // so the next load-more asks for the same page again.
        mBinding.llEmpty.setVisibility(View.VISIBLE);
        finishRefresh();
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_file;
    }

}
