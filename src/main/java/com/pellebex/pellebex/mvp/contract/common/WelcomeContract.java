/*
 * Pairs a welcome screen view with its presenter. The ad switch arrives as a show flag and the
 * random tags arrive as a list, and each has its own error callback.
 */
package com.pellebex.pellebex.mvp.contract.common;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.SelectBiaoDto;

import java.util.List;

public interface WelcomeContract {
    interface WelcomeView extends BaseView {
        void getAdSwitchSuccess(boolean show);

        void getAdSwitchError(String msg);

        void getRandomTagSuccess(List<SelectBiaoDto> tags);

        void getRandomTagError(String msg);
    }

    interface IWelcomePresenter {
        void getAdSwitch();

        void getRandomTag();
    }
}
