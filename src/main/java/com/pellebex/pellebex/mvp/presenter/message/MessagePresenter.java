/*
 * Fetches three separate unread counts (new likes, unread files and system messages) from the
 * version-1 ApiService. Each method sends an empty parameter map and forwards either the
 * MessageCountDto or the error text to its own pair of view callbacks, skipping them when mView is
 * null. The three requests share no state, so they can run in any order or at the same time.
 */
package com.pellebex.pellebex.mvp.presenter.message;

import androidx.collection.ArrayMap;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.pellebex.model.dto.MessageCountDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.message.MessageContract;

public class MessagePresenter extends BasePresenter<MessageContract.MessageView>
    implements MessageContract.IMessagePresenter {

    public MessagePresenter(MessageContract.MessageView view) {
        super(view);
    }

    @Override
    public void newLikeMessageCount() {
        // No parameters are sent, so the count returned depends only on what the request carries
        // outside this map.
        ArrayMap<String, Object> map = new ArrayMap<>();
        ((ApiService) getApiServiceV1(ApiService.class)).newLikeMessageCount(map)
            .compose(this.apply())
            .subscribe(new RequestCallBack<MessageCountDto>() {
                @Override
                public void success(MessageCountDto messageCountDto) {
                    if (mView != null) {
                        // The DTO is forwarded as received, with no null check.
                        mView.newLikeMessageCountSuccess(messageCountDto);
                    }
                }

                @Override
                public void fail(int errorCode, String errorMessage) {
                    if (mView != null) {
                        mView.newLikeMessageCountError(errorMessage);
                    }
                }
            });
    }

    @Override
    public void getUnreadFileMessageCount() {
        // This follows the same pattern as newLikeMessageCount, reporting to the unread-file
        // callbacks.
        ArrayMap<String, Object> map = new ArrayMap<>();
        ((ApiService) getApiServiceV1(ApiService.class)).getUnreadFileMessageCount(map)
            .compose(this.apply())
            .subscribe(new RequestCallBack<MessageCountDto>() {
                @Override
                public void success(MessageCountDto messageCountDto) {
                    if (mView != null) {
                        mView.getUnreadFileMessageCountSuccess(messageCountDto);
                    }
                }

                @Override
                public void fail(int errorCode, String errorMessage) {
                    if (mView != null) {
                        mView.getUnreadFileMessageCountError(errorMessage);
                    }
                }
            });
    }

    @Override
    public void getSystemMessageCount() {
        // This follows the same pattern again, for system messages.
        ArrayMap<String, Object> map = new ArrayMap<>();
        ((ApiService) getApiServiceV1(ApiService.class)).getSystemMessageCount(map)
            .compose(this.apply())
            .subscribe(new RequestCallBack<MessageCountDto>() {
                @Override
                public void success(MessageCountDto messageCountDto) {
                    if (mView != null) {
                        mView.getSystemMessageCountSuccess(messageCountDto);
                    }
                }

                @Override
                public void fail(int errorCode, String errorMessage) {
                    if (mView != null) {
                        // Only the message text is passed on, and errorCode is dropped.
                        mView.getSystemMessageCountError(errorMessage);
                    }
                }
            });
    }
}
