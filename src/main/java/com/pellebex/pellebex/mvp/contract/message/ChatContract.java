/*
 * getMessageList fetches a page of messages and deleteConversation removes conversations, each
 * with a success and an error callback on the view; clearMessage has no callback.
 */
package com.pellebex.pellebex.mvp.contract.message;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.ChatListDto;

/**
 * @描述 消息页面
 */
public interface ChatContract {

    interface ChatView extends BaseView {
        /**
         * Carries an isLoadMore flag, matching the one getMessageList takes, beside the
         * ChatListDto.
         */
        void getMessageListSuccess(ChatListDto chatListDto, boolean isLoadMore);
        void getMessageListError(int code, String message);
        void deleteConversationSuccess(Object data);
        void deleteConversationError(String message);
    }

    interface IChatPresenter {
        void getMessageList(String uid, String rid, int page, boolean isLoadMore);
        void deleteConversation(String user_ids, String rids);
        void clearMessage();
    }
}
