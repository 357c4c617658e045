/*
 * Pairs a book-stack view with its presenter. The presenter has three list requests that take a
 * genre and a page number, plus ad loading with its own callbacks.
 */
package com.pellebex.pellebex.mvp.contract.bookstore;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.BookStackADDto;
import com.pellebex.pellebex.model.dto.BookStackDto;
import com.pellebex.pellebex.model.dto.PageDto;

import java.util.List;

public interface BookStackContract {
    interface BookStackView extends BaseView {

        void getBookStackListError(String msg);

        /**
         * All three list requests share this callback, so the callback alone does not say which
         * listing produced the data.
         */
        void getBookStackListSuccess(List<BookStackDto> list, PageDto page);

        void loadAdSuccess(BookStackADDto dto);

        void loadAdError(String msg);
    }

    interface IBookStackPresenter {
        void getBookStackListForRecommend(String genre, int page);

        void getBookStackListForNew(String genre, int page);

        void getBookStackListForAi(String genre, int page);

        void loadAd();
    }
}
