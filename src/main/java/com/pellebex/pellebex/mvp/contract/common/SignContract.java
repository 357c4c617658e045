/*
 * Pairs a sign view with its presenter. A sign request without arguments ends in a result object
 * or an error message.
 */
package com.pellebex.pellebex.mvp.contract.common;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.SignResultDto;

public interface SignContract {
    interface SignView extends BaseView {
        void signSuccess(SignResultDto result);

        void signError(String msg);
    }

    interface ISignPresenter {
        void sign();
    }
}
