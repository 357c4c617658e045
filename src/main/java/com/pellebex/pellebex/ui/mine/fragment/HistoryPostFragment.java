/*
 * Lists history records read from HistoryDao in a pull-to-refresh list. A refresh reads page 1,
 * and a load-more reads the next page after a one-second delay. mPage holds the next page to read:
 * loadData resets it to 2 and each load-more increments it. A CLEAR_HISTORY event empties the
 * adapter, and onDestroy drops pending load-more callbacks.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.event.Event;
import com.pellebex.ewhale.adapter.HistoryAdapter;
import com.pellebex.ewhale.db.HistoryDao;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.FragmentPostHistoryBinding;
import com.shihang.pulltorefresh.PullRecyclerView;

import java.util.List;

public class HistoryPostFragment extends BaseMvpFragment<FragmentPostHistoryBinding> {

    private int mPage;
    private HistoryAdapter mAdapter;

    @Override
    protected Class<FragmentPostHistoryBinding> getBindingClass() {
        return FragmentPostHistoryBinding.class;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    protected void initView() {
        // Pulling is switched off while the layout manager and adapter are attached, then enabled
        // in both directions.
        mBinding.pullView.setPullEnable(false, true);
        mBinding.pullView.setPullListener(pullListener);
        mBinding.pullView.getSwipeRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HistoryAdapter(mContext);
        mBinding.pullView.setAdapter(mAdapter);
        mBinding.pullView.setPullEnable(true, true);
        // Fills the list with page 1 right away through the same path a pull-to-refresh takes.
        pullListener.onRefresh();
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private Handler mHandler = new Handler();

    private void loadData() {
        HistoryDao.QueryResult result = HistoryDao.getInstance().getData(1);
        // Replaces all rows, so a refresh discards pages loaded earlier.
        mAdapter.resetNotify(result.list);
        // Uses the DAO's hasMore flag to decide whether load-more stays available.
        mBinding.pullView.loadFinish(true, result.hasMore);
        mPage = 2;
    }

    private PullRecyclerView.LoadListener pullListener = new PullRecyclerView.LoadListener() {
        @Override
        public void onRefresh() {
            loadData();
        }

        @Override
        public void onLoadMore() {
            // The read runs on this main-thread handler one second after the pull.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    HistoryDao.QueryResult data = HistoryDao.getInstance().getData(mPage);
                    mAdapter.addNotify(data.list);
                    mBinding.pullView.loadFinish(true, data.hasMore);
                    // Incremented only after a read, so each delayed run reads the page after the
                    // last one shown.
                    mPage++;
                }
            }, 1000);
        }
    };

    @Override
    public void onDestroy() {
        // Drops any load-more still waiting, so it cannot touch the adapter or binding after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // Clearing happens in the adapter only; the next refresh reads from HistoryDao again.
        if (event.getKey().equals("CLEAR_HISTORY")) {
            mAdapter.cleanNotify();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_history;
    }

    @Override
    protected boolean bindEvent() {
        // Turns on event delivery, so that onEventComing receives CLEAR_HISTORY.
        return true;
    }

}
