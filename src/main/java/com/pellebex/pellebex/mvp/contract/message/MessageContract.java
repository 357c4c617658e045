/*
 * Declares three count requests, each paired with its own success and error view callback. All
 * three success callbacks carry the same MessageCountDto type, so the callback that fires is what
 * tells the counts apart.
 */
package com.pellebex.pellebex.mvp.contract.message;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.MessageCountDto;

/**
 * @描述 消息页面
 */
public interface MessageContract {

    interface MessageView extends BaseView {
        void newLikeMessageCountSuccess(MessageCountDto messageCountDto);
        void newLikeMessageCountError(String message);
        void getSystemMessageCountSuccess(MessageCountDto messageCountDto);
        void getSystemMessageCountError(String message);
        void getUnreadFileMessageCountSuccess(MessageCountDto messageCountDto);
        void getUnreadFileMessageCountError(String message);

    }

    interface IMessagePresenter {
        void newLikeMessageCount();
        void getSystemMessageCount();
        void getUnreadFileMessageCount();
    }
}
