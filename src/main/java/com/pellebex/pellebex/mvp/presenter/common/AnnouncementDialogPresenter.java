/*
 * Fetches the announcement dialog content from the v2 API with an empty parameter map. On success
 * the whole AnnouncementDialogDto goes to the view; on failure only the message text does. Unlike
 * the other presenters in this package it goes through getApiServiceV2.
 */
package com.pellebex.pellebex.mvp.presenter.common;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.dto.AnnouncementDialogDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.common.AnnouncementDialogContract;

import java.util.HashMap;

public class AnnouncementDialogPresenter extends BasePresenter<AnnouncementDialogContract.AnnouncementDialogView> implements AnnouncementDialogContract.IAnnouncementDialogPresenter {
    public AnnouncementDialogPresenter(AnnouncementDialogContract.AnnouncementDialogView view) {
        super(view);
    }

    @Override
    public void getAnnouncementDialog() {
        // No parameters are sent; the map is passed empty rather than null.
        HashMap<String, Object> map = new HashMap<>();
        ((ApiService) getApiServiceV2(ApiService.class)).getAnnouncementDialog(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<AnnouncementDialogDto>() {
                    @Override
                    public void onSuccess(AnnouncementDialogDto data) {
                        if (mView != null) {
                            mView.getAnnouncementDialogSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, int msgCode, String msg) {
                        // The code and msgCode are dropped, so the view only has the message text
                        // to show or log.
                        if (mView != null) {
                            mView.getAnnouncementDialogError(msg);
                        }
                    }
                });
    }
}
