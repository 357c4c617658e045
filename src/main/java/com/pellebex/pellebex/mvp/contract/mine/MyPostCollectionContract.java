/*
 * myPostCollection takes a page number plus type and forum_id strings; the view receives a
 * MyPostDto on success or an error message otherwise.
 */
package com.pellebex.pellebex.mvp.contract.mine;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.MyPostDto;

/**
 * @描述 帖子收藏
 */
public interface MyPostCollectionContract {
    interface MyPostCollectionView extends BaseView {
        void myPostCollectionSuccess(MyPostDto postDto);
        void myPostCollectionError(String message);
    }

    interface IMyPostCollectionPresenter {
        void myPostCollection(int page, String type, String forum_id);
    }
}
