/*
 * Pairs the community presenter with its view. Each of the three presenter requests has one
 * matching success callback and no error callback.
 */
package com.pellebex.pellebex.mvp.contract.community;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.ActivePeopleDto;
import com.pellebex.pellebex.model.dto.BackGroundDto;
import com.pellebex.pellebex.model.dto.HomeTagDto;

import java.util.List;

/**
 * @描述 社区相关
 */
public interface CommunityContract {

    public interface CommunityView extends BaseView {
        void updateCommunityBackgroundSuccess(BackGroundDto backGroundDto);
        void getActivePeopleSuccess(List<ActivePeopleDto> list);
        void getCommunityTagsSuccess(List<HomeTagDto> list);
    }

    public interface ICommunityPresenter {
        /**
         * The background arrives as a plain Object, so which types are accepted is up to the
         * implementation.
         */
        void updateCommunityBackground(Object bg);
        void getActivePeople();
        void getCommunityTags();
    }
}
