/*
 * Requests a recommended book stack list from the v1 API, filtered by the given filter, and passes
 * either the list or the failure message to the view. It uses the qmlibrary RequestCallBack, whose
 * success and fail hooks take the place of onSuccess and onFailure.
 */
package com.pellebex.pellebex.mvp.presenter.common;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.pellebex.model.dto.BookStackDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.common.BookStackContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookStackPresenter extends BasePresenter<BookStackContract.BookStackView> implements BookStackContract.IBookStackPresenter{
    public BookStackPresenter(BookStackContract.BookStackView view) {
        super(view);
    }

    @Override
    public void getBookStack(String mode, String filter) {
        Map<String, Object> map = new HashMap<>();
        // The request map holds the filter plus a fixed "sign" value that is sent unchanged with
        // every call.
        map.put("filter", filter);
        map.put("sign", "YOUR_API_SIGN");
        ((ApiService)getApiServiceV1(ApiService.class)).getBookStackListForRecommend(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<List<BookStackDto>>() {
                    @Override
                    public void success(List<BookStackDto> data) {
                        if (mView != null) {
                            mView.getBookStackSuccess(data);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // The numeric code is ignored; the view gets only msg.
                        if (mView != null) {
                            mView.getBookStackError(msg);
                        }
                    }
                });
    }
}
