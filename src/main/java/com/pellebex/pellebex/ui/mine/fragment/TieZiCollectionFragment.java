/*
 * Shows another user's collected posts, identified by the uid argument, and fetches pages in two
 * ways. PageListLayout calls request with its own listener; loadData then records the reply's page
 * and total page count in the adapter and hands the reply on. The adapter's up, next and go-to
 * buttons call loadData through pageListener with no listener. That path shows a loading dialog,
 * replaces the adapter contents with the reply's list and scrolls to the top. Deletion sends the
 * cids of the selected posts and drops those posts from the adapter on success.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cybetix.bubblelib.event.Event;
import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.MyCollectionTieziMsg;
import com.pellebex.pellebex.tiezi.adapter.CollectTieziAdapter;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.widget.PageListLayout;

import java.util.List;

/**
 * 帖子收藏
 */
public class TieZiCollectionFragment extends BaseFragment implements PageListLayout.OnRequestCallBack {
    @BindView(R.id.page_list)
    PageListLayout mListLayout;
    /**
     * Set in initView by casting the host activity, so the host must be a BaseUI.
     */
    private BaseUI mActivity;
    private CollectTieziAdapter mAdapter;
    private String uid;
    /**
     * Handed to the adapter; each callback gets the adapter's current page number and loads the
     * neighbouring or typed page itself.
     */
    private PagesListener pageListener = new PagesListener() {
        @Override
        public void pageUp(int currentPageIndex) {
            // From page 1 there is no earlier page; from page 4 the request is for page 3.
            if (currentPageIndex == 1) {
                mActivity.showToast("没有上一页了");
                return;
            }
            loadData(currentPageIndex - 1, null);
        }

        @Override
        public void pageNext(int currentPageIndex, int totalPage) {
            // On the last page, such as 5 of 5, next is refused; from 3 of 5 it loads page 4.
            if (currentPageIndex == totalPage) {
                mActivity.showToast("没有下一页了");
                return;
            }
            loadData(currentPageIndex + 1, null);
        }

        @Override
        public void btnOk(String page, int totalPage) {
            if (TextUtils.isEmpty(page))
                return;

            // Non-numeric input is refused like a missing page. Only the upper bound is checked,
            // so 0 or negative numbers are still requested.
            int i;
            try {
                i = Integer.parseInt(page);
            } catch (NumberFormatException e) {
                mActivity.showToast("没有当前页");
                return;
            }
            if (i > totalPage) {
                mActivity.showToast("没有当前页");
                return;
            }
            loadData(i, null);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.page_list_layout;
    }

    @Override
    protected void getData(@Nullable Bundle savedInstanceState) {
        super.getData(savedInstanceState);
        Bundle arguments = getArguments();
        // The uid must be supplied in the fragment arguments under the key "uid".
        uid = arguments.getString("uid");
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mActivity = (BaseUI) getActivity();
        mListLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CollectTieziAdapter(getContext(), "", pageListener);
        mAdapter.setSelect(false);
        mListLayout.setAdapter(mAdapter);
        mListLayout.setIsLoadMoreEnable(true);
        mListLayout.setOnRequestCallBack(this);
        // The first page is requested straight away from initView, with load-more enabled.
        mListLayout.loadData();
    }

    @Override
    protected boolean bindEventHere() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        return loadData(page, listener);
    }

    private String loadData(int page, GsonHttpConnection.OnResultListener listener) {
        // A null listener marks a call from pageListener, and only those calls show the loading
        // dialog.
        if (listener == null) {
            mActivity.showLoadingDialog(false, true);
        }
        return DataProvider.getOtherCollectionTieZi(this, page, uid, new GsonHttpConnection.OnResultListener<MyCollectionTieziMsg>() {
            @Override
            public void onSuccess(MyCollectionTieziMsg data) {
                if (listener != null) {
                    // The reply's page field must be numeric text, or parseInt throws.
                    mAdapter.setPage(Integer.parseInt(data.page.page), data.page.getTotalPage());
                    listener.onSuccess(data);
                } else {
                    mActivity.closeLoadingDialog();
                    // Manual page changes replace the adapter contents instead of appending, and
                    // setPage gets only the requested page number.
                    mAdapter.clear();
                    mAdapter.addAll(data.getList());
                    mAdapter.setPage(page);
                    mListLayout.getRecyclerView().scrollToPosition(0);
                }
            }

            @Override
            public void onFail(int statusCode, String message) {
                // Failed layout requests are reported back to the layout; failed manual ones only
                // close the dialog, with no message.
                if (listener != null) {
                    listener.onFail(statusCode, message);
                } else {
                    mActivity.closeLoadingDialog();
                }
            }
        });
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "MY_COLLECTION_TIE_ZI_DELETE_EVENT":
                delete();
                break;
            case "MY_COLLECTION_TIE_ZI_EDIT_STATE_NOTIFY_EVENT":
                // The event data is the new edit state and is applied to the adapter directly,
                // with no visibility check.
                Boolean isEdit = (Boolean) event.getData();
                mAdapter.setSelect(isEdit);
                mAdapter.notifyDataSetChanged();
                break;
            default:break;
        }
    }

    private void delete() {
        final List<Tiezi> list = mAdapter.getAllSelect();
        if (list != null && !list.isEmpty()) {
            final FragmentActivity activity = getActivity();
            // The ids are the posts' cids, in the order the adapter returns the selection.
            int[] ids = new int[list.size()];
            int i = 0;
            for (Tiezi tiezi : list) {
                 ids[i] = tiezi.getCid();
                 i ++;
            }
            // The loading dialog and the toasts appear only when the host is a BaseActivity, but
            // the request is sent either way.
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showLoadingDialog();
            }
            DataProvider.deleteMyCollectionTiezi(this, ids, new GsonHttpConnection.OnResultListener<Msg>() {
                @Override
                public void onSuccess(Msg data) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).showToast(R.string.delete_shouc_success);
                        ((BaseActivity) activity).dismissLoadingsDialog();
                    }
                    // The posts are removed from the adapter's own list without reloading.
                    mAdapter.getAll().removeAll(list);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(int statusCode, String message) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).showToast(message);
                        ((BaseActivity) activity).dismissLoadingsDialog();
                    }
                }
            });
        }
    }
}
