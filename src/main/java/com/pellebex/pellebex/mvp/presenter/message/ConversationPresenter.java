/*
 * Fetches one page of conversations for a category through the version-2 ApiService and passes the
 * result, or the HTTP code and error message, to the ConversationView while it is set.
 */
package com.pellebex.pellebex.mvp.presenter.message;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.dto.ConversationDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.message.ConversationContract;

import java.util.HashMap;
import java.util.Map;

public class ConversationPresenter extends BasePresenter<ConversationContract.ConversationView>
    implements ConversationContract.IConversationPresenter {

    public ConversationPresenter(ConversationContract.ConversationView view) {
        super(view);
    }

    @Override
    public void getConversationList(int categoryId, int page) {
        Map<String, Object> map = new HashMap<>();
        // page and categoryid are always sent, with no check on their values.
        map.put("page", page);
        map.put("categoryid", categoryId);

        ((ApiService) getApiServiceV2(ApiService.class)).getConversationList(map)
            .compose(apply())
            .subscribe(new RequestCallBack<ConversationDto>() {
                @Override
                public void onSuccess(ConversationDto conversationDto) {
                    if (mView != null) {
                        mView.getConversationListSuccess(conversationDto);
                    }
                }

                @Override
                public void onFailure(int retCode, int httpCode, String errorMessage) {
                    if (mView != null) {
                        // The HTTP code goes along with the error, so the view can tell error
                        // statuses apart.
                        mView.getConversationListError(httpCode, errorMessage);
                    }
                }
            });


    }
}
