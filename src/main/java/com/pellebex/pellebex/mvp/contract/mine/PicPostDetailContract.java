/*
 * Declares like, guess-like paging and add-to-album requests, each paired with a success and an
 * error view callback. Every error callback carries an int code and a message.
 */
package com.pellebex.pellebex.mvp.contract.mine;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.bean.LikeBean;
import com.pellebex.pellebex.model.bean.ZhuanjiBean;

import java.util.List;
import java.util.Map;

/**
 * @描述 图文帖子详情
 */
public interface PicPostDetailContract {

    interface PicPostDetailView extends BaseView {
        void likePicPostSuccess();
        void likePicPostError(int code, String message);
        void updateGuessLikeSuccess(LikeBean likeBean);
        void updateGuessLikeError(int code, String message);
        void addToAlbumSuccess(List<ZhuanjiBean> zhuanjiDtoList);
        void addToAlbumError(int code, String message);


    }

    interface IPicPostDetailPresenter {
        /**
         * like and AddToAlbum take loose parameter maps, so the expected keys are set by the
         * implementation.
         */
        void like(Map<String, Object> params);
        void updateGuessLike(int page, String type_id);
        void AddToAlbum(Map<String, Object> params);

    }


}
