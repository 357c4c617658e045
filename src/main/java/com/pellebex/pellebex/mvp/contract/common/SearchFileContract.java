/*
 * Pairs a file search view with its presenter. Keyword searches are paged by an int, and success
 * returns a page number with the list of files.
 */
package com.pellebex.pellebex.mvp.contract.common;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.SearchFileDto;

import java.util.List;

public interface SearchFileContract {
    interface SearchFileView extends BaseView {

        void getSearchFilesSuccess(int page, List<SearchFileDto> files);

        void getSearchFilesError(String msg);
    }

    interface ISearchFilePresenter {
        void getSearchFiles(String keyword, int page);
    }
}
