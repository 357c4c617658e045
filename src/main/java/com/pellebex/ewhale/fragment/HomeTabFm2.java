/*
 * Shows a paged list of posts for one forum id, read from the "fid" argument, and lets the user
 * follow or unfollow each post's author. When the id is 0, initView returns early and mAdapter
 * stays null; initData and initListener check for that and do nothing. Otherwise the list layout
 * pulls pages through request, which posts the forum id and the page number. Follow and unfollow
 * taps go through FollowPresenter, and its success callbacks toast and flip the follow flag on all
 * posts by that user. Broadcast events toggle nested scrolling and scroll back to the top.
 */
package com.pellebex.ewhale.fragment;

import android.os.Bundle;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.event.Event;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.databinding.FragmentSingleTopicLayoutBinding;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.model.net.msg.TieziListMsg;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.tiezi.adapter.TieziAdapter;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.widget.PageListLayout;

import java.util.List;
import java.util.Map;

public class HomeTabFm2 extends BaseMvpFragment<FragmentSingleTopicLayoutBinding>
        implements PageListLayout.OnRequestCallBack, FollowContract.FollowView {
    public static final String FID = "fid";
    private TieziAdapter mAdapter;
    private boolean success;
    /**
     * The forum id sent with every page request; 0 turns the whole list off.
     */
    private int mFid;
    private boolean isLoading;
    private FollowPresenter mFollowPresenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Falls back to 0 both when there are no arguments and when the bundle has no "fid" key.
        mFid = getArguments() != null ? getArguments().getInt(FID, 0) : 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_topic_layout;
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {
        mFollowPresenter = new FollowPresenter(this);
        presenterList.add(mFollowPresenter);
    }

    @Override
    protected Class<FragmentSingleTopicLayoutBinding> getBindingClass() {
        return FragmentSingleTopicLayoutBinding.class;
    }

    @Override
    protected void initView() {
        // When mFid is 0 this returns before mAdapter is created, so initData and initListener
        // skip their work and the fragment stays empty.
        if (mFid == 0) {
            return;
        }
        mBinding.pageListLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new TieziAdapter(getContext(), "");
        mBinding.pageListLayout.setAdapter(mAdapter);
        // The empty state is shown first; the first request is only started later, by loadData in
        // initData.
        mBinding.pageListLayout.showEmpty();
        mBinding.pageListLayout.setOnRequestCallBack(this);
        mBinding.pageListLayout.setSwipeEnable(true);
    }

    @Override
    protected void initData() {
        super.initData();
        // The null check covers the mFid == 0 case, where no adapter was made and no load should
        // start.
        if (mAdapter != null && mAdapter.getAll().size() <= 0) {
            mBinding.pageListLayout.loadData();
        }
    }

    @Override
    protected void initListener() {
        // Without this guard a zero fid would make the next line throw, because the adapter was
        // never created.
        if (mAdapter == null) {
            return;
        }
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

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        if ("HOME_NESTED_SCROLLING_ENABLED_EVENT".equals(event.getKey())) {
            // The event payload must be a non-null Boolean, otherwise the cast or the unboxing
            // throws.
            mBinding.pageListLayout.getRecyclerView().setNestedScrollingEnabled((Boolean) event.getData());
        } else if ("SCROLL_TO_TOP".equals(event.getKey())) {
            mBinding.pageListLayout.getRecyclerView().scrollToPosition(0);
        }
    }

    /**
     * Toggles the follow flag on each post by the same uid ("1" becomes "0", anything else becomes
     * "1") and then redraws the whole list. For example, two posts by a followed author with "1"
     * both show "0" after unfollowing.
     */
    private void refreshData(Tiezi tiezi) {
        List<Tiezi> list = mAdapter.getAll();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUid().equals(tiezi.getUid())) {
                list.get(i).setAttention(list.get(i).getAttention().equals("1") ? "0" : "1");
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void unFollow(Tiezi tiezi) {
        DataProvider.unFollow(mActivity, tiezi.getUid(), new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg msg) {

            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        Map<String, String> map = new ArrayMap<>();
        // mFid cannot be 0 here, because this fragment is registered as the request callback only
        // when initView passes the zero check.
        map.put("fid", String.valueOf(mFid));
        map.put("page", String.valueOf(page));
        return NetworkUtils.post(this, Common.GET_THREAD_LIST_URL, map, TieziListMsg.class, new GsonHttpConnection.OnResultListener<TieziListMsg>() {
            @Override
            public void onSuccess(TieziListMsg tieziListMsg) {
                isLoading = false;
                success = true;
                listener.onSuccess(tieziListMsg);
            }

            @Override
            public void onFail(int i, String s) {
                isLoading = false;
                // Failure code -9999 is passed on as -2; any other code and the message reach the
                // list layout unchanged.
                listener.onFail(i == -9999 ? -2 : i, s);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Logs the lifecycle step at error level under the tag "TAG"; nothing else happens here
        // beyond the base class teardown.
        QMLog.e("TAG", "主页onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        QMLog.e("TAG", "主页onDestroy");
    }

    @Override
    public void followSuccess(IFollow iFollow) {
        showSuccessToast(R.string.follow_success_tip);
        refreshData((Tiezi) iFollow);
    }

    @Override
    public void followError(String message) {
        showErrorToast(message);
    }

    @Override
    public void unFollowSuccess(IFollow iFollow) {
        showSuccessToast(R.string.unfollow_success_tip);
        // Assumes the presenter hands back the same Tiezi that was passed to unFollowUser; any
        // other IFollow type throws ClassCastException.
        refreshData((Tiezi) iFollow);
    }

    @Override
    public void unFollowError(String message) {
        showErrorToast(message);
    }
}
