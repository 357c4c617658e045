/*
 * Shows the current account's bookmarks one server page at a time in a RecyclerView, and opens the
 * online reader near the saved page when an entry is tapped. initData posts the uid and the page
 * field, then replaces mData with the result; onLoad sets isLoadNoMore from the size of that page,
 * and isLoadNoMore decides whether tvNext may advance. Pull-to-refresh and tvUp/tvNext change page
 * and call initData again. Edit mode and deletion come in through EventBus events or the delete
 * button. The adapter was built on the same mData list, so every change to mData is followed by
 * notifyDataSetChanged.
 */
package com.pellebex.pellebex.my;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.utils.Log;
import android.utils.Toast;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.http.JsonUtil;
import com.pellebex.ewhale.reader.online.FileOnLineReaderUI;
import com.pellebex.pellebex.Common;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.dto.ShuQianDto;
import com.pellebex.pellebex.eventbus.EventBusManager;
import com.pellebex.pellebex.eventbus.PostEvent;
import com.pellebex.pellebex.fragment.BaseFagment;
import com.pellebex.pellebex.listener.OnItemListener;
import com.pellebex.pellebex.my.adapter.ShuQianAdapter;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.util.LogUtil;
import com.pellebex.pellebex.util.StringUtil;
import com.pellebex.pellebex.util.ToastHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.widget.BaseActivity;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class ShuQianFragment extends BaseFagment implements EventBusManager.OnEventBusListener {
    public static final String SHUQIAN_IS_EDIT = "shuqian_is_edit";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.delete)
    Button mDelete;
    @BindView(R.id.tvUp)
    TextView mTvUp;
    @BindView(R.id.etPage)
    EditText mEtPage;
    @BindView(R.id.btnOk)
    TextView mBtnOk;
    @BindView(R.id.tvNext)
    TextView mTvNext;
    @BindView(R.id.layoutPage)
    LinearLayout mLayoutPage;
    private ShuQianAdapter mAdapter;
    /**
     * Backing list shared with mAdapter, which received this same reference in onCreateView; it is
     * changed in place and never reassigned.
     */
    private List<ShuQianDto.DataBean> mData = new ArrayList<>();
    /**
     * One-based page number sent to the server. Refresh resets it to 1, and tvUp never lowers it
     * below 1.
     */
    private int page = 1;
    /**
     * True when the last response held no rows or could not be parsed; it blocks tvNext.
     */
    private boolean isLoadNoMore;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_shuqian, null);
        ButterKnife.bind(this, view);
        EventBusManager.register(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        mAdapter = new ShuQianAdapter(mData);
        recyclerView.setAdapter(mAdapter);
        // The load-more gesture is off and onLoadMore is empty, so paging happens only through
        // tvUp/tvNext.
        refreshLayout.setEnableLoadMore(false);
        mBtnOk.setVisibility(View.GONE);
        mEtPage.setVisibility(View.GONE);

        // First fetch, for page 1; it must come after the views are bound, because the callbacks
        // use refreshLayout and llNodata.
        initData();

        initListener();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from the first page, even if the user had stepped
                // forward.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });

        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Opens one page before the saved one. For example, a stored "5" opens at 4, and 0
                // or a negative value opens at 0.
                int hasReadPage = StringUtil.toInt(mData.get(position).getPage());
                if (hasReadPage <= 0) {
                    //已读页离开始页太近就直接从头读
                    hasReadPage = 0;
                } else {
                    hasReadPage--;
                }
                FileOnLineReaderUI.startUI((BaseActivity) getActivity(),
                        mData.get(position).getAid(), mData.get(position).getName(),
                        mData.get(position).getName(), true, hasReadPage);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden)
            initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //setUserVisibleHint()会在onCreateView()方法之前调用
        if (isVisibleToUser) {
            // Leaves edit mode each time the page becomes visible. The null checks cover the calls
            // that come before onCreateView has bound the views.
            if (mAdapter != null) mAdapter.setSelect(false);
            if (refreshLayout != null) initData();
        }
    }

    private void initData() {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        params.put("page", "" + page);
        NetworkUtils.post(getContext(), Common.SHU_QIAN, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String tieziListMsg) {

                // Stops the refresh spinner on both success and failure, so the layout never stays
                // stuck refreshing.
                refreshLayout.finishRefresh();
                LogUtil.e("asfdafdf", tieziListMsg);
                // Every page replaces the list, since tvUp/tvNext step one page at a time.
                mData.clear();
                // Clears and notifies before parsing, so a response that can't be parsed leaves an
                // empty list instead of the previous page's rows.
                mAdapter.notifyDataSetChanged();
                isLoadNoMore = false;
                ShuQianDto dto = JsonUtil.fromJson(tieziListMsg, ShuQianDto.class);
                if (dto != null && dto.getData() != null) {
                    mData.addAll(dto.getData());
                    mAdapter.notifyDataSetChanged();
                    // A parse failure passes -1, which, like an empty page, sets isLoadNoMore.
                    onLoad(dto.getData().size());
                } else {
                    onLoad(-1);
                }

                if (mData.size() == 0) {
                    llNodata.setVisibility(View.VISIBLE);
                } else {
                    llNodata.setVisibility(View.GONE);
                    // Jumps back to the top only on the first page, for example after a
                    // pull-to-refresh.
                    if (page == 1) recyclerView.smoothScrollToPosition(0);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // On failure the list, page and isLoadNoMore are left as they were; only a toast
                // is shown.
                refreshLayout.finishRefresh();
                showToast(errorMsg);
            }
        });
    }

    /**
     * Records whether the last page was empty. Size 0 or -1 sets isLoadNoMore to true, and size 10
     * clears it.
     */
    private void onLoad(int size) {
        LogUtil.e("adfsdf", size);
        if (size <= 0) {
            isLoadNoMore = true;
        } else {
            isLoadNoMore = false;
        }
    }

    /**
     * EventBus订阅事件
     */
    @Subscribe
    @Override
    public void onEvent(PostEvent event) {
        // The edit-state event's payload must be a Boolean, because it is cast directly.
        if (TextUtils.equals(event.tag, "MY_COLLECTION_DELETE_EVENT")) {
            delete();
        }

        if (TextUtils.equals(event.tag, "MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT")) {
            changeState((boolean) event.event);
        }
    }

    private void changeState(boolean isEdit) {
        // Only a fragment whose user-visible hint is set reacts, so a hidden page ignores the edit
        // toggle.
        if (getUserVisibleHint()) {
            mAdapter.setSelect(isEdit);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void delete() {
        // An empty or null selection returns before any request is built.
        final List<ShuQianDto.DataBean> selectedData = mAdapter.getAllSelect();
        if (selectedData == null || selectedData.size() <= 0) return;

        String[] ids = new String[selectedData.size()];
        for (int i = 0; i < selectedData.size(); i++) {
            String id = selectedData.get(i).getId();
            ids[i] = id;
        }
        // IdentityHashMap allows the repeated "ids[]" key, one distinct String instance per id
        IdentityHashMap<String, String> params = new IdentityHashMap<>();
        for (String id : ids) {
            // A new String object is needed for each entry; a shared literal would be the same
            // instance and keep only the last id. For example, ids a and b produce two "ids[]"
            // entries plus sessionid.
            params.put(new String("ids[]"), id);
        }
        Log.e("TAG", "参数:" + params.toString());
        params.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());

        NetworkUtils.post(ShuQianFragment.this, Common.DELETE_SHU_QIAN_URL, params, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG", "参数:" + response);
                showToast("删除成功");
                // Removes the deleted rows locally without refetching, so the current page just
                // shrinks and page is not changed.
                mData.removeAll(selectedData);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    private void showToast(String message) {
        Toast.makeText(getContext(), message, 0)
                .show();
    }

    @OnClick({R.id.delete, R.id.tvUp, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete:
                delete();
                break;
            case R.id.tvUp:
                // On page 1 only a toast is shown, with no request.
                if (page <= 1) {
                    ToastHelper.showToast("已经是第一页了哦");
                } else {
                    page--;
                    initData();
                }
                break;
            case R.id.tvNext:
                // After moving from page 2 to an empty page 3, the no-data view shows and further
                // tvNext presses are refused; tvUp goes back to page 2.
                if (isLoadNoMore) {
                    ToastHelper.showToast("没有更多数据了");
                } else {
                    page++;
                    initData();
                }
                break;
        }
    }
}
