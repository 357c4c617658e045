/*
 * getBookFile(type) requests a file list; the view then gets either a list of
 * DynamicFilekDto.DataBean items or an error message string.
 */
package com.pellebex.pellebex.mvp.contract.discovery;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.DynamicFilekDto;

import java.util.List;

/**
 * @描述 书库文件
 */
public interface BookstoreFileContract {
    interface BookstoreFileView extends BaseView {
        void getBookFileSuccess(List<DynamicFilekDto.DataBean> list);

        void getBookFileError(String message);
    }

    interface IBookstoreFilePresenter {
        void getBookFile(int type);
    }
}
