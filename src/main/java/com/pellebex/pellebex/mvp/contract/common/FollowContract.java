/*
 * Pairs a follow view with its presenter. Follow and unfollow each accept any IFollow
 * implementation and have their own success and error callbacks, and success hands back an
 * IFollow.
 */
package com.pellebex.pellebex.mvp.contract.common;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.bean.IFollow;

public interface FollowContract {
    interface FollowView extends BaseView {

        void followSuccess(IFollow dto);

        void followError(String msg);

        void unFollowSuccess(IFollow dto);

        void unFollowError(String msg);
    }

    interface IFollowPresenter {
        <T extends IFollow> void followUser(T user);

        <T extends IFollow> void unFollowUser(T user);
    }
}
