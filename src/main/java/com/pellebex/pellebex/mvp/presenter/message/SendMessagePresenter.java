/*
 * Sends a message to a single receiver through the version-2 ApiService, filling in the sender
 * from AccountInfoManager. The presenter is typed to EmptySendMessageView but reports results only
 * when the view attached at runtime is also a SendMessageView. A view of any other kind gets the
 * request sent with no callback at all.
 */
package com.pellebex.pellebex.mvp.presenter.message;

import android.text.TextUtils;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.log.QLog;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.message.SendMessageContract;
import com.pellebex.pellebex.ui.account.AccountInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendMessagePresenter extends BasePresenter<SendMessageContract.EmptySendMessageView>
    implements SendMessageContract.ISendMessagePresenter {

    public SendMessagePresenter(SendMessageContract.EmptySendMessageView view) {
        super(view);
    }

    @Override
    public void sendMessage(String title, String content, int categoryId, String receiveUid) {

        Map<String, Object> map = new HashMap<>();
        // The title is optional and left out when empty. content and receiveUid are always put in,
        // even when null.
        if (!TextUtils.isEmpty(title)) {
            map.put("title", title);
        }
        map.put("content", content);
        map.put("categoryid", categoryId);
        // The sender is always the current account, so callers cannot send as another uid.
        map.put("create_uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        map.put("receive_uid", receiveUid);

        ((ApiService) getApiServiceV2(ApiService.class)).sendMessage(map).compose(apply())
            .subscribe(new RequestCallBack<Object>() {

                @Override
                public void onSuccess(final Object data) {
                    // The sent content is logged on success.
                    QLog.e("消息发送成功" + content);
                    // instanceof is false for null, so this check alone would already skip a
                    // missing view. Views that are only EmptySendMessageView get no success
                    // callback.
                    if (mView != null && (mView instanceof SendMessageContract.SendMessageView)) {
                        ((SendMessageContract.SendMessageView) mView).sendMessageSuccess();

                    }
                }

                @Override
                public void onFailure(int code, int retCode, String errorMessage) {
                    QLog.e("消息发送成功" + content);
                    // The same type check guards the error callback. Both integer codes are
                    // dropped, and only errorMessage is passed on.
                    if (mView != null && (mView instanceof SendMessageContract.SendMessageView)) {
                        ((SendMessageContract.SendMessageView) mView).sendMessageError(errorMessage);
                    }
                }
            });
    }

    @Override
    public void sendMessage(String title, String content, int categoryId, List<String> receiveUids) {

    }
}
