/*
 * Searches in two modes that share one input box. The post search fills a paged list view; the
 * user search fills a recycler view inside a pull-to-refresh layout. Post searches send searchStr,
 * the sort key mSort and a page number chosen through the result adapter's page buttons, and each
 * response replaces the list. User searches keep their own page counter and end flag, append each
 * page to mData, and clear it on page 1. The tv_search and tv_search_user buttons switch which
 * list is visible, and picking a sort re-runs the post search with the new key.
 */
package com.pellebex.pellebex.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.utils.Toast;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.volley.GsonHttpConnection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.http.JsonUtil;
import com.pellebex.ewhale.adapter.SearchResultAdapter;
import com.pellebex.ewhale.callback.HttpCallBack;
import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.ewhale.config.DataDeserialzer;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.pellebex.Common;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.activity.SearchUserBean;
import com.pellebex.pellebex.activity.UserBean;
import com.pellebex.pellebex.model.bean.SearchBean;
import com.pellebex.pellebex.bean.SortBean;
import com.pellebex.pellebex.dialog.SortListDialog;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.search.adapter.SearchUserAdapter;
import com.pellebex.pellebex.util.LogUtil;
import com.pellebex.pellebex.utils.CheckUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utils.CheckUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseUI implements TextView.OnEditorActionListener {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.btnSearch)
    ImageView btnSearch;
    @BindView(R.id.activity_search)
    RelativeLayout activitySearch;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.listview)
    PullToRefreshListView mListView;
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNoData;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.tv_search_user)
    TextView tvSearchUser;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.view_overlay)
    View mViewOverlay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    private SearchResultAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Text of the last post search, captured when a search starts, so paging keeps using it even
     * after the box is edited.
     */
    private String searchStr = "";
    private SortListDialog mSortListDialog;
    private List<SortBean> mSortBeans = new ArrayList<>();
    private List<UserBean> mData = new ArrayList<>();
    private SearchUserAdapter mAdapter;
    /**
     * Page counter for the user search only; post-search paging passes its page straight to
     * loadData instead.
     */
    private int page = 1;
    /**
     * Sort key sent as bysort; the sort dialog sets it to lastpost, postdate or dig.
     */
    private String mSort = "postdate";

    public static void startActivity(Context context, String content) {
        if (context != null) {
            Intent intent = new Intent(context, SearchActivity.class);
            intent.putExtra("content", content);
            context.startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_search);
        // Binding must happen before any bound view field is used below.
        ButterKnife.bind(this);
        // The order of these entries matches the positions handled in onSelected: 0 is lastpost, 1
        // is postdate and 2 is dig.
        mSortBeans.add(new SortBean("最后回复", true));
        mSortBeans.add(new SortBean("最新发布", false));
        mSortBeans.add(new SortBean("点赞最多", false));
        mSortListDialog = new SortListDialog(this);
        mSortListDialog.setData(mSortBeans);
        etSearch.setOnEditorActionListener(this);
        // Pull gestures are turned off for this list; its pages change through pageListener
        // instead.
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        adapter = new SearchResultAdapter(this, pageListener);
        mListView.setAdapter(adapter);
        String content = getIntent().getStringExtra("content");
        etSearch.setText(content);
        // Puts the cursor after the passed text.
        if (!CheckUtil.isNull(content))
            etSearch.setSelection(content.length());
        // The first post search runs straight away with whatever text was passed in, including an
        // empty string.
        searchStr = etSearch.getText().toString();
        adapter.cleanNotify();
        loadData(1);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mAdapter = new SearchUserAdapter(mData);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success handler clear the old users before adding
                // new ones.
                page = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once a response has marked the end, later load-more gestures only stop the
                // spinners and show a toast, without sending a request.
                if (isLoadNoMore) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    Toast.makeText(SearchActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The page is advanced before the request; onFail rolls it back.
                page++;
                initData();
            }
        });
        mSortListDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mViewOverlay.setVisibility(View.GONE);
            }
        });
        mSortListDialog.setOnSortSelectListener(new SortListDialog.OnSortSelectListener() {
            @Override
            public void onSelected(int position) {
                mViewOverlay.setVisibility(View.GONE);
                switch (position) {
                    case 0: {
                        mSort = "lastpost";
                    }
                    break;
                    case 1: {
                        mSort = "postdate";
                    }
                    break;
                    case 2: {
                        mSort = "dig";
                    }
                    break;
                }
                // Always reloads from page 1, using the new sort key and the last searched text.
                loadData(1);
            }
        });

    }

    private void initData() {
        // An empty box only shows a toast; no request is made and no spinner is finished.
        if (CheckUtil.isNull(etSearch.getText().toString())) {
            showToas("请输入搜索内容");
        } else {
            Map<String, String> params = new ArrayMap<>();
            // Reads the box directly rather than searchStr, so load-more sends whatever is typed
            // at that moment.
            params.put("username", etSearch.getText().toString());
            params.put("page", String.valueOf(page));
            showLoadingDialog();
            NetworkUtils.post(this, Common.SEARCH_USER, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
                @Override
                public void onSuccess(String tieziListMsg) {
                    dismissLoadingsDialog();
                    if (page == 1) {
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    // Each successful response clears the end flag first; onLoad may set it again
                    // below.
                    isLoadNoMore = false;
                    SearchUserBean dto = JsonUtil.fromJson(tieziListMsg, SearchUserBean.class);
                    LogUtil.e("dasfdf", JsonUtil.toJson(dto));
                    if (dto != null && dto.data != null) {
                        // The response data is a map whose values are appended in the map's key
                        // order; the keys themselves are discarded.
                        List<String> keys = new ArrayList<>();
                        for (String key : dto.data.keySet()) {
                            keys.add(key);
                        }

                        for (int i = 0; i < keys.size(); i++) {
                            mData.add(dto.data.get(keys.get(i)));
                            LogUtil.e("dafsf", JsonUtil.toJson(dto.data.get(keys.get(i))));
                        }
                        mAdapter.notifyDataSetChanged();
                        // The entry count decides the end flag: a page with zero users marks the
                        // end.
                        onLoad(dto.data.size());
                        if (mData.size() == 0) {
                            mLlNoData.setVisibility(View.VISIBLE);
                        } else {
                            mLlNoData.setVisibility(View.GONE);
                            if (page == 1) {
                                // Only a fresh first page scrolls back to the top; appended pages
                                // keep the current position.
                                recyclerView.smoothScrollToPosition(0);
                            }
                        }

                    } else {
                        // A missing body or missing data map is treated as the end of the results.
                        onLoad(-1);
                        if (mData.size() == 0) {
                            mLlNoData.setVisibility(View.VISIBLE);
                        } else {
                            mLlNoData.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                    // On failure the refresh and load-more spinners are finished and a load-more
                    // page is rolled back.
                    dismissLoadingsDialog();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (page > 1) {
                        page--;
                    }
                }
            });

        }

    }

    private boolean isLoadNoMore;

    /**
     * Finishes both spinners when the layout is bound. A size of zero or less sets isLoadNoMore; a
     * positive size leaves the flag unchanged.
     */
    private void onLoad(int size) {
        LogUtil.e("adfsdf", size);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (size <= 0) {

                isLoadNoMore = true;

            }
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed; other actions return false so default
        // handling continues.
        boolean consume = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchStr = etSearch.getText().toString();
            adapter.cleanNotify();
            loadData(1);
            consume = true;
        }
        return consume;
    }

    /**
     * The page parameter hides the page field, so post-search paging never touches the user-search
     * counter.
     */
    private void loadData(int page) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));// 当前页码
        params.put("word", searchStr);
        params.put("bysort", mSort);
        HttpCallBack callback = new HttpCallBack() {
            @Override
            public void result(boolean success, String result) {
                // Ends the list's refresh state first, whatever the outcome.
                mListView.onRefreshComplete();
                try {
                    // The custom deserializer is used for SearchBean.Data while the response is
                    // parsed.
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapter(SearchBean.Data.class, new DataDeserialzer()).create();
                    SearchBean bean = gson.fromJson(result, SearchBean.class);
                    if (success && bean != null && bean.httpCheck()) {
                        // An empty result still goes on to set the page and reset the adapter with
                        // that data after the toast.
                        if (bean.data == null || bean.data.size() == 0) {
                            showToas("目前搜索不到哦");
                        }
                        // The page number arrives as a string. A non-numeric value throws here and
                        // is caught below, which leaves the list and scroll position unchanged.
                        adapter.setPage(Integer.parseInt(bean.page.page),
                                bean.page.getTotalPage());
                        adapter.resetNotify(bean.data);
                        mListView.getRefreshableView().smoothScrollToPosition(0);
                    } else {
                        showFailureTost(result, bean, "获取数据失败");
                    }
                } catch (Exception e) {
                    // Parse errors are only printed; no failure toast is shown for them.
                    e.printStackTrace();
                }
            }
        };
        postDialog(true, Common.SEAERCH_POST, params, callback);
    }

    /**
     * Assigned when the activity is constructed, so it is already set when onCreate passes it to
     * the adapter.
     */
    private PagesListener pageListener = new PagesListener() {

        @Override
        public void pageUp(int currentPage) {
            // Page 1 has no previous page; on page 3, this loads page 2.
            if (currentPage == 1) {
                showToas("没有上一页了");
            } else {
                loadData(currentPage - 1);
            }
        }

        @Override
        public void pageNext(int currentPage, int totalPage) {
            // At the last page nothing loads; on page 2 of 3, this loads page 3.
            if (currentPage == totalPage) {
                showToas("没有下一页了");
            } else {
                loadData(currentPage + 1);
            }
        }

        @Override
        public void btnOk(String pageNum, int totalPage) {
            if (!TextUtils.isEmpty(pageNum)) {
                // Non-numeric input and pages outside 1..totalPage are rejected.
                int page = CheckUtils.parseInt(pageNum);
                if (page < 1 || page > totalPage) {
                    showToas("没有当前页");
                } else {
                    loadData(page);
                }
            }
        }
    };

    @OnClick(R.id.btnSearch)
    public void onClick(View v) {

        // Unlike tv_search, this button runs the search even when the box is empty.
        searchStr = etSearch.getText().toString();
        adapter.cleanNotify();
        loadData(1);

    }


    @OnClick({R.id.tv_search, R.id.tv_sort, R.id.tv_search_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search: {
                searchStr = etSearch.getText().toString();
                if (CheckUtil.isNull(searchStr)) {
                    showToas("请输入搜索内容");
                    break;
                }

                // Switches back to the post list and hides the user list and the no-data view.
                adapter.cleanNotify();
                loadData(1);
                mListView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.GONE);

            }
            break;
            case R.id.tv_sort: {
                // Opening the dialog shows the overlay. It is hidden again by the dialog's
                // dismiss or select listeners.
                if (mSortListDialog.isShowing()) {
                    mSortListDialog.dismiss();
                    mViewOverlay.setVisibility(View.GONE);
                } else {
                    mViewOverlay.setVisibility(View.VISIBLE);
                    mSortListDialog.showAsDropDown(mRlTop);
                }

            }
            break;
            case R.id.tv_search_user: {
                searchStr = etSearch.getText().toString();
                if (CheckUtil.isNull(searchStr)) {
                    showToas("请输入搜索内容");
                    break;
                }

                // Switches to the user list and restarts its paging from page 1.
                mListView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                page = 1;
                initData();
            }
            break;
            default:
                break;
        }
    }
}
