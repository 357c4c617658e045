/*
 * Lists the user's bookmarks one page at a time and lets the user open or delete them. loadData
 * posts the account uid and the page field, then replaces mData with the reply. The up and next
 * buttons step that field and call loadData again, and pull-to-refresh resets it to 1. After each
 * reply, onLoad sets isLoadNoMore, which decides whether next may advance. Deletion can come from
 * the delete button or from an event handled in onEventComing, and a successful delete removes the
 * selected items from mData without reloading.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.os.Bundle;
import android.utils.Log;
import android.view.View;
import android.volley.GsonHttpConnection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.listener.SingleListener;
import com.pellebex.ewhale.reader.online.FileOnLineReaderUI;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.listener.OnItemListener;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.databinding.FragmentShuqianBinding;
import com.pellebex.pellebex.model.dto.ShuQianDto;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.mine.adapter.ShuQianAdapter;
import com.pellebex.pellebex.utils.ToastHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class ShuQianFragment extends BaseMvpFragment<FragmentShuqianBinding> {

    public static final String SHUQIAN_IS_EDIT = "shuqian_is_edit";
    private ShuQianAdapter mAdapter;
    private List<ShuQianDto.DataBean> mData = new ArrayList<>();
    /**
     * One-based page number sent with each request; the up button never lets it go below 1.
     */
    private int page = 1;
    /**
     * True after the latest reply brought no items or could not be parsed; it blocks the next
     * button.
     */
    private boolean isLoadNoMore;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    protected Class<FragmentShuqianBinding> getBindingClass() {
        return FragmentShuqianBinding.class;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ShuQianAdapter(mData);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Load-more is off, so paging happens only through the up and next buttons.
        mBinding.refreshLayout.setEnableLoadMore(false);
        // The jump-to-page button and its input are hidden, so the empty OK listener below is
        // never reachable.
        mBinding.llPage.btnOk.setVisibility(View.GONE);
        mBinding.llPage.etPage.setVisibility(View.GONE);
    }


    @Override
    protected void initData() {
        super.initData();
        // Every reload leaves selection mode first; mAdapter is null until initView has run.
        if (mAdapter != null) {
            mAdapter.setSelect(false);
        }
        loadData();
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void initListener() {

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always goes back to the first page and reloads through initData, so
                // selection mode is cleared as well.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        mAdapter.setOnItemClickListener(new OnItemListener<ShuQianDto.DataBean>() {
            @Override
            public void onItem(View v, List<ShuQianDto.DataBean> items, int pos) {
                // This local page shadows the field, so opening an item leaves the list's page
                // unchanged. A stored page of "5" opens the reader at 4, and 0 or a negative value
                // opens it at 0.
                int page = StringUtil.toInt(mData.get(pos).getPage());
                if (page <= 0) {
                    page = 0;
                } else {
                    page = page - 1;
                }
                FileOnLineReaderUI.startUI(mContext,
                        mData.get(pos).getAid(),
                        mData.get(pos).getPathid(),
                        mData.get(pos).getName(),
                        mData.get(pos).getName(),
                        true,
                        page);
            }
        });

        mBinding.delete.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                delete();
            }
        });

        mBinding.llPage.tvUp.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // On page 1 the button only shows a toast; from page 3 it loads page 2.
                if (page <= 1) {
                    ToastHelper.showToast("已经是第一页了哦");
                    return;
                }
                page--;
                loadData();
            }
        });

        mBinding.llPage.btnOk.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
            }
        });
        mBinding.llPage.tvNext.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Next is refused only after a reply with no items. Otherwise page 2 becomes 3 and
                // is requested, even if that page turns out to be empty.
                if (isLoadNoMore) {
                    ToastHelper.showToast("没有更多数据了");
                    return;
                } else {
                    page++;
                }
                loadData();
            }
        });
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shuqian;
    }


    /**
     * Posts uid and the current page; the page's results replace mData.
     */
    protected void loadData() {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        // The page number is sent as decimal text.
        params.put("page", page + "");
        NetworkUtils.post(this, Common.SHU_QIAN
                , params, String.class, new GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        mBinding.refreshLayout.finishRefresh();
                        QMLog.e("asfdafdf", data);
                        // Every page replaces the list, since the up and next buttons step one
                        // page at a time.
                        mData.clear();
                        // Notifying right after clearing keeps the adapter in step even when the
                        // reply cannot be parsed and nothing is added back.
                        mAdapter.notifyDataSetChanged();

                        isLoadNoMore = false;
                        ShuQianDto dto = JsonUtil.fromJson(data, ShuQianDto.class);
                        // A reply that cannot be parsed, or that has no data, is passed to onLoad
                        // as -1, so it counts as the end of the data and leaves the list empty.
                        if (dto == null || dto.getData() == null) {
                            onLoad(-1);
                        } else {
                            mData.addAll(dto.getData());
                            mAdapter.notifyDataSetChanged();
                            // A reply with 10 items sets isLoadNoMore to false, and one with 0
                            // items sets it to true.
                            onLoad(dto.getData().size());
                        }
                        // The empty-state view follows the list size after the reply has been
                        // applied.
                        if (mData.size() == 0) {
                            mBinding.llNodata.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.llNodata.setVisibility(View.GONE);
                            // Scrolls to the top only for the first page, for example after a
                            // pull-to-refresh.
                            if (page == 1) {
                                mBinding.recyclerView.smoothScrollToPosition(0);
                            }
                        }
                    }

                    @Override
                    public void onFail(int statusCode, String message) {
                        // The refresh indicator is stopped on failure too. mData keeps its earlier
                        // rows, because clearing happens only on success.
                        mBinding.refreshLayout.finishRefresh();
                        showErrorToast(message);
                    }
                });
    }

    /**
     * Any count of zero or less, including the -1 used for a bad reply, marks the end of the data.
     */
    private void onLoad(int data) {
        QMLog.e("adfsdf", data);
        if (data <= 0) {
            isLoadNoMore = true;
        } else {
            isLoadNoMore = false;
        }
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            // The delete event and the delete button both go through delete(), which acts only on
            // the items currently selected.
            case "MY_COLLECTION_DELETE_EVENT":
                delete();
                break;
            case "MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT":
                changeState((Boolean) event.getData());
                break;
                default:break;
        }
    }

    private void changeState(boolean isSelect) {
        //此段代码防止页面切换造成其他页面数据的改变，造成数据异常
        if (getUserVisibleHint()) {
            mAdapter.setSelect(isSelect);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void delete() {
        List<ShuQianDto.DataBean> selectList = mAdapter.getAllSelect();
        // Nothing is sent when no item is selected.
        if (selectList == null || selectList.size() <= 0) {
            return;
        }

        String[] ids = new String[selectList.size()];
        for (int i = 0; i < selectList.size(); i++) {
            ids[i] = selectList.get(i).getId();
        }
        // IdentityHashMap compares keys by reference, so each new String("ids[]") is a separate
        // key and every selected id is posted under the same name. A map that compares by equals
        // would keep only the last id.
        Map<String, String> params = new IdentityHashMap<>();
        for (String id : ids) {
            params.put(new String("ids[]"), id);
        }

        Log.e("TAG", "参数:" + params.toString());
        // The sessionid entry uses a literal key and is added once, after all the ids.
        params.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        NetworkUtils.post(this, Common.DELETE_SHU_QIAN_URL,
                params, String.class, new GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        //删除成功
                        Log.e("TAG", "参数:" + data);
                        showSuccessToast("删除成功");
                        // The selected items are removed locally without reloading, so the list
                        // can show fewer rows than a full page.
                        mData.removeAll(selectList);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int statusCode, String message) {
                        showErrorToast(message);
                    }
                });
    }


}
