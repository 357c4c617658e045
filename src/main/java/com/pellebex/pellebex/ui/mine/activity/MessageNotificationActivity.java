/*
 * Shows a paged list of system-message conversations. initData fetches the first page through
 * ConversationPresenter, refresh fetches it again, and load-more asks for the page after mPage.
 * The presenter reports back through getConversationListSuccess or getConversationListError, which
 * fill the adapter, update mPage and switch the list between its empty and data states. Tapping an
 * item in the adapter opens either a post detail screen or a web page.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityMessageNotificationBinding;
import com.pellebex.pellebex.model.dto.ConversationDto;
import com.pellebex.pellebex.model.dto.DynamicFilekDto;
import com.pellebex.pellebex.mvp.contract.message.ConversationContract;
import com.pellebex.pellebex.mvp.presenter.message.ConversationPresenter;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.common.activity.WebActivity;
import com.pellebex.pellebex.ui.message.adapter.MessageAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MessageNotificationActivity extends BaseMvpActivity<ActivityMessageNotificationBinding>
        implements ConversationContract.ConversationView{
    private MessageAdapter mAdapter;
    private ConversationPresenter mConversationPresenter;
    /**
     * Number of the last page loaded. Load-more asks for mPage + 1, and a successful response
     * moves mPage forward or resets it to 1.
     */
    private int mPage = 1;

    /**
     * A null context is ignored and nothing is started.
     */
    public static void startActivity(Context context){
        if(context != null){
            Intent intent = new Intent(context, MessageNotificationActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected Class<ActivityMessageNotificationBinding> getBindingClass() {
        return ActivityMessageNotificationBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("系统消息");
        mAdapter = new MessageAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        super.initData();
        // The initial load and refresh ask for the arguments 2 and 1, which fetch the first page;
        // load-more asks for the page after the last one loaded.
        mConversationPresenter.getConversationList(2,1);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {
        // The assignment inside add() stores the presenter in the field and registers that same
        // instance with the base class in one step.
        presenterList.add(mConversationPresenter = new ConversationPresenter(this));
    }

    @Override
    public void initListener() {
        mAdapter.setOnChatListener(new MessageAdapter.OnChatListener() {
            @Override
            public void onPostDetail(String tid) {
                // The tid must be a decimal integer string, because Integer.parseInt throws
                // NumberFormatException for anything else, including null.
                TieziDetailActivity.startActivity(MessageNotificationActivity.this.mContext, Integer.parseInt(tid), 0, "", "");

            }

            @Override
            public void onLink(String link) {
                WebActivity.startActivity(MessageNotificationActivity.this.mContext, link, "");

            }

            @Override
            public void onDownload(DynamicFilekDto.DataBean fileBean) {

            }
        });
        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mConversationPresenter.getConversationList(2, mPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mConversationPresenter.getConversationList(2,1);
            }
        });
    }

    @Override
    public void getConversationListSuccess(ConversationDto conversationDto) {
        // The NEW_MESSAGE event is posted on every successful load, before the adapter is updated.
        EventManager.post(new Event("NEW_MESSAGE"));
        // The second argument is true only when the response is page 1, so the adapter can tell a
        // fresh first page from a later page.
        mAdapter.setData(conversationDto.getData(), conversationDto.getPage().getPage() == 1);
        // Only the response page being 1 is checked, and any other page just adds one. For
        // example, with mPage = 3, load-more requests 4, and a response of page 4 sets mPage to 4.
        mPage = conversationDto.getPage().getPage() == 1 ? 1 : mPage + 1;
        if(mAdapter.isEmpty()){
            mBinding.recyclerView.showEmpty();
        }else {
            mBinding.recyclerView.showData();

        }
    }

    @Override
    public void getConversationListError(int errorCode, String msg) {
        // Any error switches the list to its empty state, even if rows from earlier pages are
        // loaded.
        mBinding.recyclerView.showEmpty();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_notification;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
