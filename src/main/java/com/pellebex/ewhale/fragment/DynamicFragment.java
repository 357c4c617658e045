/*
 * Shows one board's posts, chosen by the fid argument, in a paged list, and lets the user follow
 * or unfollow each post's author. PageListLayout drives paging by calling request with a page
 * index and a listener. This fragment posts fid and page to the thread-list endpoint and relays
 * the parsed TieziListMsg back. Follow taps go from the adapter to FollowPresenter, whose success
 * callbacks flip the attention flag on matching posts and redraw the list. A Boolean event toggles
 * nested scrolling of the inner RecyclerView.
 */
package com.pellebex.ewhale.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.volley.GsonHttpConnection;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.event.Event;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.qmlibrary.utils.QMLog;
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

public class DynamicFragment extends BaseMvpFragment<FragmentSingleTopicLayoutBinding> implements
        TabLayout.OnTabSelectedListener, PageListLayout.OnRequestCallBack, FollowContract.FollowView {

    public static final String FID = "fid";
    private int mFid;
    private TieziAdapter mAdapter;
    private FollowPresenter mFollowPresenter;

    private boolean isLoading;
    private boolean success; //是否接口请求成功过

    @Override
    protected Class<FragmentSingleTopicLayoutBinding> getBindingClass() {
        return FragmentSingleTopicLayoutBinding.class;
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        // Expects a non-null bundle; a missing fid leaves 0, which makes request send nothing and
        // return an empty string.
        mFid = bundle.getInt(FID, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_topic_layout;
    }

    @Override
    protected void initView() {
        mBinding.pageListLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new TieziAdapter(getContext(), "");
        mBinding.pageListLayout.setAdapter(mAdapter);
        mBinding.pageListLayout.setOnRequestCallBack(this);
        // Starts the first page at once; PageListLayout calls back into request below for the
        // actual fetch.
        mBinding.pageListLayout.loadData();
    }

    @Override
    protected void initListener() {
        mAdapter.setOnTieZiListener(new TieziAdapter.OnTieZiListener() {
            @Override
            public void onFollow(Tiezi tiezi) {
                // mFollowPresenter is the instance registered in createPresenter; its results
                // arrive in followSuccess or followError.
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
        String key = event.getKey();
        if ("HOME_NESTED_SCROLLING_ENABLED_EVENT".equals(key)) {
            // The payload is cast and unboxed, so it must be a non-null Boolean.
            mBinding.pageListLayout.getRecyclerView().setNestedScrollingEnabled((Boolean) event.getData());
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Fetches again only when the adapter holds no posts, so a filled list is not reloaded.
        if (mAdapter.getAll().size() <= 0) {
            mBinding.pageListLayout.loadData();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        QMLog.e("TAG", tab.toString() + "  " + isVisible());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Flips the attention flag of every post by the same uid as the given one, so one follow
     * updates all of that author's rows; "1" becomes "0" and any other value becomes "1". For
     * example, an author with two posts both at "0" ends with both at "1", then the whole list is
     * redrawn.
     */
    private void refreshData(Tiezi tiezi) {
        List<Tiezi> all = mAdapter.getAll();
        for (int i = 0; i < all.size(); i++) {
            // Uids are compared by value.
            if (TextUtils.equals(all.get(i).getUid(), tiezi.getUid())) {
                all.get(i).setAttention(all.get(i).getAttention().equals("1") ? "0" : "1");
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public String request(int pageIndex, GsonHttpConnection.OnResultListener listener) {
        // With no board id, no request is made and the caller gets an empty string back.
        if (mFid == 0)
            return "";
        Map<String, String> map = new ArrayMap<>();
        map.put("fid", String.valueOf(mFid));
        map.put("page", String.valueOf(pageIndex));
        return NetworkUtils.post(getContext(), Common.GET_THREAD_LIST_URL, map, TieziListMsg.class, new GsonHttpConnection.OnResultListener<TieziListMsg>() {
            @Override
            public void onSuccess(TieziListMsg result) {
                isLoading = false;
                success = true;
                listener.onSuccess(result);
            }

            @Override
            public void onFail(int type, String error) {
                isLoading = false;
                // Errors whose text contains 已经删除 (already deleted) are dropped without calling
                // the listener. Other failures pass on, with type -9999 reported as -2, so
                // onFail(-9999, "x") reaches the listener as onFail(-2, "x").
                if (!error.contains("已经删除"))
                    listener.onFail(type == -9999 ? -2 : type, error);
            }
        });
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mFollowPresenter = new FollowPresenter(this));
    }

    @Override
    public void followSuccess(IFollow follow) {
        showSuccessToast(R.string.follow_success_tip);
        // The cast holds because the follow calls in initListener are passed Tiezi items.
        refreshData((Tiezi) follow);
    }

    @Override
    public void followError(String error) {
        showErrorToast(error);
    }

    @Override
    public void unFollowSuccess(IFollow follow) {
        showSuccessToast(R.string.unfollow_success_tip);
        refreshData((Tiezi) follow);
    }

    @Override
    public void unFollowError(String error) {
        showErrorToast(error);
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }
}
