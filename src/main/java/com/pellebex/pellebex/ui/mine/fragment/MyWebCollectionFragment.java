/*
 * Shows the user's saved web pages one page at a time, with up, next and jump-to-page controls
 * plus pull-to-refresh. Every fetch goes through CollectWebPresenter.getCollectWeb.
 * getCollectWebSuccess replaces the adapter's rows and takes mPage and mTotalPage from the
 * server's page data. Edit mode and deletion are driven by events: an edit-state event toggles
 * selection on the adapter, and a delete event posts the selected ids to the server and then
 * reloads page one. mPage is shared by the navigation buttons and the success callback, which
 * overwrites it with the page the server reports.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.utils.Log;
import android.view.View;
import android.volley.GsonHttpConnection;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.listener.SingleListener;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.databinding.FragmentMyWebcolletBinding;
import com.j256.ormlite.dao.Dao;
import com.pellebex.pellebex.model.bean.WebCollectionItem;
import com.pellebex.pellebex.model.db.SqliteOpenHelper;
import com.pellebex.pellebex.model.dto.PageDto;
import com.pellebex.pellebex.model.dto.WebCollectDto;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.mvp.contract.mine.ICollectWebContract;
import com.pellebex.pellebex.mvp.presenter.mine.CollectWebPresenter;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.mine.adapter.WebCollectionAdapter;
import com.pellebex.pellebex.utils.ToastHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的网页收藏
 */

public class MyWebCollectionFragment extends BaseMvpFragment<FragmentMyWebcolletBinding> implements ICollectWebContract.CollectWebView {

