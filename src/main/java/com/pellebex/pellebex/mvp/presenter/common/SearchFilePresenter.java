/*
 * Sends keyword and page as the only parameters to the v2 file search and forwards the raw list.
 * Nothing is cached, so each page is a fresh request.
 */
package com.pellebex.pellebex.mvp.presenter.common;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.dto.SearchFileDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.common.SearchFileContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of uploaded files matching a keyword; the page number comes back with the list.
 */
public class SearchFilePresenter extends BasePresenter<SearchFileContract.SearchFileView> implements SearchFileContract.ISearchFilePresenter {

    public SearchFilePresenter(SearchFileContract.SearchFileView view) {
        super(view);
    }

    /**
     * page is final, so the success callback reports the page that was asked for, not one the view
     * requests later. An empty or null list is passed on as it is.
     */
    @Override
    public void getSearchFiles(String keyword, final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", page);
        getApiServiceV2(ApiService.class).searchFile(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<SearchFileDto>>() {
                    @Override
                    public void onSuccess(List<SearchFileDto> data) {
                        if (mView != null) {
                            mView.getSearchFilesSuccess(page, data);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                        if (mView != null) {
                            // Failure gives only the message, without the page, so the view cannot
                            // tell from this call which page failed.
                            mView.getSearchFilesError(message);
                        }
                    }
                });
    }
}
