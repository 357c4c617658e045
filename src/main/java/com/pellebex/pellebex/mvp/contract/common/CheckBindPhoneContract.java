/*
 * Pairs a phone-binding view with its presenter. One request checks whether a phone is bound, and
 * another binds an account with a code; both succeed with the same result type.
 */
package com.pellebex.pellebex.mvp.contract.common;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.ThridBindPhoneDto;

public interface CheckBindPhoneContract {
    interface CheckBindView extends BaseView {
        void checkIsBindPhoneSuccess(ThridBindPhoneDto dto);

        void checkIsBindPhoneError(String msg);

        void bindAccountSuccess(ThridBindPhoneDto dto);

        void bindAccountError(int code, String msg);
    }

    interface ICheckBindPresenter {

        void checkIsBindPhone();

        void bindAccount(String code);
    }
}
