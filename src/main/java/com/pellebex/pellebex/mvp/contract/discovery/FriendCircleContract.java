/*
 * getBookFriend(page) requests one page of GoodFriendDto.DataBean items; the view receives the
 * list on success or an error message string otherwise.
 */
package com.pellebex.pellebex.mvp.contract.discovery;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.GoodFriendDto;

import java.util.List;

/**
 * @描述 书友圈
 */
public interface FriendCircleContract {
    interface FriendCircleView extends BaseView {
        void getBookFriendSuccess(List<GoodFriendDto.DataBean> list);

        void getBookFriendError(String message);
    }

    interface IFriendCirclePresenter {
        void getBookFriend(int page);
    }
}
