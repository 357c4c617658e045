/*
 * Lists file-message conversations, requested from ConversationPresenter with the fixed first
 * argument 7, in a refreshable list that switches to an empty view when the adapter holds nothing.
 * createPresenter creates the presenter, and its results come back through
 * getConversationListSuccess or getConversationListError. Both stop the refresh and load-more
 * spinners and call showData. Page 1 is reloaded on resume, when the fragment is shown again, on
 * pull-to-refresh, and on message or login events while it is visible and resumed. Load-more asks
 * for the page after the last one stored in mPage.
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
import com.pellebex.pellebex.databinding.FragmentFileMessageBinding;
import com.pellebex.pellebex.model.dto.ConversationDto;
import com.pellebex.pellebex.model.dto.PageDto;
import com.pellebex.pellebex.mvp.contract.message.ConversationContract;
import com.pellebex.pellebex.mvp.presenter.message.ConversationPresenter;
import com.pellebex.pellebex.ui.message.activity.ChatActivity;
import com.pellebex.pellebex.ui.message.adapter.ConversationAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class FileMessageFragment extends BaseMvpFragment<FragmentFileMessageBinding> implements ConversationContract.ConversationView {

    /**
     * Set in createPresenter; loadData and both refresh callbacks call it, so they depend on that
     * setup having run.
     */
    private ConversationPresenter mFileMessagePresenter;
    /**
     * Page info from the last successful response; it is null before the first one, and load-more
     * then asks for page 1.
     */
    private PageDto mPage;
    private ConversationAdapter mAdapter;

    public FileMessageFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_file_message;
    }

    @Override
    protected Class<FragmentFileMessageBinding> getBindingClass() {
        return FragmentFileMessageBinding.class;
    }

    @Override
    public void initView() {
        // The fragment itself is passed as the adapter's lifecycle owner.
        mAdapter = new ConversationAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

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

    public void enableRefresh(boolean enable) {
        mBinding.layoutRefresh.setEnableRefresh(enable);
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "NEW_MESSAGE":
            case "LOGIN_SUCCESS":
            case "READED_MESSAGE": {
                // Reloads only while the fragment is on screen; otherwise onResume or
                // onHiddenChanged reloads it when it returns.
                if (isVisible() && isResumed()) {
                    loadData();
                }
            }
            break;
        }
    }

    private void loadData() {
        // Always asks for page 1.
        mFileMessagePresenter.getConversationList(7, 1);
    }

    @Override
    public void initListener() {
        mBinding.layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after page 2 has loaded, the next request is for page 3.
                int page = mPage == null ? 1 : mPage.getPage() + 1;
                mFileMessagePresenter.getConversationList(7, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mFileMessagePresenter.getConversationList(7, 1);
            }
        });


        mAdapter.setOnItemClickListener(new OnItemClickListener<ConversationDto.DataBean>() {
            @Override
            public void onItemClicked(List<ConversationDto.DataBean> list, int position) {
                // The tapped conversation and its category id are handed to ChatActivity before
                // the HAS_UNREAD_MESSAGE event is posted.
                ChatActivity.start(mContext, list.get(position), list.get(position).getCategoryid());
                EventManager.post(new Event("HAS_UNREAD_MESSAGE"));
            }
        });
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mFileMessagePresenter = new ConversationPresenter(this);
        presenters.add(mFileMessagePresenter);
    }

    @Override
    public void getConversationListSuccess(ConversationDto conversationDto) {
        mBinding.layoutRefresh.finishRefresh();
        // Stored before setData and showData, which both read the new page info.
        mPage = conversationDto.getPage();
        mBinding.layoutRefresh.finishLoadMore();
        // The second argument is true only when the response is page 1; a missing page object
        // gives false.
        mAdapter.setData(conversationDto.getData(), mPage != null && mPage.getPage() == 1);
        showData();
    }

    private void showData() {
        // Load-more is on only when the response reported more than one page in total; with no
        // page info it is turned off.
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
        // On failure the view still reflects the adapter's existing data and the page info from
        // the last success.
        showData();
        mBinding.layoutRefresh.finishRefresh();
        mBinding.layoutRefresh.finishLoadMore();
    }
}
