/*
 * Fetches the signed-in user's profile and VIP details for a UserContract view. Each method builds
 * a parameter map that carries the current account uid from AccountInfoManager. It sends the map
 * through the ApiService from getApiServiceV1, passes the stream through apply(), and forwards the
 * decoded result to the view from a RequestCallBack. The two requests are independent and can be
 * made in any order, and the only state they share is the view held by BasePresenter.
 */
package com.pellebex.pellebex.mvp.presenter.common;

import android.util.Log;

import androidx.collection.ArrayMap;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.model.dto.MyVipInfoDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.common.UserContract;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.user.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class UserPresenter extends BasePresenter<UserContract.UserView> implements UserContract.IUserPresenter {
    public UserPresenter(UserContract.UserView view) {
        super(view);
    }

    @Override
    public void getUserInfo() {
        // Besides the uid, the profile request carries a fixed "a" entry of "info". The uid is
        // read at call time, so after an account switch the next call queries the new account.
        Map<String, Object> map = new ArrayMap<>();
        map.put("a", "info");
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        getApiServiceV1(ApiService.class).getPersonalInfo(map)
                .compose(apply())
                .subscribe(new RequestCallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo info) {
                        Log.i("登录问题：","保存(刷新用户信息)");
                        // Each callback checks mView for null before using it, so a response that
                        // arrives with no view set is dropped instead of throwing.
                        if (mView != null) {
                            mView.getUserInfoSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(int readyBook, int ready, String msg) {
                        // The failure is logged under the "TAG" tag, and only the server message
                        // is passed to the view; the two integer codes are not used.
                        QMLog.e("TAG", msg);
                        if (mView != null) {
                            mView.getUserInfoError(msg);
                        }
                    }
                });
    }

    @Override
    public void getUserVipInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        getApiServiceV1(ApiService.class).getUserVipInfo(map)
                .compose(apply())
                .subscribe(new RequestCallBack<MyVipInfoDto>() {
                    @Override
                    public void onSuccess(MyVipInfoDto myVipInfoDto) {
                        if (mView != null) {
                            mView.getUserVipInfoSuccess(myVipInfoDto);
                        }
                    }

                    // A failed VIP request reaches neither the log nor the view, so the view only
                    // ever hears about success.
                    @Override
                    public void onFailure(int readyBook, int ready, String msg) {

                    }
                });
    }
}
