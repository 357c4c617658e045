/*
 * Lists a user's posts page by page and lets the viewer follow or unfollow each post's author.
 * initView creates the FollowPresenter, wires a TieziAdapter and a request callback that uses
 * DataProvider.getUserDongTaiList, then loads the first page. initListener sends follow and
 * unfollow taps to the presenter. Its success callbacks close the loading dialog, show a toast and
 * flip the follow flag on every post by that author, because one user can appear many times in the
 * list.
 */
package com.pellebex.pellebex.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.volley.GsonHttpConnection;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.tiezi.adapter.TieziAdapter;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.widget.PageListLayout;

import java.util.List;

public class UserDongTaiFragment extends BaseFragment implements FollowContract.FollowView {
    public static final String EXTRA_ID = "EXTRA_ID";
    @BindView(R.id.page_list)
    PageListLayout mPageList;

    private String mUid;
    private TieziAdapter mAdapter;
    private FollowPresenter mFollowPresenter;

    public static Bundle createArguments(String uid) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, uid);
        return bundle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.page_list_layout;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFollowPresenter != null) {
            mFollowPresenter.detachView();
        }
    }

    @Override
    protected void getData(@Nullable Bundle savedInstanceState) {
        super.getData(savedInstanceState);
        // The uid is read under EXTRA_ID from the bundle the base class passes in, the same key
        // that createArguments writes.
        mUid = savedInstanceState.getString(EXTRA_ID);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mFollowPresenter = new FollowPresenter(this);
        mPageList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new TieziAdapter(getContext(), "");
        mPageList.setAdapter(mAdapter);
        mPageList.setOnRequestCallBack(new PageListLayout.OnRequestCallBack() {
            @Override
            public String request(int page, GsonHttpConnection.OnResultListener listener) {
                return DataProvider.getUserDongTaiList(getContext(), mUid, page, listener);
            }
        });
        mPageList.loadData();
    }

    @Override
    protected void initListener() {
        // Uses mAdapter, so initView must already have run.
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

    // Toggles the follow state of every post written by the same user
    private void refreshData(Tiezi t) {
        // Edits the adapter's own list in place, then one notifyDataSetChanged redraws all rows.
        // Example: for posts by users 5, 9 and 5 with attention "0", "1" and "0", a result for
        // user 5 gives "1", "1" and "1". Any value other than "1", including null, becomes "1".
        List<Tiezi> list = mAdapter.getAll();
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(t.getUserId(), list.get(i).getUserId())) {
                list.get(i).setAttention(TextUtils.equals("1", list.get(i).getAttention()) ? "0" : "1");
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void followSuccess(IFollow data) {
        mActivity.dismissLoadingsDialog();
        mActivity.showToast(R.string.follow_success_tip);
        // Only Tiezi objects are handed to the presenter from this fragment, which is what this
        // cast relies on.
        refreshData((Tiezi) data);
    }

    @Override
    public void followError(String tips) {
        // On an error the dialog closes and the presenter's message is shown, leaving the list
        // untouched.
        mActivity.dismissLoadingsDialog();
        mActivity.showToast(tips);
    }

    @Override
    public void unFollowSuccess(IFollow data) {
        mActivity.dismissLoadingsDialog();
        mActivity.showToast(R.string.unfollow_success_tip);
        refreshData((Tiezi) data);
    }

    @Override
    public void unFollowError(String tips) {
        mActivity.dismissLoadingsDialog();
        mActivity.showToast(tips);
    }
}
