/*
 * Shows a paged list of posts fetched through DataProvider.getMyFriendDynamic and lets the user
 * follow or unfollow each post's author. PageListLayout drives paging by calling request with a
 * page number. The adapter's follow and unfollow taps go to FollowPresenter, whose callbacks come
 * back to this activity. On success the follow flag flips on every post by that author, while a
 * failure only closes the loading dialog. onDestroy detaches the presenter.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.volley.GsonHttpConnection;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.tiezi.adapter.TieziAdapter;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.widget.PageListLayout;

import java.util.List;

public class FriendCycleActivity extends BaseActivity implements PageListLayout.OnRequestCallBack, FollowContract.FollowView {
    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, FriendCycleActivity.class);
            context.startActivity(intent);
        }
    }

    private FollowPresenter mFollowPresenter;

    private PageListLayout mListLayout;
    private TieziAdapter mAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        mFollowPresenter = new FollowPresenter(this);
        mListLayout = findViewById(R.id.page_list);
        // The adapter and the request callback are set before loadData, so the first page request
        // reaches request and its results have somewhere to go.
        mAdapter = new TieziAdapter(this, "");
        mListLayout.setAdapter(mAdapter);
        mListLayout.setOnRequestCallBack(this);
        mListLayout.loadData();
    }

    @Override
    public void initListener() {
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
    public int getLayoutId() {
        return R.layout.activity_friend_cycle;
    }

    @Override
    public String request(int currentPage, GsonHttpConnection.OnResultListener tag) {
        // Passes the listener through so PageListLayout receives the page results, and returns
        // whatever DataProvider returns for the call.
        return DataProvider.getMyFriendDynamic(this, currentPage, tag);
    }

    /**
     * Toggles the attention flag on every post whose uid matches, since one author can fill
     * several rows: "1" becomes "0", and any other value becomes "1".
     */
    private void refreshData(Tiezi tiezi) {
        List<Tiezi> list = mAdapter.getAll();
        for (int i = 0; i < list.size(); i++) {
            // Uids are compared by value.
            if (TextUtils.equals(list.get(i).getUid(), tiezi.getUid())) {
                list.get(i).setAttention(list.get(i).getAttention().equals("1") ? "0" : "1");
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when init never created the presenter.
        if (mFollowPresenter != null) {
            mFollowPresenter.detachView();
        }
    }

    @Override
    public void followSuccess(IFollow tiezi) {
        mActivity.dismissLoadingsDialog();
        mActivity.showToast(R.string.follow_success_tip);
        // The cast requires that the presenter passes back a Tiezi; refreshData reads only its
        // uid.
        refreshData((Tiezi) tiezi);
    }

    @Override
    public void followError(String msg) {
        // A failure only closes the dialog: no toast is shown and the list stays unchanged.
        mActivity.dismissLoadingsDialog();
    }

    @Override
    public void unFollowSuccess(IFollow follow) {
        mActivity.dismissLoadingsDialog();
        mActivity.showToast(R.string.unfollow_success_tip);
        refreshData((Tiezi) follow);
    }

    @Override
    public void unFollowError(String msg) {
        // As with a follow failure, the follow flags in the list are left as they were.
        mActivity.dismissLoadingsDialog();
    }
}