    private static final String TAG = "MyWebCollectionFragment";
    private WebCollectionAdapter mAdapter;
    private CollectWebPresenter mCollectWebPresenter;
    /**
     * The current page, starting at 1. The navigation buttons change it before a request, and
     * getCollectWebSuccess overwrites it.
     */
    private int mPage = 1;
    /**
     * Stays 0 until the first successful response supplies a total.
     */
    private int mTotalPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_webcollet;
    }

    @Override
    protected Class<FragmentMyWebcolletBinding> getBindingClass() {
        return FragmentMyWebcolletBinding.class;
    }

    @Override
    protected void initView() {
        mAdapter = new WebCollectionAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The list starts outside selection mode.
        mAdapter.setSelect(false);
    }

    @Override
    protected void initData() {
        super.initData();
        if (mAdapter != null) {
            mAdapter.setSelect(false);
        }
        // mCollectWebPresenter must already exist at this point; createPresenter creates it.
        mCollectWebPresenter.getCollectWeb(1, "");
    }


    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void initListener() {
        // Only pull-to-refresh is enabled, and paging is done with the llPage controls.
        mBinding.layoutRefresh.setEnableLoadMore(false);
        mBinding.layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mCollectWebPresenter.getCollectWeb(1,"");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                // Rows are cleared before the request, so old rows are gone while page 1 loads.
                mAdapter.removeAll();
                mCollectWebPresenter.getCollectWeb(1, "");
            }


        });

        mBinding.tvBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.tvBack.setVisibility(View.GONE);
                mCollectWebPresenter.getCollectWeb(1, "");
            }
        });

        //跳转上一页
        mBinding.llPage.tvUp.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Page 1 is the lower limit. At page 1 no request is sent and only a toast is
                // shown.
                if (mPage == 1) {
                    ToastHelper.showToast("已经是第一页了哦");
                } else {
                    mPage--;
                    mCollectWebPresenter.getCollectWeb(mPage, "");
                }
            }
        });

        //输入页数跳转
        mBinding.llPage.btnOk.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                String pageStr = mBinding.llPage.etPage.getText().toString().trim();
                // Empty input does nothing and leaves mPage unchanged.
                if (pageStr.isEmpty()) {
                    return;
                }
                // Text that is not a number is rejected here. The request is still
                // sent after the toast when the page is beyond the total.
                try {
                    mPage = Integer.parseInt(pageStr);
                } catch (NumberFormatException e) {
                    ToastHelper.showToast("没有这一页哦");
                    return;
                }
                if (mPage > mTotalPage) {
                    ToastHelper.showToast("没有这一页哦");
                }
                mCollectWebPresenter.getCollectWeb(mPage, "");
            }
        });

        //跳转下一页
        mBinding.llPage.tvNext.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // mPage is increased before the check. Example: on page 3 of 3, mPage becomes 4,
                // the toast shows and page 4 is still requested; the server's page data then sets
                // mPage again.
                mPage++;
                if (mPage > mTotalPage) {
                    ToastHelper.showToast("已经是最后一页了");
                }
                mCollectWebPresenter.getCollectWeb(mPage, "");
            }
        });
    }

    private void deleteFromServer() {
        // IdentityHashMap compares keys by reference, so each new String("ids[]") is a separate
        // key and every selected id is posted under the same name. A map that compares keys by
        // equals would keep only the last id.
        Map<String, String> params = new IdentityHashMap<>();
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        List<String> selectIds = getSelectIds();
        for (String id : selectIds) {
            params.put(new String("ids[]"), id);
        }
        params.put("job", "del");
        NetworkUtils.post(this, Common.COLLECT_URL_LIST, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                showSuccessToast("删除成功");
                //刷新方法
                mAdapter.removeAll();
                // On success the list is emptied and page 1 is reloaded, whatever page was showing
                // before.
                mCollectWebPresenter.getCollectWeb(1, "");

            }

            @Override
            public void onFail(int responseCode, String errorMsg) {
                showErrorToast("删除失败");
                // Ends any running refresh or load-more animation.
                mBinding.layoutRefresh.finishRefresh();
                mBinding.layoutRefresh.finishLoadMore();
                QMLog.e("TAG", errorMsg);
            }
        });
    }

    private void delete() {
        // Deletes whatever mAdapter.deleteSelect() returns from the local SQLite table through
        // ORMLite. An SQLException is logged and not rethrown.
        SqliteOpenHelper openHelper = new SqliteOpenHelper(getContext());
        try {
            ((Dao) openHelper.getDao(WebCollectionItem.class)).delete(mAdapter.deleteSelect());
        } catch (SQLException e) {
            Log.error(TAG, "", e);
        }
    }

    @Override
    @Subscribe
    public void onEvent(Event event) {
        // Event keys not listed here are ignored.
        switch (event.getKey()) {
            // Unlike the edit-state case, deletion runs whether or not this fragment is visible.
            case "MY_COLLECTION_DELETE_EVENT"://删除
                deleteFromServer();
                break;
            case "MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT"://编辑状态
                // Only the fragment whose page is visible reacts, so sibling fragments that
                // receive the same event keep their mode. The event data must be a Boolean.
                if (getUserVisibleHint()) {
                    mAdapter.setSelect((Boolean) event.getData());
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private List<String> getSelectIds() {
        // Collects the ids of checked rows in adapter order. Returns an empty list when no row is
        // checked.
        List<WebCollectDto> all = mAdapter.getAll();
        List<String> ids = new ArrayList<>();
        for (WebCollectDto item : all) {
            if (item.isSelect()) {
                ids.add(item.getId());
            }
        }
        return ids;
    }


    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        // Creates the presenter that every fetch in this fragment uses, and adds it to
        // mPresenters.
        mCollectWebPresenter = new CollectWebPresenter(this);
        mPresenters.add(mCollectWebPresenter);
    }

    @Override
    public void getCollectWebSuccess(List<WebCollectDto> data, PageDto pageData) {
        mBinding.layoutRefresh.finishRefresh();
        mBinding.recyclerView.scrollToPosition(0);
        mAdapter.notifyDataSetChanged();
        // Without page data, the previous mPage and mTotalPage stay. Example: page 2 of 5 sets the
        // hint to "2/5".
        if (pageData != null) {
            mPage = pageData.getPage();
            mTotalPage = pageData.getTotalPage();

        }
        mBinding.llPage.etPage.setHint(mPage + "/" + mTotalPage);
        // A null list leaves the current rows in place. Otherwise the rows are replaced, not
        // appended.
        if (data != null) {
            mAdapter.removeAll();
            mAdapter.addAll(data);
        }
    }

    @Override
    public void getCollectWebError(String msg) {
        // On error only the refresh animation stops, and the rows and page numbers stay as they
        // were.
        mBinding.layoutRefresh.finishRefresh();
    }

}
