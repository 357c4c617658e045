/*
 * Loads one page of collected posts, with an optional keyword filter and a caller-chosen order,
 * and passes the MyPostDto or the failure message to the view.
 */
package com.pellebex.pellebex.mvp.presenter.mine;

import android.text.TextUtils;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.dto.MyPostDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.mine.MyPostCollectionContract;

import java.util.HashMap;
import java.util.Map;

public class MyPostCollectionPresenter extends BasePresenter<MyPostCollectionContract.MyPostCollectionView>
        implements MyPostCollectionContract.IMyPostCollectionPresenter {

    public MyPostCollectionPresenter(MyPostCollectionContract.MyPostCollectionView view) {
        super(view);
    }

    @Override
    public void myPostCollection(int page, String keyword, String order) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // order is put in as given; unlike keyword it is not checked, so a null order is still
        // added under its key.
        map.put("order", order);
        // A null or empty keyword leaves the key out entirely, while any other text is sent as is.
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }


        getApiServiceV2(ApiService.class).myPostCollection(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<MyPostDto>() {
                    @Override
                    public void onSuccess(MyPostDto myPostDto) {
                        if (mView != null) {
                            mView.myPostCollectionSuccess(myPostDto);
                        }
                    }

                    @Override
                    public void onFailure(int stateCode, int errorCode, String message) {
                        if (mView != null) {
                            mView.myPostCollectionError(message);
                        }
                    }
                });
    }
}
