/*
 * Loads a chat's messages, clears the message list and deletes a conversation through the
 * version-2 ApiService. Replies are handled by the bubblelib RequestCallBack, whose onSuccess and
 * onFailure receive a return code and an HTTP code. Optional ids are put into a request only when
 * non-empty, so the server sees a missing key rather than a blank one. Results reach the ChatView
 * only while mView is set.
 */
package com.pellebex.pellebex.mvp.presenter.message;

import android.text.TextUtils;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.dto.ChatListDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.message.ChatContract;

import java.util.HashMap;
import java.util.Map;

public class ChatPresenter extends BasePresenter<ChatContract.ChatView>
    implements ChatContract.IChatPresenter {

    public ChatPresenter(ChatContract.ChatView view) {
        super(view);
    }

    @Override
    public void getMessageList(String receiveUid, String mid, int page, boolean isSend) {
        Map<String, Object> map = new HashMap<>();
        // Either mid or receiveUid may be empty, and an empty one is simply left out of the
        // request.
        if (!TextUtils.isEmpty(mid)) {
            map.put("mid", mid);
        }
        if (!TextUtils.isEmpty(receiveUid)) {
            map.put("receive_uid", receiveUid);
        }
        // The page is always sent, even when both ids were left out.
        map.put("page", page);
        ((ApiService) getApiServiceV2(ApiService.class)).getMessageList(map)
            .compose(apply())
            .subscribe(new RequestCallBack<ChatListDto>() {

                @Override
                public void onSuccess(ChatListDto dto) {
                    if (mView != null) {
                        // isSend is not used in the request. It is handed back unchanged so the
                        // view can tell which kind of load finished.
                        mView.getMessageListSuccess(dto, isSend);
                    }
                }

                @Override
                public void onFailure(int retCode, int httpCode, String errorMessage) {
                    if (mView != null) {
                        // The HTTP code is passed along with the message, so the view can react to
                        // specific statuses.
                        mView.getMessageListError(httpCode, errorMessage);
                    }
                }
            });
    }

    @Override
    public void clearMessage() {
        // The clear request carries no parameters.
        HashMap<String, Object> params = new HashMap<>();
        ((ApiService) getApiServiceV2(ApiService.class)).clearMessageList(params)
            .compose(apply())
            .subscribe(new RequestCallBack<Object>() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onFailure(int retCode, int httpCode, String errorMessage) {
                    if (mView != null) {
                        // A failed clear is reported through the same getMessageListError callback
                        // as a failed list load.
                        mView.getMessageListError(httpCode, errorMessage);
                    }
                }
            });
    }

    @Override
    public void deleteConversation(String mid, String receiveUid) {
        Map<String, Object> map = new HashMap<>();
        // The same rule as getMessageList applies: blank ids are left out.
        if (!TextUtils.isEmpty(mid)) {
            map.put("mid", mid);
        }
        if (!TextUtils.isEmpty(receiveUid)) {
            map.put("receive_uid", receiveUid);
        }
        ((ApiService) getApiServiceV2(ApiService.class)).deleteConversation(map)
            .compose(apply())
            .subscribe(new RequestCallBack<Object>() {

                @Override
                public void onSuccess(Object o) {
                    if (mView != null) {
                        mView.deleteConversationSuccess(o);
                    }
                }

                @Override
                public void onFailure(int code, int retCode, String errorMessage) {
                    if (mView != null) {
                        // Only the message reaches the view, and both integer codes are dropped.
                        mView.deleteConversationError(errorMessage);
                    }
                }
            });
    }
}
