/*
 * Shows the user's message history in a list and keeps it current. A load runs when the view is
 * set up, on every resume and on pull-to-refresh, and each completed load, successful or not,
 * schedules the next load ten seconds later through MessageHandler. As a result the list is polled
 * repeatedly until onDestroyView removes the pending message. MessageHandler holds the fragment
 * only weakly and drops messages once the fragment is gone or detached.
 */
package com.pellebex.pellebex.ui.message.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pellebex.ewhale.adapter.HistoryMsgAdapter;
import com.pellebex.qmlibrary.http.Http;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.model.dto.MessageListDto;
import com.pellebex.pellebex.model.net.Api;
import com.pellebex.pellebex.ui.common.activity.MainActivity;

import java.lang.ref.WeakReference;

public class MyMessageFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tip)
    TextView mTip;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    private MainActivity mActivity;
    private HistoryMsgAdapter mAdapter;
    /**
     * Created together with the fragment and bound to the looper of the thread that creates it;
     * loadData runs on that thread when the delayed message arrives.
     */
    private MessageHandler mHandler = new MessageHandler(this);

    @Override
    public void initView(Bundle savedInstanceState) {
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        mActivity = (MainActivity) getActivity();
        mAdapter = new HistoryMsgAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The spinner is shown for the first load; both success and fail turn it off.
        mRefreshLayout.setRefreshing(true);
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        // The request sends an empty parameter map, so every load asks for the same list.
        ArrayMap<String, Object> params = new ArrayMap<>();
        Http.http.createApi(Api.class)
                .getMessageList(params)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MessageListDto>() {
                    @Override
                    public void success(MessageListDto listDto) {
                        mRefreshLayout.setRefreshing(false);
                        // Only a null dto switches to the empty view; a non-null dto whose item
                        // list is empty still shows the recycler view.
                        if (listDto == null) {
                            mLlEmpty.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                            mAdapter.resetNotify(null);
                        } else {
                            mLlEmpty.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mAdapter.resetNotify(listDto.getItems());
                        }
                        // Keep a single pending refresh instead of stacking one per load
                        mHandler.removeMessages(1);
                        // 10000 ms is ten seconds: load, wait ten seconds, load again, and so on;
                        // removeMessages(1) ensures that a pull-to-refresh or resume during the
                        // wait resets the timer instead of adding a second one.
                        mHandler.sendEmptyMessageDelayed(1, 10000);
                    }

                    // A failed load clears the list and shows the empty view, just like a null
                    // response, and polling continues, so a later load can recover.
                    @Override
                    public void fail(int errCode, String errMsg) {
                        mLlEmpty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        mAdapter.resetNotify(null);
                        mRefreshLayout.setRefreshing(false);
                        mHandler.removeMessages(1);
                        mHandler.sendEmptyMessageDelayed(1, 10000);
                    }
                });
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Removing every pending message stops the polling before the views are released; a later
        // onResume would start it again.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_message;
    }

    /**
     * Declared static so that it holds no hidden reference to the fragment; the WeakReference is
     * its only link to the fragment.
     */
    static class MessageHandler extends Handler {
        private WeakReference<MyMessageFragment> mReference;

        public MessageHandler(MyMessageFragment fragment) {
            mReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyMessageFragment fragment = mReference.get();
            // The fragment may already have been collected or detached when a delayed message
            // arrives; in either case the load is skipped and the chain of messages ends.
            if (fragment == null || fragment.isDetached()) {
                return;
            }
            // Only what == 1 triggers a load; any other message is ignored.
            switch (msg.what) {
                case 1:
                    fragment.loadData();
                    break;
                default:
                    break;
            }
        }
    }
}
