/*
 * Pairs an update-check view with its presenter. Besides success and error callbacks for the
 * single request, the view has a separate update-check hook that takes no arguments.
 */
package com.pellebex.pellebex.mvp.contract.common;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.CheckUpdateDto;

public interface CheckUpdateContract {

    interface CheckUpdateView extends BaseView {
        void checkUpdateSuccess(CheckUpdateDto dto);

        void checkBuglyUpdate();
        void checkUpdateError(String msg);
    }

    interface ICheckUpdatePresenter {
        void checkUpdate();
    }
}
