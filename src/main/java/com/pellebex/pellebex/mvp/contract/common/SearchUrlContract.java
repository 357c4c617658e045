/*
 * Pairs a URL search view with its presenter. Searches take a keyword and a page, and success
 * returns a page number with the list of URL entries.
 */
package com.pellebex.pellebex.mvp.contract.common;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.SearchUrlDto;

import java.util.List;

public interface SearchUrlContract {
    interface SearchUrlView extends BaseView {
        void getSearchUrlSuccess(int page, List<SearchUrlDto> list);

        void getSearchUrlError(String msg);
    }

    interface ISearchUrlPresenter {
        void getSearchUrl(String keyword, int page);
    }

}
