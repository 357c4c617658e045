/*
 * Pairs a bookstore home view with its presenter. Each of the three requests has a matching
 * success callback and error callback.
 */
package com.pellebex.pellebex.mvp.contract.bookstore;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.BookstoreCalendarDto;
import com.pellebex.pellebex.model.dto.BookstoreRecommendDto;

public interface BookstoreContract {
    interface BookstoreView extends BaseView {
        void getBookstoreRecommendSuccess(BookstoreRecommendDto dto);

        void getBookstoreRecommendError(String msg);

        /**
         * Takes the same recommend type as the first recommend callback, so both requests return
         * data of the same shape.
         */
        void getBookstoreRecommend2Success(BookstoreRecommendDto dto);

        void getBookstoreRecommend2Error(String msg);

        void getBookstoreCalendarSuccess(BookstoreCalendarDto dto);

        void getBookstoreCalendarError(String msg);

    }

    interface IBookstorePresenter {
        void getBookstoreRecommend();

        void getBookstoreRecommend2();

        void getBookstoreCalendar();
    }
}
