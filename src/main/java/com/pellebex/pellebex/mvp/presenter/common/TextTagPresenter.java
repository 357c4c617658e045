/*
 * Fetches one page of the signed-in account's text tags from the v1 API service. The BiaoQianDto
 * reply is split into tags, page and total page for the view, in the same steps PicTagPresenter
 * uses for picture tags.
 */
package com.pellebex.pellebex.mvp.presenter.common;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.dto.BiaoQianDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.common.TextTagContract;
import com.pellebex.pellebex.ui.account.AccountInfoManager;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of the current account's text tags. The view gets the tags with the page number and
 * the page count as the server sends them.
 */
public class TextTagPresenter extends BasePresenter<TextTagContract.TextTagView> implements TextTagContract.ITextTagPresenter {

    public TextTagPresenter(TextTagContract.TextTagView view) {
        super(view);
    }

    /**
     * The uid is read fresh from AccountInfoManager on each call. The page is sent as given, with
     * no check against the last known total.
     */
    @Override
    public void getTag(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        map.put("page", page);
        getApiServiceV1(ApiService.class).getTextTag(map)
                .compose(apply())
                .subscribe(new RequestCallBack<BiaoQianDto>() {
                    @Override
                    public void onSuccess(BiaoQianDto data) {
                        if (mView == null) {
                            return;
                        }
                        // An empty reply body becomes a success with three null arguments, never
                        // an error, so the view has to handle null tags and null page values.
                        if (data == null) {
                            mView.getTextTagSuccess(null, null, null);
                        } else {
                            mView.getTextTagSuccess(data.getTags(), data.getPage(), data.getTotalPage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                        if (mView != null) {
                            // The error code and status are ignored; only the message is passed
                            // on.
                            mView.getTextTagError(message);
                        }
                    }
                });
    }
}
