/*
 * getAd takes no arguments; the view receives a BookStackADDto, the same type DiscoveryContract
 * uses, or an error message.
 */
package com.pellebex.pellebex.mvp.contract.mine;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.BookStackADDto;

/**
 * @描述  列表顶部广告
 */
public interface TopAdContract {
    interface TopAdView extends BaseView {
        void getAdSuccess(BookStackADDto bookStackADDto);
        void getAdError(String msg);
    }

    interface ITopAdPresenter {
        void getAd();
    }
}
