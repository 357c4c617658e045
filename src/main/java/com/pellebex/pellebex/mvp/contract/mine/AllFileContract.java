/*
 * getAllFiles requests a page of one user's files and deleteMyFile removes one by id; each has
 * success and error callbacks.
 */
package com.pellebex.pellebex.mvp.contract.mine;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.AllFileDto;

public interface AllFileContract {
    interface AllFileView extends BaseView {
        void getAllFilesSuccess(AllFileDto allFileDto);

        void getAllFilesError(String msg);

        /**
         * Carries only a position, not the id, so it depends on the position given to
         * deleteMyFile.
         */
        void deleteMyFileSuccess(int position);

        void deleteMyFileError(String msg);
    }

    interface IAllFilePresenter {
        void getAllFiles(String uid, int page);
        void deleteMyFile(String id, int position);
    }
}
