/*
 * Pairs a download-preparation view with its presenter. Both sides are generic over IDownloadDto,
 * and besides success and error the view has a separate callback for the case that needs VIP.
 */
package com.pellebex.pellebex.mvp.contract.common;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.IDownloadDto;

public interface DownloadContract {

    interface DownloadView extends BaseView {

        <T extends IDownloadDto> void prepareDownloadSuccess(T obj);

        void prepareDownloadError(String msg);

        void prepareDownloadNeedVip();
    }

    interface IDownloadPresenter {

        <T extends IDownloadDto> void prepareDownload(T dto, String type);
    }
}
