/*
 * Loads three book stack lists and a stack advert from the version-1 API service and passes the
 * results to BookStackView. Every request carries the same fixed sign parameter. The three list
 * requests use a paged callback that delivers the items together with a PageDto. All three report
 * through the same getBookStackListSuccess and getBookStackListError, so the view must keep track
 * of which list it asked for. Each callback checks mView for null before using it.
 */
package com.pellebex.pellebex.mvp.presenter.bookstore;

import androidx.collection.ArrayMap;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.qmlibrary.http.PageRequestCallBack;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.model.dto.BookStackADDto;
import com.pellebex.pellebex.model.dto.BookStackDto;
import com.pellebex.pellebex.model.dto.PageDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.bookstore.BookStackContract;

import java.util.List;
import java.util.Map;

public class BookStackPresenter extends BasePresenter<BookStackContract.BookStackView> implements BookStackContract.IBookStackPresenter {

    public BookStackPresenter(BookStackContract.BookStackView iView) {
        super(iView);
    }

    @Override
    public void getBookStackListForNew(String filter,int page) {
        Map<String,Object> map = new ArrayMap<>();
        if(StringUtil.checkStr(filter)) {
            map.put("filter", filter);
        }
        map.put("page",page);
        map.put("sign","YOUR_API_SIGN");

        getApiServiceV1(ApiService.class)
                .getBookStackListForNew(map)
                .compose(apply())
                .subscribe(new PageRequestCallBack<List<BookStackDto>, PageDto>() {

                    @Override
                    public void success(List<BookStackDto> list, PageDto pageDto) {
                        if(mView != null) {
                            mView.getBookStackListSuccess(list, pageDto);
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        if(mView != null) {
                            mView.getBookStackListError(message);
                        }
                    }
                });
    }

    @Override
    public void getBookStackListForAi(String filter,int page) {
        Map<String,Object> map = new ArrayMap<>();
        if(StringUtil.checkStr(filter)) {
            map.put("filter", filter);
        }
        map.put("page",page);
        map.put("sign","YOUR_API_SIGN");

        getApiServiceV1(ApiService.class)
                .getBookStackListForAi(map)
                .compose(apply())
                .subscribe(new PageRequestCallBack<List<BookStackDto>, PageDto>() {

                    @Override
                    public void success(List<BookStackDto> list, PageDto pageDto) {
                        if(mView != null) {
                            mView.getBookStackListSuccess(list, pageDto);
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        if(mView != null) {
                            mView.getBookStackListError(message);
                        }
                    }
                });
    }

    @Override
    public void getBookStackListForRecommend(String filter, int page) {
        Map<String,Object> map = new ArrayMap<>();
        if(StringUtil.checkStr(filter)) {
            map.put("filter", filter);
        }
        map.put("sign","YOUR_API_SIGN");
        map.put("page", page);

        getApiServiceV1(ApiService.class)
                .getBookStackListForRecommend(map)
                .compose(apply())
                .subscribe(new PageRequestCallBack<List<BookStackDto>, PageDto>() {

                    @Override
                    public void success(List<BookStackDto> list, PageDto pageDto) {
                        if(mView != null) {
                            mView.getBookStackListSuccess(list, pageDto);
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        if(mView != null) {
                            mView.getBookStackListError(message);
                        }
                    }
                });
    }

    @Override
    public void loadAd() {
        Map<String,Object> map = new ArrayMap<>();
        map.put("sign","YOUR_API_SIGN");

        getApiServiceV1(ApiService.class)
                .getBookStackListForAd(map)
                .compose(apply())
                .subscribe(new RequestCallBack<BookStackADDto>() {

                    @Override
                    public void onSuccess(BookStackADDto bookStackADDto) {
                        if(mView != null) {
                            mView.loadAdSuccess(bookStackADDto);
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String failure) {
                        if(mView != null) {
                            mView.loadAdError(failure);
                        }
                    }
                });
    }
}
