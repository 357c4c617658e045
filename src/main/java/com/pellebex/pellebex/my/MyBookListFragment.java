/*
 * Shows book lists one page at a time, fetched by DataProvider.getMyBookList for the type and user
 * id given in the fragment's arguments. PageListLayout starts the first load through request and
 * passes its own listener. The adapter's page controls go through pageListener instead, which
 * calls loadData with a null listener, so the result replaces the adapter rows directly. mType
 * also decides whether the adapter offers removal.
 */
package com.pellebex.pellebex.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;

import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.fragment.BaseFagment;
import com.pellebex.pellebex.my.adapter.BookListAdapter;
import com.pellebex.pellebex.network.DataProvider;
import com.pellebex.pellebex.network.msg.BookListListMsg;
import com.pellebex.pellebex.util.ToastHelper;
import com.pellebex.pellebex.utils.CheckUtils;
import com.widget.PageListLayout;

public class MyBookListFragment extends BaseFagment implements PageListLayout.OnRequestCallBack {
    public static final String KEY_TYPE = "KEY_TYPE";
    /**
     * The type value is sent as-is to getMyBookList; the hosting activity passes one of these
     * three.
     */
    public static final int TYPE_MY_BOOK_LIST = 1;
    public static final int TYPE_MY_LIKE_BOOK = 2;
    public static final int TYPE_ALL_LIKE_BOOK = 3;
    /**
     * Matches the literal "uid" key that MyBookListActivity writes.
     */
    public static final String EXTRA_UID = "uid";

    private PageListLayout mListLayout;
    private BookListAdapter mAdapter;
    private int mType;
    private int uid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Bundle.getInt yields 0 for a missing key.
        mType = bundle.getInt(KEY_TYPE);
        uid = bundle.getInt(EXTRA_UID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view of page_list_layout is cast to PageListLayout, so that layout's root must
        // be one.
        mListLayout = (PageListLayout) inflater.inflate(R.layout.page_list_layout, null);
        init();
        return mListLayout;
    }

    private void init() {
        mListLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BookListAdapter(getContext(), pageListener);
        mAdapter.setUsePage(true);
        mListLayout.setAdapter(mAdapter);
        // Removal is enabled only for the user's own list, TYPE_MY_BOOK_LIST.
        mAdapter.setRemove(mType == TYPE_MY_BOOK_LIST);
        // Scroll-to-load-more is off, so paging happens only through the adapter's page controls
        // and pageListener.
        mListLayout.setIsLoadMoreEnable(false);
        mListLayout.setOnRequestCallBack(this);
        // This starts the first request, which arrives through request below.
        mListLayout.loadData();
    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        return loadData(page, listener);
    }

    /**
     * A non-null listener marks a PageListLayout request, which gets the response. A null listener
     * marks a page-button request, whose rows are written into the adapter here.
     */
    private String loadData(final int page, final GsonHttpConnection.OnResultListener listener) {
        return DataProvider.getMyBookList(this, page, mType,uid, new GsonHttpConnection.OnResultListener<BookListListMsg>() {
            @Override
            public void onSuccess(BookListListMsg bookListListMsg) {
                if(listener != null){
                    // The current page arrives as a string and goes through Integer.parseInt. The
                    // total comes from getTotalPage, so the adapter's page controls follow the
                    // server's paging.
                    mAdapter.setPage(Integer.parseInt(bookListListMsg.page.page), bookListListMsg.page.getTotalPage());
                    listener.onSuccess(bookListListMsg);
                }else{
                    // Clearing before adding leaves only the requested page's rows. setPage(page)
                    // then records the page without changing the total.
                    mAdapter.clear();
                    mAdapter.addAll(bookListListMsg.getList());
                    mAdapter.setPage(page);
                    // Scrolling to the top makes the new page start at its first row.
                    mListLayout.getRecyclerView().scrollToPosition(0);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // With a null listener a failure is dropped and the previous page stays on screen.
                if(listener != null){
                    listener.onFail(errorCode,errorMsg);
                }
            }
        });
    }

    private PagesListener pageListener = new PagesListener() {

        @Override
        public void pageUp(int currentPage) {
            // On page 1 only a toast is shown and no request is made. On page 3, page 2 is loaded.
            if(currentPage == 1){
                ToastHelper.showToast("没有上一页了");
            }else {
                loadData(currentPage - 1, null);
            }
        }

        @Override
        public void pageNext(int currentPage, int totalPage) {
            // Equal values mean the last page, so only a toast is shown. On page 4 of 5, page 5 is
            // loaded.
            if(currentPage == totalPage){
                ToastHelper.showToast("没有下一页了");
            }else {
                loadData(currentPage + 1, null);
            }
        }

        @Override
        public void btnOk(String pageNum,int totalPage) {
            // Empty input does nothing.
            if (!TextUtils.isEmpty(pageNum)) {
                // Non-numeric input and values outside 1..totalPage are rejected.
                int page = CheckUtils.parseInt(pageNum);
               if(page < 1 || page > totalPage){
                   ToastHelper.showToast("没有当前页");
               }else {
                   loadData(page, null);
               }
            }
        }
    };
}
