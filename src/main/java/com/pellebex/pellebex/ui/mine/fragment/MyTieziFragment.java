/*
 * Lists the current user's own posts or replies, chosen by the KEY_TYPE argument, in a
 * PageListLayout that fetches each page through request and DataProvider.getMyTieZi. The adapter
 * runs in edit mode, and its delete callback builds a deleteDynamic request whose parameters
 * depend on mType; a successful delete reloads the list. Follow and unfollow taps go through
 * FollowPresenter, and its success callbacks flip the attention flag on every row by the same
 * author. mType is read once in getData and then shared by request and the delete handler.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cybetix.bubblelib.net.NetManager;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.dto.EmptyDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.tiezi.adapter.TieziAdapter;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.widget.PageListLayout;
import com.pellebex.pellebex.widget.recycleview.RefreshRecyclerView;

import java.util.List;
import java.util.Map;

/**
 * 我的帖子
 */
public class MyTieziFragment extends BaseFragment implements PageListLayout.OnRequestCallBack, FollowContract.FollowView {
    /**
     * Bundle key for the list type. Its value is expected to be TYPE_MY_FB or TYPE_MY_HF.
     */
    public static final String KEY_TYPE = "KEY_TYPE";
    /**
     * With TYPE_MY_FB, deletes remove whole topics. Any other value, including TYPE_MY_HF, deletes
     * single replies.
     */
    public static final int TYPE_MY_FB = 1;
    public static final int TYPE_MY_HF = 2;

    @BindView(R.id.page_list)
    PageListLayout mListLayout;

    @BindView(R.id.pageList)
    RefreshRecyclerView mRefreshRecyclerView;
    @BindView(R.id.delete)
    Button mDelete;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;

    private TieziAdapter mAdapter;

    private FollowPresenter mFollowPresenter;


    private int mType;

    @Override
    protected void getData(Bundle bundle) {
        super.getData(bundle);
        // Bundle.getInt gives 0 when the key is absent, and the delete handler treats 0 like
        // TYPE_MY_HF.
        mType = bundle.getInt(KEY_TYPE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mFollowPresenter = new FollowPresenter(this);
        mListLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new TieziAdapter(getContext(), "");


        mAdapter.setEdit(true);
        mListLayout.setAdapter(mAdapter);
        mListLayout.setOnRequestCallBack(this);
        // Starts the first page load, which calls back into request.
        mListLayout.loadData();
        // The layout also holds a search bar and a second list. Only the page list is used here,
        // so the other two are hidden.
        llSearch.setVisibility(View.GONE);
        mRefreshRecyclerView.setVisibility(View.GONE);
        mListLayout.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initListener() {
        mAdapter.setOnTieZiListener(new TieziAdapter.OnTieZiListener() {
            @Override
            public void onFollow(Tiezi data) {
                mFollowPresenter.followUser(data);
            }

            @Override
            public void onUnFollow(Tiezi data) {
                mFollowPresenter.unFollowUser(data);
            }
        });

        mAdapter.setOnDeleteDynamicListener(new TieziAdapter.OnDeleteDynamicListener() {
            @Override
            public void onDelete(Tiezi data) {
                // Topics are deleted by tid alone. Replies also pass pid, which selects the other
                // parameter set in the four-argument delete.
                if (mType == TYPE_MY_FB) {
                    delete("topic", data.getFid(), data.getTid());
                } else {
                    delete("post", data.getFid(), data.getPid(), data.getTid());
                }
            }
        });
    }


    private void delete(String job, int fid, int tid) {
        // A pid of 0 marks a topic delete, so tidarray[] is sent instead of tid and selid[].
        delete(job, fid, 0, tid);
    }

    private void delete(String job, int fid, int pid, int tid) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("job", job);
        params.put("fid", fid);
        // The branch depends on pid, not on job. Example: delete("post", 5, 12, 3) sends job=post,
        // fid=5, tid=3, selid[]=12, while delete("topic", 5, 0, 3) sends job=topic, fid=5,
        // tidarray[]=3.
        if (pid != 0) {
            params.put("tid", tid);
            params.put("selid[]", pid);
        } else {
            params.put("tidarray[]", tid);
        }

        NetManager.get("v1")
                .createApi(ApiService.class)
                .deleteDynamic(params)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto msg) {
                        // Reloads the list so the deleted row no longer shows.
                        mListLayout.loadData(true);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.page_list_layout1;
    }


    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        // PageListLayout supplies the page number, and mType picks which list the server returns.
        // The returned string is handed back to PageListLayout unchanged.
        return DataProvider.getMyTieZi(this, page, mType, listener);

    }

    private void refreshData(Tiezi data) {
        List<Tiezi> list = mAdapter.getAll();
        for (int i = 0; i < list.size(); i++) {
            // Every row by the same uid is flipped, because one author can own several rows. An
            // attention value of "1" becomes "0", and any other value, such as "0", becomes "1".
            if (TextUtils.equals(list.get(i).getUid(), data.getUid())) {
                list.get(i).setAttention(list.get(i).getAttention().equals("1") ? "0" : "1");
                mAdapter.notifyItemChanged(i);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView created the presenter.
        if (mFollowPresenter != null) {
            mFollowPresenter.detachView();
        }
    }

    @Override
    public void followSuccess(IFollow data) {
        mActivity.dismissLoadingsDialog();
        mActivity.showToast(R.string.follow_success_tip);
        // The cast requires the returned object to be a Tiezi. refreshData then matches rows by
        // its uid.
        refreshData((Tiezi) data);
    }

    @Override
    public void followError(String message) {
        mActivity.dismissLoadingsDialog();
        mActivity.showToast(message);
    }

    @Override
    public void unFollowSuccess(IFollow data) {
        mActivity.dismissLoadingsDialog();
        mActivity.showToast(R.string.unfollow_success_tip);
        refreshData((Tiezi) data);
    }

    @Override
    public void unFollowError(String message) {
        mActivity.dismissLoadingsDialog();
        showToast(message);
    }
}
