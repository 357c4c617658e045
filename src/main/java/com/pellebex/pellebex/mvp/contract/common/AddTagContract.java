/*
 * Pairs a tag-adding view with its presenter. Adding one tag by name returns a list of tags, and a
 * failure reports a numeric code with the message.
 */
package com.pellebex.pellebex.mvp.contract.common;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.BiaoQianGuideDto;

import java.util.List;

public interface AddTagContract {
    interface AddTagView extends BaseView {
        void addTagSuccess(List<BiaoQianGuideDto.TagsBean> list);

        void addTagError(int code, String msg);
    }

    interface IAddTagPresenter {
        void addTag(String tagName);
    }
}
