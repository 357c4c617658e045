/*
 * Loads one page of book files for BookstoreFileView. The page number and a fixed uid of "all" go
 * into the request map, and the response is passed through apply(). A qmlibrary RequestCallBack
 * then forwards either the list or the error message to the view.
 */
package com.pellebex.pellebex.mvp.presenter.discovery;

import androidx.collection.ArrayMap;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.pellebex.model.dto.DynamicFilekDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.discovery.BookstoreFileContract;

import java.util.List;
import java.util.Map;

public class BookstoreFilePresenter extends BasePresenter<BookstoreFileContract.BookstoreFileView> implements BookstoreFileContract.IBookstoreFilePresenter {
    public BookstoreFilePresenter(BookstoreFileContract.BookstoreFileView view) {
        super(view);
    }

    @Override
    public void getBookFile(int page) {
        Map<String, Object> map = new ArrayMap<>();
        // The page is sent as a string, so page 2 becomes "2". The uid is the literal "all" here,
        // not the current account uid that the other presenters send.
        map.put("page", String.valueOf(page));
        map.put("uid", "all");
        getApiServiceV1(ApiService.class)
                .getBookFile(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<DynamicFilekDto.DataBean>>() {
                    @Override
                    public void success(List<DynamicFilekDto.DataBean> dataBeans) {
                        if (mView != null) {
                            mView.getBookFileSuccess(dataBeans);
                        }
                    }

                    @Override
                    public void fail(int ready, String msg) {
                        if (mView != null) {
                            mView.getBookFileError(msg);
                        }
                    }
                });
    }
}
