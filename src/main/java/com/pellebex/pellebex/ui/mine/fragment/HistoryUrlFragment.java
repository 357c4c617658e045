/*
 * Shows URL history read from the local UrlHistoryDao in a pull-to-refresh list, one page at a
 * time. A refresh reloads page 1 and replaces the adapter contents. A load-more waits one second
 * on a Handler, then appends the page held in mPage and advances it. mPage is shared by both
 * paths: refresh resets it to 2, and each load-more increments it after appending. A clear-history
 * event empties the adapter but does not touch the DAO.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.event.Event;
import com.pellebex.ewhale.adapter.UrlHistoryAdapter;
import com.pellebex.ewhale.db.UrlHistoryDao;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.FragmentPostHistoryBinding;
import com.shihang.pulltorefresh.PullRecyclerView;

import java.util.List;

public class HistoryUrlFragment extends BaseMvpFragment<FragmentPostHistoryBinding>{


    private UrlHistoryAdapter mAdapter;
    /**
     * Next page number for load-more. It is set to 2 once page 1 is shown and grows by one after
     * each appended page.
     */
    private int mPage;

    @Override
    protected boolean bindEvent() {
        // Enables event binding in the base fragment, which onEventComing below depends on to
        // receive the clear-history event.
        return true;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    protected Class<FragmentPostHistoryBinding> getBindingClass() {
        return FragmentPostHistoryBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_history;
    }

    @Override
    protected void initView() {
        mBinding.pullView.setPullEnable(false, true);
        mBinding.pullView.setPullListener(pullListener);
        mBinding.pullView.getSwipeRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new UrlHistoryAdapter(mContext);
        mBinding.pullView.setPullEnable(true, true);
        mBinding.pullView.setAdapter(mAdapter);
        pullListener.onRefresh();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData(){
        // Page 1 result; its hasMore flag tells the pull view whether load-more stays available.
        UrlHistoryDao.QueryResult queryResult = UrlHistoryDao.getInstance().getData(1);
        mAdapter.resetNotify(queryResult.list);
        mBinding.pullView.loadFinish(true, queryResult.hasMore);
        // Page 1 has just replaced the list, so the next load-more must ask for page 2.
        mPage = 2;
    }

    @Override
    protected void onEventComing(Event eventCenter) {
        super.onEventComing(eventCenter);
        // The key only has to end with CLEAR_HISTORY, so a key with any prefix also clears the
        // list.
        if(eventCenter.getKey().endsWith("CLEAR_HISTORY")){
            mAdapter.cleanNotify();
        }
    }

    @Override
    protected void initListener() {

    }

    private PullRecyclerView.LoadListener pullListener = new PullRecyclerView.LoadListener() {

        // Created in the field initializer, so it is bound to the looper of the thread that built
        // the fragment, and the delayed runnable runs there.
        Handler handler = new Handler();
        @Override
        public void onRefresh() {
            loadData();
        }

        @Override
        public void onLoadMore() {
            // The one-second delay postpones the DAO query and the adapter update after the
            // load-more gesture.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UrlHistoryDao.QueryResult queryResult = UrlHistoryDao.getInstance().getData(mPage);
                    mAdapter.addNotify(queryResult.list);
                    mBinding.pullView.loadFinish(true, queryResult.hasMore);
                    // Advance only after appending: after a refresh mPage is 2, so this run
                    // fetches page 2 and leaves mPage at 3 for the next run.
                    mPage++;
                }
            }, 1000);
        }
    };

}
