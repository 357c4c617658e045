/*
 * Issues two independent requests on the v1 API service, each keyed by the aid and pathid map
 * entries: one for a book's chapter list and one for a single page of chapter text. Results go
 * straight to the view. Neither call keeps state between requests, so the view must pair each
 * answer with what it asked for by using the echoed chapter id and flag.
 */
package com.pellebex.pellebex.mvp.presenter.common;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.ewhale.reader.bean.ArticleDetail;
import com.pellebex.ewhale.reader.bean.FileOnLineCatalogues;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.common.OnlineReadContract;

import java.util.HashMap;
import java.util.Map;

/**
 * Online reading of a book inside an attachment (aid) at one path (pathid): its chapter list, and
 * a chapter's text by 1-based page. The chapter id and the show-now flag are handed back with the
 * result so the reader knows which request it belongs to.
 */
public class OnlineReadPresenter extends BasePresenter<OnlineReadContract.OnlineReadView> implements OnlineReadContract.IOnlineReadPresenter {

    public OnlineReadPresenter(OnlineReadContract.OnlineReadView view) {
        super(view);
    }

    /**
     * chapterId and showNow are never sent to the server. They are captured and handed back
     * unchanged on both success and failure, so a late answer for one chapter cannot be mistaken
     * for another. The page goes into the map as an Integer, next to aid and pathid.
     */
    @Override
    public void getContent(String aid, String pathId, int page, final String chapterId, final boolean showNow) {
        Map<String, Object> map = new HashMap<>();
        map.put("aid", aid);
        map.put("pathid", pathId);
        map.put("page", page);
        getApiServiceV1(ApiService.class).getOnlineReadContent(map)
                .compose(apply())
                .subscribe(new RequestCallBack<ArticleDetail>() {
                    @Override
                    public void onSuccess(ArticleDetail data) {
                        if (mView != null) {
                            mView.getContentSuccess(data, chapterId, showNow);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                        if (mView != null) {
                            // Failure carries the same chapterId and showNow as success, so the
                            // view can tell which pending chapter load failed.
                            mView.getContentError(message, chapterId, showNow);
                        }
                    }
                });
    }

    /**
     * Requests the chapter list for the same aid and pathid pair that getContent uses, without a
     * page parameter. Failure reports only the message.
     */
    @Override
    public void getChapters(String aid, String pathId) {
        Map<String, Object> map = new HashMap<>();
        map.put("aid", aid);
        map.put("pathid", pathId);
        getApiServiceV1(ApiService.class).getOnlineReadChapters(map)
                .compose(apply())
                .subscribe(new RequestCallBack<FileOnLineCatalogues>() {
                    @Override
                    public void onSuccess(FileOnLineCatalogues data) {
                        if (mView != null) {
                            // data is passed through unchecked, so a null body reaches the view as
                            // null.
                            mView.getChaptersSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                        if (mView != null) {
                            mView.getChaptersError(message);
                        }
                    }
                });
    }
}
