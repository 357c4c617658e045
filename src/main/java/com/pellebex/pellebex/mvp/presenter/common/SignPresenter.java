/*
 * Sends a check-in request for the signed-in account to the v1 API service and reports either the
 * server's SignResultDto or its error message to the view.
 */
package com.pellebex.pellebex.mvp.presenter.common;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.dto.SignResultDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.common.SignContract;
import com.pellebex.pellebex.ui.account.AccountInfoManager;

import java.util.HashMap;
import java.util.Map;

/**
 * One-tap daily check-in ("punch") for the current account.
 */
public class SignPresenter extends BasePresenter<SignContract.SignView> implements SignContract.ISignPresenter {

    public SignPresenter(SignContract.SignView view) {
        super(view);
    }

    /**
     * Only the uid is sent, read from AccountInfoManager at call time. Nothing here stops repeat
     * calls, so two taps send two requests.
     */
    @Override
    public void sign() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        getApiServiceV1(ApiService.class).sign(map)
                .compose(apply())
                .subscribe(new RequestCallBack<SignResultDto>() {
                    @Override
                    public void onSuccess(SignResultDto data) {
                        if (mView != null) {
                            // The result is passed on untouched, even if it is null.
                            mView.signSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                        if (mView != null) {
                            // The error code and status are dropped; the view only sees the
                            // message text.
                            mView.signError(message);
                        }
                    }
                });
    }
}
