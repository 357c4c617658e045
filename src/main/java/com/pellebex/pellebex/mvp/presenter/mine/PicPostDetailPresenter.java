/*
 * Handles three actions on a picture post: liking it, adding it to an album, and loading a page of
 * "guess like" items. like and AddToAlbum send a map the caller has already filled, while
 * updateGuessLike builds its own map from a page number and a picture URL; all three go to the
 * first API service. Every failure callback in this file passes errorCode as well as the message.
 */
package com.pellebex.pellebex.mvp.presenter.mine;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.bean.LikeBean;
import com.pellebex.pellebex.model.bean.ZhuanjiBean;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.mine.PicPostDetailContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PicPostDetailPresenter extends BasePresenter<PicPostDetailContract.PicPostDetailView>
        implements PicPostDetailContract.IPicPostDetailPresenter {

    public PicPostDetailPresenter(PicPostDetailContract.PicPostDetailView view) {
        super(view);
    }

    @Override
    public void like(Map<String, Object> map) {
        // The map is forwarded untouched, so the caller alone decides which keys are sent.
        getApiServiceV1(ApiService.class).likePicPost(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object likeBean) {
                        if (mView != null) {
                            mView.likePicPostSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int stateCode, int errorCode, String message) {
                        if (mView != null) {
                            mView.likePicPostError(errorCode, message);
                        }
                    }
                });
    }

    @Override
    public void AddToAlbum(Map<String, Object> map) {
        getApiServiceV1(ApiService.class).addToAlbum(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<List<ZhuanjiBean>>() {
                    @Override
                    public void onSuccess(List<ZhuanjiBean> zhuanjiBeans) {
                        if (mView != null) {
                            // On success the view receives the list of ZhuanjiBean returned by the
                            // server.
                            mView.addToAlbumSuccess(zhuanjiBeans);
                        }
                    }

                    @Override
                    public void onFailure(int stateCode, int errorCode, String message) {
                        if (mView != null) {
                            mView.addToAlbumError(errorCode, message);
                        }
                    }
                });
    }

    @Override
    public void updateGuessLike(int page, String picUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // The URL goes under the lowercase key "picurl", next to the page number.
        map.put("picurl", picUrl);

        getApiServiceV1(ApiService.class).updateGuessLike(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<LikeBean>() {
                    @Override
                    public void onSuccess(LikeBean likeBean) {
                        if (mView != null) {
                            mView.updateGuessLikeSuccess(likeBean);
                        }
                    }

                    @Override
                    public void onFailure(int stateCode, int errorCode, String message) {
                        if (mView != null) {
                            mView.updateGuessLikeError(errorCode, message);
                        }
                    }
                });

    }
}
