/*
 * Shows a paged list of posts fetched from the search endpoint and lets the user follow or
 * unfollow each post's author. The list layout pulls pages through request, which posts only the
 * page number and passes the result or a remapped error code back to the layout. Follow and
 * unfollow taps go from the adapter to FollowPresenter, and its success callbacks show a toast and
 * flip the follow flag on every post by that user. Broadcast events switch nested scrolling on or
 * off and scroll back to the top. initData, initListener and refreshData all use mAdapter, which
 * is created in initView.
 */
package com.pellebex.ewhale.fragment;

import android.volley.GsonHttpConnection;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.event.Event;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.databinding.FragmentSingleTopicLayoutBinding;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.model.net.msg.TieziListMsg;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.tiezi.adapter.TieziAdapter;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.widget.PageListLayout;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class HomeHotTabFm extends BaseMvpFragment<FragmentSingleTopicLayoutBinding>
        implements PageListLayout.OnRequestCallBack, FollowContract.FollowView {
    public static final String FID = "fid";
    /**
     * Holds the loaded posts. It is null until initView runs, so any method that uses it before
     * then throws.
     */
    private TieziAdapter mAdapter;
    private boolean success;
    /**
     * Set in createPresenter and added to the base class's presenter list; the adapter listener
     * and the follow callbacks rely on it being set.
     */
    private FollowPresenter mFollowPresenter;
    private boolean isLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_topic_layout;
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected Class<FragmentSingleTopicLayoutBinding> getBindingClass() {
        return FragmentSingleTopicLayoutBinding.class;
    }

    @Override
    protected void initView() {
        mBinding.pageListLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new TieziAdapter(getContext(), "");
        mBinding.pageListLayout.setAdapter(mAdapter);
        // Registering this fragment means every load the list layout starts goes through request
        // below.
        mBinding.pageListLayout.setOnRequestCallBack(this);
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // The payload must be a non-null Boolean, otherwise the cast or the unboxing throws.
        if ("HOME_NESTED_SCROLLING_ENABLED_EVENT".equals(event.getKey())) {
            mBinding.pageListLayout.getRecyclerView().setNestedScrollingEnabled((Boolean) event.getData());
        } else if ("SCROLL_TO_TOP".equals(event.getKey())) {
            mBinding.pageListLayout.getRecyclerView().scrollToPosition(0);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load starts only when the adapter is empty, so running initData again while
        // posts are shown keeps them instead of reloading page one.
        if (mAdapter.getAll().size() <= 0) {
            mBinding.pageListLayout.loadData();
        }
    }

    @Override
    public void initListener() {
        // Taps only start the network call; the list is not changed until followSuccess or
        // unFollowSuccess runs.
        mAdapter.setOnTieZiListener(new TieziAdapter.OnTieZiListener() {
            @Override
            public void onFollow(Tiezi tiezi) {
                mFollowPresenter.followUser(tiezi);
            }

            @Override
            public void onUnFollow(Tiezi tiezi) {
                mFollowPresenter.unFollowUser(tiezi);
            }
        });
    }

    /**
     * Flips the follow flag on every post whose author uid matches, because one user can have
     * several posts in the list: "1" becomes "0", and any other value becomes "1". For example,
     * three posts by the same uid, all "0", all become "1". The whole list is then redrawn.
     */
    private void refreshData(Tiezi tiezi) {
        List<Tiezi> list = mAdapter.getAll();
        for (int i = 0; i < list.size(); i++) {
            // Objects.equals lets null uids be compared without throwing; two null uids count as a
            // match.
            if (Objects.equals(list.get(i).getUid(), tiezi.getUid())) {
                list.get(i).setAttention(list.get(i).getAttention().equals("1") ? "0" : "1");
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("page", String.valueOf(page));
        // The value returned by NetworkUtils.post is handed back to the list layout as the result
        // of request.
        return NetworkUtils.post(this, Common.SEAERCH_POST, map, TieziListMsg.class, new GsonHttpConnection.OnResultListener<TieziListMsg>() {
            @Override
            public void onSuccess(TieziListMsg tieziListMsg) {
                isLoading = false;
                success = true;
                listener.onSuccess(tieziListMsg);
            }

            @Override
            public void onFail(int i, String s) {
                isLoading = false;
                // Failure code -9999 reaches the list layout as -2; every other code and the
                // message pass through unchanged.
                listener.onFail(i == -9999 ? -2 : i, s);
            }
        });
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {
        mFollowPresenter = new FollowPresenter(this);
        presenterList.add(mFollowPresenter);
    }

    @Override
    public void followSuccess(IFollow iFollow) {
        showSuccessToast(R.string.follow_success_tip);
        // The cast assumes the presenter returns the same Tiezi object that was passed to
        // followUser.
        refreshData((Tiezi) iFollow);
    }

    @Override
    public void followError(String message) {
        showErrorToast(message);
    }

    @Override
    public void unFollowSuccess(IFollow iFollow) {
        showSuccessToast(R.string.unfollow_success_tip);
        refreshData((Tiezi) iFollow);
    }

    @Override
    public void unFollowError(String message) {
        showErrorToast(message);
    }
}
