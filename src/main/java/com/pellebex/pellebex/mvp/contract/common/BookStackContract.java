/*
 * Pairs a book-stack view with its presenter. Stacks are requested by bid and genre and arrive as
 * one whole list with no paging information.
 */
package com.pellebex.pellebex.mvp.contract.common;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.BookStackDto;

import java.util.List;

public interface BookStackContract {
    interface BookStackView extends BaseView {

        void getBookStackSuccess(List<BookStackDto> list);

        void getBookStackError(String msg);
    }

    interface IBookStackPresenter {
        void getBookStack(String bid, String genre);
    }
}
