/*
 * Searches collected links on the v2 API service with just keyword and page, and hands the list to
 * the view unchanged. No state is kept between calls.
 */
package com.pellebex.pellebex.mvp.presenter.common;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.dto.SearchUrlDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.common.SearchUrlContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of collected web links matching a keyword; the page number comes back with the list.
 */
public class SearchUrlPresenter extends BasePresenter<SearchUrlContract.SearchUrlView> implements SearchUrlContract.ISearchUrlPresenter {

    public SearchUrlPresenter(SearchUrlContract.SearchUrlView view) {
        super(view);
    }

    /**
     * The keyword is sent as given, without trimming or checks. page is captured as final, so
     * overlapping searches each report their own page number.
     */
    @Override
    public void getSearchUrl(String keyword, final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", page);
        getApiServiceV2(ApiService.class).searchUrl(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<SearchUrlDto>>() {
                    @Override
                    public void onSuccess(List<SearchUrlDto> data) {
                        if (mView != null) {
                            // data may be null or empty; no check is made before the view gets it.
                            mView.getSearchUrlSuccess(page, data);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                        // Errors carry only the message; the page is not echoed here.
                        if (mView != null) {
                            mView.getSearchUrlError(message);
                        }
                    }
                });
    }
}
