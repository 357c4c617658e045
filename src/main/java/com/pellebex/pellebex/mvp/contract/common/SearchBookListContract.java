/*
 * Pairs a book-list search view with its presenter. It covers paged keyword search, plus like and
 * unlike of a result.
 */
package com.pellebex.pellebex.mvp.contract.common;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.FollowUserDto;
import com.pellebex.pellebex.model.dto.SearchBookListDto;

import java.util.List;

public interface SearchBookListContract {
    interface SearchBookListView extends BaseView {

        void getSearchBookListSuccess(int page, List<SearchBookListDto> list);

        void getSearchBookListError(String msg);

        /**
         * Hands back the affected book list along with the result. The view has no separate
         * callback for unlike.
         */
        void likeBookListSuccess(FollowUserDto result, SearchBookListDto data);

        void likeBookListError(String msg);
    }

    interface ISearchBookListPresenter {
        void getSearchBookList(String keyword, int page);

        void likeBookList(SearchBookListDto bid);

        void unLikeBookList(SearchBookListDto bid);
    }
}
