/*
 * Checks whether the current account is bound to a mobile number, and binds one on request; both
 * calls go through the v1 API with the account uid in the request. The presenter keeps no state
 * between the two methods, so neither depends on the other's result and the view decides when to
 * call bindAccount. Both successes deliver a ThridBindPhoneDto to the view.
 */
package com.pellebex.pellebex.mvp.presenter.common;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.dto.ThridBindPhoneDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.common.CheckBindPhoneContract;
import com.pellebex.pellebex.ui.account.AccountInfoManager;

import java.util.HashMap;
import java.util.Map;

public class CheckBindPhonePresenter extends BasePresenter<CheckBindPhoneContract.CheckBindView> implements CheckBindPhoneContract.ICheckBindPresenter {

    public CheckBindPhonePresenter(CheckBindPhoneContract.CheckBindView view) {
        super(view);
    }

    @Override
    public void checkIsBindPhone() {
        Map<String, Object> map = new HashMap<>();
        // The uid is taken from AccountInfoManager when the call is made, so it reflects whichever
        // account is current at that moment.
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        ((ApiService)getApiServiceV1(ApiService.class)).checkIsBindAccount(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<ThridBindPhoneDto>() {
                    @Override
                    public void onSuccess(ThridBindPhoneDto data) {
                        if (mView != null) {
                            mView.checkIsBindPhoneSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, int msgCode, String msg) {
                        if (mView != null) {
                            mView.checkIsBindPhoneError(msg);
                        }
                    }
                });
    }

    @Override
    public void bindAccount(String moblie) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        // The number is sent as given under the key "mobile"; an empty or malformed value is not
        // checked here and is left for the server to reject.
        map.put("mobile", moblie);
        ((ApiService)getApiServiceV1(ApiService.class)).bindAccount(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<ThridBindPhoneDto>() {
                    @Override
                    public void onSuccess(ThridBindPhoneDto data) {
                        if (mView != null) {
                            mView.bindAccountSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, int msgCode, String msg) {
                        if (mView != null) {
                            // Unlike checkIsBindPhoneError, the bind failure also passes msgCode,
                            // so the view can react to specific server codes.
                            mView.bindAccountError(msgCode, msg);
                        }
                    }
                });
    }
}
