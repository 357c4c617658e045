/*
 * Asks the v1 API to prepare a download for an item implementing IDownloadDto, then tells the view
 * whether it may proceed, needs VIP, or failed. On success the view gets back the item that was
 * passed in, not the server response, whose payload is ignored.
 */
package com.pellebex.pellebex.mvp.presenter.common;

import android.text.TextUtils;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.dto.IDownloadDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.common.DownloadContract;

import java.util.HashMap;
import java.util.Map;

public class DownloadPresenter extends BasePresenter<DownloadContract.DownloadView> implements DownloadContract.IDownloadPresenter {
    public DownloadPresenter(DownloadContract.DownloadView view) {
        super(view);
    }

    @Override
    public <T extends IDownloadDto> void prepareDownload(T download, final String nid) {
        // A null item or one without an aid is rejected before any request, with a fixed error
        // message passed to prepareDownloadError.
        if (download == null || TextUtils.isEmpty(download.getAid())) {
            mView.prepareDownloadError("文件不存在");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("aid", download.getAid());
        // An empty or null nid falls back to "1": prepareDownload(item, "") sends cid=1, while nid
        // "7" sends cid=7.
        map.put("cid", TextUtils.isEmpty(nid) ? "1" : nid);
        ((ApiService)getApiServiceV1(ApiService.class)).prepareDownload(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (mView != null) {
                            mView.prepareDownloadSuccess(download);
                        }
                    }

                    @Override
                    public void onFailure(int code, int msgCode, String msg) {
                        // msgCode 50000 is routed to prepareDownloadNeedVip; every other failure
                        // reaches prepareDownloadError with the server message.
                        if (msgCode == 50000) {
                            if (mView != null) {
                                mView.prepareDownloadNeedVip();
                            }
                        } else {
                            if (mView != null) {
                                mView.prepareDownloadError(msg);
                            }
                        }
                    }
                });
    }
}
