/*
 * Lists shared files page by page and lets the user follow their uploaders and download or open
 * each file. BookstoreFilePresenter fetches the page named by the page counter and answers in
 * getBookFileSuccess or getBookFileError. Those merge rows into mData, redraw the adapter and
 * settle the refresh layout through onLoad. Pull-to-refresh and the publish event restart at page
 * 1, and load-more advances the counter. A download tap first checks the local book database, then
 * either opens an existing copy or asks the server for the user's download allowance before
 * showing the download dialog.
 */
package com.pellebex.ewhale.fragment;

import android.text.TextUtils;
import android.utils.Toast;
import android.view.View;
import android.volley.GsonHttpConnection;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.event.Event;
import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.callback.DownloadCallBack;
import com.pellebex.ewhale.dialog.DownloadDialog;
import com.pellebex.ewhale.dialog.UnZipDialog;
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.ewhale.reader.offline.FileReaderUI;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.databinding.FragmentBookDynamicBinding;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.dto.CheckDownloadCountDto;
import com.pellebex.pellebex.model.dto.DynamicFilekDto;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.contract.discovery.BookstoreFileContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.mvp.presenter.discovery.BookstoreFilePresenter;
import com.pellebex.pellebex.ui.OnDownloadListener;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.ui.bookcase.adapter.DynamicFileAdapter;
import com.pellebex.pellebex.ui.common.activity.BooksActivity;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.utils.ToastHelper;
import com.pellebex.pellebex.utils.listener.FollowUserListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileDynamicTabFm extends BaseMvpFragment<FragmentBookDynamicBinding> implements
        FollowContract.FollowView, BookstoreFileContract.BookstoreFileView {

    private DynamicFileAdapter mAdapter;
    private FollowPresenter mFollowPresenter;
    /**
     * The list the adapter is built with; every later change to rows is made here and followed by
     * a notify call.
     */
    private List<DynamicFilekDto.DataBean> mData = new ArrayList<>();

    private boolean isLoading;
    private boolean success; //是否接口请求成功过
    private UnZipDialog mUnZipDialog;
    /**
     * One-based page of the latest request; page 1 results replace mData, and later pages append
     * to it.
     */
    private int page = 1;
    private BookstoreFilePresenter mBookstoreFilePresenter;

    @Override
    protected Class<FragmentBookDynamicBinding> getBindingClass() {
        return FragmentBookDynamicBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_dynamic;
    }

    @Override
    protected void initView() {
        //竖着的
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new DynamicFileAdapter(getActivity(), mData);
        mBinding.recyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        super.initData();
        // mData starts as an empty list, so this fetches page 1 only while nothing has been
        // loaded.
        if (mData == null || mData.size() <= 0) {
            mBookstoreFilePresenter.getBookFile(page);
        }
    }

    @Override
    protected void initListener() {
        mAdapter.setUserListener(new FollowUserListener<DynamicFilekDto.DataBean>() {
            @Override
            public void onFollow(DynamicFilekDto.DataBean bean) {
                mFollowPresenter.followUser(bean);
            }

            @Override
            public void onUnFollow(DynamicFilekDto.DataBean bean) {
                mFollowPresenter.unFollowUser(bean);
            }

            @Override
            public void onUserAvatarClicked(DynamicFilekDto.DataBean bean) {
                UserInfoMainActivity.startActivity(mContext, bean.getUserId());
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mBookstoreFilePresenter.getBookFile(page);
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is advanced before the request, so getBookFileSuccess sees the page
                // that was asked for when it checks for page 1.
                page++;
                mBookstoreFilePresenter.getBookFile(page);
            }
        });
        mAdapter.setOnDownloadListener(new OnDownloadListener<DynamicFilekDto.DataBean>() {
            @Override
            public void onDownload(DynamicFilekDto.DataBean dataBean) {
                downLoad(dataBean);
            }
        });
    }

    private void showZipDialog(LocalBook localBook) {
        // Reuses one dialog across taps, creating it on first use.
        if (mUnZipDialog == null)
            mUnZipDialog = new UnZipDialog(mContext);
        mUnZipDialog.show(localBook);
    }

    /**
     * Handles a tap on a file row: nothing happens when it has no attachment URL; otherwise the
     * local records matching its download URL decide between opening, unzipping or downloading.
     */
    public void downLoad(final DynamicFilekDto.DataBean mTiezi) {
        QMLog.e("adfdaf", mTiezi.getAid());
        if (TextUtils.isEmpty(mTiezi.getAttachurl())) {
            return;
        }
        List<LocalBook> localBookList = DbLocalBookDao.getInstance().getLocalBookByUrl(mTiezi.getDownloadUrl());

        // Several local copies of the same URL are handed to BooksActivity to choose from.
        if (localBookList.size() > 1) {
            BooksActivity.start(mContext, localBookList);
        } else if (localBookList.size() == 1) {
            LocalBook mLocalBook = localBookList.get(0);
            // A single record counts only when its zip is set: an extracted book opens in the
            // reader by bookPath, otherwise the unzip dialog extracts it; a record without a zip
            // does nothing.
            if (mLocalBook != null && mLocalBook.getZip() != null) {
                if (mLocalBook.getBook() != null) {
                    FileReaderUI.openReaderUI(mContext, mLocalBook.bookPath);
                } else {
                    showZipDialog(mLocalBook);
                }
            }
        } else {
            // With no local copy, the server is sent the file's aid with cid "1", and its reply,
            // parsed as CheckDownloadCountDto, decides between the VIP hint and the download.
            Map<String, String> map = new ArrayMap<>();
            map.put("aid", mTiezi.getAid());
            map.put("cid", "1");
            NetworkUtils.post(this, Common.STATISTIC_DOWNLOAD_COUNT, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
                @Override
                public void onSuccess(String result) {
                    CheckDownloadCountDto msg = JsonUtil.fromJson(result, CheckDownloadCountDto.class);
                    // Status "50000" shows a VIP hint instead of downloading; its right button
                    // opens BuyVipActivity and its left button has no action here. A null reply or
                    // any other status falls through to the download branch.
                    if (msg != null && StringUtil.checkStr(msg.getStatus()) && msg.getStatus().equals("50000")) {
                        new VipHintDialog.Builder(mContext).setData("为缓解服务器带宽压力，当前用户组每天可下载6本，开通vip可以免费无限下载哦,在线阅读不限制", "").
                                setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                    @Override
                                    public void onRightClicked() {
                                        BuyVipActivity.startActivity(mContext);
                                    }

                                    @Override
                                    public void onLeftClicked() {

                                    }
                                }).create();
                    } else {
                        if (mTiezi.getAttachurl() == null) {
                            showErrorToast("下载地址有误");
                            return;
                        }
                        QMLog.e("SAfdf", mTiezi.getDownloadUrl());
                        DownloadDialog mDownloadDialog = new DownloadDialog(mActivity);
                        // The full URL joins the base download URL and the item's relative path
                        // with the platform separator, which on Android is "/", so a relative path
                        // p becomes BASE_DOWNLOAD_URL + "/" + p.
                        mDownloadDialog.setLoadUrl(mTiezi.getAid(), "2", HttpConfig.BASE_DOWNLOAD_URL + File.separator + mTiezi.getDownloadUrl(), mTiezi.getName(), new DownloadCallBack(mActivity));
                        mDownloadDialog.show();
                    }
                }

                @Override
                public void onFail(int type, String error) {
                    ToastHelper.showToast(error);
                }
            });
        }
    }


    /**
     * Stops both the refresh and load-more indicators, then sets load-more by size: 0 turns it
     * off, and any other value, including -1, turns it on. A size of -1 marks an empty or failed
     * page, and past page 1 it also shows a no-more-data toast. For example, an empty page 3 gives
     * onLoad(-1), a toast, and load-more left enabled.
     */
    private void onLoad(int size) {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        if (size == 0) {
            mBinding.refreshLayout.setEnableLoadMore(false);
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true);
        }
        if (page != 1) {
            if (size == -1) {
                Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        String key = event.getKey();
        // Switching on a String throws on a null key, so every event here must carry a key.
        switch (key) {
            case "HOME_NESTED_SCROLLING_ENABLED_EVENT":
                mBinding.recyclerView.setNestedScrollingEnabled((Boolean) event.getData());
                break;
            case "PUBLISH_FILE_SUCCESS":
                // A newly published file triggers a reload from page 1, which replaces the current
                // rows.
                page = 1;
                mBookstoreFilePresenter.getBookFile(page);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        QMLog.e("TAG", "文件onDestroyView");
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Both presenters are kept in fields and registered with the base class; their results
        // come back through the view callbacks below.
        presenters.add(mFollowPresenter = new FollowPresenter(this));
        presenters.add(mBookstoreFilePresenter = new BookstoreFilePresenter(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        QMLog.e("TAG", "文件onDestroy");
    }

    @Override
    public void followSuccess(IFollow follow) {
        showSuccessToast(R.string.follow_success_tip);
        // Marks every row by the followed user as followed, matching each row's uid against the
        // user id, and redraws only those rows.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getUid().equals(follow.getUserId())) {
                mData.get(i).setAttention("1");
                mAdapter.notifyItemChanged(i);
            }
        }

    }

    @Override
    public void followError(String error) {
        showErrorToast(error);
    }

    @Override
    public void unFollowSuccess(IFollow follow) {
        showSuccessToast("取消关注成功");

        // Same row walk as followSuccess, setting the flag to "0".
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getUid().equals(follow.getUserId())) {
                mData.get(i).setAttention("0");
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void unFollowError(String error) {
        showErrorToast(error);
    }

    @Override
    public void getBookFileSuccess(List<DynamicFilekDto.DataBean> model) {
        isLoading = false;
        success = true;
        // When CheckUtil.isNull reports the model as null, the method stops here, before mData,
        // the empty view or onLoad are touched.
        if (CheckUtil.isNull(model)) {
            return;
        }
        // Page 1 replaces the old rows, so a refresh or reload shows a fresh list.
        if (page == 1)
            mData.clear();
        if (model != null && model.size() > 0) {
            mData.addAll(model);
            mAdapter.notifyDataSetChanged();
            onLoad(model.size());
        } else {
            mAdapter.notifyDataSetChanged();
            // An empty page keeps the existing rows and reports -1 to onLoad.
            onLoad(-1);
        }
        // The empty view follows the total row count, not just this page's rows.
        if (mData.size() == 0) {
            mBinding.llNodata.setVisibility(View.VISIBLE);
        } else {
            mBinding.llNodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBookFileError(String error) {
        isLoading = false;
        // Errors containing 已经删除 are not toasted, but onLoad(-1) still runs so the indicators
        // stop.
        if (!error.contains("已经删除"))
            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
        onLoad(-1);
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

}
