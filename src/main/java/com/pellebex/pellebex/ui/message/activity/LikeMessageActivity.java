/*
 * Lists conversations from three categories (8, 10 and 9) in one paged list and opens a chat for
 * the tapped item. ConversationPresenter is asked once per category for the same page.
 * getConversationListSuccess appends each reply, records the page for the next load-more and
 * toggles the empty view. The initial load, pull-to-refresh and any NEW_MESSAGE event all restart
 * from page 1, which clears the adapter first.
 */
package com.pellebex.pellebex.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.cybetix.bubblelib.listener.OnItemClickListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityLikeMessageBinding;
import com.pellebex.pellebex.model.dto.ConversationDto;
import com.pellebex.pellebex.model.dto.PageDto;
import com.pellebex.pellebex.mvp.contract.message.ConversationContract;
import com.pellebex.pellebex.mvp.presenter.message.ConversationPresenter;
import com.pellebex.pellebex.ui.message.adapter.ConversationAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class LikeMessageActivity extends BaseMvpActivity<ActivityLikeMessageBinding> implements ConversationContract.ConversationView {

    private ConversationAdapter mAdapter;
    private ConversationPresenter mConversationPresenter;
    /**
     * Page info from whichever reply came last; with three replies per load, load-more uses that
     * page plus one, or 1 if nothing has arrived yet.
     */
    private PageDto mPage;

    public static void startActivity(Context context) {
        if(context != null) {
            Intent intent = new Intent(context, LikeMessageActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected Class<ActivityLikeMessageBinding> getBindingClass() {
        return ActivityLikeMessageBinding.class;
    }

    @Override
    public void init(Bundle arg0) {
        super.init(arg0);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("喜欢/关注/点赞");
        mAdapter = new ConversationAdapter(mActivity, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mConversationPresenter = new ConversationPresenter(this));
    }

    @Override
    protected void initData() {
        super.initData();
        loadData(1);
    }

    /**
     * Each load asks for three conversation categories (8, 10, 9) on the same page, and each reply
     * arrives separately in getConversationListSuccess; page 1 clears the list first.
     */
    private void loadData(int page) {
        if (page == 1) {
            mAdapter.clear();
        }
        mConversationPresenter.getConversationList(8, page);
        mConversationPresenter.getConversationList(10, page);
        mConversationPresenter.getConversationList(9, page);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener<ConversationDto.DataBean>() {
            @Override
            public void onItemClicked(List<ConversationDto.DataBean> t, int position) {
                // The conversation's category id becomes the chat's message type, and
                // HAS_UNREAD_MESSAGE is posted as the chat opens.
                ChatActivity.start(mContext, t.get(position), t.get(position).getCategoryid());
                EventManager.post(new Event("HAS_UNREAD_MESSAGE"));
            }
        });
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after replies for page 2, load-more asks all three categories for
                // page 3.
                loadData(mPage != null ? mPage.getPage() + 1 : 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(1);
            }
        });
    }

    @Override
    public void getConversationListSuccess(ConversationDto dto) {
        // The first of the three replies already stops the refresh and load-more indicators.
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        mPage = dto.getPage();
        // Every reply appends, so the three categories show together.
        mAdapter.setData(dto.getData(), false);
        // The empty state is checked again after each reply, so an empty first category can show
        // the empty view until a later reply fills the list.
        if(mAdapter.isEmpty()) {
            mBinding.llEmpty.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
        } else {
            mBinding.llEmpty.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getConversationListError(int code, String message) {
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        // Error code 40000 leaves the current list and views as they are, while any other code
        // clears the list and shows the empty view.
        if(code != 40000) {
            mBinding.llEmpty.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
            mAdapter.clear();
        }
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // Any NEW_MESSAGE reloads all three categories from page 1, whoever sent it.
        if (TextUtils.equals(event.getKey(), "NEW_MESSAGE")) {
            loadData(1);
        }
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_like_message;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
