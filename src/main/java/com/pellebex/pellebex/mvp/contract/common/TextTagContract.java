/*
 * Pairs a text-tag view with its presenter. An int type selects the tags, which arrive as a list
 * with a title and a description.
 */
package com.pellebex.pellebex.mvp.contract.common;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.BiaoQianDto;

import java.util.List;

public interface TextTagContract {
    interface TextTagView extends BaseView {
        void getTextTagSuccess(List<BiaoQianDto.TagsBean> tagsBeans, String title, String desc);
        void getTextTagError(String msg);
    }

    interface ITextTagPresenter {
        void getTag(int type);
    }
}
