/*
 * getHotTopicList(page, pageSize) requests one page of topics; the view gets a HotTopicDto or an
 * error message string.
 */
package com.pellebex.pellebex.mvp.contract.mine;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.HotTopicDto;

public interface  HotTopicContract {
    interface HotTopicView extends BaseView {
        void getHotTopicListSuccess(HotTopicDto hotTopicDto);

        void getHotTopicListError(String errorMsg);
    }

    interface IHotTopicPresenter {
        void getHotTopicList(int page, int pageSize);
    }
}
