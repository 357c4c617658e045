/*
 * Shows locally stored browsing history in a pull-to-refresh list, paged from HistoryDao. Refresh
 * loads page 1 into the adapter and sets the next page to 2. Load-more waits one second, appends
 * page mPage and then advances it. onDestroy drops any pending load, and a CLEAR_HISTORY event
 * empties the adapter.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pellebex.ewhale.adapter.HistoryAdapter;
import com.pellebex.ewhale.db.HistoryDao;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.eventbus.EventCenter;
import com.pellebex.pellebex.eventbus.EventCode;
import com.shihang.pulltorefresh.PullRecyclerView;

public class HistoryTieZiFragment extends BaseFragment {
    @BindView(R.id.pullView)
    PullRecyclerView mPullView;

    private HistoryAdapter mAdapter;
    private Handler mHandler = new Handler();
    /**
     * Next page to fetch, 1-based; every refresh resets it to 2.
     */
    private int mPage;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPullView.setPullEnable(false, true);
        mPullView.setPullListener(pullListener);
        mPullView.getSwipeRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HistoryAdapter(mContext);
        mPullView.setAdapter(mAdapter);
        mPullView.setPullEnable(true, true);
        // Page 1 loads twice here, once through onRefresh and once directly; both leave the same
        // list and mPage = 2.
        pullListener.onRefresh();
        loadData();
    }

    @Override
    protected void initListener() {

    }

    private PullRecyclerView.LoadListener pullListener = new PullRecyclerView.LoadListener() {
        @Override
        public void onRefresh() {
            loadData();
        }

        @Override
        public void onLoadMore() {
            // The Handler runs on the looper of the thread that created the fragment, so the DAO
            // read and adapter update run there after 1000 ms.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    HistoryDao.QueryResult data = HistoryDao.getInstance().getData(mPage);
                    mAdapter.addNotify(data.list);
                    // hasMore tells the view whether to offer another load-more. Example: after a
                    // refresh, the first load-more fetches page 2 and mPage becomes 3.
                    mPullView.loadFinish(true, data.hasMore);
                    mPage++;
                }
            }, 1000);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData() {
        HistoryDao.QueryResult data = HistoryDao.getInstance().getData(1);
        mAdapter.resetNotify(data.list);
        mPullView.loadFinish(true, data.hasMore);
        mPage = 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tie_zi_history;
    }

    @Override
    protected boolean bindEventHere() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Removes a load-more still waiting in its delay, so it cannot touch the adapter or views
        // after destroy.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // CLEAR_HISTORY empties the list shown on screen; the stored history is not touched here.
        if (eventCenter.getEventCode() == EventCode.CLEAR_HISTORY) {
            mAdapter.cleanNotify();
        }
    }
}
