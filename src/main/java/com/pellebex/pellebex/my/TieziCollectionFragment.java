/*
 * Shows a paged list of posts collected by the user whose uid comes from the fragment arguments.
 * The first load goes through PageListLayout's request callback, and the adapter's page controls
 * call pageListener, which loads another page directly. loadData serves both cases: with a
 * listener it hands the result back to the layout, and without one it shows a loading dialog,
 * replaces the rows and scrolls to the top. EventBus events toggle selection mode or delete the
 * selected posts on the server and then from the list.
 */
package com.pellebex.pellebex.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;

import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.eventbus.EventBusManager;
import com.pellebex.pellebex.eventbus.PostEvent;
import com.pellebex.pellebex.fragment.BaseFagment;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.MyCollectionTieziMsg;
import com.pellebex.pellebex.tiezi.adapter.CollectTieziAdapter;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.util.LogUtil;
import android.activity.BaseActivity;
import android.ui.PageListLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TieziCollectionFragment extends BaseFagment implements PageListLayout.OnRequestCallBack, EventBusManager.OnEventBusListener {

    private PageListLayout mListLayout;
    private CollectTieziAdapter mAdapter;
    private String uid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once per fragment instance and reused, so recreating the view does
        // not register on EventBus again or reload data.
        if (mListLayout != null) {
            return mListLayout;
        } else {
            // Arguments must be set on this fragment; the uid is passed as-is into every request.
            uid = getArguments().getString("uid");
            LogUtil.e("fdsadf",uid);
            EventBusManager.register(this);
            mListLayout = (PageListLayout) inflater.inflate(R.layout.page_list_layout, null);
            init();
            return mListLayout;
        }

    }

    /**
     * Page controls from the adapter; pages are 1-based.
     */
    private PagesListener pageListener = new PagesListener() {


        @Override
        public void pageUp(int currentPage) {
            // For example, on page 1 only a toast is shown, and on page 3 page 2 is loaded.
            if (currentPage == 1) {
                ui.showToas("没有上一页了");
            } else {
                loadData(currentPage - 1, null);
            }
        }

        @Override
        public void pageNext(int currentPage, int totalPage) {
            // For example, page 5 of 5 shows a toast, and page 2 of 5 loads page 3.
            if (currentPage == totalPage) {
                ui.showToas("没有下一页了");
            } else {
                loadData(currentPage + 1, null);
            }
        }

        @Override
        public void btnOk(String page, int totalPage) {
            if (!TextUtils.isEmpty(page)) {
                // Non-numeric input and pages outside 1..totalPage are rejected; empty input is
                // ignored above.
                int pageNum;
                try {
                    pageNum = Integer.parseInt(page);
                } catch (NumberFormatException e) {
                    pageNum = -1;
                }
                // For example, with 5 pages, "7" is rejected, "abc" becomes -1 and is rejected,
                // and "3" loads page 3.
                if (pageNum < 1 || pageNum > totalPage) {
                    ui.showToas("没有当前页");
                } else {
                    loadData(pageNum, null);
                }
            }

        }
    };

    /**
     * The host activity must implement BaseUI, otherwise the cast in init throws.
     */
    private BaseUI ui;

    private void init() {
        ui = (BaseUI) getActivity();
        mListLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CollectTieziAdapter(getContext(), "", pageListener);
        // Checkboxes start hidden; the edit-state event toggles them.
        mAdapter.setSelect(false);
        mListLayout.setAdapter(mAdapter);
        // Load-more is off, so moving between pages happens only through pageListener.
        mListLayout.setIsLoadMoreEnable(false);
        mListLayout.setOnRequestCallBack(this);
        mListLayout.loadData();
    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        // The layout supplies its own listener, so results go through the layout path of loadData.
        return loadData(page, listener);
    }

    private String loadData(int page, final GsonHttpConnection.OnResultListener listener) {
        // A null listener marks a page-control call, which this class handles itself with a
        // loading dialog.
        if (listener == null) {
            ui.showLoadingDialog(false, true);
        }
        return DataProvider.getOtherCollectionTieZi(this, page, uid, new GsonHttpConnection.OnResultListener<MyCollectionTieziMsg>() {
            @Override
            public void onSuccess(MyCollectionTieziMsg myCollectionTieziMsg) {
                if (listener != null) {
                    // The page number arrives as a string and is parsed here; a non-numeric value
                    // throws NumberFormatException.
                    mAdapter.setPage(Integer.parseInt(myCollectionTieziMsg.page.page), myCollectionTieziMsg.page.getTotalPage());
                    listener.onSuccess(myCollectionTieziMsg);
                } else {
                    ui.closeLoadingDialog();
                    mAdapter.clear();
                    mAdapter.addAll(myCollectionTieziMsg.getList());
                    mAdapter.setPage(page);
                    // Jumping to another page starts at its first row instead of keeping the old
                    // scroll position.
                    mListLayout.getRecyclerView().scrollToPosition(0);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFail(errorCode, errorMsg);
                } else {
                    // A failed page jump only closes the dialog, so the current rows stay.
                    ui.closeLoadingDialog();
                }
            }
        });
    }

    @Subscribe
    @Override
    public void onEvent(PostEvent event) {
        if (TextUtils.equals(event.tag, "MY_COLLECTION_TIE_ZI_DELETE_EVENT")) {
            delete();
        } else if (TextUtils.equals(event.tag, "MY_COLLECTION_TIE_ZI_EDIT_STATE_NOTIFY_EVENT")) {
            // The payload is a Boolean that turns selection mode on or off.
            mAdapter.setSelect((Boolean) event.event);
            mAdapter.notifyDataSetChanged();
        }
    }


    private void delete() {
        final List<Tiezi> list = mAdapter.getAllSelect();
        // With nothing selected, no request is sent.
        if (list != null && !list.isEmpty()) {
            final FragmentActivity activity = getActivity();
            int[] ids = new int[list.size()];
            int i = 0;
            for (Tiezi dataBean : list) {
                ids[i] = dataBean.getCid();
                i++;
            }
            // Dialogs and toasts appear only when the host is this BaseActivity type; otherwise
            // the delete still runs without feedback.
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showLoadingDialog();
            }
            DataProvider.deleteMyCollectionTiezi(this, ids, new GsonHttpConnection.OnResultListener<Msg>() {
                @Override
                public void onSuccess(Msg msg) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).showToast(R.string.delete_shouc_success);
                        ((BaseActivity) activity).dismissLoadingsDialog();
                    }
                    // The deleted objects are removed from the adapter's list locally, so the page
                    // is not fetched again.
                    mAdapter.getAll().removeAll(list);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).showToast(errorMsg);
                        ((BaseActivity) activity).dismissLoadingsDialog();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unRegister(this);
    }
}
