/*
 * Shows the locally stored drafts of one type, taken from the KEY_TYPE argument, as Tiezi rows in
 * an editable TieziAdapter with item clicks turned off. load reads FbDraft rows from SQLite
 * through SqliteOpenHelper's DAO and converts each one with FbDraft.toTiezi. Follow and unfollow
 * go through FollowPresenter, and its success callbacks flip the attention flag on every row with
 * the same uid. The drafts are read once, when the view is created.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.utils.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.fb.bean.FbDraft;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.db.SqliteOpenHelper;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.tiezi.adapter.TieziAdapter;
import com.pellebex.pellebex.topic.bean.Tiezi;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DraftFragment extends BaseFragment implements FollowContract.FollowView {

    private static final String TAG = "DraftFragment";
    /**
     * Key of the int argument that picks which drafts are shown; it is matched against the "type"
     * column.
     */
    public static final String KEY_TYPE = "KEY_TYPE";
    private int mType;
    private FollowPresenter mFollowPresenter;
    private TieziAdapter mAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Override
    protected void getData(Bundle bundle) {
        super.getData(bundle);
        // A bundle without this key gives 0, which then selects drafts of type 0.
        mType = bundle.getInt(KEY_TYPE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_draft;
    }

    @Override
    public void onDestroy() {
        if (mFollowPresenter != null) {
            // The presenter is detached before the base class tears down, so no follow callback
            // reaches a destroyed fragment.
            mFollowPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mFollowPresenter = new FollowPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The empty string is passed as the adapter's second argument as it stands.
        mAdapter = new TieziAdapter(mActivity, "");
        mAdapter.setEdit(true);
        mAdapter.setEnableClick(false);
        mRecyclerView.setAdapter(mAdapter);
        // Loading runs inside initView, so drafts edited later appear only when the view is
        // created again.
        load();
    }

    @Override
    protected void initListener() {
        mAdapter.setOnTieZiListener(new TieziAdapter.OnTieZiListener() {
            @Override
            public void onFollow(Tiezi tiezi) {
                mActivity.showLoadingDialog();
                mFollowPresenter.followUser(tiezi);
            }

            @Override
            public void onUnFollow(Tiezi tiezi) {
                // Unlike onFollow no loading dialog is shown here, although both unfollow
                // callbacks still dismiss one.
                mFollowPresenter.unFollowUser(tiezi);
            }
        });
    }

    private void load() {
        Context context = getContext();
        SqliteOpenHelper helper = new SqliteOpenHelper(context);
        try {
            // queryForEq returns only the rows whose "type" column equals mType.
            List<FbDraft> drafts = helper.getDao(FbDraft.class).queryForEq("type", mType);
            // With no matching rows the method returns before clearing, so any rows already shown
            // stay.
            if (drafts == null || drafts.isEmpty()) {
                return;
            }
            mAdapter.clear();
            List<Tiezi> tieziList = new ArrayList<>(drafts.size());
            for (FbDraft draft : drafts) {
                tieziList.add(FbDraft.toTiezi(draft));
            }
            // Converted drafts keep the order the query returned.
            mAdapter.addAll(tieziList);
        } catch (SQLException e) {
            // A failed query is only logged, and the list stays as it was.
            Log.error(TAG, "SQLException : ", e);
        }
    }

    private void refreshData(Tiezi t) {
        List<Tiezi> resultDTO = mAdapter.getAll();
        for (int i = 0; i < resultDTO.size(); i++) {
            if (TextUtils.equals(resultDTO.get(i).getUid(), t.getUid())) {
                // Example: a row with attention "1" becomes "0", and "0" becomes "1"; every row of
                // that uid flips.
                resultDTO.get(i).setAttention(resultDTO.get(i).getAttention().equals("1") ? "0" : "1");
            }
        }
        // One full refresh after the loop redraws every flipped row.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void followSuccess(IFollow follow) {
        mActivity.dismissLoadingsDialog();
        mActivity.showToast(R.string.follow_success_tip);
        // The cast assumes the presenter returns the Tiezi that was passed to followUser.
        refreshData((Tiezi) follow);
    }

    @Override
    public void followError(String error) {
        mActivity.dismissLoadingsDialog();
        mActivity.showToast(error);
    }

    @Override
    public void unFollowSuccess(IFollow follow) {
        mActivity.dismissLoadingsDialog();
        mActivity.showToast(R.string.unfollow_success_tip);
        refreshData((Tiezi) follow);
    }

    @Override
    public void unFollowError(String error) {
        mActivity.dismissLoadingsDialog();
        mActivity.showToast(error);
    }
}
