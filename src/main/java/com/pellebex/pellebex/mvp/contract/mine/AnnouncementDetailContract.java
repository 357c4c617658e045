/*
 * Declares a list request and a detail-by-id request for announcements, each with its own success
 * and error view callbacks. The list arrives as AnnouncementDto.DataBean items and the detail as
 * one AnnoucDetailDto.DataBean.
 */
package com.pellebex.pellebex.mvp.contract.mine;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.AnnoucDetailDto;
import com.pellebex.pellebex.model.dto.AnnouncementDto;

import java.util.List;

public interface AnnouncementDetailContract {

    interface AnnouncementDetailView extends BaseView {
        void getAnnouncementListSuccess(List<AnnouncementDto.DataBean> data);
        void getAnnouncementListError(String message);
        void getAnnouncementDetailSuccess(AnnoucDetailDto.DataBean dataBean);
        void getAnnouncementDetailError(String message);
    }

    interface IAnnouncementDetailPresenter {
        void getAnnouncementList();
        void getAnnouncementDetail(String id);
    }
}
