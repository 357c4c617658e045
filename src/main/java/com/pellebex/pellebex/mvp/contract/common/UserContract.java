/*
 * Pairs a user view with its presenter. User info and VIP info are fetched by requests without
 * arguments, and only the user-info request has an error callback.
 */
package com.pellebex.pellebex.mvp.contract.common;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.MyVipInfoDto;
import com.pellebex.pellebex.user.bean.UserInfo;

public interface UserContract {
    interface UserView extends BaseView {

        void getUserInfoSuccess(UserInfo info);

        void getUserInfoError(String msg);

        void getUserVipInfoSuccess(MyVipInfoDto dto);
    }

    interface IUserPresenter {
        void getUserInfo();

        void getUserVipInfo();
    }
}
