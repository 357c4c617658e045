/*
 * Fetches a user's file list page by page and deletes single files through the version-2 API
 * service, handing each result to the AllFileView. Both methods follow the same path: build a
 * parameter map, call ApiService, pass the stream through the base presenter's apply()
 * transformer, then send the success or failure to the view only when mView is non-null.
 */
package com.pellebex.pellebex.mvp.presenter;

import android.text.TextUtils;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.dto.AllFileDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.mine.AllFileContract;

import java.util.HashMap;
import java.util.Map;

public class AllFilePresenter extends BasePresenter<AllFileContract.AllFileView> implements AllFileContract.IAllFilePresenter {

    public AllFilePresenter(AllFileContract.AllFileView iView) {
        super(iView);
    }

    @Override
    public void getAllFiles(String uid, int page) {
        Map<String,Object> map = new HashMap<>();
        if(!TextUtils.isEmpty(uid)) {
            map.put("uid",uid);
        }
        map.put("page",page);

        getApiServiceV2(ApiService.class)
                .allFiles(map)
                .compose(apply())
                .subscribe(new RequestCallBack<AllFileDto>() {

                    @Override
                    public void onSuccess(AllFileDto allFiles) {
                        if(mView != null) {
                            mView.getAllFilesSuccess(allFiles);
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String failure) {
                        if(mView != null) {
                            mView.getAllFilesError(failure);
                        }
                    }
                });
    }

    @Override
    public void deleteMyFile(String aid ,final int position) {
        Map<String,Object>map = new HashMap<>();
        // A null or empty aid still fires the request, only with an empty map.
        if(!TextUtils.isEmpty(aid)) {
            map.put("aid",aid);
        }
        getApiServiceV2(ApiService.class)
                .deleteMyFile(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {

                    @Override
                    public void onSuccess(Object str) {
                        if(mView != null) {
                            mView.deleteMyFileSuccess(position);
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String failure) {
                        if(mView != null) {
                            mView.deleteMyFileError(failure);
                        }
                    }
                });
    }
}
