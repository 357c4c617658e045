/*
 * Asks the v1 API whether a newer app version is available and routes the answer to one of three
 * view callbacks. A null payload sends the view to checkBuglyUpdate. A non-null payload goes to
 * checkUpdateSuccess. A request failure goes to checkUpdateError with the message only.
 */
package com.pellebex.pellebex.mvp.presenter.common;

import androidx.collection.ArrayMap;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.pellebex.model.dto.CheckUpdateDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.common.CheckUpdateContract;

public class CheckUpdatePresenter extends BasePresenter<CheckUpdateContract.CheckUpdateView> implements CheckUpdateContract.ICheckUpdatePresenter {

    /**
     * When true, checkUpdate returns before any request is made.
     */
    private boolean mCheckUpdated = false;

    public CheckUpdatePresenter(CheckUpdateContract.CheckUpdateView view) {
        super(view);
    }

    @Override
    public void checkUpdate() {
        if (mCheckUpdated) {
            return;
        }
        // No parameters are put into this map; the request is sent with it empty.
        ArrayMap<String, Object> map = new ArrayMap<>();
        ((ApiService)getApiServiceV1(ApiService.class))
                .checkUpdate(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<CheckUpdateDto>() {
                    @Override
                    public void success(CheckUpdateDto data) {
                        // A successful response with no payload is treated as "no update info from
                        // this server", not as an error, so the view falls back to its other
                        // check.
                        if (data == null) {
                            if (mView != null) {
                                mView.checkBuglyUpdate();
                            }
                        } else {
                            if (mView != null) {
                                mView.checkUpdateSuccess(data);
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        if (mView != null) {
                            mView.checkUpdateError(msg);
                        }
                    }
                });
    }
}
