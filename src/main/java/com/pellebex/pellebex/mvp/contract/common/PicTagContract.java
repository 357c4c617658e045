/*
 * Pairs a picture-tag view with its presenter. Tags are requested by an int type and arrive as a
 * list together with a title and a description.
 */
package com.pellebex.pellebex.mvp.contract.common;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.PicTagDto;

import java.util.List;

public interface PicTagContract {
    interface PicTagView extends BaseView {
        void getPicTagSuccess(List<PicTagDto.TagsBean> tagsBeans, String title, String desc);
        void getPicTagError(String msg);
    }

    interface IPicTagPresenter {
        void getTag(int type);
    }
}
