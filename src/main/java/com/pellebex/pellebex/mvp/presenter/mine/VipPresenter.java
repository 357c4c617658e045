/*
 * Requests the VIP info list and forwards either the list of VipInfoDto items or the error message
 * to the view, skipping both when mView is null.
 */
package com.pellebex.pellebex.mvp.presenter.mine;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.dto.VipInfoDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.mine.VipContract;

import java.util.HashMap;
import java.util.List;

public class VipPresenter extends BasePresenter<VipContract.VipView> implements VipContract.IVipPresenter{
    public VipPresenter(VipContract.VipView view) {
        super(view);
    }

    @Override
    public void getVipInfo() {
        // The parameter map is sent empty, unlike the task requests, which add a sign entry.
        // Nothing the endpoint might need is supplied from here.
        HashMap<String, Object> params = new HashMap<>();
        getApiServiceV1(ApiService.class).getVipInfo(params).compose(apply()).subscribe(new RequestCallBack<List<VipInfoDto>>() {
            @Override
            public void onSuccess(List<VipInfoDto> result) {
                if(mView != null){
                    mView.getVipInfoSuccess(result);
                }
            }

            @Override
            public void onFailure(int stateCode, int errorCode, String errorMsg) {
                if(mView != null){
                    mView.getVipInfoError(errorMsg);
                }
            }
        });
    }
}
