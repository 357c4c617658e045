/*
 * Shows a paged list of DianZanTieZi entries for the user whose "uid" comes in the fragment
 * arguments. Pages arrive by two routes. PageListLayout calls request with its own listener, and
 * that reply goes back to it. The adapter's page buttons call loadData with a null listener, which
 * shows a loading dialog and replaces the list with the chosen page. Follow and unfollow go
 * through FollowPresenter, whose callbacks flip the attention flag on every row of that user. The
 * host activity is cast to BaseUI, so it must be one.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.volley.GsonHttpConnection;

import butterknife.BindView;

import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.model.bean.DianZanTieZi;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.DianZanTieZiMsg;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.ui.mine.adapter.DigAdapter;
import com.pellebex.pellebex.utils.CheckUtils;
import com.pellebex.pellebex.utils.listener.FollowUserListener;
import com.pellebex.pellebex.widget.PageListLayout;

public class DianZanFragment extends BaseFragment implements PageListLayout.OnRequestCallBack, FollowContract.FollowView {

    @BindView(R.id.page_list_layout)
    PageListLayout mPageListLayout;
    private String uid;
    private BaseUI ui;
    private DigAdapter mAdapter;
    private PagesListener mPageListener;
    private FollowPresenter mFollowPresenter;

    @Override
    protected void getData(Bundle bundle) {
        super.getData(bundle);
        // The bundle must carry "uid"; every request below sends it.
        uid = bundle.getString("uid");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mFollowPresenter = new FollowPresenter(this);
        // A host activity that is not a BaseUI throws ClassCastException here.
        ui = (BaseUI) getActivity();

        mAdapter = new DigAdapter(getActivity());
        mPageListLayout.setAdapter(mAdapter);
        mAdapter.setSelect(false);
        mPageListLayout.setIsLoadMoreEnable(true);
        mPageListLayout.setOnRequestCallBack(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads each time the fragment resumes, not only the first time.
        mPageListLayout.loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFollowPresenter != null) {
            // Detaching stops the presenter from calling back into this fragment after it is
            // destroyed.
            mFollowPresenter.detachView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dian_zan;
    }

    @Override
    protected void initListener() {
        // Both follow actions show a loading dialog that the matching success or error callback
        // dismisses.
        mAdapter.setUserListener(new FollowUserListener<DianZanTieZi.DataBeanX.DataBean>() {
            @Override
            public void onFollow(DianZanTieZi.DataBeanX.DataBean dataBean) {
                mActivity.showLoadingDialog();
                mFollowPresenter.followUser(dataBean);
            }

            @Override
            public void onUnFollow(DianZanTieZi.DataBeanX.DataBean dataBean) {
                mActivity.showLoadingDialog();
                mFollowPresenter.unFollowUser(dataBean);
            }

            @Override
            public void onUserAvatarClicked(DianZanTieZi.DataBeanX.DataBean dataBean) {
                UserInfoMainActivity.startActivity(mContext, dataBean.getUserId());
            }
        });

        mPageListener = new PagesListener() {
            @Override
            public void pageUp(int nNowPage) {
                // On page 1 there is nothing before it; otherwise the previous page replaces the
                // list through the null-listener path.
                if (nNowPage == 1)
                    ui.showToast("没有上一页了");
                else
                    loadData(nNowPage - 1, null);
            }

            @Override
            public void pageNext(int nNowPage, int nAllPages) {
                // When the current page is the last one a toast is shown; for example on page 3 of
                // 3 nothing is loaded.
                if (nNowPage == nAllPages)
                    ui.showToast("没有下一页了");
                else
                    loadData(nNowPage + 1, null);
            }

            @Override
            public void btnOk(String string, int nAllPages) {
                if (TextUtils.isEmpty(string))
                    return;
                // Text that is not a number and pages outside 1..nAllPages are rejected.
                int size = CheckUtils.parseInt(string);
                if (size < 1 || size > nAllPages) {
                    ui.showToast("没有当前页");
                    return;
                }
                loadData(size, null);
            }
        };
        mAdapter.setPagesListener(mPageListener);
    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        // The string returned by DataProvider is passed straight back to PageListLayout.
        return loadData(page, listener);
    }

    private String loadData(int page, GsonHttpConnection.OnResultListener listener) {
        // A null listener means a page-button load, which shows its own dialog; PageListLayout
        // loads rely on the layout's own feedback.
        if (listener == null)
            ui.showLoadingDialog(false, true);

        return DataProvider.getOtherDianZanTieZi(this, page, uid, new GsonHttpConnection.OnResultListener<DianZanTieZiMsg>() {
            @Override
            public void onSuccess(DianZanTieZiMsg msg) {
                if (listener != null) {
                    // Page, total and page size come back as strings and are parsed here; text that
                    // is not a number throws inside the callback. total counts posts, so the page
                    // count is rounded up from it by the page size.
                    int pageSize = Integer.parseInt(msg.getPageBean().getPagesize());
                    // Example: total 45 and pagesize 20 give (45 + 19) / 20 = 3 pages, and total
                    // 40 gives exactly 2.
                    mAdapter.setPage(Integer.parseInt(msg.getPageBean().getPage()), (Integer.parseInt(msg.getPageBean().getTotal()) + pageSize - 1) / pageSize);
                    listener.onSuccess(msg);
                } else {
                    ui.closeLoadingDialog();
                    // The chosen page replaces the list instead of being appended.
                    mAdapter.clear();
                    mAdapter.addAll(msg.getList());
                    // This path records the requested page number and leaves the total page count
                    // as the last PageListLayout load set it.
                    mAdapter.setPage(page);
                    // Scrolling to position 0 makes the new page start at its first row.
                    mPageListLayout.getRecyclerView().scrollToPosition(0);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (listener != null) {
                    // Failures on the PageListLayout route are passed on for the layout to handle;
                    // page-button failures only close the dialog.
                    listener.onFail(code, msg);
                } else {
                    ui.closeLoadingDialog();
                }
            }
        });
    }

    /**
     * Every row whose user id matches is flipped, since one user can appear on several rows. "1"
     * becomes "0", and any other value, null included, becomes "1".
     */
    private void refreshData(DianZanTieZi.DataBeanX.DataBean t) {
        for (int i = 0; i < mAdapter.getAll().size(); i++) {
            DianZanTieZi.DataBeanX.DataBean item = mAdapter.getAll().get(i);
            if (TextUtils.equals(item.getUserId(), t.getUserId())) {
                String attention = item.getAttention();
                if (TextUtils.equals(attention, "1")) {
                    attention = "0";
                } else {
                    attention = "1";
                }
                item.setAttention(attention);
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void followSuccess(IFollow follow) {
        mActivity.dismissLoadingsDialog();
        mActivity.showToast(R.string.follow_success_tip);
        // The cast assumes the presenter returns the same DianZanTieZi item that was passed to
        // followUser.
        refreshData((DianZanTieZi.DataBeanX.DataBean) follow);
        mAdapter.notifyDataSetChanged();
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
        // The flag flips again here, so an unfollowed "1" row reads "0".
        refreshData((DianZanTieZi.DataBeanX.DataBean) follow);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void unFollowError(String error) {
        mActivity.dismissLoadingsDialog();
        mActivity.showToast(error);
    }
}
