/*
 * Lists hot topics through HotTopicPresenter for one category chosen by the from argument.
 * newInstance stores the category in the arguments, init reads it into mFrom, and each loadData
 * call passes it to the presenter together with a page number. The presenter answers through
 * getHotTopicListSuccess or getHotTopicListError. Both callbacks stop the refresh and load-more
 * spinners. On success the returned PageDto becomes mPage, which decides the next load-more page
 * and whether the adapter gets page 1. Tapping an item opens HotTopicDetailActivity with that
 * item.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.listener.OnItemClickListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.FragmentHotTopicBinding;
import com.pellebex.pellebex.model.dto.BookStackADDto;
import com.pellebex.pellebex.model.dto.HotTopicDto;
import com.pellebex.pellebex.model.dto.PageDto;
import com.pellebex.pellebex.mvp.contract.mine.HotTopicContract;
import com.pellebex.pellebex.mvp.presenter.mine.HotTopicPresenter;
import com.pellebex.pellebex.ui.mine.activity.HotTopicDetailActivity;
import com.pellebex.pellebex.ui.mine.adapter.HotTopicAdapter;
import com.pellebex.pellebex.utils.CheckUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class HotTopicFragment extends BaseMvpFragment<FragmentHotTopicBinding> implements HotTopicContract.HotTopicView {


    private static final String  EXTRA_FROM = "from";

    /**
     * Category codes; loadData passes them unchanged to the presenter as the list type.
     */
    public static final int FROM_NEWEST = 1;
    public static final int FROM_WEEK = 2;
    public static final int FROM_ALL = 3;

    /**
     * Also the fallback category when the fragment has no arguments.
     */
    public static final int FROM_FOLLOW = 4;

    private HotTopicAdapter mAdapter;

    /**
     * Paging info from the latest successful response. It stays null until the first success and
     * is handed to CheckUtils as is.
     */
    private PageDto mPage;

    private int mFrom;

    private BookStackADDto mAD;

    private HotTopicPresenter mHotTopicPresenter;

    /**
     * Use this factory so init can find the category under EXTRA_FROM in the arguments.
     */
    public static HotTopicFragment newInstance(int from){
        HotTopicFragment fragment = new HotTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_FROM, from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // The assignment inside add keeps a typed reference that loadData uses, while the base
        // class gets the presenter through the list.
        presenters.add(mHotTopicPresenter = new HotTopicPresenter(this));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // With arguments but no EXTRA_FROM key, getInt yields 0, which matches no case in
        // loadData, so no request is sent.
        mFrom = getArguments() == null ? FROM_FOLLOW : getArguments().getInt(EXTRA_FROM);
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new HotTopicAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnItemClickListener<HotTopicDto.DataBean>() {
            @Override
            public void onItemClicked(List<HotTopicDto.DataBean> data, int position) {
                HotTopicDetailActivity.start(mContext, data.get(position));
            }
        });
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If the last response is the final page, load-more ends in the no-more-data state
                // and no request is made.
                if(CheckUtils.isLastPage(mPage)){
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    // Otherwise ask for the page after the one last received; for example, a
                    // current page of 3 requests page 4.
                    loadData(CheckUtils.getPage(mPage) + 1);
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, so the success callback sees page 1 and
                // passes true to the adapter.
                loadData(1);
            }
        });
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load fetches page 1 for the chosen category.
        loadData(1);
    }

    private void loadData(int page){
        // Each case sends its own constant. Any mFrom outside 1 to 4 falls through and sends
        // nothing.
        switch (mFrom){
            case FROM_FOLLOW:
                mHotTopicPresenter.getHotTopicList(page, FROM_FOLLOW);
                break;
            case FROM_ALL:
                mHotTopicPresenter.getHotTopicList(page, FROM_ALL);
                break;
            case FROM_WEEK:
                mHotTopicPresenter.getHotTopicList(page, FROM_WEEK);
                break;
            case FROM_NEWEST:
                mHotTopicPresenter.getHotTopicList(page, FROM_NEWEST);
                break;
        }
    }

    @Override
    protected Class<FragmentHotTopicBinding> getBindingClass() {
        return FragmentHotTopicBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_topic;
    }

    @Override
    public void getHotTopicListSuccess(HotTopicDto data) {
        // Both spinners are stopped whichever gesture started the request, because the callback
        // cannot tell which one it was.
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        if(data != null) {
            mPage = data.getPage();
            // The flag is true only when the response reports page 1, which separates a refresh
            // result from a later page.
            mAdapter.setData(data.getData(), mPage.getPage() == 1);
        }else {
            // A null response leaves mPage unchanged, so the next load-more repeats the same page
            // request.
            showErrorToast("获取不到数据哦~");
        }
    }

    @Override
    public void getHotTopicListError(String message) {
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        // The presenter's message is shown directly, and mPage keeps its previous value.
        showErrorToast(message);
    }
}
