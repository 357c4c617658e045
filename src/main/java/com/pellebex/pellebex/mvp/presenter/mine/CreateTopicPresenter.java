/*
 * Sends a new topic's name and content to the second API service and tells the view either that
 * creation succeeded or that it failed, with the message.
 */
package com.pellebex.pellebex.mvp.presenter.mine;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.mine.CreateTopicContract;

import java.util.HashMap;
import java.util.Map;

public class CreateTopicPresenter extends BasePresenter<CreateTopicContract.CreateTopicView>
        implements CreateTopicContract.ICreateTopicPresenter {

    public CreateTopicPresenter(CreateTopicContract.CreateTopicView view) {
        super(view);
    }

    @Override
    public void createTopic(String name, String content) {
        Map<String, Object> map = new HashMap<>();
        // The server keys are "typename" and "typecontent", and name and content map onto them one
        // to one.
        map.put("typename", name);
        map.put("typecontent", content);

        getApiServiceV2(ApiService.class).createTopic(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        if (mView != null) {
                            mView.createTopicSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int stateCode, int errorCode, String message) {
                        if (mView != null) {
                            mView.createTopicError(message);
                        }
                    }
                });
    }
}
