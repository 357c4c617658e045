/*
 * getVipInfo takes no arguments; the view receives a VipInfoDto list on success or an error
 * message on failure.
 */
package com.pellebex.pellebex.mvp.contract.mine;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.VipInfoDto;

import java.util.List;

/**
 * @描述 VIP
 */
public interface VipContract {
    interface VipView extends BaseView {
        void getVipInfoSuccess(List<VipInfoDto> list);

        void getVipInfoError(String message);
    }

    interface IVipPresenter {
        void getVipInfo();
    }
}
