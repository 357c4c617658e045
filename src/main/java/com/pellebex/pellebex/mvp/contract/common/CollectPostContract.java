/*
 * Pairs a post-collecting view with its presenter. Collecting by pid succeeds with an empty
 * payload, and a failure passes an int alongside the message.
 */
package com.pellebex.pellebex.mvp.contract.common;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.EmptyDto;

public interface CollectPostContract {
    interface CollectPostView extends BaseView {
        void collectPostSuccess(EmptyDto dto);

        void collectPostError(int bookCollected, String msg);
    }

    interface ICollectPostPresenter {
        void collectPost(String pid);
    }
}
