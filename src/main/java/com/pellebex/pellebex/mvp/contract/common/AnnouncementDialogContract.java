/*
 * Pairs an announcement dialog view with its presenter. One request without arguments is answered
 * by a success callback with the dialog data or by an error message.
 */
package com.pellebex.pellebex.mvp.contract.common;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.AnnouncementDialogDto;

public interface AnnouncementDialogContract {
    interface AnnouncementDialogView extends BaseView {
        void getAnnouncementDialogSuccess(AnnouncementDialogDto dto);

        void getAnnouncementDialogError(String msg);
    }

    interface IAnnouncementDialogPresenter {
        void getAnnouncementDialog();
    }
}
