/*
 * Fetches the data for the top-ad view and passes the parsed BookStackADDto or the failure message
 * to it. Unlike the other presenters here, it uses the qmlibrary RequestCallBack, whose success
 * and fail methods stand in for onSuccess and onFailure. It sends only the job parameter, with no
 * sign entry.
 */
package com.pellebex.pellebex.mvp.presenter.mine;

import androidx.collection.ArrayMap;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.pellebex.model.dto.BookStackADDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.mine.TopAdContract;

import java.util.Map;

public class TopAdPresenter extends BasePresenter<TopAdContract.TopAdView> implements TopAdContract.ITopAdPresenter{
    public TopAdPresenter(TopAdContract.TopAdView view) {
        super(view);
    }

    @Override
    public void getAd() {
        // An ArrayMap keeps this single-entry parameter map compact.
        Map<String,Object> params = new ArrayMap<>();
        params.put("job","ad");
        getApiServiceV1(ApiService.class).getBookStackAD(params).compose(apply()).subscribe(new RequestCallBack<BookStackADDto>() {
            @Override
            public void success(BookStackADDto result) {
                if(mView != null){
                    mView.getAdSuccess(result);
                }
            }

            @Override
            public void fail(int code, String msg) {
                if(mView != null){
                    mView.getAdError(msg);
                }
            }
        });
    }
}
