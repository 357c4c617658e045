/*
 * Shows the list returned by DataProvider.getMyFollow one page at a time in a PageListLayout, and
 * lets each row be followed or unfollowed. Data comes in through loadData, which is reached two
 * ways. The list layout's request callback passes a listener and gets the result forwarded to it.
 * The adapter's page buttons pass no listener and have the rows replaced directly. Follow and
 * unfollow taps go to FollowPresenter, whose success callbacks change the attention flag on
 * matching rows.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.text.TextUtils;
import android.volley.GsonHttpConnection;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.FragmentFriendBinding;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.bean.User;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.UserListMsg;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.ui.mine.activity.ShuJiaRankActivity;
import com.pellebex.pellebex.ui.mine.activity.ShujiaActivity;
import com.pellebex.pellebex.ui.mine.adapter.FollowAdapter;
import com.pellebex.pellebex.widget.PageListLayout;

import java.util.List;

public class MyFriendFragment extends BaseMvpFragment<FragmentFriendBinding> implements PageListLayout.OnRequestCallBack, FollowContract.FollowView {
    private FollowAdapter mAdapter;
    private FollowPresenter mFollowPresenter;
    /**
     * Driven by the adapter's page controls; each accepted move calls loadData with a null
     * listener, so the adapter's rows are replaced in place.
     */
    private PagesListener pageListener = new PagesListener() {
        //上一页
        @Override
        public void pageUp(int page) {
            // On page 1 nothing is requested; otherwise page 3, for example, loads page 2.
            if (page == 1) {
            } else {
                loadData(page - 1, null);
            }
        }

        //下一页
        @Override
        public void pageNext(int page, int totalPage) {
            // At the last page nothing happens; pageNext(3, 5) loads page 4.
            if (page == totalPage) {
            } else {
                loadData(page + 1, null);
            }
        }

        //跳转
        @Override
        public void btnOk(String number, int totalPage) {
            // An empty jump field, or text that does not parse as an int, is ignored.
            if (TextUtils.isEmpty(number)) {
                return;
            }

            int pager;
            try {
                pager = Integer.parseInt(number);
            } catch (NumberFormatException e) {
                return;
            }
            // Only the upper bound is checked: with totalPage 5, "7" is dropped while "0" or "-1"
            // still reach loadData.
            if (pager > totalPage) {
            } else {
                loadData(pager, null);
            }
        }
    };

    @Override
    protected Class<FragmentFriendBinding> getBindingClass() {
        return FragmentFriendBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend;
    }

    @Override
    protected void initView() {
        // The two empty strings go to FollowAdapter unchanged; pageListener routes the adapter's
        // page buttons back into this fragment.
        mAdapter = new FollowAdapter(getContext(), "", "", pageListener);
        mBinding.pageListLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.pageListLayout.setAdapter(mAdapter);
        mBinding.pageListLayout.setOnRequestCallBack(this);
        mAdapter.setRank(true);
        mBinding.pageListLayout.loadData();
        mBinding.pageListLayout.setSwipeEnable(true);
        // Load-more is turned off, so moving between pages relies on the page buttons.
        mBinding.pageListLayout.setIsLoadMoreEnable(false);
        mBinding.pageListLayout.setOnRequestCallBack(this);
        mBinding.pageListLayout.loadData();
    }

    @Override
    protected void initListener() {
        // Follow and unfollow are handed to mFollowPresenter, whose results arrive in
        // followSuccess/unFollowSuccess or their error callbacks; callBack does nothing.
        mAdapter.setOnFollowListener(new FollowAdapter.OnFollowListener() {
            @Override
            public void onFollow(User user) {
                mFollowPresenter.followUser(user);
            }

            @Override
            public void onUnFollow(User user) {
                mFollowPresenter.unFollowUser(user);
            }

            @Override
            public void shareToFriend(User user) {
                ShujiaActivity.startActivity(mContext, String.valueOf(user.getId()));
            }

            @Override
            public void callBack(int i) {

            }
        });
    }

    @Override
    public String request(int pager, GsonHttpConnection.OnResultListener listener) {
        // Passes the layout's listener so the result takes the first branch in onSuccess, and
        // hands back the String that DataProvider.getMyFollow returns.
        return loadData(pager, listener);
    }

    /**
     * A non-null listener marks a request from PageListLayout, and null marks a move from the page
     * buttons. The two paths differ in who fills the rows and in whether failures are reported.
     */
    private String loadData(int pager, GsonHttpConnection.OnResultListener listener) {
        ShuJiaRankActivity activity = (ShuJiaRankActivity) getActivity();
        return DataProvider.getMyFollow(this, pager,
                new GsonHttpConnection.OnResultListener<UserListMsg>() {
                    @Override
                    public void onSuccess(UserListMsg msg) {
                        if (listener != null) {
                            // The server's page number arrives as a String and is parsed before it
                            // goes to the adapter with the total; the message is then forwarded to
                            // the layout listener.
                            mAdapter.setPage(Integer.parseInt(msg.page.page), msg.page.getTotalPage());
                            listener.onSuccess(msg);
                        } else {
                            // Button path: the rows are replaced with this page's list, the
                            // adapter page is set to the requested number rather than the
                            // server's, and the list scrolls to the top.
                            mAdapter.clear();
                            mAdapter.addAll(msg.getList());
                            mAdapter.setPage(pager);
                            mBinding.pageListLayout.getRecyclerView().scrollToPosition(0);
                        }
                    }

                    @Override
                    public void onFail(int eCode, String errMsg) {
                        // On the button path a failure is dropped and the current rows stay.
                        if (listener != null) {
                            listener.onFail(eCode, errMsg);
                        }
                    }
                });
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // The assignment also stores the presenter in mFollowPresenter, which the row listeners
        // use.
        presenters.add(mFollowPresenter = new FollowPresenter(this));
    }

    @Override
    public void followSuccess(IFollow iFollow) {
        showSuccessToast("关注成功");
        // Rows whose id matches are marked followed. The IFollow itself is also set to 1 when it
        // is a User, and then the whole list is redrawn.
        changeFollowState(iFollow.getUserId(), true);
        if (iFollow instanceof User) {
            ((User) iFollow).setAttention(1);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Turns each row's id into a String and compares it with userId through TextUtils.equals.
     * Every match gets attention 1 or 0 and is redrawn. For example, userId "42" updates all rows
     * with id 42, and nothing changes if no row matches.
     */
    private void changeFollowState(String userId, boolean follow) {
        for (int i = 0; i < mAdapter.getAll().size(); i++) {
            if (TextUtils.equals(mAdapter.getAll().get(i).getId() + "", userId)) {
                mAdapter.getAll().get(i).setAttention(follow ? 1 : 0);
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void followError(String errorMsg) {
        showErrorToast(errorMsg);
    }

    @Override
    public void unFollowSuccess(IFollow iFollow) {
        // Unlike followSuccess, only the matching rows are updated, and the toast comes after the
        // state change.
        changeFollowState(iFollow.getUserId(), false);
        showSuccessToast("取消关注成功");
    }

    @Override
    public void unFollowError(String errorMsg) {
        showErrorToast(errorMsg);
    }
}
