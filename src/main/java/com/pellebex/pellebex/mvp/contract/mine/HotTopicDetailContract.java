/*
 * Declares four presenter requests on a topic, each paired with a success and an error view
 * callback. readTopic, followTopic and unFollowTopic take only a topic id and their success
 * callbacks carry no data. getHotTopicDetail also takes a page and returns a HotTopicDetailDto.
 */
package com.pellebex.pellebex.mvp.contract.mine;

import com.cybetix.bubblelib.base.view.BaseView;
import com.pellebex.pellebex.model.dto.HotTopicDetailDto;

/**
 * @描述 热门话题帖子详情
 */
public interface HotTopicDetailContract {
    interface HotTopicDetailView extends BaseView {
        void readTopicSuccess();

        void readTopicError(String message);

        void followTopicSuccess();

        void followTopicError(String message);

        void unFollowTopicSuccess();

        void unFollowTopicError(String message);

        void getHotTopicDetailSuccess(HotTopicDetailDto hotTopicDetailDto);

        void getHotTopicDetailError(String message);
    }

    interface IHotTopicDetailPresenter {
        void readTopic(String topic_id);

        void followTopic(String topic_id);

        void unFollowTopic(String topic_id);

        void getHotTopicDetail(String topicId, int page);
    }
}
