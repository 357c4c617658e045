/*
 * Declares the discovery presenter requests and the view callbacks that report their results.
 * getOldUserRank, getRankPermission and calendarPost each have a success and an error callback.
 * getCutOffUid and getBookStackAD have only success callbacks.
 */
package com.pellebex.pellebex.mvp.contract.discovery;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.BookStackADDto;
import com.pellebex.pellebex.model.dto.CalendarPostDto;
import com.pellebex.pellebex.model.dto.CheckUidDto;
import com.pellebex.pellebex.model.dto.RankPermissionDto;

import java.util.List;

public interface DiscoveryContract {

    interface DiscoveryView extends BaseView {
        /**
         * Both cut-off callbacks take a CheckUidDto, but the presenter has a single getCutOffUid
         * request and no separate old-user or new-user request.
         */
        void getCutOffUidOnOldUser(CheckUidDto checkUidDto);
        void getCutOffUidOnNewUser(CheckUidDto checkUidDto);
        void getOldUserRankSuccess(List<RankPermissionDto> oldUserRankDtos);
        void getOldUserRankError(String message);
        void getBookStackADSuccess(BookStackADDto bookStackADDto);
        /**
         * Shares the RankPermissionDto list type with getOldUserRankSuccess.
         */
        void getRankPermissionSuccess(List<RankPermissionDto> oldUserRankDtos);
        void getRankPermissionError(String message);
        void calendarPostError(String message);
        void calendarPostSuccess(CalendarPostDto.DataBean dataBean);

    }

    interface IDiscoveryPresenter {
        void getCutOffUid();
        void getOldUserRank();
        void getBookStackAD();
        void getRankPermission();
        void calendarPost();
    }
}
