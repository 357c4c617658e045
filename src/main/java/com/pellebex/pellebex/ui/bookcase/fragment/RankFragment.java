/*
 * Shows a ranking list for one of three tabs chosen by newInstance(from). The new and precious
 * tabs fetch getRankList by type id and can re-sort it. The today tab calls rankCollect and hides
 * the sort filters. The presenter delivers results to getRankListSuccess, which hands the list to
 * RankAdapter, and tapping an item opens the post detail with its tid and fid.
 */
package com.pellebex.pellebex.ui.bookcase.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.listener.OnItemClickListener;
import com.cybetix.bubblelib.listener.SingleListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.FragmentRankBinding;
import com.pellebex.pellebex.model.dto.RankDto;
import com.pellebex.pellebex.mvp.contract.bookstore.RankContract;
import com.pellebex.pellebex.mvp.presenter.bookstore.RankPresenter;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.bookcase.adapter.RankAdapter;
import com.pellebex.pellebex.utils.NumberUtils;

import java.util.List;

public class RankFragment extends BaseMvpFragment<FragmentRankBinding> implements RankContract.RankView {

    /**
     * Bundle key for the tab. newInstance writes it and init reads it.
     */
    private static final String EXTRA_FROM = "fragment";
    public static final int FROM_NEW = 1;
    public static final int FROM_PRECIOUS = 2;
    public static final int FROM_TODAY = 3;
    private int mFrom;

    private RankPresenter mRankPresenter;
    private RankAdapter mRankAdapter;
    /**
     * Set in initData to match the tab, so later sort taps refetch the same ranking type. On the
     * today tab it stays "1", but its filters are hidden.
     */
    private String mTypeId = "1";//排行榜类型
    /**
     * Starts at "1" and changes only through the two filter taps.
     */
    private String mSort = "1";//排序

    public static RankFragment newInstance(int from) {
        RankFragment rankFragment = new RankFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_FROM, from);
        rankFragment.setArguments(args);
        return rankFragment;
    }

    @Override
    protected void init(Bundle extra) {
        super.init(extra);
        // Reads getArguments() instead of the passed bundle, and falls back to FROM_NEW when no
        // arguments or key exist.
        mFrom = getArguments() != null ? getArguments().getInt(EXTRA_FROM, FROM_NEW) : FROM_NEW;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mRankPresenter = new RankPresenter(this));
    }

    @Override
    protected void initView() {
        super.initView();
        mRankAdapter = new RankAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mRankAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The sort bar is hidden only for the today tab.
        mBinding.llFilter.setVisibility(mFrom == FROM_TODAY ? View.GONE : View.VISIBLE);
    }

    @Override
    protected Class<FragmentRankBinding> getBindingClass() {
        return FragmentRankBinding.class;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mRankAdapter.setOnItemClickListener(new OnItemClickListener<RankDto.DataBean>() {
            @Override
            public void onItemClicked(List<RankDto.DataBean> data, int position) {
                // position indexes the list handed to the callback. tid and fid are converted with
                // NumberUtils.toInt before opening the post.
                TieziDetailActivity.startActivity(mContext, NumberUtils.toInt(data.get(position).getTid()), NumberUtils.toInt(data.get(position).getFid()), "", "");
            }
        });
        // Filter 1 sets sort "1" and filter 2 sets sort "2", each refetching the current type. For
        // example, on the precious tab filter 2 calls getRankList("2", "2").
        mBinding.tvFilter1.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mSort = "1";
                mRankPresenter.getRankList(mTypeId, mSort);
            }
        });
        mBinding.tvFilter2.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mSort = "2";
                mRankPresenter.getRankList(mTypeId, mSort);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // The type id literal is passed directly alongside setting mTypeId. A from value other
        // than the three constants triggers no request.
        switch (mFrom) {
            case FROM_NEW:
                mTypeId = "1";
                mRankPresenter.getRankList("1", mSort);
                break;
            case FROM_PRECIOUS:
                mTypeId = "2";
                mRankPresenter.getRankList("2", mSort);
                break;
            case FROM_TODAY:
                mRankPresenter.rankCollect();
                break;
        }
    }

    @Override
    public void getRankListSuccess(RankDto data) {
        // A null response or null list leaves the currently shown rows in place. Otherwise setData
        // replaces them.
        if (data != null) {
            List<RankDto.DataBean> list = data.getData();
            if (list != null) {
                mRankAdapter.setData(list);
            }
        }
    }

    /**
     * Errors are ignored, so the previous list remains visible.
     */
    @Override
    public void getRankListError(String errorMsg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }
}
