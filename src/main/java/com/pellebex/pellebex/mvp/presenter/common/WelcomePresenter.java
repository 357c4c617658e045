/*
 * Serves the welcome screen with two independent requests: a list of random tags and the ad
 * switch. Both send an empty parameter map through ApiService, pass the stream through apply(),
 * and report either the result or the error message to the WelcomeView. The ad-switch result is
 * also written to Hawk storage under "ad_switch", so other code can read the last known setting
 * without repeating the request.
 */
package com.pellebex.pellebex.mvp.presenter.common;

import androidx.collection.ArrayMap;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.orhanobut.hawk.Hawk;
import com.pellebex.pellebex.model.dto.AdSwitchDto;
import com.pellebex.pellebex.model.dto.SelectBiaoDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.common.WelcomeContract;

import java.util.HashMap;
import java.util.List;

public class WelcomePresenter extends BasePresenter<WelcomeContract.WelcomeView> implements WelcomeContract.IWelcomePresenter {
    public WelcomePresenter(WelcomeContract.WelcomeView view) {
        super(view);
    }

    @Override
    public void getRandomTag() {
        // No parameters are sent, but the API method takes a map, so an empty one is passed.
        HashMap<String, Object> map = new HashMap<>();
        getApiServiceV1(ApiService.class)
                .getRandomTag(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<SelectBiaoDto>>() {
                    @Override
                    public void onSuccess(List<SelectBiaoDto> selectBiaoDtos) {
                        if (mView != null) {
                            mView.getRandomTagSuccess(selectBiaoDtos);
                        }
                    }

                    @Override
                    public void onFailure(int readyBook, int ready, String msg) {
                        if (mView != null) {
                            mView.getRandomTagError(msg);
                        }
                    }
                });
    }

    @Override
    public void getAdSwitch() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        getApiServiceV1(ApiService.class)
                .adSwitch(map)
                .compose(apply())
                .subscribe(new RequestCallBack<AdSwitchDto>() {
                    @Override
                    public void onSuccess(AdSwitchDto adSwitchDto) {
                        // Only the exact string "1" turns ads on. "0", any other value, or null
                        // from getAd_ifopen all give false, because equals is called on the
                        // literal.
                        boolean open = "1".equals(adSwitchDto.getAd_ifopen());
                        // The flag is stored before the view check, so it is saved even when no
                        // view is there to receive it.
                        Hawk.put("ad_switch", open);
                        if (mView != null) {
                            mView.getAdSwitchSuccess(open);
                        }
                    }

                    @Override
                    public void onFailure(int readyBook, int ready, String msg) {
                        if (mView != null) {
                            mView.getAdSwitchError(msg);
                        }
                    }
                });
    }
}
