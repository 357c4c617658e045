/*
 * Sends a new tag name for the current account to the v1 API and relays the outcome to the
 * attached view. The request carries the account uid and the tag name. On success only the tags
 * list inside the returned BiaoQianGuideDto is forwarded. On failure the server's message code and
 * text go to the view.
 */
package com.pellebex.pellebex.mvp.presenter.common;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.dto.BiaoQianGuideDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.common.AddTagContract;
import com.pellebex.pellebex.ui.account.AccountInfoManager;

import java.util.HashMap;
import java.util.Map;

public class AddTagPresenter extends BasePresenter<AddTagContract.AddTagView> implements AddTagContract.IAddTagPresenter {

    public AddTagPresenter(AddTagContract.AddTagView view) {
        super(view);
    }

    @Override
    public void addTag(String tagName) {
        // Keys "uid" and "tagname" are the form fields the addTag endpoint receives; the uid is
        // read from AccountInfoManager at call time, so it follows whichever account is current
        // then.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        map.put("tagname", tagName);
        ((ApiService)getApiServiceV1(ApiService.class)).addTag(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<BiaoQianGuideDto>() {
                    @Override
                    public void onSuccess(BiaoQianGuideDto data) {
                        // The view may have been detached before the response arrives, so each
                        // callback checks mView before using it.
                        if (mView != null) {
                            mView.addTagSuccess(data.getTags());
                        }
                    }

                    @Override
                    public void onFailure(int code, int msgCode, String msg) {
                        if (mView != null) {
                            mView.addTagError(msgCode, msg);
                        }
                    }
                });
    }
}
