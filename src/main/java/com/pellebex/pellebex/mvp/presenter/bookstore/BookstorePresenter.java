/*
 * Fetches two bookstore recommendation payloads and a calendar from the version-2 API service and
 * hands them to BookstoreView. The three methods are independent and need no call order. Each
 * sends an empty parameter map, runs the stream through the base presenter's apply() transformer,
 * and sends the result or failure message to its own pair of view methods, skipping the view when
 * mView is null.
 */
package com.pellebex.pellebex.mvp.presenter.bookstore;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.dto.BookstoreCalendarDto;
import com.pellebex.pellebex.model.dto.BookstoreRecommendDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.bookstore.BookstoreContract;

import java.util.HashMap;

public class BookstorePresenter extends BasePresenter<BookstoreContract.BookstoreView>
        implements BookstoreContract.IBookstorePresenter{

    public BookstorePresenter(BookstoreContract.BookstoreView iView) {
        super(iView);
    }

    @Override
    public void getBookstoreRecommend() {
        HashMap<String,Object> map = new HashMap<>();
        getApiServiceV2(ApiService.class)
                .getBookstoreRecommend(map)
                .compose(apply())
                .subscribe(new RequestCallBack<BookstoreRecommendDto>() {

                    @Override
                    public void onSuccess(BookstoreRecommendDto dto) {
                        if(mView != null) {
                            mView.getBookstoreRecommendSuccess(dto);
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String failure) {
                        if(mView != null) {
                            mView.getBookstoreRecommendError(failure);
                        }
                    }
                });
    }

    @Override
    public void getBookstoreRecommend2() {
        HashMap<String,Object> map = new HashMap<>();
        getApiServiceV2(ApiService.class)
                .getBookstoreRecommend2(map)
                .compose(apply())
                .subscribe(new RequestCallBack<BookstoreRecommendDto>() {

                    @Override
                    public void onSuccess(BookstoreRecommendDto dto) {
                        if(mView != null) {
                            mView.getBookstoreRecommend2Success(dto);
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String failure) {
                        if(mView != null) {
                            mView.getBookstoreRecommend2Error(failure);
                        }
                    }
                });
    }

    @Override
    public void getBookstoreCalendar() {
        HashMap<String,Object> map = new HashMap<>();
        getApiServiceV2(ApiService.class)
                .getBookstoreCalendar(map)
                .compose(apply())
                .subscribe(new RequestCallBack<BookstoreCalendarDto>() {

                    @Override
                    public void onSuccess(BookstoreCalendarDto dto) {
                        if(mView != null) {
                            mView.getBookstoreCalendarSuccess(dto);
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String failure) {
                        if(mView != null) {
                            mView.getBookstoreCalendarError(failure);
                        }
                    }
                });
    }
}
