/*
 * Lists book lists for a type and uid taken from the arguments, with page buttons instead of
 * scroll-to-load-more. The first load from PageListLayout calls request, which goes through
 * loadData with the layout's listener, so the layout gets the result and the adapter learns the
 * current and total pages. Page buttons call loadData with a null listener; on success that path
 * replaces the adapter contents itself and scrolls to the top. Like goes through doLike, which
 * calls the API and then sends a message through SendMessagePresenter. Unlike goes through
 * doUnLike, which asks for confirmation before deleting.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cybetix.bubblelib.net.NetManager;
import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.dialog.ButtonDialog;
import com.pellebex.pellebex.model.bean.BookList;
import com.pellebex.pellebex.model.dto.FollowUserDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.BookListListMsg;
import com.pellebex.pellebex.mvp.contract.message.SendMessageContract;
import com.pellebex.pellebex.mvp.presenter.message.SendMessagePresenter;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.mine.adapter.BookListAdapter;
import com.pellebex.pellebex.utils.CheckUtils;
import com.pellebex.pellebex.utils.ToastHelper;
import com.pellebex.pellebex.widget.PageListLayout;

import java.util.Map;

public class MyBookListFragment extends BaseFragment implements PageListLayout.OnRequestCallBack, SendMessageContract.EmptySendMessageView {

    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String EXTRA_UID = "uid";

    public static final int TYPE_MY_BOOK_LIST = 1;
    public static final int TYPE_MY_LIKE_BOOK = 2;

    public static final int TYPE_ALL_LIKE_BOOK = 3;

    @BindView(R.id.page_list)
    PageListLayout mListLayout;

    private BookListAdapter mAdapter;
    private int mType;
    private SendMessagePresenter mSendMessagePresenter;

    /**
     * Passed unchanged into each page request; it is null if the arguments had no EXTRA_UID.
     */
    private String uid;

    @Override
    protected void getData(Bundle bundle) {
        super.getData(bundle);
        mType = bundle.getInt(KEY_TYPE);
        uid = bundle.getString(EXTRA_UID);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        mListLayout.setLayoutManager(lm);
        mAdapter = new BookListAdapter(getContext(), pageListener);
        // Turns on the adapter's page controls, which report back through pageListener.
        mAdapter.setUsePage(true);
        mListLayout.setAdapter(mAdapter);
        // Removal is offered only for the TYPE_MY_BOOK_LIST type.
        mAdapter.setRemove(mType == TYPE_MY_BOOK_LIST);
        // Scroll load-more is off because further pages come only from the page buttons.
        mListLayout.setIsLoadMoreEnable(false);
        mListLayout.setOnRequestCallBack(this);
        mListLayout.loadData();
        // Created here and used only after a like succeeds.
        mSendMessagePresenter = new SendMessagePresenter(this);
    }

    private PagesListener pageListener = new PagesListener() {
        @Override
        public void pageUp(int currentPage) {
            // Page 1 has no previous page, so a toast is shown instead of a request.
            if (currentPage == 1) {
                ToastHelper.showToast("没有上一页了");
            } else {
                // A null listener selects the branch that replaces the list with the requested
                // page.
                loadData(currentPage - 1, null);
            }
        }

        @Override
        public void pageNext(int currentPage, int maxPage) {
            // On the last page only the toast is shown; otherwise the next page number is
            // requested.
            if(currentPage == maxPage){
                ToastHelper.showToast("没有下一页了");
            }else{
                loadData(currentPage + 1, null);
            }
        }

        @Override
        public void btnOk(String pageStr, int maxPage) {
            if(TextUtils.isEmpty(pageStr)){
                return;
            }
            // Text that is not a number and pages outside 1..maxPage are rejected.
            int page = CheckUtils.parseInt(pageStr);
            // With maxPage 5, the input "3" loads page 3 and the input "7" shows the toast.
            if(page < 1 || page > maxPage){
                ToastHelper.showToast("没有当前页");
            }else {
                loadData(page, null);
            }
        }
    };


    @Override
    protected void initListener() {
        mAdapter.setOnBookListListener(new BookListAdapter.OnBookListListener() {
            @Override
            public void onLike(BookList bookList) {
                doLike(bookList);
            }

            @Override
            public void onUnLike(BookList bookList) {
                doUnLike(bookList);
            }
        });
    }


    @Override
    public String request(int page, GsonHttpConnection.OnResultListener onResultListener) {
        // Passing the layout's listener selects the branch that hands the result back to
        // PageListLayout.
        return loadData(page, onResultListener);
    }

    private String loadData(int page, GsonHttpConnection.OnResultListener onResultListener) {
        // Both the layout's loads and the page-button loads share this request; the listener
        // argument decides where the result goes.
        return DataProvider.getMyBookList(this, page, mType, uid, new GsonHttpConnection.OnResultListener<BookListListMsg>() {
            @Override
            public void onSuccess(BookListListMsg msg) {
                if (onResultListener != null) {
                    // The current page is parsed from the response's page string; Integer.parseInt
                    // throws NumberFormatException if it is not a number.
                    mAdapter.setPage(Integer.parseInt(msg.page.page), msg.page.getTotalPage());
                    onResultListener.onSuccess(msg);
                } else {
                    mAdapter.clear();
                    mAdapter.addAll(msg.getList());
                    // Here the adapter records the requested page number, not the one in the
                    // response, and keeps its earlier total.
                    mAdapter.setPage(page);
                    // A replaced page starts at the top of the list.
                    mListLayout.getRecyclerView().scrollToPosition(0);
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                // With a null listener a failure shows nothing and the current page stays on
                // screen.
                if (onResultListener != null) {
                    onResultListener.onFail(errorCode, message);
                }
            }
        });
    }

    /**
     * The parameters form the like request for the chosen book list; its cid identifies which
     * list.
     */
    private void doLike(final BookList bookList) {
        mActivity.showLoadingDialog();
        Map<String, Object> params = new ArrayMap<>();
        params.put("H_name", "shudan");
        params.put("job", "like");
        params.put("action", "ajax");
        params.put("cid", bookList.getCid());
        params.put("categoryid", "8");
        NetManager.get("v1").createApi(ApiService.class)
                .likeBookList(params)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<FollowUserDto>() {
                    @Override
                    public void success(final FollowUserDto dto) {
                        if (dto != null) {
                            mActivity.dismissLoadingsDialog();
                            showToast(getString(R.string.like_book_list_success));
                            // The uid in the response is the recipient of the notification
                            // message.
                            String toUid = dto.getUid();
                            String from = AccountInfoManager.getInstance().getCurrentAccountNickName();
                            // The message text is built from the current account's nickname and
                            // the book list's name.
                            String content = AccountInfoManager.getInstance().getCurrentAccountNickName() + "喜欢了你的" + bookList.getName() + "书单";
                            mAdapter.notifyDataSetChanged();
                            // The message is sent after the list is redrawn and is not waited on;
                            // its result goes to the presenter's view.
                            mSendMessagePresenter.sendMessage(from, content, 8, toUid);
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        mActivity.dismissLoadingsDialog();
                        showToast(message);
                    }
                });

    }

    private void doUnLike(final BookList bookList) {
        // Nothing is deleted until the positive button is pressed; dismissing the dialog leaves
        // the list as is.
        final ButtonDialog buttonDialog = new ButtonDialog(mActivity);
        buttonDialog.setContent(mActivity.getString(R.string.is_remove_booklist));
        buttonDialog.show();
        buttonDialog.setPositiveButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.showLoadingDialog();
                DataProvider.delShuDan(mActivity, bookList.getCid(), new GsonHttpConnection.OnResultListener<Msg>() {
                    @Override
                    public void onSuccess(Msg msg) {
                        mActivity.dismissLoadingsDialog();
                        showToast(mActivity.getString(R.string.remove_success));
                        // Removes the same BookList object the adapter reported, then redraws so
                        // that the row disappears.
                        mAdapter.getAll().remove(bookList);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        // On failure the item stays in the list and the server's message is shown.
                        mActivity.dismissLoadingsDialog();
                        showToast(message);
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.page_list_layout;
    }
}
