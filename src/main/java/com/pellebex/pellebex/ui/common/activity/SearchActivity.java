/*
 * Searches by keyword in two ways. The post, file, URL and book-list tabs get the keyword from the
 * bundle they are created with and from events posted on EventManager, while the user search runs
 * here and pages results into a list with follow buttons. Text from the launching intent or the
 * edit field is kept in mKeyword, which both paths read. The sort dropdown turns a chosen row into
 * a sort key broadcast to the tabs, and the follow presenter reports back through the FollowView
 * callbacks, which patch the matching row.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.utils.Toast;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.volley.GsonHttpConnection;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.log.QLog;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.databinding.ActivitySearchBinding;
import com.pellebex.pellebex.dialog.SortListDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.bean.SortBean;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.ui.common.adapter.SearchUserAdapter;
import com.pellebex.pellebex.ui.common.adapter.TabsAdapter;
import com.pellebex.pellebex.ui.common.fragment.SearchBookListFragment;
import com.pellebex.pellebex.ui.common.fragment.SearchFileFragment;
import com.pellebex.pellebex.ui.common.fragment.SearchTieZiFragment;
import com.pellebex.pellebex.ui.common.fragment.SearchUrlFragment;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.utils.listener.FollowUserListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseMvpActivity<ActivitySearchBinding> implements FollowContract.FollowView {

    /**
     * Rows for the sort dropdown, filled once by initSortDialog(); their order must match the
     * position switch in the sort listener.
     */
    private List<SortBean> mSortBeans = new ArrayList<>();
    private SortListDialog mSortListDialog;
    private TabsAdapter mTabsAdapter;
    private SearchUserAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; it is changed in place, so the adapter sees each change
     * after a notify call.
     */
    private List<UserBean> mData = new ArrayList<>();
    private String mKeyword;
    /**
     * One-based page for the user search. Refresh and the user-search button reset it to 1,
     * load-more raises it, and a failure lowers it again.
     */
    private int page = 1;
    /**
     * Set when a response brings no users; while it is true, load-more finishes at once without a
     * request. Each successful response clears it before its size is checked.
     */
    private boolean isLoadNoMore;
    /**
     * Sort key sent with SEARCH_FILTER; after a selection it is one of "lastpost", "postdate" or
     * "dig".
     */
    private String mSort = "postdate";

    private FollowPresenter mFollowPresenter;

    /**
     * Read once in init(), so the VIP prompt keeps the same on/off state for as long as this
     * screen is open.
     */
    private boolean mVip;

    /**
     * Does nothing for a null context; a null content leaves the search field empty.
     */
    public static void startActivity(Context context, String content) {
        if (context != null) {
            Intent intent = new Intent(context, SearchActivity.class);
            intent.putExtra("content", content);
            context.startActivity(intent);
        }
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.rlTitleBar;
    }

    @Override
    protected Class<ActivitySearchBinding> getBindingClass() {
        return ActivitySearchBinding.class;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initSortDialog();
        String stringExtra = getIntent().getStringExtra("content");
        mBinding.etSearch.setText(stringExtra);
        if (!CheckUtil.isNull(stringExtra)) {
            mBinding.etSearch.setSelection(stringExtra.length());
        }

        // Taken from the field rather than the extra, so a missing extra gives an empty keyword
        // instead of null.
        mKeyword = mBinding.etSearch.getText().toString();

        mAdapter = new SearchUserAdapter(mData);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Tab positions follow insertion order. With the file tab, positions 1 to 3 are file, URL
        // and book list; without it, 1 and 2 are URL and book list and position 3 never occurs.
        // Any tab after the first prompts non-VIP users.
        mTabsAdapter = new TabsAdapter(this, mBinding.tabLayout, mBinding.viewPager, new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        break;
                    case 1:
                        showDialog("开通vip即可获取搜索文件书单和网址");
                        break;
                    case 2:
                        showDialog("开通vip即可获取搜索文件书单和网址");
                        break;
                    case 3:
                        showDialog("开通vip即可获取搜索文件书单和网址");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // One bundle instance is shared by all tabs, so each fragment starts with the keyword
        // present when the screen opened. Later searches reach them only through events.
        Bundle bundle = new Bundle();
        bundle.putString("keyword", mKeyword);
        mTabsAdapter.addTab(getString(R.string.tie_zi), SearchTieZiFragment.class, bundle);
        mVip = AccountInfoManager.getInstance().isVip();
        QLog.e("TAGSEARCH", AccountInfoManager.getInstance().getCurrentAccountUId());
        // The file tab is added only when the current uid is non-empty and parses as an integer no
        // greater than 1890384. A uid that fails to parse throws, the exception is swallowed, and
        // the tab is left out; the URL and book-list tabs are added either way.
        try {
            if (!TextUtils.isEmpty(AccountInfoManager.getInstance().getCurrentAccountUId())
                    && Integer.parseInt(AccountInfoManager.getInstance().getCurrentAccountUId()) <= 1890384) {
                mTabsAdapter.addTab("文件", SearchFileFragment.class, bundle);
            }
        } catch (Exception e) {
        }
        mTabsAdapter.addTab("网址", SearchUrlFragment.class, bundle);
        mTabsAdapter.addTab("书单", SearchBookListFragment.class, bundle);
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        // The presenter goes into the base class's list and is also kept in a field, because the
        // follow actions in initListener() call it directly.
        list.add(mFollowPresenter = new FollowPresenter(this));
    }

    /**
     * Non-VIP users get a prompt whose left button sends the pager back to the first tab and whose
     * right button opens the purchase screen. VIP users stay on the chosen tab.
     */
    private void showDialog(String content) {
        if (mVip) {
            return;
        }
        new VipHintDialog.Builder(mContext)
                .setData(content, "")
                .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                    @Override
                    public void onLeftClicked() {
                        mBinding.viewPager.setCurrentItem(0);
                    }

                    @Override
                    public void onRightClicked() {
                        BuyVipActivity.startActivity(mContext);
                    }
                }).create();
    }

    private void initSortDialog() {
        // The first row is marked selected; selection indexes 0 to 2 map to these rows in order.
        mSortBeans.add(new SortBean("最后回复", true));
        mSortBeans.add(new SortBean("最新发布", false));
        mSortBeans.add(new SortBean("点赞最多", false));

        mSortListDialog = new SortListDialog(this);
        mSortListDialog.setData(mSortBeans);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initListener() {
        // Refresh and load-more share searchUser(); only the page value set beforehand tells them
        // apart.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With nothing more to load, both indicators are stopped so neither spinner hangs,
                // and no request is made.
                if (isLoadNoMore) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    Toast.makeText(SearchActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    // The page is advanced before the request and is rolled back if the
                    // request fails.
                    page++;
                    searchUser();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes the next success clear the list before appending.
                page = 1;
                searchUser();
            }

        });

        // Keeps the overlay in step with the dropdown when it closes by itself, for example on an
        // outside tap.
        mSortListDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mBinding.viewOverlay.setVisibility(View.GONE);
            }
        });

        mSortListDialog.setOnSortSelectListener(new SortListDialog.OnSortSelectListener() {
            @Override
            public void onSelected(int position) {
                // Example: choosing the third row sets mSort to "dig", which is posted as the
                // SEARCH_FILTER payload. A position outside 0 to 2 reposts the previous key.
                mBinding.viewOverlay.setVisibility(View.GONE);
                switch (position) {
                    case 0:
                        mSort = "lastpost";
                        break;
                    case 1:
                        mSort = "postdate";
                        break;
                    case 2:
                        mSort = "dig";
                        break;
                }
                EventManager.post(new Event("SEARCH_FILTER", mSort));
            }
        });

        // The keyboard search action only updates mKeyword and posts a plain SEARCH_RESULT. Unlike
        // the search button, it neither checks for empty text nor switches panels.
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes only the search action; other actions fall through to
                // the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = mBinding.etSearch.getText().toString();
                    EventManager.post(new Event("SEARCH_RESULT", mKeyword));
                    return true;
                } else {
                    return false;
                }
            }
        });

        mBinding.head.setBackOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        mAdapter.setUserListener(new FollowUserListener<UserBean>() {
            @Override
            public void onFollow(UserBean user) {
                mFollowPresenter.followUser(user);
            }

            @Override
            public void onUnFollow(UserBean user) {
                mFollowPresenter.unFollowUser(user);
            }

            @Override
            public void onUserAvatarClicked(UserBean user) {
                UserInfoMainActivity.startActivity(mContext, user.getUserId());
            }
        });

        // Post search shows the tab panel, hides the user results and posts the keyword as a
        // sticky SEARCH_RESULT event for the tab fragments.
        mBinding.tvSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mKeyword = mBinding.etSearch.getText().toString();
                if (CheckUtil.isNull(mKeyword)) {
                    showErrorToast("请输入搜索内容");
                    return;
                }
                mBinding.llPost.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.setVisibility(View.GONE);
                mBinding.llNoData.setVisibility(View.GONE);
                EventManager.postSticky(new Event("SEARCH_RESULT", mKeyword));
            }
        });

        // User search shows the refresh list and restarts paging from page 1.
        mBinding.tvSearchUser.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mKeyword = mBinding.etSearch.getText().toString();
                if (CheckUtil.isNull(mKeyword)) {
                    showErrorToast("请输入搜索内容");
                    return;
                }
                mBinding.refreshLayout.setVisibility(View.VISIBLE);
                mBinding.llPost.setVisibility(View.GONE);
                mBinding.llNoData.setVisibility(View.GONE);
                page = 1;
                searchUser();
            }
        });

        mBinding.tvSort.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mSortListDialog.isShowing()) {
                    mSortListDialog.dismiss();
                    mBinding.viewOverlay.setVisibility(View.VISIBLE);
                } else {
                    mBinding.viewOverlay.setVisibility(View.VISIBLE);
                    mSortListDialog.showAsDropDown(mBinding.rlTitleBar);
                }
            }
        });
    }

    /**
     * Runs one user-search request for the current mKeyword and page. The empty-keyword guard is
     * needed because refresh and load-more call this without checking first.
     */
    private void searchUser() {
        if (CheckUtil.isNull(mKeyword)) {
            showErrorToast("请输入搜索内容");
            return;
        }
        Map<String, String> param = new ArrayMap<>();
        param.put("username", mKeyword);
        param.put("page", String.valueOf(page));

        showLoading();
        // The response comes back as a raw string and is parsed here with JsonUtil into
        // SearchUserBean.
        NetworkUtils.post(this, Common.SEARCH_USER, param, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                // A first page replaces the list: a refresh returning three users leaves exactly
                // those three rows, while page 2 appends after the rows already shown.
                if (page == 1) {
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                }
                isLoadNoMore = false;
                SearchUserBean searchUserBean = JsonUtil.fromJson(response, SearchUserBean.class);
                QMLog.e("dasfdf",JsonUtil.toJson(searchUserBean));
                if (searchUserBean != null && searchUserBean.data != null) {
                    // Users are appended in the map's key iteration order; the keys are not
                    // sorted.
                    List<String> keys = new ArrayList<>();
                    for (String key : searchUserBean.data.keySet()) {
                        keys.add(key);
                    }

                    for (int i = 0; i < keys.size(); i++) {
                        mData.add(searchUserBean.data.get(keys.get(i)));
                        QMLog.e("dafsf",JsonUtil.toJson(searchUserBean.data.get(keys.get(i))));
                    }
                    mAdapter.notifyDataSetChanged();

                    // The number of users in this page decides whether load-more goes on; zero
                    // marks the end.
                    onLoad(searchUserBean.data.size());
                } else {
                    // A missing body or data map also ends paging. The empty-state panel shows
                    // only when no rows remain from earlier pages.
                    onLoad(-1);
                    if (mData.size() == 0) {
                        mBinding.llNoData.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.llNoData.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFail(int errorCode, String error) {
                dismissLoading();
                // Example: a failed load of page 3 puts page back to 2, so the next load-more asks
                // for 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Stops both the refresh and the load-more indicator, since either may have started the
     * request. A size of zero or less, including the -1 passed for a missing data map, sets the
     * end-of-list flag.
     */
    private void onLoad(int size){
        QMLog.e("adfsdf",size);
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        if (size <= 0) {
            isLoadNoMore = true;
        }
    }

    @Override
    public void followSuccess(IFollow userBean) {
        dismissLoading();
        Toast.makeText(mActivity, R.string.follow_success_tip, Toast.LENGTH_SHORT).show();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).uid.equals(userBean.getUserId())) {
                mData.get(i).attention = "1";
                mAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void followError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    public void unFollowSuccess(IFollow userBean) {
        dismissLoading();
        Toast.makeText(mActivity, "取消关注成功", Toast.LENGTH_SHORT).show();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).uid.equals(userBean.getUserId())) {
                mData.get(i).attention = "0";
                mAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void unFollowError(String msg) {
        dismissLoading();
    }
}
