/*
 * Collects a post for the current account through the v1 collectTieZi endpoint, sending the post
 * id and the account uid. On success it shows a fixed confirmation toast and then notifies the
 * view with the EmptyDto. On failure the numeric code and the message go to the view.
 */
package com.pellebex.pellebex.mvp.presenter.common;

import androidx.collection.ArrayMap;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.pellebex.model.dto.EmptyDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.common.CollectPostContract;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.utils.ToastHelper;

import java.util.Map;

public class CollectPostPresenter extends BasePresenter<CollectPostContract.CollectPostView> implements CollectPostContract.ICollectPostPresenter {
    public CollectPostPresenter(CollectPostContract.CollectPostView view) {
        super(view);
    }

    @Override
    public void collectPost(String id) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("id", id);
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        ((ApiService)getApiServiceV1(ApiService.class)).collectTieZi(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        // The toast does not go through mView, so it is shown even when no view is
                        // attached anymore.
                        ToastHelper.showToast("已为亲加入书架了");
                        if (mView != null) {
                            mView.collectPostSuccess(data);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        if (mView != null) {
                            // The code from the qmlibrary callback is forwarded here, letting the
                            // view tell kinds of failure apart.
                            mView.collectPostError(code, msg);
                        }
                    }
                });
    }
}
