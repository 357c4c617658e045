/*
 * Shows a paged list from DataProvider.getMyBookList in a PageListLayout, with the list type and
 * user id taken from the arguments. Rows come in either through the layout's request callback or
 * through the adapter's page buttons. Both paths end in loadData, where the listener argument
 * selects the path.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.volley.GsonHttpConnection;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.BookListListMsg;
import com.pellebex.pellebex.ui.mine.adapter.MyLikeBookListAdapter;
import com.pellebex.pellebex.utils.ToastHelper;
import com.pellebex.pellebex.widget.PageListLayout;

public class MyLikeBookListFragment extends BaseFragment implements PageListLayout.OnRequestCallBack {
    /**
     * Argument key for the list type; the TYPE_ constants 1 to 3 are the values for it and are
     * passed unchanged to the request.
     */
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final int TYPE_MY_BOOK_LIST = 1;
    public static final int TYPE_MY_LIKE_BOOK = 2;
    public static final int TYPE_ALL_LIKE_BOOK = 3;
    /**
     * Argument key for the user id sent with each request.
     */
    public static final String EXTRA_UID = "uid";
    private MyLikeBookListAdapter mAdapter;
    private int mType;
    private String uid;
    @BindView(R.id.page_list)
    PageListLayout mListLayout;
    /**
     * Adapter page controls: each accepted move reloads the rows directly through loadData with no
     * listener, and a toast is shown at either end.
     */
    private PagesListener mPagesListener = new PagesListener() {
        //上一页
        @Override
        public void pageUp(int page) {
            if (page == 1) {
                ToastHelper.showToast("没有上一页了");
            } else {
                loadData(page - 1, null);
            }
        }

        //下一页
        @Override
        public void pageNext(int page, int totalPage) {
            // pageNext(5, 5) shows the toast; pageNext(4, 5) loads page 5.
            if (page == totalPage) {
                ToastHelper.showToast("没有下一页了");
            } else {
                loadData(page + 1, null);
            }
        }

        //跳转
        @Override
        public void btnOk(String number, int totalPage) {
            if (TextUtils.isEmpty(number)) {
                return;
            }

            // Non-numeric input is treated as a missing page. Only the upper bound is checked.
            int pager;
            try {
                pager = Integer.parseInt(number);
            } catch (NumberFormatException e) {
                ToastHelper.showToast("没有当前页");
                return;
            }
            if (pager > totalPage) {
                ToastHelper.showToast("没有当前页");
            } else {
                loadData(pager, null);
            }
        }
    };

    @Override
    protected void getData(Bundle bundle) {
        super.getData(bundle);
        // getInt gives 0 when KEY_TYPE is absent, and getString gives null for a missing uid; both
        // go to the request as they are.
        mType = bundle.getInt(KEY_TYPE);
        uid = bundle.getString(EXTRA_UID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.page_list_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        QMLog.e("afsdf", "dsjflajdfl");
        mListLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MyLikeBookListAdapter(getContext(), mPagesListener);
        mListLayout.setAdapter(mAdapter);
        // Load-more is turned off, so page changes come from the adapter's page buttons.
        mListLayout.setIsLoadMoreEnable(false);
        mListLayout.setOnRequestCallBack(this);
        mListLayout.loadData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public String request(int pager, GsonHttpConnection.OnResultListener listener) {
        // Forwards the layout's listener so the result goes through the first branch of onSuccess,
        // and hands back the String that DataProvider returns.
        return loadData(pager, listener);
    }

    /**
     * With a listener, the adapter only gets the server's page and total before the message is
     * forwarded. Without one, the rows are replaced, the page is set to the requested number and
     * the list scrolls to the top. Failures are reported only when a listener was given.
     */
    private String loadData(int pager, GsonHttpConnection.OnResultListener listener) {
        return DataProvider.getMyBookList(this, pager, mType, uid,
                new GsonHttpConnection.OnResultListener<BookListListMsg>() {
                    @Override
                    public void onSuccess(BookListListMsg msg) {
                        if (listener != null) {
                            mAdapter.setPage(Integer.parseInt(msg.page.page), msg.page.getTotalPage());
                            listener.onSuccess(msg);
                        } else {
                            mAdapter.clear();
                            mAdapter.addAll(msg.getList());
                            mAdapter.setPage(pager);
                            mListLayout.getRecyclerView().scrollToPosition(0);
                        }
                    }

                    @Override
                    public void onFail(int eCode, String errMsg) {
                        if (listener != null) {
                            listener.onFail(eCode, errMsg);
                        }
                    }
                });
    }
}
