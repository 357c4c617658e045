/*
 * Each request is built the same way. The method makes a fresh map, adding uid only where the
 * endpoint takes it, and picks the v1 or v2 ApiService. It then applies compose(apply()) from the
 * base presenter and subscribes a RequestCallBack that forwards the outcome to a matching view
 * method. The calls share no state and none depends on another's answer, so the view may issue
 * them in any order.
 */
package com.pellebex.pellebex.mvp.presenter.common;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.dto.UnreadDto;
import com.pellebex.pellebex.model.dto.UserLevelDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.common.MainContract;
import com.pellebex.pellebex.ui.account.AccountInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests the main screen makes on entry: server check, unread messages, level change,
 * bookstore uid boundary and the ad white-lists. Results go to the view only while it is
 * attached.
 */
public class MainPresenter extends BasePresenter<MainContract.MainView> implements MainContract.IMainPresenter {

    public MainPresenter(MainContract.MainView view) {
        super(view);
    }

    /**
     * uid is read from AccountInfoManager each time the call is made, not cached, so the next call
     * picks up a change of account. A null uid would make Retrofit refuse the field map.
     */
    @Override
    public void getUnreadMessageCount() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        getApiServiceV2(ApiService.class).getUnreadMessageCount(map)
                .compose(apply())
                .subscribe(new RequestCallBack<UnreadDto.DataBean>() {
                    @Override
                    public void onSuccess(UnreadDto.DataBean data) {
                        if (mView != null) {
                            mView.getUnreadMessageCountSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                        if (mView != null) {
                            // Only the message reaches the view; errorCode and status are dropped.
                            mView.getUnreadMessageCountError(message);
                        }
                    }
                });
    }

    /**
     * A failed check is dropped; the view has no error callback for it.
     */
    @Override
    public void checkUpdateLevel() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        getApiServiceV1(ApiService.class).checkUpdateLevel(map)
                .compose(apply())
                .subscribe(new RequestCallBack<UserLevelDto>() {
                    @Override
                    public void onSuccess(UserLevelDto data) {
                        // Answers with null data are dropped like failures, so the view is called
                        // only with a level object.
                        if (mView != null && data != null) {
                            mView.checkUpdateLevel(data);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                    }
                });
    }

    @Override
    public void getBookstoreUid() {
        Map<String, Object> map = new HashMap<>();
        // The map stays empty, so only what the interceptors add is sent.
        getApiServiceV2(ApiService.class).getBookstoreUid(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Integer>() {
                    @Override
                    public void onSuccess(Integer uid) {
                        if (mView != null) {
                            // The expression uid == null ? 0 : uid has type int, so null must be
                            // caught before unboxing. Null data gives 0, and an answer of 1234
                            // gives 1234.
                            mView.getBookstoreUidSuccess(uid == null ? 0 : uid);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                        if (mView != null) {
                            mView.getBookstoreUidError(message);
                        }
                    }
                });
    }

    @Override
    public void getAdWhite() {
        Map<String, Object> map = new HashMap<>();
        getApiServiceV1(ApiService.class).getAdWhite(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<String>>() {
                    @Override
                    public void onSuccess(List<String> ids) {
                        if (mView != null) {
                            // ids is handed on without a null or empty check, unlike
                            // checkUpdateLevel's data, so the view must cope with either.
                            mView.getAdWhiteSuccess(ids);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                        if (mView != null) {
                            mView.getAdWhiteError(message);
                        }
                    }
                });
    }

    /**
     * Failures are dropped: the contract has only a success callback for this list.
     */
    @Override
    public void getAdMainWhite() {
        Map<String, Object> map = new HashMap<>();
        getApiServiceV1(ApiService.class).getAdMainWhite(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<String>>() {
                    @Override
                    public void onSuccess(List<String> ids) {
                        if (mView != null) {
                            // As in getAdWhite, the list goes to the view exactly as received.
                            mView.getAdMainWhiteSuccess(ids);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                    }
                });
    }

    /**
     * Checks that the configured base URL answers; the answer itself carries nothing the view
     * needs, so both callbacks are bare.
     */
    @Override
    public void getBaseUrl() {
        Map<String, Object> map = new HashMap<>();
        getApiServiceV1(ApiService.class).getBaseUrl(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // data is ignored; reaching onSuccess is the whole result.
                        if (mView != null) {
                            mView.getBaseUrlSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                        if (mView != null) {
                            // The message is dropped, so the view learns only that the check
                            // failed.
                            mView.getBaseUrlError();
                        }
                    }
                });
    }
}
