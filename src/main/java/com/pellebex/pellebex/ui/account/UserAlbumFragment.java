/*
 * Shows a paged list of a user's albums and lets the viewer follow an album's user. initView wires
 * a PageListLayout to an AlbumAdapter and to a callback that fetches each page through
 * DataProvider.getUserZhuanjiList, using the uid that getData stored earlier, then triggers the
 * first load. initListener forwards follow taps from the adapter to a FollowPresenter, which
 * reports back through the FollowView methods; the presenter is detached in onDestroy.
 */
package com.pellebex.pellebex.ui.account;

import android.os.Bundle;
import android.volley.GsonHttpConnection;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.bean.Zhuanji;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.ui.mine.adapter.AlbumAdapter;
import com.pellebex.pellebex.utils.listener.FollowUserListener;
import com.pellebex.pellebex.widget.PageListLayout;

public class UserAlbumFragment extends BaseFragment implements FollowContract.FollowView {
    public static final String EXTRA_ID = "EXTRA_ID";
    @BindView(R.id.page_list)
    PageListLayout mPageList;
    private String mUid;
    private AlbumAdapter mAdapter;
    private FollowPresenter mFollowPresenter;

    /**
     * Packs the user id under EXTRA_ID, the key that getData reads back.
     */
    public static Bundle createArguments(String uid) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, uid);
        return bundle;
    }

    @Override
    protected void getData(@Nullable Bundle savedInstanceState) {
        super.getData(savedInstanceState);
        // The uid is taken under EXTRA_ID from the bundle the base class passes in; a null bundle
        // here throws before any list request is made.
        mUid = savedInstanceState.getString(EXTRA_ID);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.page_list_layout;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mFollowPresenter = new FollowPresenter(this);
        mPageList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AlbumAdapter(getContext());
        mPageList.setAdapter(mAdapter);

        mPageList.setOnRequestCallBack(new PageListLayout.OnRequestCallBack() {
            @Override
            public String request(int page, GsonHttpConnection.OnResultListener listener) {
                return DataProvider.getUserZhuanjiList(getContext(), mUid, page, listener);
            }
        });
        mPageList.loadData();
    }

    @Override
    protected void initListener() {
        // Uses mAdapter, which exists only after initView has run.
        mAdapter.setFollowUserListener(new FollowUserListener<Zhuanji>() {
            @Override
            public void onUserAvatarClicked(Zhuanji zhuanji) {
            }

            @Override
            public void onFollow(Zhuanji zhuanji) {
                mFollowPresenter.followUser(zhuanji);

            }

            @Override
            public void onUnFollow(Zhuanji zhuanji) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment that is destroyed before initView has created the
        // presenter.
        if (mFollowPresenter != null) {
            mFollowPresenter.detachView();
        }
    }

    @Override
    public void followSuccess(IFollow data) {
    }

    @Override
    public void followError(String tips) {

    }

    @Override
    public void unFollowSuccess(IFollow data) {

    }

    @Override
    public void unFollowError(String tips) {

    }
}
