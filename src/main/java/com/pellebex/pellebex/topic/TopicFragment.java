/*
 * Shows a forum's threads under two tabs, "newest" and "hot", each a paging list fed by
 * DataProvider.getThreadList with the same forum and topic ids. The radio group switches which
 * list is visible. The newest list loads as soon as the view is built, while the hot list loads
 * only the first time its tab is picked. Follow and unfollow taps in the hot list go to
 * FollowPresenter, whose success callbacks flip the follow flag of the matching rows. initView
 * must run before initListener, because initListener uses the hot-list adapter that initView
 * creates.
 */
package com.pellebex.pellebex.topic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.FragmentTopicBinding;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.tiezi.adapter.TieziAdapter;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.widget.PageListLayout;

import java.util.List;

public class TopicFragment extends BaseMvpFragment<FragmentTopicBinding>
        implements RadioGroup.OnCheckedChangeListener, FollowContract.FollowView {

    /**
     * Keys for the values init reads from its Bundle.
     */
    public static final String EXTRA_FID = "EXTRA_FID";
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_FROM = "EXTRA_FROM";

    private FollowPresenter mFollowPresenter;

    /**
     * mFid and mId are sent with every page request of both lists, and mFrom is given to both
     * adapters.
     */
    private int mFid;
    private String mId;
    private CharSequence mFrom;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Expects a non-null bundle; a missing key gives null from getString and 0 from getInt.
        mId = savedInstanceState.getString(EXTRA_ID);
        mFid = savedInstanceState.getInt(EXTRA_FID);
        mFrom = savedInstanceState.getString(EXTRA_FROM);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mFollowPresenter = new FollowPresenter(this));
    }

    @Override
    protected Class<FragmentTopicBinding> getBindingClass() {
        return FragmentTopicBinding.class;
    }

    @Override
    protected void initView() {
        // The listener is registered before check so that a change to the newest tab reaches
        // onCheckedChanged and sets the visibility and selected state of both lists.
        mBinding.radioGroup.setOnCheckedChangeListener(this);
        mBinding.radioGroup.check(R.id.newest);

        mBinding.newestListLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.newestListLayout.setAdapter(new TieziAdapter(getContext(), mFrom));
        mBinding.newestListLayout.setOnRequestCallBack(new PageListLayout.OnRequestCallBack() {
            @Override
            public String request(int page, GsonHttpConnection.OnResultListener listener) {
                return DataProvider.getThreadList(TopicFragment.this,
                        mFid, page, mId, listener);
            }
        });
        mBinding.newestListLayout.loadData();

        // Swipe is turned off on both lists.
        mBinding.newestListLayout.setSwipeEnable(false);
        mBinding.hotListLayout.setSwipeEnable(false);
        mBinding.hotListLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only this hot-list adapter is kept in a field; the newest list's adapter gets no follow
        // listener and is not touched by refreshData.
        mAdapter = new TieziAdapter(getContext(), mFrom);
        mBinding.hotListLayout.setAdapter(mAdapter);

    }

    private TieziAdapter mAdapter;

    @Override
    protected void initListener() {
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

        mBinding.hotListLayout.setOnRequestCallBack(new PageListLayout.OnRequestCallBack() {
            @Override
            public String request(int page, GsonHttpConnection.OnResultListener listener) {
                // Same request as the newest list, plus the "digest" and empty-string arguments
                // that select the hot threads.
                return DataProvider.getThreadList(TopicFragment.this,
                        mFid, page, mId, "digest", "", listener);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.newest:
                mBinding.newestListLayout.setVisibility(View.VISIBLE);
                mBinding.hotListLayout.setVisibility(View.GONE);
                mBinding.newest.setSelected(true);
                mBinding.hot.setSelected(false);
                break;
            case R.id.hot:
                mBinding.newestListLayout.setVisibility(View.GONE);
                mBinding.hotListLayout.setVisibility(View.VISIBLE);
                mBinding.newest.setSelected(false);
                mBinding.hot.setSelected(true);
                // isLoad makes the hot list fetch only on its first selection; later tab switches
                // keep the pages it already loaded.
                if (!isLoad) {
                    isLoad = true;
                    mBinding.hotListLayout.loadData();
                }
                break;
        }
    }

    /**
     * Set once the hot list's first load has started, and never reset.
     */
    private boolean isLoad = false;

    /**
     * Toggles the follow flag on every hot-list row whose uid matches the user, so several posts
     * by one author all change together. For example, two rows by uid "7" with attention "0" both
     * become "1" after following 7, and each row is redrawn.
     */
    private void refreshData(IFollow follow) {
        List<Tiezi> datas = mAdapter.getAll();
        for (int i = 0; i < datas.size(); i++) {
            Tiezi tiezi = datas.get(i);
            if (TextUtils.equals(tiezi.getUid(), follow.getUserId())) {
                // The value is flipped, not set from the result: "1" becomes "0", and any other
                // value becomes "1".
                datas.get(i).setAttention(tiezi.getAttention().equals("1") ? "0" : "1");
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void followSuccess(IFollow follow) {
        showSuccessToast("关注成功");
        refreshData(follow);
    }

    @Override
    public void followError(String error) {
        showErrorToast(error);
    }

    @Override
    public void unFollowSuccess(IFollow follow) {
        showSuccessToast("取消关注成功");
        refreshData(follow);
    }

    @Override
    public void unFollowError(String error) {
        showErrorToast(error);
    }
}
