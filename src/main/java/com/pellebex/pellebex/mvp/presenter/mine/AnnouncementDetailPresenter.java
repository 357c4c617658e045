/*
 * Fetches announcements for the view: one method requests a single announcement by id, the other
 * the whole list, and each sends its result to a matching view callback. Both build a parameter
 * map, call the first API service getter, pass the stream through the base presenter's apply()
 * transformer, and subscribe with a RequestCallBack that unwraps the payload.
 */
package com.pellebex.pellebex.mvp.presenter.mine;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.dto.AnnoucDetailDto;
import com.pellebex.pellebex.model.dto.AnnouncementDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.mine.AnnouncementDetailContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnnouncementDetailPresenter extends BasePresenter<AnnouncementDetailContract.AnnouncementDetailView>
        implements AnnouncementDetailContract.IAnnouncementDetailPresenter {

    public AnnouncementDetailPresenter(AnnouncementDetailContract.AnnouncementDetailView view) {
        super(view);
    }

    @Override
    public void getAnnouncementDetail(String aid) {
        // The id goes out under the key "aid", and the map is the whole request body, so no other
        // parameter goes with it.
        Map<String, Object> map = new HashMap<>();
        map.put("aid", aid);

        getApiServiceV1(ApiService.class).getAnnouncementDetail(map).compose(this.apply())
                .subscribe(new RequestCallBack<AnnoucDetailDto.DataBean>() {
                    @Override
                    public void onSuccess(AnnoucDetailDto.DataBean dataBean) {
                        if (mView != null) {
                            mView.getAnnouncementDetailSuccess(dataBean);
                        }
                    }

                    // A failed detail request reaches no view method, so the screen keeps whatever
                    // it last showed.
                    @Override
                    public void onFailure(int stateCode, int errorCode, String message) {

                    }
                });
    }

    @Override
    public void getAnnouncementList() {
        // The map stays empty, so the list request carries no filter or page number.
        HashMap<String, Object> map = new HashMap<>();

        getApiServiceV1(ApiService.class).getAnnouncement(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<List<AnnouncementDto.DataBean>>() {
                    @Override
                    public void onSuccess(List<AnnouncementDto.DataBean> list) {
                        // Each callback checks mView first and skips the call when the field is
                        // null at the time the response arrives.
                        if (mView != null) {
                            mView.getAnnouncementListSuccess(list);
                        }
                    }

                    @Override
                    public void onFailure(int stateCode, int errorCode, String message) {
                        if (mView != null) {
                            mView.getAnnouncementListError(message);
                        }
                    }
                });
    }
}
