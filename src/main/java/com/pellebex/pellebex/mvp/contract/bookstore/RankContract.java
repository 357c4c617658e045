/*
 * Pairs a ranking view with its presenter. Rank lists are requested by pid and tag and arrive as
 * one rank object.
 */
package com.pellebex.pellebex.mvp.contract.bookstore;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.RankDto;

public interface RankContract {
    interface RankView extends BaseView {

        void getRankListSuccess(RankDto dto);

        void getRankListError(String msg);
    }

    interface IRankPresenter {
        void getRankList(String pid, String tag);

        void rankCollect();
    }
}
