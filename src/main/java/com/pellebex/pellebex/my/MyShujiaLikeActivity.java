/*
 * Lists, page by page, the likes for the uid passed in the Intent, posting uid and page to
 * Common.SHUJIA_BELIKE. onCreate binds the views, attaches ShuJiaLIkeAdapter over mData, requests
 * page 1 and then wires the refresh, load-more and item-click listeners. The listeners and the
 * response handler share page and isLoadNoMore: refresh resets page to 1, load more increments it,
 * a page-1 success replaces the list and later pages append. A page with no entries, or a response
 * that yields no data, stops further load-more requests until a later request succeeds. Tapping an
 * entry opens ShujiaActivity for that entry's getLikeuid.
 */
package com.pellebex.pellebex.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.http.JsonUtil;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.Common;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.dto.ShujiaLikeDto;
import com.pellebex.pellebex.listener.OnItemListener;
import com.pellebex.pellebex.my.adapter.ShuJiaLIkeAdapter;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.util.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyShujiaLikeActivity extends BaseUI {
    @BindView(R.id.head)
    HeadView head;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    @BindView(R.id.tip)
    TextView tip;

    private ShuJiaLIkeAdapter mAdapter;
    /**
     * Backing list handed to the adapter; the response handler edits it in place and the item
     * click handler indexes it by adapter position.
     */
    private List<ShujiaLikeDto.DataBean> mData = new ArrayList<>();
    private String uid;

    public static void startActivity(Context context, String uid) {
        if (context != null) {
            Intent intent = new Intent(context, MyShujiaLikeActivity.class);
            intent.putExtra("uid", uid);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shujia_like);
        ButterKnife.bind(this);

        // getStringExtra gives null when the extra is missing, and that value is sent as the uid
        // parameter unchanged.
        uid = getIntent().getStringExtra("uid");

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager1);
        mAdapter = new ShuJiaLIkeAdapter(mData);
        recyclerView.setAdapter(mAdapter);
        initData();
        initListener();
    }

    /**
     * One-based page index of the last request; onFail steps it back when a load-more request
     * fails.
     */
    private int page = 1;

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes onSuccess clear the old entries before adding the new
                // ones.
                page = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After an empty or unusable page, load more only stops the spinners and sends no
                // request.
                if (isLoadNoMore) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } else {
                    // Incremented before the request, so the request asks for the next page; for
                    // example page 2 becomes 3, and a failure returns it to 2.
                    page++;
                    initData();
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // The position indexes mData directly, so it relies on the adapter showing mData
                // in the same order.
                ShujiaActivity.startActivity(MyShujiaLikeActivity.this, mData.get(position).getLikeuid());
            }
        });
    }

    /**
     * Set by onLoad when a response brings no entries; each successful response first resets it to
     * false.
     */
    private boolean isLoadNoMore;

    private void initData() {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        // The page number is sent as its decimal string.
        params.put("page", page + "");
        NetworkUtils.post(this, Common.SHUJIA_BELIKE, params,
                String.class,
                new GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String tieziListMsg) {
                        LogUtil.e("fsadf", tieziListMsg);
                        // On page 1 the old entries are cleared before parsing, so a refresh
                        // replaces the list rather than extending it.
                        if (page == 1) {
                            mData.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        // Reset on every success so that only the current response decides,
                        // through onLoad, whether more pages exist.
                        isLoadNoMore = false;

                        ShujiaLikeDto dto = JsonUtil.fromJson(tieziListMsg, ShujiaLikeDto.class);
                        LogUtil.e("dasfdf", JsonUtil.toJson(dto));
                        if (dto != null && dto.getData() != null) {
                            mData.addAll(dto.getData());
                            mAdapter.notifyDataSetChanged();
                            // The entry count of this page, not of the whole list, decides the
                            // end: for example page 3 with 0 entries calls onLoad(0), which sets
                            // isLoadNoMore, while mData keeps pages 1 and 2.
                            onLoad(dto.getData().size());
                            if (mData.size() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                            } else {
                                llNodata.setVisibility(View.GONE);
                                if (page == 1) {
                                    // Only a fresh first page scrolls back to the top; appended
                                    // pages keep the scroll position.
                                    recyclerView.smoothScrollToPosition(0);
                                }
                            }
                        } else {
                            // -1 marks a response without data; like an empty page, it ends load
                            // more.
                            onLoad(-1);
                            if (mData.size() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                            } else {
                                llNodata.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // Finish both spinners and undo the page step already made by load more.
                        if (page > 1) {
                            page--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        showToas(errorMsg);
                    }
                });
    }

    /**
     * Stops both spinners whichever gesture started the request, and sets isLoadNoMore for size 0
     * or less; the flag is only set while refreshLayout is present.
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

}
