/*
 * createTopic sends a title and content; the view learns only whether it succeeded, with a message
 * on failure.
 */
package com.pellebex.pellebex.mvp.contract.mine;

import com.cybetix.bubblelib.base.view.BaseView;

public interface CreateTopicContract {
    interface CreateTopicView extends BaseView {
        void createTopicSuccess();

        void createTopicError(String message);
    }

    interface ICreateTopicPresenter {
        void createTopic(String title, String content);
    }
}
