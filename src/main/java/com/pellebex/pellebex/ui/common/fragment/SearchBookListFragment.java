/*
 * Shows paged search results for book lists in a refreshable list hosted by SearchActivity, and
 * lets the user like a list or remove it. The keyword comes from the arguments bundle or later
 * from a SEARCH_RESULT event. The search presenter loads pages and reports back through
 * getSearchBookListSuccess or getSearchBookListError, which keep mPage equal to the last page
 * received. A like goes through the presenter and, when it succeeds, a notice is sent to the
 * list's owner through the message presenter. A removal asks for confirmation first.
 */
package com.pellebex.pellebex.ui.common.fragment;

import android.os.Bundle;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.event.Event;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.FragmentSearchBookListBinding;
import com.pellebex.pellebex.dialog.ButtonDialog;
import com.pellebex.pellebex.model.dto.FollowUserDto;
import com.pellebex.pellebex.model.dto.SearchBookListDto;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.mvp.contract.common.SearchBookListContract;
import com.pellebex.pellebex.mvp.contract.message.SendMessageContract;
import com.pellebex.pellebex.mvp.presenter.common.SearchBookListPresenter;
import com.pellebex.pellebex.mvp.presenter.message.SendMessagePresenter;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.common.activity.SearchActivity;
import com.pellebex.pellebex.ui.common.adapter.SearchBookListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SearchBookListFragment extends
        BaseMvpFragment<FragmentSearchBookListBinding> implements
        SearchBookListContract.SearchBookListView, SendMessageContract.EmptySendMessageView {

    private SearchBookListAdapter mAdapter;

    /**
     * Search term sent with every page request; replaced by each SEARCH_RESULT event.
     */
    private String mKeyword;

    /**
     * Last page that arrived, starting at 1; load-more asks for one past it, and only a successful
     * reply moves it.
     */
    private int mPage = 1;

    private SearchBookListPresenter mSearchBookListPresenter;

    /**
     * Used only to send the like notice; createPresenter keeps it out of the list it hands to the
     * base class.
     */
    private SendMessagePresenter mSendMessagePresenter;

    @Override
    protected Class<FragmentSearchBookListBinding> getBindingClass() {
        return FragmentSearchBookListBinding.class;
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);

        // Expects the arguments to hold a "keyword" string; a missing key leaves mKeyword null
        // until a SEARCH_RESULT event sets it.
        mKeyword = bundle.getString("keyword");

    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new SearchBookListAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);

        // The cast ties this fragment to SearchActivity; any other host throws ClassCastException
        // here.
        mActivity = (SearchActivity) getActivity();
    }

    @Override
    protected void initListener() {
        mAdapter.setOnSearchListListener(new SearchBookListAdapter.OnSearchListListener() {
            @Override
            public void onLike(SearchBookListDto book) {
                // The loading indicator is dismissed later, by likeBookListSuccess when it gets a
                // result or by likeBookListError.
                showLoading();
                mSearchBookListPresenter.likeBookList(book);
            }

            // position is the row index captured when the row was tapped; the row at that index is
            // removed from the adapter once the server delete succeeds.
            @Override
            public void onUnLike(SearchBookListDto book, int position) {
                ButtonDialog dialog = new ButtonDialog(mActivity);
                dialog.setContent(mActivity.getString(R.string.is_remove_booklist));
                dialog.show();
                dialog.setPositiveButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading();
                        // Runs only once the user confirms the removal.
                        mSearchBookListPresenter.unLikeBookList(book);
                        DataProvider.delShuDan(mActivity, book.getCid(), new GsonHttpConnection.OnResultListener<Msg>() {
                            @Override
                            public void onSuccess(Msg data) {
                                dismissLoading();
                                showSuccessToast(mActivity.getString(R.string.remove_success));
                                mAdapter.remove(position);
                            }

                            @Override
                            public void onFail(int failType, String message) {
                                dismissLoading();
                                showErrorToast(message);
                            }
                        });
                    }
                });
            }
        });

        mBinding.layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page; the counter moves only when that page arrives, so a
                // failed load-more asks for the same page again.
                mSearchBookListPresenter.getSearchBookList(mKeyword, mPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the counter to 1 in the same expression as the request; the page 1 reply
                // then clears the old rows before adding the new ones.
                mSearchBookListPresenter.getSearchBookList(mKeyword, mPage = 1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so returning to the screen refreshes the list
        // without appending a page that is already shown.
        mSearchBookListPresenter.getSearchBookList(mKeyword, mPage = 1);
    }

    /**
     * Stops both the pull-to-refresh and the load-more animations, since one reply may answer
     * either gesture.
     */
    private void finishRefresh(){
        mBinding.layoutRefresh.finishRefresh();
        mBinding.layoutRefresh.finishLoadMore();
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "SEARCH_RESULT":
                mKeyword = (String) event.getData();
                mPage = 1;
                // Only a visible fragment fetches at once; a hidden one keeps the new keyword and
                // reloads page 1 in onResume.
                if (getUserVisibleHint())
                    mSearchBookListPresenter.getSearchBookList(mKeyword, mPage);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        // Only the search presenter goes into the list the base class is given.
        list.add(mSearchBookListPresenter = new SearchBookListPresenter(this));
        mSendMessagePresenter = new SendMessagePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_book_list;
    }

    /**
     * Page 1 replaces the list and later pages append. The empty view is judged on the whole
     * adapter after appending: an empty page 3 after 40 rows leaves it hidden, while an empty page
     * 1 shows it.
     */
    @Override
    public void getSearchBookListSuccess(int page, List<SearchBookListDto> data) {
        finishRefresh();
        mPage = page;
        if (page == 1) {
            mAdapter.clear();
        }
        mAdapter.addAll(data);
        mBinding.llEmpty.setVisibility(View.GONE);
        if (mAdapter.getAll().size() == 0){
            mBinding.llEmpty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getSearchBookListError(String msg) {
        finishRefresh();
        // Shows the empty view whatever rows the adapter already holds; mPage is not touched, so a
        // retry asks for the same page.
        mBinding.llEmpty.setVisibility(View.VISIBLE);
        showErrorToast(msg);
    }

    @Override
    public void likeBookListSuccess(FollowUserDto msg, SearchBookListDto book) {
        // Only a non-null result counts as success here.
        if (msg != null) {
            dismissLoading();
            showSuccessToast(R.string.like_book_list_success);
            String bookName = book.getCname();
            String userName = AccountInfoManager.getInstance().getCurrentAccountNickName();
            // The notice text joins the current account's nickname with the list's name.
            String content = AccountInfoManager.getInstance().getCurrentAccountNickName() + "喜欢了你的" + book.getCname() + "书单";
            // Redraws every row from the adapter's current data.
            mAdapter.notifyDataSetChanged();
            // Sent with type code 8 to the uid returned in the like result.
            mSendMessagePresenter.sendMessage(bookName, content, 8, msg.getUid());
        }
    }

    @Override
    public void likeBookListError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }
}
