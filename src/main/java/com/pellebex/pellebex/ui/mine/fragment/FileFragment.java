/*
 * Shows a list of downloadable files in one of three modes chosen by the creation argument: the
 * current account's files, files from followed users, or all files. List, follow and download
 * requests go through three presenters, whose callbacks land back in the view methods below, which
 * then update the adapters. The mode fixes the uid sent with every list request and which of two
 * adapters is created. Listeners are wired only for the adapter that exists, so initView must run
 * before initListener. A file click needs VIP status before a download is prepared, and a
 * successful preparation opens a download dialog.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.dialog.ConfirmDialog;
import com.cybetix.bubblelib.listener.OnItemClickListener;
import com.cybetix.bubblelib.listener.OnItemLongClickListener;
import com.cybetix.bubblelib.log.QLog;
import com.cybetix.bubblelib.utils.cache.CacheManager;
import com.pellebex.ewhale.callback.DownloadCallBack;
import com.pellebex.ewhale.dialog.DownloadDialog;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.FragmentFileBinding;
import com.pellebex.pellebex.dialog.DialogManager;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.dto.AllFileDto;
import com.pellebex.pellebex.model.dto.IDownloadDto;
import com.pellebex.pellebex.model.dto.PageDto;
import com.pellebex.pellebex.mvp.contract.common.DownloadContract;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.contract.mine.AllFileContract;
import com.pellebex.pellebex.mvp.presenter.AllFilePresenter;
import com.pellebex.pellebex.mvp.presenter.common.DownloadPresenter;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.ui.common.adapter.MultiplePageAdapter;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.ui.mine.adapter.AllFileAdapter;
import com.pellebex.pellebex.ui.mine.adapter.FileAdapter;
import com.pellebex.pellebex.utils.CheckUtils;
import com.pellebex.pellebex.utils.listener.FollowUserListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.List;

public class FileFragment extends BaseMvpFragment<FragmentFileBinding> implements AllFileContract.AllFileView,
        FollowContract.FollowView, DownloadContract.DownloadView {
    /**
     * Mode values passed to newInstance; the chosen one is kept in mFrom and compared in initView,
     * setData and the long-click handler.
     */
    public static final int FROM_MY = 1;
    public static final int FROM_MY_FOLLOW = 2;
    public static final int FROM_ALL = 3;
    private static final String EXTRA_FROM = "from";
    private static final int REQUEST_CODE_DOWNLOAD_AD = 1;
    /**
     * Defaults to FROM_MY when the fragment has no arguments bundle.
     */
    private int mFrom = FROM_MY;
    /**
     * At most one of mAdapter and mAllFileAdapter is non-null after initView: FROM_ALL creates
     * mAllFileAdapter, the other two modes create mAdapter. The null checks throughout pick the
     * one in use.
     */
    private FileAdapter mAdapter;
    private AllFileAdapter mAllFileAdapter;
    private AllFilePresenter mAllFilePresenter;
    private FollowPresenter mFollowPresenter;
    /**
     * Paging state from the latest list response that carried page info; it stays null until such
     * a response arrives, and the load-more handlers read it.
     */
    private PageDto mPage;
    /**
     * Owner filter sent with every list request: "all" for FROM_ALL, "friend" for FROM_MY_FOLLOW,
     * or the current account's uid for FROM_MY.
     */
    private String mUid = "all";
    private DownloadPresenter mDownloadPresenter;
    /**
     * File from the last item click, kept so onActivityResult can retry its download.
     */
    private AllFileDto.DataBean mFile;

    /**
     * Puts the mode into the arguments bundle, where init reads it back; arguments are kept when
     * the fragment is recreated.
     */
    public static FileFragment newInstance(int from) {
        Bundle args = new Bundle();
        FileFragment fragment = new FileFragment();
        args.putInt(EXTRA_FROM, from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Each presenter gets this fragment as its view, and the fields keep references so the
        // listeners can call them directly.
        presenters.add(mAllFilePresenter = new AllFilePresenter(this));
        presenters.add(mFollowPresenter = new FollowPresenter(this));
        presenters.add(mDownloadPresenter = new DownloadPresenter(this));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // If arguments exist but lack the key, getInt returns 0, which no case in initView
        // matches, so both adapters stay null and mUid stays "all".
        mFrom = getArguments() == null ? FROM_MY : getArguments().getInt(EXTRA_FROM);
    }

    @Override
    protected Class<FragmentFileBinding> getBindingClass() {
        return FragmentFileBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        switch (mFrom) {
            case FROM_ALL:
                mUid = "all";
                mAllFileAdapter = new AllFileAdapter(mContext, this);
                mBinding.recyclerView.setAdapter(mAllFileAdapter);
                break;
            case FROM_MY_FOLLOW:
                mUid = "friend";
                mAdapter = new FileAdapter(mContext, this);
                mBinding.recyclerView.setAdapter(mAdapter);
                // Load-more is turned off in both FileAdapter modes; paging there goes through the
                // adapter's page controls, and each response replaces the list.
                mBinding.refreshLayout.setEnableLoadMore(false);
                break;
            case FROM_MY:
                mAdapter = new FileAdapter(mContext, this);
                // The uid is read once, when the view is built.
                mUid = AccountInfoManager.getInstance().getCurrentAccountUId();
                mBinding.recyclerView.setAdapter(mAdapter);
                mBinding.refreshLayout.setEnableLoadMore(false);
                break;
        }
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load always asks for page 1; the reply arrives in getAllFilesSuccess or
        // getAllFilesError.
        mAllFilePresenter.getAllFiles(mUid, 1);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Default refresh and load-more listener. In FROM_ALL mode the registration further down
        // takes its place, so this one serves the two FileAdapter modes, where only refresh can
        // fire.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops at the last page: with page 3 of 3 no request is made, while page 2 of 3
                // requests page 3.
                if (mPage.getPage() == mPage.getTotalPage()) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mAllFilePresenter.getAllFiles(mUid, mPage.getPage() + 1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mAllFilePresenter.getAllFiles(mUid, 1);
            }
        });

        // Wiring for the FROM_MY and FROM_MY_FOLLOW modes.
        if (mAdapter != null) {
            mAdapter.setUserListener(new FollowUserListener<AllFileDto.DataBean>() {
                @Override
                public void onFollow(AllFileDto.DataBean follow) {
                    mFollowPresenter.followUser(follow);
                }

                @Override
                public void onUnFollow(AllFileDto.DataBean follow) {
                    mFollowPresenter.unFollowUser(follow);
                }

                @Override
                public void onUserAvatarClicked(AllFileDto.DataBean user) {
                    UserInfoMainActivity.startActivity(mContext, user.getUserId());
                }
            });
            mAdapter.setOnItemClickListener(new OnItemClickListener<AllFileDto.DataBean>() {
                @Override
                public void onItemClicked(List<AllFileDto.DataBean> data, int position) {
                    // Stored before the VIP check so that a later retry in onActivityResult
                    // downloads the same file.
                    mFile = data.get(position);
                    // Non-VIP users only get a dialog; its right button opens the VIP purchase
                    // screen and its left button does nothing.
                    if (!AccountInfoManager.getInstance().isVip()) {
                        DialogManager.showNeedVipConfirmDialog(mActivity, "开通vip一键解锁", "", new VipHintDialog.OnVipHintDialogListener() {
                            @Override
                            public void onLeftClicked() {

                            }

                            @Override
                            public void onRightClicked() {
                                BuyVipActivity.startActivity(mContext);
                            }
                        });
                    } else {
                        // For VIP users useDownloadCount is called before the download is
                        // prepared; the presenter answers through prepareDownloadSuccess,
                        // prepareDownloadNeedVip or prepareDownloadError.
                        AccountInfoManager.getInstance().useDownloadCount();
                        mDownloadPresenter.prepareDownload(data.get(position), "1");
                    }
                }
            });
            // Previous, next and direct page choices all reload the list for the given page
            // number; setData then replaces the rows and scrolls back to the top.
            mAdapter.setOnPageListener(new MultiplePageAdapter.OnPageListener() {
                @Override
                public void onPre(int page) {
                    mAllFilePresenter.getAllFiles(mUid, page);
                }

                @Override
                public void onNext(int page) {
                    mAllFilePresenter.getAllFiles(mUid, page);
                }

                @Override
                public void onPage(int page) {
                    mAllFilePresenter.getAllFiles(mUid, page);
                }
            });
            mAdapter.setOnItemLongClickListener(new OnItemLongClickListener<AllFileDto.DataBean>() {
                @Override
                public void onItemLongClicked(final List<AllFileDto.DataBean> data, final int position) {
                    // Deletion is offered only in FROM_MY mode; long clicks in the other modes do
                    // nothing.
                    if (mFrom == FROM_MY) {
                        new ConfirmDialog.Builder()
                                .autoDismiss(true)
                                .cancelEnable(true)
                                .setContent("是否删除该文件？")
                                .setNegativeText("确定")
                                .setPositiveText("取消")
                                .setNegativeClickListener(new ConfirmDialog.OnNegativeClickListener() {
                                    @Override
                                    public void onNegativeClick(ConfirmDialog dialog, View view) {
                                        // The position travels with the request so that
                                        // deleteMyFileSuccess can remove the same row once the
                                        // server confirms.
                                        mAllFilePresenter.deleteMyFile(data.get(position).getAid(), position);
                                    }
                                })
                                .build()
                                .show(getFragmentManager());
                    }
                }
            });
        }

        // FROM_ALL mode pages by scrolling, and later pages are appended. CheckUtils works out the
        // last page and the current page number from mPage.
        if (mAllFileAdapter != null) {
            mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    if (CheckUtils.isLastPage(mPage)) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mAllFilePresenter.getAllFiles(mUid, CheckUtils.getPage(mPage) + 1);
                    }
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    mAllFilePresenter.getAllFiles(mUid, 1);
                }
            });
            mAllFileAdapter.setUserListener(new FollowUserListener<AllFileDto.DataBean>() {
                @Override
                public void onFollow(AllFileDto.DataBean follow) {
                    mFollowPresenter.followUser(follow);
                }

                @Override
                public void onUnFollow(AllFileDto.DataBean follow) {
                    mFollowPresenter.unFollowUser(follow);
                }

                @Override
                public void onUserAvatarClicked(AllFileDto.DataBean user) {
                    UserInfoMainActivity.startActivity(mContext, user.getUserId());
                }
            });
            // Same VIP gate and download flow as for mAdapter above.
            mAllFileAdapter.setOnItemClickListener(new OnItemClickListener<AllFileDto.DataBean>() {
                @Override
                public void onItemClicked(List<AllFileDto.DataBean> data, int position) {
                    mFile = data.get(position);
                    if (!AccountInfoManager.getInstance().isVip()) {
                        DialogManager.showNeedVipConfirmDialog(mActivity, "开通vip一键解锁", "", new VipHintDialog.OnVipHintDialogListener() {
                            @Override
                            public void onLeftClicked() {
                            }

                            @Override
                            public void onRightClicked() {
                                BuyVipActivity.startActivity(mContext);
                            }
                        });
                    } else {
                        AccountInfoManager.getInstance().useDownloadCount();
                        mDownloadPresenter.prepareDownload(data.get(position), "1");
                    }
                }
            });
        }
    }

    @Override
    public void getAllFilesSuccess(AllFileDto dto) {
        // Both refresh and load-more indicators are finished, whichever of them started the
        // request.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        setData(dto);
    }

    /**
     * In FROM_ALL mode the flag given to setData is true for page 1 or when the response lacks
     * page info, and false for later pages reached by load-more. The other modes always pass true,
     * hand the page info to the adapter for its page controls, and scroll to the first row.
     */
    private void setData(AllFileDto dto) {
        if (mFrom == FROM_ALL) {
            if (dto.getPage() != null) {
                mPage = dto.getPage();
                mAllFileAdapter.setData(dto.getData(), mPage.getPage() == 1);
            } else {
                mAllFileAdapter.setData(dto.getData(), true);
            }
        } else {
            if (dto.getPage() != null) {
                mPage = dto.getPage();
                mAdapter.setPage(mPage);
                mAdapter.setData(dto.getData(), true);
            } else {
                mAdapter.setData(dto.getData(), true);
            }
            mBinding.recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void getAllFilesError(String msg) {
        // Only the indicators are stopped so the user can pull again; the message is not shown.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void deleteMyFileSuccess(int position) {
        QLog.e("删除文件" + position);
        // Removes the row from whichever adapter exists.
        if (mAdapter != null) {
            mAdapter.remove(position);
        }
        if (mAllFileAdapter != null) {
            mAllFileAdapter.remove(position);
        }
        showSuccessToast("删除成功");
    }

    @Override
    public void deleteMyFileError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void followSuccess(IFollow follow) {
        showSuccessToast("关注成功");
        if (mAdapter != null) {
            // Sets attention to "1" on every row whose user id matches, since one user may own
            // several files, and redraws each changed row.
            List<AllFileDto.DataBean> data = mAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).getUserId(), follow.getUserId())) {
                    data.get(i).setAttention("1");
                    mAdapter.notifyItemChanged(i);
                }
            }
        }
        if (mAllFileAdapter != null) {
            List<AllFileDto.DataBean> data = mAllFileAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).getUserId(), follow.getUserId())) {
                    data.get(i).setAttention("1");
                    mAllFileAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void followError(String msg) {
        showErrorToast(msg);

    }

    @Override
    public void unFollowSuccess(IFollow follow) {
        // Same scan as followSuccess, but it sets attention to "0".
        showSuccessToast("取消关注成功");
        if (mAdapter != null) {
            List<AllFileDto.DataBean> data = mAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).getUserId(), follow.getUserId())) {
                    data.get(i).setAttention("0");
                    mAdapter.notifyItemChanged(i);
                }
            }
        }
        if (mAllFileAdapter != null) {
            List<AllFileDto.DataBean> data = mAllFileAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).getUserId(), follow.getUserId())) {
                    data.get(i).setAttention("0");
                    mAllFileAdapter.notifyItemChanged(i);
                }
            }
        }

    }

    @Override
    public void unFollowError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void prepareDownloadNeedVip() {
        // Builds a hint dialog whose right button opens the VIP purchase screen.
        new VipHintDialog.Builder(mContext)
                .setData("为缓解服务器带宽压力，当前用户组每天可下载6本，开通vip可以免费无限下载哦,在线阅读不限制"
                        , "").setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
            @Override
            public void onLeftClicked() {

            }

            @Override
            public void onRightClicked() {
                BuyVipActivity.startActivity(mContext);
            }
        }).create();
    }

    @Override
    public void prepareDownloadError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public <T extends IDownloadDto> void prepareDownloadSuccess(T download) {
        QMLog.e("SAfdf", download.getDownloadUrl());
        DownloadDialog dialog = new DownloadDialog(mActivity);
        // The full URL joins HttpConfig.BASE_DOWNLOAD_URL and the relative download path with
        // File.separator, which is "/" on Android.
        dialog.setLoadUrl(download.getAid(), "2", HttpConfig.BASE_DOWNLOAD_URL + File.separator + download.getDownloadUrl(),
                download.getName(), new DownloadCallBack(mActivity));
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When this request returns RESULT_OK, 4 is stored under "DOWNLOAD_COUNT" and the download
        // of mFile, the file last clicked, is prepared again.
        if (requestCode == REQUEST_CODE_DOWNLOAD_AD && resultCode == Activity.RESULT_OK) {
            CacheManager.putInteger("DOWNLOAD_COUNT", 4);
            mDownloadPresenter.prepareDownload(mFile, "1");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_file;
    }
}
