/*
 * Requests one page of hot topics for a given type id from the second API service and passes the
 * whole HotTopicDto, or the failure message, to the view.
 */
package com.pellebex.pellebex.mvp.presenter.mine;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.dto.HotTopicDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.mine.HotTopicContract;

import java.util.HashMap;
import java.util.Map;

public class HotTopicPresenter extends BasePresenter<HotTopicContract.HotTopicView>
        implements HotTopicContract.IHotTopicPresenter {

    public HotTopicPresenter(HotTopicContract.HotTopicView view) {
        super(view);
    }

    @Override
    public void getHotTopicList(int page, int typeId) {
        Map<String, Object> map = new HashMap<>();
        // Page and type id are both sent on every call as integers under "page" and "typeid", so
        // this presenter has no request without a type id.
        map.put("page", page);
        map.put("typeid", typeId);
        getApiServiceV2(ApiService.class).getHotTopicList(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<HotTopicDto>() {
                    @Override
                    public void onSuccess(HotTopicDto hotTopicDto) {
                        // If mView is null when the response arrives, the result is dropped
                        // without any error.
                        if (mView != null) {
                            mView.getHotTopicListSuccess(hotTopicDto);
                        }
                    }

                    @Override
                    public void onFailure(int stateCode, int errorCode, String message) {
                        if (mView != null) {
                            mView.getHotTopicListError(message);
                        }
                    }
                });
    }
}
