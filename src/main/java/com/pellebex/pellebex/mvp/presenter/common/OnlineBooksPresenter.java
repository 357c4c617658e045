/*
 * Sends one request per getBooks call through the v1 API service and routes the outcome to the
 * attached view: on success the requested id and the book paths, on failure the server message.
 */
package com.pellebex.pellebex.mvp.presenter.common;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.dto.OnlineBooksDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.common.OnlineBooksContract;

import java.util.HashMap;
import java.util.Map;

/**
 * The readable books inside an attachment; the attachment id comes back with the list.
 */
public class OnlineBooksPresenter extends BasePresenter<OnlineBooksContract.OnlineBooksView> implements OnlineBooksContract.IOnlineBooksPresenter {

    public OnlineBooksPresenter(OnlineBooksContract.OnlineBooksView view) {
        super(view);
    }

    /**
     * Asks for the books of attachment aid. aid is final so the success callback can hand back the
     * same value, which lets the view match each answer to the attachment it asked about.
     */
    @Override
    public void getBooks(final String aid) {
        Map<String, Object> map = new HashMap<>();
        map.put("aid", aid);
        getApiServiceV1(ApiService.class).getBooks(map)
                .compose(apply())
                .subscribe(new RequestCallBack<OnlineBooksDto>() {
                    @Override
                    public void onSuccess(OnlineBooksDto data) {
                        if (mView != null) {
                            // A null body still counts as success, so the view gets the aid with a
                            // null path list rather than an error.
                            mView.getBooksSuccess(aid, data == null ? null : data.getPathdb());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                        if (mView != null) {
                            mView.getBooksError(message);
                        }
                    }
                });
    }
}
