/*
 * Requests ranking data from the version-2 API service and shows it through RankView. getRankList
 * and rankCollect both produce a RankDto and report through the same success and error view
 * methods, so the view receives either result in the same way. Each callback skips the view when
 * mView is null.
 */
package com.pellebex.pellebex.mvp.presenter.bookstore;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.dto.RankDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.bookstore.RankContract;

import java.util.HashMap;
import java.util.Map;

public class RankPresenter extends BasePresenter<RankContract.RankView>
        implements RankContract.IRankPresenter {

    public RankPresenter(RankContract.RankView iView) {
        super(iView);
    }

    @Override
    public void getRankList(String typeId, String cid) {
        Map<String,Object> map = new HashMap<>();
        map.put("typeid",typeId);
        map.put("cid",cid);

        getApiServiceV2(ApiService.class)
                .getRankList(map)
                .compose(apply())
                .subscribe(new RequestCallBack<RankDto>() {

                    @Override
                    public void onSuccess(RankDto rankDto) {
                        if(mView!=null) {
                            mView.getRankListSuccess(rankDto);
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String failure) {
                        if(mView!=null) {
                            mView.getRankListError(failure);
                        }
                    }
                });
    }

    @Override
    public void rankCollect() {
        Map<String,Object> map = new HashMap<>();
        map.put("fTime","today");

        getApiServiceV2(ApiService.class)
                .getRankCollect(map)
                .compose(apply())
                .subscribe(new RequestCallBack<RankDto>() {

                    @Override
                    public void onSuccess(RankDto rankDto) {
                        // Reuses getRankListSuccess, so the callback alone does not tell the view
                        // that this response came from rankCollect rather than getRankList.
                        if(mView!=null) {
                            mView.getRankListSuccess(rankDto);
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String failure) {
                        if(mView!=null) {
                            mView.getRankListError(failure);
                        }
                    }
                });
    }
}
