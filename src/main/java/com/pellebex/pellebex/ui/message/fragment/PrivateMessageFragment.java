/*
 * Lists private conversations, requested with the fixed first argument 1, in a refreshable list
 * backed by ConversationAdapter, and shows an empty view when the adapter holds nothing. Data
 * flows from loadData or the load-more listener into ConversationPresenter, which answers through
 * getConversationListSuccess or getConversationListError. Both stop the refresh and load-more
 * spinners and call showData to switch between the list and the empty view. mPage, stored on
 * success, sets the next load-more page and whether load-more is enabled. Page 1 is reloaded on
 * resume, when the fragment is unhidden, on pull-to-refresh, and on message or login events while
 * it is visible and resumed.
 */
package com.pellebex.pellebex.ui.message.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.cybetix.bubblelib.listener.OnItemClickListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.FragmentPrivateMessageBinding;
import com.pellebex.pellebex.model.dto.ConversationDto;
import com.pellebex.pellebex.model.dto.PageDto;
import com.pellebex.pellebex.mvp.contract.message.ConversationContract;
import com.pellebex.pellebex.mvp.presenter.message.ConversationPresenter;
import com.pellebex.pellebex.ui.common.activity.MainActivity;
import com.pellebex.pellebex.ui.message.activity.ChatActivity;
import com.pellebex.pellebex.ui.message.adapter.ConversationAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 私聊
 */
public class PrivateMessageFragment extends BaseMvpFragment<FragmentPrivateMessageBinding> implements ConversationContract.ConversationView {

    /**
     * Created in createPresenter; every load in this fragment goes through it.
     */
    private ConversationPresenter mConversationPresenter;
    /**
     * Page info from the last successful response; it is null until the first success.
     */
    private PageDto mPage;
    private ConversationAdapter mAdapter;


    public PrivateMessageFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_private_message;
    }


    @Override
    protected Class<FragmentPrivateMessageBinding> getBindingClass() {
        return FragmentPrivateMessageBinding.class;
    }


    @Override
    public void initView() {
        // The cast requires the host activity to be a MainActivity, or a ClassCastException is
        // thrown.
        mActivity = (MainActivity) getActivity();
        mAdapter = new ConversationAdapter(mActivity, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "NEW_MESSAGE":
            case "LOGIN_SUCCESS":
            case "READED_MESSAGE": {
                // Reloads only while the fragment is on screen and resumed; otherwise onResume or
                // onHiddenChanged reloads it when it comes back.
                if (isVisible() && isResumed()) {
                    loadData();
                }
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    private void loadData() {
        // Always page 1, so each of these reloads restarts the list.
        mConversationPresenter.getConversationList(1, 1);
    }

    public void enableRefresh(boolean enable) {
        mBinding.layoutRefresh.setEnableRefresh(enable);
    }

    @Override
    public void initListener() {
        mBinding.layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one received, for example page 2 after page 1;
                // with no response yet it asks for page 1.
                int page = mPage == null ? 1 : mPage.getPage() + 1;
                mConversationPresenter.getConversationList(1, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh shares loadData and so restarts at page 1.
                loadData();
            }
        });


        mAdapter.setOnItemClickListener(new OnItemClickListener<ConversationDto.DataBean>() {
            @Override
            public void onItemClicked(List<ConversationDto.DataBean> list, int position) {
                // The tapped item and its category id are passed to ChatActivity before the
                // HAS_UNREAD_MESSAGE event is posted.
                ChatActivity.start(mContext, list.get(position), list.get(position).getCategoryid());
                EventManager.post(new Event("HAS_UNREAD_MESSAGE"));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mConversationPresenter = new ConversationPresenter(this);
        presenters.add(mConversationPresenter);
    }

    @Override
    public void getConversationListSuccess(ConversationDto conversationDto) {
        mBinding.layoutRefresh.finishRefresh();
        mBinding.layoutRefresh.finishLoadMore();
        mPage = conversationDto.getPage();
        // The second argument is true only when the response is page 1; a missing page object
        // gives false.
        mAdapter.setData(conversationDto.getData(), mPage != null && mPage.getPage() == 1);
        showData();
    }

    private void showData() {
        // Load-more is on only when the response reported more than one page in total; with mPage
        // null it is turned off.
        mBinding.layoutRefresh.setEnableLoadMore(mPage != null && mPage.getTotalPage() > 1);
        if (mAdapter.isEmpty()) {
            mBinding.llEmpty.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
        } else {
            mBinding.llEmpty.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getConversationListError(int responseCode, String error) {
        // On failure, showData works from the adapter's existing data and the page info from the
        // last success.
        showData();
        mBinding.layoutRefresh.finishRefresh();
        mBinding.layoutRefresh.finishLoadMore();
    }

    /**
     * Returns true, the value the base class reads through this override.
     */
    @Override
    protected boolean bindEvent() {
        return true;
    }
}
