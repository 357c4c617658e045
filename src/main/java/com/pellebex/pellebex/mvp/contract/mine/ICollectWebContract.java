/*
 * getCollectWeb takes a page number and a title; the view gets a WebCollectDto list with a
 * separate PageDto, or an error message.
 */
package com.pellebex.pellebex.mvp.contract.mine;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.PageDto;
import com.pellebex.pellebex.model.dto.WebCollectDto;

import java.util.List;

/**
 * @描述 网页收藏
 */
public interface ICollectWebContract {

    interface CollectWebView extends BaseView {
        void getCollectWebSuccess(List<WebCollectDto> list, PageDto pageDto);
        void getCollectWebError(String msg);
    }

    interface ICollectWebPresenter {
        void getCollectWeb(int page, String title);
    }
}
