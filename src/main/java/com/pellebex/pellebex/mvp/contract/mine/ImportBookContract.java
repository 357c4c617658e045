/*
 * Declares loading a directory, scanning it for books and importing a FileDto list, with view
 * callbacks for each. Scanning has a per-FileDto progress callback and a completion callback, and
 * no callback reports an error.
 */
package com.pellebex.pellebex.mvp.contract.mine;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.FileDto;

import java.io.File;
import java.util.List;

/**
 * @描述 导入本地
 */
public interface ImportBookContract {

    interface ImportBookView extends BaseView {
        void loadDirSuccess(List<FileDto> fileDtos);
        void scanBookProgress(FileDto fileDto);
        void scanBookComplete();
        void importBookSuccess();
    }

    interface IImportBookPresenter {
        void loadDir(File file);
        void scanBooks(File file);
        void importBook(List<FileDto> fileDtos);

    }
}
