/*
 * Pairs an online reader view with its presenter. Chapter content and the chapter catalogue are
 * fetched separately, each from a URL.
 */
package com.pellebex.pellebex.mvp.contract.common;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.ewhale.reader.bean.ArticleDetail;
import com.pellebex.ewhale.reader.bean.FileOnLineCatalogues;

public interface OnlineReadContract {
    interface OnlineReadView extends BaseView {
        /**
         * Both content callbacks carry the chapter id and a pay-button flag, which ties each reply
         * to one chapter.
         */
        void getContentSuccess(ArticleDetail dto, String chapterId, boolean needPayButton);

        void getContentError(String msg, String chapterId, boolean needPayButton);

        void getChaptersSuccess(FileOnLineCatalogues list);

        void getChaptersError(String msg);
    }

    interface IOnlineReadPresenter {
        void getContent(String url, String chapterId, int maxFree, String id, boolean shouldCache);

        void getChapters(String url, String id);
    }
}
