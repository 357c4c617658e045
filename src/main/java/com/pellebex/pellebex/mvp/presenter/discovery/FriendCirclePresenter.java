/*
 * Loads one page of book friends for FriendCircleView. The page number goes into the request map,
 * the call goes through ApiService with apply(), and the list or the error message is forwarded to
 * the view.
 */
package com.pellebex.pellebex.mvp.presenter.discovery;

import androidx.collection.ArrayMap;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.pellebex.model.dto.GoodFriendDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.discovery.FriendCircleContract;

import java.util.List;
import java.util.Map;

public class FriendCirclePresenter extends BasePresenter<FriendCircleContract.FriendCircleView> implements FriendCircleContract.IFriendCirclePresenter {
    public FriendCirclePresenter(FriendCircleContract.FriendCircleView view) {
        super(view);
    }

    @Override
    public void getBookFriend(int page) {
        Map<String, Object> map = new ArrayMap<>();
        // Unlike the bookstore-file request, the page is stored as a boxed Integer, not a string,
        // and no uid entry is added. The number is passed exactly as given, with no range check.
        map.put("page", page);

        getApiServiceV1(ApiService.class)
                .getBookFriend(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<GoodFriendDto.DataBean>>() {
                    @Override
                    public void success(List<GoodFriendDto.DataBean> dataBeans) {
                        if (mView != null) {
                            mView.getBookFriendSuccess(dataBeans);
                        }
                    }

                    @Override
                    public void fail(int ready, String msg) {
                        // Only the message reaches the view; the integer code is not used.
                        if (mView != null) {
                            mView.getBookFriendError(msg);
                        }
                    }
                });
    }
}
