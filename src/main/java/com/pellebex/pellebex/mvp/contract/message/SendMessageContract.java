/*
 * EmptySendMessageView declares nothing beyond BaseView, and SendMessageView extends it with the
 * send-result callbacks. The presenter has two sendMessage overloads.
 */
package com.pellebex.pellebex.mvp.contract.message;

import com.cybetix.bubblelib.base.view.BaseView;

import java.util.List;

public interface SendMessageContract {
    interface EmptySendMessageView extends BaseView {

    }

    interface SendMessageView extends EmptySendMessageView {
        void sendMessageSuccess();

        void sendMessageError(String message);
    }

    interface ISendMessagePresenter {
        /**
         * rid is the last argument here but the first in the other overload, so check argument
         * order when calling either.
         */
        void sendMessage(String content, String uid, int type, String rid);
        /**
         * 发送图片信息
         */
        void sendMessage(String rid, String uid, int type, List<String> selected);
    }
}
