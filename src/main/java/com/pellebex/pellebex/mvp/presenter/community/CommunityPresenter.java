/*
 * Loads the community tags and the list of active people, and updates the community background for
 * the current account. Each call builds a parameter map, sends it through ApiService from
 * getApiServiceV1 and applies apply() to the stream. A RequestCallBack then delivers the typed
 * result to CommunityView. On failure, getCommunityTags only writes a log line, and the other two
 * leave the view untouched.
 */
package com.pellebex.pellebex.mvp.presenter.community;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.log.QLog;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.dto.ActivePeopleDto;
import com.pellebex.pellebex.model.dto.BackGroundDto;
import com.pellebex.pellebex.model.dto.HomeTagDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.community.CommunityContract;
import com.pellebex.pellebex.ui.account.AccountInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityPresenter extends BasePresenter<CommunityContract.CommunityView> implements CommunityContract.ICommunityPresenter {
    public CommunityPresenter(CommunityContract.CommunityView view) {
        super(view);
    }

    @Override
    public void getCommunityTags() {
        // The tag list needs no parameters, so an empty map is sent.
        HashMap<String, Object> map = new HashMap<>();
        getApiServiceV1(ApiService.class)
                .getCommunityTags(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<HomeTagDto>>() {
                    @Override
                    public void onSuccess(List<HomeTagDto> homeTagDto) {
                        if (mView != null) {
                            mView.getCommunityTagsSuccess(homeTagDto);
                        }
                    }

                    @Override
                    public void onFailure(int readyBook, int ready, String msg) {
                        // The error goes only to QLog. The view gets no error callback and keeps
                        // whatever tags it showed before.
                        QLog.e(msg);
                    }
                });
    }

    @Override
    public void updateCommunityBackground(Object id) {
        // id is sent unchanged under the "blackgroup" key, together with the current account uid.
        // Any object type is accepted here, and the returned BackGroundDto is passed to the view
        // as is.
        Map<String, Object> map = new HashMap<>();
        map.put("blackgroup", id);
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        getApiServiceV1(ApiService.class)
                .updateCommunityBackground(map)
                .compose(apply())
                .subscribe(new RequestCallBack<BackGroundDto>() {
                    @Override
                    public void onSuccess(BackGroundDto backGroundDto) {
                        if (mView != null) {
                            mView.updateCommunityBackgroundSuccess(backGroundDto);
                        }
                    }

                    @Override
                    public void onFailure(int readyBook, int ready, String msg) {

                    }
                });
    }

    @Override
    public void getActivePeople() {
        // Like the tag request, the active-people query sends an empty map.
        HashMap<String, Object> map = new HashMap<>();
        getApiServiceV1(ApiService.class)
                .getActivePeople(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<ActivePeopleDto>>() {
                    @Override
                    public void onSuccess(List<ActivePeopleDto> activePeopleDtos) {
                        if (mView != null) {
                            mView.getActivePeopleSuccess(activePeopleDtos);
                        }
                    }

                    @Override
                    public void onFailure(int readyBook, int ready, String msg) {

                    }
                });
    }
}
