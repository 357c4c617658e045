/*
 * Drives a topic detail screen: it loads one page of a topic and sends read, follow and unfollow
 * actions, all keyed by the same topic id "cid". Each method builds its own map, calls the second
 * API service, runs the stream through apply() and reports to a success/error pair on the view.
 * The presenter keeps no state between calls, so it neither orders the requests nor knows whether
 * a topic is followed. Calling followTopic twice simply sends two requests, and the view has to
 * track the follow state itself.
 */
package com.pellebex.pellebex.mvp.presenter.mine;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.dto.HotTopicDetailDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.mine.HotTopicDetailContract;

import java.util.HashMap;
import java.util.Map;

public class HotTopicDetailPresenter extends BasePresenter<HotTopicDetailContract.HotTopicDetailView>
        implements HotTopicDetailContract.IHotTopicDetailPresenter {

    public HotTopicDetailPresenter(HotTopicDetailContract.HotTopicDetailView view) {
        super(view);
    }

    @Override
    public void getHotTopicDetail(String cid, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        // The page number is sent as given, with no range check here.
        map.put("page", page);

        // The whole HotTopicDetailDto is passed to the view; it is not unwrapped to an inner list.
        getApiServiceV2(ApiService.class).topicDetail(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<HotTopicDetailDto>() {
                    @Override
                    public void onSuccess(HotTopicDetailDto hotTopicDetailDto) {
                        if (mView != null) {
                            mView.getHotTopicDetailSuccess(hotTopicDetailDto);
                        }
                    }

                    @Override
                    public void onFailure(int stateCode, int errorCode, String message) {
                        if (mView != null) {
                            mView.getHotTopicDetailError(message);
                        }
                    }
                });
    }

    @Override
    public void readTopic(String cid) {
        // Only the topic id is sent; the reply body is ignored, and the view gets just
        // readTopicSuccess or the failure message.
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);

        getApiServiceV2(ApiService.class).readTopic(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        if (mView != null) {
                            mView.readTopicSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int stateCode, int errorCode, String message) {
                        if (mView != null) {
                            mView.readTopicError(message);
                        }
                    }
                });
    }

    @Override
    public void followTopic(String cid) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);

        // Follow and unfollow use separate endpoints with the same one-key map, so the caller
        // picks the action only by which method it calls.
        getApiServiceV2(ApiService.class).followTopic(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        if (mView != null) {
                            mView.followTopicSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int stateCode, int errorCode, String message) {
                        if (mView != null) {
                            mView.followTopicError(message);
                        }
                    }
                });
    }

    @Override
    public void unFollowTopic(String cid) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);

        getApiServiceV2(ApiService.class).unFollowTopic(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        if (mView != null) {
                            mView.unFollowTopicSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int stateCode, int errorCode, String message) {
                        if (mView != null) {
                            mView.unFollowTopicError(message);
                        }
                    }
                });
    }
}
