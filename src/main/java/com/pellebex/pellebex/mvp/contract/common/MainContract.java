/*
 * Pairs the main screen's view with its presenter for unread counts, the level check, the
 * bookstore uid, ad white-lists and the base URL. None of these requests takes arguments.
 */
package com.pellebex.pellebex.mvp.contract.common;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.UnreadDto;
import com.pellebex.pellebex.model.dto.UserLevelDto;

import java.util.List;

public interface MainContract {
    interface MainView extends BaseView {
        void getUnreadMessageCountSuccess(UnreadDto.DataBean data);

        void getUnreadMessageCountError(String msg);

        void checkUpdateLevel(UserLevelDto dto);

        void getBookstoreUidSuccess(int bookstoreUid);

        void getBookstoreUidError(String msg);

        /**
         * Both white-list requests reply with a list of id strings, and the main list has no error
         * callback.
         */
        void getAdWhiteSuccess(List<String> ids);

        void getAdWhiteError(String msg);

        void getAdMainWhiteSuccess(List<String> ids);

        /**
         * The base URL callbacks carry no data, only success or failure.
         */
        void getBaseUrlSuccess();

        void getBaseUrlError();
    }

    interface IMainPresenter {
        void getUnreadMessageCount();

        void checkUpdateLevel();

        void getBookstoreUid();

        void getAdWhite();

        void getAdMainWhite();

        void getBaseUrl();
    }
}
