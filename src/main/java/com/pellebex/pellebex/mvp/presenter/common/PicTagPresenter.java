/*
 * Requests one page of the signed-in user's picture tags from the v1 API service, using the
 * account uid read at call time. The reply is unpacked into tags, current page and total page for
 * the view.
 */
package com.pellebex.pellebex.mvp.presenter.common;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.dto.PicTagDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.common.PicTagContract;
import com.pellebex.pellebex.ui.account.AccountInfoManager;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of the current account's picture tags, handed on like TextTagPresenter does for text
 * tags.
 */
public class PicTagPresenter extends BasePresenter<PicTagContract.PicTagView> implements PicTagContract.IPicTagPresenter {

    public PicTagPresenter(PicTagContract.PicTagView view) {
        super(view);
    }

    /**
     * The uid is read from AccountInfoManager on every call, so switching accounts between pages
     * changes whose tags the next page shows. The page is sent as given, with no range check.
     */
    @Override
    public void getTag(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        map.put("page", page);
        getApiServiceV1(ApiService.class).getPicTag(map)
                .compose(apply())
                .subscribe(new RequestCallBack<PicTagDto>() {
                    @Override
                    public void onSuccess(PicTagDto data) {
                        if (mView == null) {
                            return;
                        }
                        // A null body is reported as success with three nulls instead of as an
                        // error, so the view must accept null tags and null page numbers.
                        if (data == null) {
                            mView.getPicTagSuccess(null, null, null);
                        } else {
                            mView.getPicTagSuccess(data.getTags(), data.getPage(), data.getTotalPage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                        if (mView != null) {
                            mView.getPicTagError(message);
                        }
                    }
                });
    }
}
