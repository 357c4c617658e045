/*
 * Shows paged file search results in a refreshable list, with follow and unfollow buttons for each
 * uploader and a download action for each file. Paging works as in the book-list search: mPage
 * holds the last page received, the keyword comes from the arguments or a SEARCH_RESULT event, and
 * onResume reloads page 1. Follow replies from FollowPresenter flip the attention flag of the
 * matching row. A download first checks local books stored under the file's download URL and then
 * opens them, unzips them or lists them. With no local copy it asks the server to count the
 * download and then shows either a VIP hint or a download dialog.
 */
package com.pellebex.pellebex.ui.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.databinding.FragmentSearchFileBinding;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.dto.CheckDownloadCountDto;
import com.pellebex.pellebex.model.dto.SearchFileDto;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.contract.common.SearchFileContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.mvp.presenter.common.SearchFilePresenter;
import com.pellebex.pellebex.ui.OnDownloadListener;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.ui.common.activity.BooksActivity;
import com.pellebex.pellebex.ui.common.adapter.SearchFileAdapter;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.utils.ToastHelper;
import com.pellebex.pellebex.utils.listener.FollowUserListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.List;
import java.util.Map;

public class SearchFileFragment extends
        BaseMvpFragment<FragmentSearchFileBinding> implements
        FollowContract.FollowView,SearchFileContract.SearchFileView {

    private SearchFileAdapter mAdapter;

    private String mSort = "postdate";

    /**
     * Last page received; load-more requests mPage + 1, and getSearchFilesSuccess stores the page
     * that came back.
     */
    private int mPage = 1;

    /**
     * Search term sent with every page request; set from the arguments and replaced by
     * SEARCH_RESULT events.
     */
    private String mKeyword;

    private FollowPresenter mFollowPresenter;

    private SearchFilePresenter mSearchFilePresenter;

    @Override
    protected Class<FragmentSearchFileBinding> getBindingClass() {
        return FragmentSearchFileBinding.class;
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);

        // Expects a "keyword" string in the arguments bundle; without it mKeyword stays null until
        // an event sets it.
        mKeyword = bundle.getString("keyword");

    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        // Both presenters go into the list the base class is given.
        list.add(mFollowPresenter = new FollowPresenter(this));
        list.add(mSearchFilePresenter = new SearchFilePresenter(this));
    }


    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new SearchFileAdapter(mContext);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Text shown in the empty view when a search finds no files.
        mBinding.tvTip.setText("没有搜到文件哦~");
    }

    @Override
    protected void initListener() {
        mAdapter.setUserListener(new FollowUserListener<SearchFileDto>() {
            @Override
            public void onFollow(SearchFileDto user) {
                // The presenter answers through followSuccess or followError, which update the row
                // by user id.
                mFollowPresenter.followUser(user);
            }

            @Override
            public void onUnFollow(SearchFileDto user) {
                mFollowPresenter.unFollowUser(user);
            }

            @Override
            public void onUserAvatarClicked(SearchFileDto user) {
                UserInfoMainActivity.startActivity(mContext, user.getUserId());
            }
        });
        mBinding.layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is not advanced here; only a successful reply moves it, so a failed
                // load-more retries the same page.
                mSearchFilePresenter.getSearchFiles(mKeyword, mPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the counter to 1 within the request, so the page 1 reply clears the old
                // rows.
                mSearchFilePresenter.getSearchFiles(mKeyword, mPage = 1);
            }
        });
        mAdapter.setOnDownloadListener(new OnDownloadListener<SearchFileDto>() {
            @Override
            public void onDownload(SearchFileDto data) {
                downLoad(data);
            }
        });
    }
    /**
     * Created on first use and reused for every later zip book.
     */
    private UnZipDialog mUnZipDialog;
    private void showZipDialog(LocalBook book) {
        if (mUnZipDialog == null) {
            mUnZipDialog = new UnZipDialog(mContext);
        }
        mUnZipDialog.show(book);
    }
    /**
     * Download entry point for one result row, keyed on local books stored under its download URL.
     * Several matches open the book list screen. One match opens the reader if its book file is
     * set, or the unzip dialog if only its zip is set. No match goes to the server check below.
     */
    public void downLoad(SearchFileDto mTiezi) {
        QMLog.e("adfdaf", mTiezi.getAid());
        // Rows without an attachment URL are ignored before any lookup.
        if (TextUtils.isEmpty(mTiezi.getAttachurl())) {
            return;
        }

        List<LocalBook> localBookByUrl = DbLocalBookDao.getInstance().getLocalBookByUrl(mTiezi.getDownloadUrl());
        if (localBookByUrl.size() > 1) {
            BooksActivity.start(mContext, localBookByUrl);
        } else if (localBookByUrl.size() == 1) {
            LocalBook localBook = localBookByUrl.get(0);
            // A single match that is null, or that has neither a book nor a zip, does nothing.
            if (localBook == null) return;
            if (localBook.getBook() != null) {
                FileReaderUI.openReaderUI(mActivity, localBook.bookPath);
            } else if (localBook.getZip() != null) {
                showZipDialog(localBook);
            }
        } else {
            // Sends the aid with cid "1" to the download-count endpoint; the reply decides which
            // dialog opens.
            Map<String, String> map = new ArrayMap<>();
            map.put("aid", mTiezi.getAid());
            map.put("cid", "1");
            NetworkUtils.post(this, Common.STATISTIC_DOWNLOAD_COUNT, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
                @Override
                public void onSuccess(String data) {
                    CheckDownloadCountDto dto = JsonUtil.fromJson(data, CheckDownloadCountDto.class);
                    // Status "50000" in the parsed reply selects the VIP hint; any other reply,
                    // including one that fails to parse into a dto, goes to the download dialog.
                    if (dto != null && StringUtil.checkStr(dto.getStatus()) && dto.getStatus().equals("50000")) {
                        new VipHintDialog.Builder(mContext)
                                .setData("为缓解服务器带宽压力，当前用户组每天可下载6本，开通vip可以免费无限下载哦,在线阅读不限制",
                                        "")
                                .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                    @Override
                                    public void onLeftClicked() {
                                    }

                                    @Override
                                    public void onRightClicked() {
                                        //跳到购买vip界面
                                        BuyVipActivity.startActivity(mContext);
                                    }
                                })
                                .create();
                    } else {
                        if (mTiezi.getAttachurl() == null) {
                            showErrorToast("下载地址有误");
                            return;
                        }
                        QMLog.e("SAfdf", mTiezi.getDownloadUrl());
                        DownloadDialog downloadDialog = new DownloadDialog(mActivity);
                        // The full URL is the base download URL, then the platform file separator,
                        // then the row's download path; the aid and name go with it to the dialog.
                        downloadDialog.setLoadUrl(mTiezi.getAid(), HttpConfig.BASE_DOWNLOAD_URL + File.separator + mTiezi.getDownloadUrl(),
                                mTiezi.getName(), new DownloadCallBack(mActivity));
                        downloadDialog.show();
                    }
                }

                @Override
                public void onFail(int failType, String message) {
                    // Only a toast; no dialog opens when the count request fails.
                    ToastHelper.showToast(message);
                }
            });
        }
    }
    /**
     * Stops both the refresh and the load-more animations, since one reply may answer either
     * gesture.
     */
    private void finishRefresh(){
        mBinding.layoutRefresh.finishRefresh();
        mBinding.layoutRefresh.finishLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page on every resume.
        mSearchFilePresenter.getSearchFiles(mKeyword, mPage = 1);
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "SEARCH_RESULT":
                mKeyword = (String) event.getData();
                mPage = 1;
                // Only a visible fragment fetches at once; a hidden one keeps the new keyword and
                // reloads page 1 in onResume.
                if (getUserVisibleHint())
                    mSearchFilePresenter.getSearchFiles(mKeyword, mPage);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_file;
    }

    /**
     * Finds the first row whose uid equals the followed user's id, flips its attention flag and
     * redraws only that row. For example "0" becomes "1", and any value other than "1" also
     * becomes "1".
     */
    @Override
    public void followSuccess(IFollow data) {
        dismissLoading();
        showSuccessToast(R.string.follow_success_tip);
        List<SearchFileDto> searchUsers = mAdapter.getAll();
        for (int i = 0; i < searchUsers.size(); i ++){
            if (searchUsers.get(i).getUid().equals(data.getUserId())){
                searchUsers.get(i).setAttention(searchUsers.get(i).getAttention().equals("1")?"0":"1");
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void followError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    public void unFollowSuccess(IFollow data) {
        dismissLoading();
        showSuccessToast("取消关注成功");
        // Flips the flag the same way as followSuccess instead of setting "0", so the row ends
        // opposite to whatever it held; only the first matching row changes.
        for (int i = 0; i < mAdapter.getAll().size(); i++) {
            if (mAdapter.getAll().get(i).getUid().equals(data.getUserId())) {
                mAdapter.getAll().get(i).setAttention(mAdapter.getAll().get(i).getAttention().equals("1") ? "0" : "1");
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
        QMLog.e("afddfa", "取消关注");
    }

    @Override
    public void unFollowError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    /**
     * Page 1 clears the adapter and later pages append. The toast and the empty view appear only
     * when the adapter is empty after appending, so an empty later page keeps the earlier rows on
     * screen.
     */
    @Override
    public void getSearchFilesSuccess(int page, List<SearchFileDto> data) {
        finishRefresh();
        dismissLoading();
        mPage = page;
        if (page == 1) {
            mAdapter.clear();
        }
        mBinding.llEmpty.setVisibility(View.GONE);
        mAdapter.addAll(data);
        if (mAdapter.getAll() == null || mAdapter.getAll().size() == 0){
            showErrorToast("目前搜索不到哦");
            mBinding.llEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only ends the animations and the loading indicator: no toast, the empty view stays as it
     * was, and mPage stays put so a retry asks for the same page.
     */
    @Override
    public void getSearchFilesError(String msg) {
        dismissLoading();
        finishRefresh();
    }
}
