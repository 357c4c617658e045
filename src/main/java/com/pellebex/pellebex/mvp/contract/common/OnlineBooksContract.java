/*
 * Pairs an online book-list view with its presenter. Books are requested by type, and success
 * delivers a type string with the list of path entries.
 */
package com.pellebex.pellebex.mvp.contract.common;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.OnlineBooksDto;

import java.util.List;

public interface OnlineBooksContract {

    interface OnlineBooksView extends BaseView {
        void getBooksSuccess(String type, List<OnlineBooksDto.PathDbBean> list);

        void getBooksError(String msg);
    }

    interface IOnlineBooksPresenter {
        void getBooks(String type);
    }
}
