/*
 * Loads one page of collected web entries for the current account, optionally filtered by a
 * keyword, and hands the list together with its paging data to the view. Session id and user id
 * are read from AccountInfoManager when the call is made, so the request always reflects whichever
 * account is current at that moment.
 */
package com.pellebex.pellebex.mvp.presenter.mine;

import android.text.TextUtils;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.PageRequestCallback;
import com.pellebex.pellebex.model.dto.PageDto;
import com.pellebex.pellebex.model.dto.WebCollectDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.mine.ICollectWebContract;
import com.pellebex.pellebex.ui.account.AccountInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectWebPresenter extends BasePresenter<ICollectWebContract.CollectWebView>
        implements ICollectWebContract.ICollectWebPresenter {

    public CollectWebPresenter(ICollectWebContract.CollectWebView view) {
        super(view);
    }

    @Override
    public void getCollectWeb(int page, String keyWord) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        map.put("sign", "YOUR_SIGN");
        // The sort order is fixed to descending; callers choose only the page and the keyword.
        map.put("sort", "DESC");
        map.put("page", page);
        // TextUtils.isEmpty is true for both null and "", so either one leaves the keyword key
        // out; "news" adds keyword=news.
        if (!TextUtils.isEmpty(keyWord)) {
            map.put("keyword", keyWord);
        }

        getApiServiceV1(ApiService.class).getCollectWeb(map)
                .compose(this.apply())
                .subscribe(new PageRequestCallback<List<WebCollectDto>, PageDto>() {
                    @Override
                    public void onSuccess(List<WebCollectDto> webCollectDtoList, PageDto pageDto) {
                        if (mView != null) {
                            mView.getCollectWebSuccess(webCollectDtoList, pageDto);
                        }
                    }

                    @Override
                    public void onFailure(int stateCode, int errorCode, String message) {
                        if (mView != null) {
                            mView.getCollectWebError(message);
                        }
                    }
                });
    }
}
