/*
 * Follows or unfollows a user through the v1 API, taking the target user id from any bean that
 * implements IFollow. After a successful follow it also sends a notification message to that user
 * through an owned SendMessagePresenter. That inner presenter is built with this object as its
 * view, which is why the class also implements EmptySendMessageView; the send result never reaches
 * the FollowView.
 */
package com.pellebex.pellebex.mvp.presenter.common;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.net.callback.RequestCallBack;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.dto.FollowUserDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.contract.message.SendMessageContract;
import com.pellebex.pellebex.mvp.presenter.message.SendMessagePresenter;
import com.pellebex.pellebex.ui.account.AccountInfoManager;

import java.util.HashMap;
import java.util.Map;

public class FollowPresenter extends BasePresenter<FollowContract.FollowView> implements FollowContract.IFollowPresenter , SendMessageContract.EmptySendMessageView{

    /**
     * Created once in the constructor and reused for every follow notification.
     */
    private SendMessagePresenter mSendMessagePresenter;

    public FollowPresenter(FollowContract.FollowView view) {
        super(view);
        // Passing this makes the inner presenter report back to this object rather than to mView.
        this.mSendMessagePresenter = new SendMessagePresenter(this);
    }

    @Override
    public <T extends IFollow> void followUser(final T bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("touid", bean.getUserId());
        // Both methods send touid plus an action value, addattention here and delattention in
        // unFollowUser, each to its own endpoint.
        map.put("action", "addattention");
        ((ApiService)getApiServiceV1(ApiService.class)).followUser(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<FollowUserDto>() {
                    @Override
                    public void onSuccess(FollowUserDto data) {
                        if (mView != null) {
                            // The same bean instance is handed back, so the view can update the
                            // exact item the user tapped.
                            mView.followSuccess(bean);
                        }
                        // The notification is sent after the view update whether or not a view is
                        // attached; its body joins the current account's nickname with fixed text,
                        // and 9 is passed as the third argument.
                        mSendMessagePresenter.sendMessage("有人关注了你，快去看看吧", AccountInfoManager.getInstance().getCurrentAccountNickName() + "关注了你", 9, bean.getUserId());
                    }

                    @Override
                    public void onFailure(int code, int msgCode, String msg) {
                        if (mView != null) {
                            mView.followError(msg);
                        }
                    }
                });
    }

    @Override
    public <T extends IFollow> void unFollowUser(final T bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("touid", bean.getUserId());
        map.put("action", "delattention");
        ((ApiService)getApiServiceV1(ApiService.class)).unFollowUser(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<FollowUserDto>() {
                    @Override
                    public void onSuccess(FollowUserDto data) {
                        mView.unFollowSuccess(bean);
                    }

                    @Override
                    public void onFailure(int code, int msgCode, String msg) {
                        mView.unFollowError(msg);
                    }
                });
    }
}
