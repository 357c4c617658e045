/*
 * getConversationList(page, pageSize) requests one page of conversations; the view receives a
 * ConversationDto, or on failure an int code with a message.
 */
package com.pellebex.pellebex.mvp.contract.message;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.ConversationDto;

public interface ConversationContract {
    interface ConversationView extends BaseView {
        void getConversationListSuccess(ConversationDto conversationDto);

        void getConversationListError(int code, String message);
    }

    interface IConversationPresenter {
        void getConversationList(int page, int pageSize);
    }
}
