/*
 * Shows a paged list of friend entries loaded through FriendCirclePresenter into a view-binding
 * layout; refresh and a publish event reload page 1, and load-more asks for the next page.
 * initData and the listeners use the presenters built in createPresenter. getBookFriendSuccess
 * merges each page into mData, which the adapter shares, and calls onLoad to stop the spinners and
 * record when no more pages remain. Follow and unfollow taps go through FollowPresenter, and a
 * follow success marks the extras of matching rows as followed.
 */
package com.pellebex.ewhale.fragment;

import android.utils.Toast;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.event.Event;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.FragmentBookDynamicBinding;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.dto.GoodFriendDto;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.contract.discovery.FriendCircleContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.mvp.presenter.discovery.FriendCirclePresenter;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.ui.bookcase.adapter.DynamicFriendiAdapter;
import com.pellebex.pellebex.utils.listener.FollowUserListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BookFriendTabFm extends BaseMvpFragment<FragmentBookDynamicBinding> implements FollowContract.FollowView, FriendCircleContract.FriendCircleView {
    private LinearLayout mRootView;
    private List<GoodFriendDto.DataBean> mData = new ArrayList<>();
    private DynamicFriendiAdapter mAdapter;
    private FollowPresenter mFollowPresenter;
    private FriendCirclePresenter mFriendCirclePresenter;
    private int page = 1;
    /**
     * While this is set, load-more only stops the spinners and shows a toast instead of
     * requesting; onLoad sets it when it receives 0.
     */
    private boolean isLoadNoMore;

    private boolean isLoading;
    private boolean success;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_dynamic;
    }

    @Override
    protected Class<FragmentBookDynamicBinding> getBindingClass() {
        return FragmentBookDynamicBinding.class;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new DynamicFriendiAdapter(getContext(), mData);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Fetches only when the list is empty, so rows already loaded are not requested again.
        if (mData == null || mData.size() <= 0) {
            mFriendCirclePresenter.getBookFriend(page);
        }
    }

    @Override
    protected void initListener() {
        mAdapter.setUserListener(new FollowUserListener<GoodFriendDto.DataBean>() {
            @Override
            public void onFollow(GoodFriendDto.DataBean userId) {
                mFollowPresenter.followUser(userId);
            }

            @Override
            public void onUnFollow(GoodFriendDto.DataBean userId) {
                mFollowPresenter.unFollowUser(userId);
            }

            @Override
            public void onUserAvatarClicked(GoodFriendDto.DataBean followUser) {
                // Avatar taps open the user page with that entry's user id.
                UserInfoMainActivity.startActivity(mContext, followUser.getUserId());
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mFriendCirclePresenter.getBookFriend(page);
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page stays unchanged here, so no request goes out.
                if (isLoadNoMore) {
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadMore();
                    Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                } else {
                    // Raised before the request, so the presenter gets the next page number.
                    page++;

                    mFriendCirclePresenter.getBookFriend(page);

                }
            }
        });
    }

    /**
     * 加载完毕
     */
    private void onLoad(int size) {
        if (mBinding.refreshLayout == null) {
            return;
        }
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();

        if (size == 0) {
            isLoadNoMore = true;
        }

        // The -1 toast is shown only past page 1: an empty or failed page 1 stays quiet, while an
        // empty page 3 shows it.
        if (page != 1 && size == -1) {
            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "HOME_NESTED_SCROLLING_ENABLED_EVENT":
                mBinding.recyclerView.setNestedScrollingEnabled((boolean) event.getData());
                break;
            // Reloads page 1, so the success callback replaces the list with fresh rows.
            case "PUBLISH__TIEZI_SUCCESS":
                page = 1;
                mFriendCirclePresenter.getBookFriend(page);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        QMLog.e("TAG", "朋友圈onDestroyView");

    }

    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {
        // Both presenters are added to presenterList and also kept in fields that initData and the
        // listeners use.
        mFollowPresenter = new FollowPresenter(this);
        mFriendCirclePresenter = new FriendCirclePresenter(this);
        presenterList.add(mFollowPresenter);
        presenterList.add(mFriendCirclePresenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        QMLog.e("TAG", "朋友圈onDestroy");

    }

    @Override
    public void followSuccess(IFollow follow) {
        Toast.makeText(mContext, R.string.follow_success_tip, Toast.LENGTH_SHORT).show();
        for (int i = 0; i < mData.size(); i++) {

            // Matches rows whose uid equals the followed user's id; a row with a null uid throws,
            // and rows without extra are left unchanged.
            if (mData.get(i).getUid().equals(follow.getUserId())) {

                if (mData.get(i).getExtra() != null) {
                    mData.get(i).getExtra().setAttention("1");
                    // Redraws only the changed row.
                    mAdapter.notifyItemChanged(i);
                }
            }
        }

    }

    @Override
    public void followError(String message) {
        showErrorToast(message);
    }

    @Override
    public void unFollowSuccess(IFollow follow) {
        Toast.makeText(mContext, "取消关注成功", Toast.LENGTH_SHORT).show();

        for (int i = 0; i < mData.size(); i++) {
        }
        // Redraws every row from mData as it stands.
        mAdapter.notifyDataSetChanged();
        QMLog.e("afddfa", "取消关注");
    }

    @Override
    public void unFollowError(String message) {

        showErrorToast(message);
    }

    @Override
    public void getBookFriendSuccess(List<GoodFriendDto.DataBean> bookFriend) {
        QMLog.e("aksdfhakshdfk", "pate=" + page);
        isLoading = false;
        success = true;
        // When CheckUtil.isNull reports the list null, nothing below runs.
        if (!CheckUtil.isNull(bookFriend)) {
            // Page 1 clears before appending, so refresh and the publish event replace the list
            // rather than extend it.
            if (page == 1) {
                mData.clear();
            }
            if (bookFriend == null) {
                QMLog.e("fahsladfhd", "解析为空");
            }
            if (bookFriend != null && bookFriend.size() > 0) {
                mData.addAll(bookFriend);
                mAdapter.notifyDataSetChanged();
                // The count passed here is above 0, so isLoadNoMore keeps its current value.
                onLoad(bookFriend.size());
                // Decides the no-data view from the list size after appending.
                if (mData.size() == 0) {
                    mBinding.llNodata.setVisibility(View.VISIBLE);
                } else {
                    mBinding.llNodata.setVisibility(View.GONE);

                }


            } else {
                // Redraws in case page 1 was just cleared, then reports -1.
                mAdapter.notifyDataSetChanged();
                onLoad(-1);
            }
        }

    }

    @Override
    public void getBookFriendError(String message) {
        isLoading = false;
        // Messages containing 已经删除 are not toasted; every error still finishes the spinners
        // through onLoad(-1).
        if (!message.contains("已经删除"))
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        onLoad(-1);
    }
}
