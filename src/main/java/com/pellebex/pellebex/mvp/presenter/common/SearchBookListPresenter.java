/*
 * Searches go through the v2 API service, while like and unlike go through v1. Like and unlike use
 * a callback base type with success/fail methods instead of onSuccess/onFailure. Neither the
 * search nor the like calls keep any state in the presenter.
 */
package com.pellebex.pellebex.mvp.presenter.common;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.dto.FollowUserDto;
import com.pellebex.pellebex.model.dto.SearchBookListDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.common.SearchBookListContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Book-list search by keyword and page, and liking or unliking a found list. Like and unlike are
 * sent with the book-list parameters the other book-list screens send (H_name "shudan", job,
 * action "ajax", cid, message category 8) and both answer through likeBookListSuccess/Error.
 */
public class SearchBookListPresenter extends BasePresenter<SearchBookListContract.SearchBookListView> implements SearchBookListContract.ISearchBookListPresenter {

    public SearchBookListPresenter(SearchBookListContract.SearchBookListView view) {
        super(view);
    }

    /**
     * page is final and echoed in the success call, so the view knows which page a result list
     * belongs to. Failure does not echo the page.
     */
    @Override
    public void getSearchBookList(String keyword, final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", page);
        getApiServiceV2(ApiService.class).searchBookList(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<SearchBookListDto>>() {
                    @Override
                    public void onSuccess(List<SearchBookListDto> data) {
                        if (mView != null) {
                            mView.getSearchBookListSuccess(page, data);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                        if (mView != null) {
                            mView.getSearchBookListError(message);
                        }
                    }
                });
    }

    /**
     * Nothing here changes the book locally. The view gets the same book object back in
     * likeBookListSuccess and decides what to update.
     */
    @Override
    public void likeBookList(final SearchBookListDto book) {
        getApiServiceV1(ApiService.class).likeBookList(bookListParams("like", book))
                .compose(apply())
                .subscribe(new LikeCallBack(book));
    }

    /**
     * Differs from likeBookList only in the job value "unlike" and the unLikeBookList endpoint.
     * Success still calls likeBookListSuccess, so the view cannot tell like from unlike by the
     * callback alone.
     */
    @Override
    public void unLikeBookList(final SearchBookListDto book) {
        getApiServiceV1(ApiService.class).unLikeBookList(bookListParams("unlike", book))
                .compose(apply())
                .subscribe(new LikeCallBack(book));
    }

    /**
     * Calls book.getCid(), so a null book throws NullPointerException before any request is sent.
     * categoryid goes out as the string "8", not as an integer.
     */
    private Map<String, Object> bookListParams(String job, SearchBookListDto book) {
        Map<String, Object> map = new HashMap<>();
        map.put("H_name", "shudan");
        map.put("job", job);
        map.put("action", "ajax");
        map.put("cid", book.getCid());
        map.put("categoryid", "8");
        return map;
    }

    /**
     * Holds the book that was liked or unliked so the answer can be tied to it. A new instance is
     * created for each request, so concurrent likes on different books do not mix.
     */
    private class LikeCallBack extends com.pellebex.qmlibrary.http.RequestCallBack<FollowUserDto> {
        private final SearchBookListDto mBook;

        LikeCallBack(SearchBookListDto book) {
            mBook = book;
        }

        @Override
        public void success(FollowUserDto result) {
            if (mView != null) {
                mView.likeBookListSuccess(result, mBook);
            }
        }

        @Override
        public void fail(int status, String message) {
            // Only the message reaches the view; the book is dropped on failure.
            if (mView != null) {
                mView.likeBookListError(message);
            }
        }
    }
}
