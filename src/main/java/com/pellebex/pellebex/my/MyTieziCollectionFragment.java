/*
 * Shows the user's collected Tiezi entries one page at a time, with scroll loading turned off and
 * page buttons in CollectTieziAdapter calling back through pageListener. Both load paths go
 * through loadData. PageListLayout's request passes its own listener, so the response goes back to
 * the layout and the adapter records the current and total page. The buttons pass no listener, so
 * loadData shows the host's loading dialog, replaces the adapter's content and scrolls to the top.
 * Selected entries are deleted through DataProvider.deleteMyCollectionTiezi, triggered by the
 * delete button or by MY_COLLECTION_DELETE_EVENT. MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT switches
 * selection mode only while this fragment is visible to the user.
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
import android.widget.Button;

import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.eventbus.EventBusManager;
import com.pellebex.pellebex.eventbus.PostEvent;
import com.pellebex.pellebex.fragment.BaseFagment;
import com.pellebex.pellebex.network.DataProvider;
import com.pellebex.pellebex.network.msg.MyCollectionTieziMsg;
import com.pellebex.pellebex.tiezi.adapter.CollectTieziAdapter;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.utils.CheckUtils;
import com.widget.BaseActivity;
import com.widget.PageListLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyTieziCollectionFragment extends BaseFagment implements PageListLayout.OnRequestCallBack, EventBusManager.OnEventBusListener {

    public static final String TIEZI_IS_EDIT = "tiezi_is_edit";
    private PageListLayout mListLayout;
    private CollectTieziAdapter mAdapter;
    private Button mDelete;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy.
        EventBusManager.register(this);
        // The layout holds both the paged list and the delete button, looked up by id just below.
        View view = inflater.inflate(R.layout.page_list_layout1, null);
        mListLayout = view.findViewById(R.id.page_list);
        mDelete = view.findViewById(R.id.delete);
        init();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private BaseUI ui;


    private void init() {
        // The host activity must extend BaseUI or this cast throws; ui is used for the loading
        // dialog and toasts on the page-button path.
        ui = (BaseUI) getActivity();
        mListLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        // pageListener is a field initializer, so it is already set when init passes it to the
        // adapter.
        mAdapter = new CollectTieziAdapter(getContext(), "", pageListener);
        mAdapter.setSelect(false);
        mListLayout.setAdapter(mAdapter);
        // Scroll loading is off; moving between pages goes through pageUp, pageNext and btnOk
        // instead.
        mListLayout.setIsLoadMoreEnable(false);
        mListLayout.setOnRequestCallBack(this);
        mListLayout.loadData();
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mAdapter != null) {
            mAdapter.setSelect(false);
        }
    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        // The layout's own path, with its listener always passed along.
        return loadData(page, listener);
    }


    // Without a listener the page is loaded directly into the adapter (page buttons)
    private String loadData(int page, GsonHttpConnection.OnResultListener listener) {
        // Only the page-button path, which passes no listener, shows the dialog, and its callbacks
        // close it.
        if (listener == null)
            ui.showLoadingDialog(false, true);
        return DataProvider.getMyCollectionTieZi(this, page, new GsonHttpConnection.OnResultListener<MyCollectionTieziMsg>() {
            @Override
            public void onSuccess(MyCollectionTieziMsg myCollectionTieziMsg) {
                if (listener != null) {
                    // page.page arrives as a string and is parsed here; a non-numeric value makes
                    // parseInt throw NumberFormatException.
                    mAdapter.setPage(Integer.parseInt(myCollectionTieziMsg.page.page), myCollectionTieziMsg.page.getTotalPage());
                    listener.onSuccess(myCollectionTieziMsg);
                } else {
                    ui.closeLoadingDialog();
                    // Replaces the shown page instead of appending, then records the requested
                    // page; for example pageNext from 3 of 5 shows page 4.
                    mAdapter.clear();
                    mAdapter.addAll(myCollectionTieziMsg.getList());
                    mAdapter.setPage(page);
                    mListLayout.getRecyclerView().scrollToPosition(0);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Failures go back to the layout's listener when there is one, otherwise they only
                // close the dialog.
                if (listener != null) {
                    listener.onFail(errorCode, errorMsg);
                } else {
                    ui.closeLoadingDialog();
                }
            }
        });
    }


    @Override
    @Subscribe
    public void onEvent(PostEvent event) {
        // The two tags are checked separately, so one event can match at most one of them.
        if (TextUtils.equals(event.tag, MY_COLLECTION_DELETE_EVENT)) {
            delete();
        }
        if (TextUtils.equals(event.tag, MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT)) {
            // The payload must be a Boolean; it is unboxed by the cast.
            changeState((boolean) event.event);
        }
    }

    private void changeState(boolean isEdit) {
        // Only the fragment the user currently sees enters or leaves selection mode.
        if (getUserVisibleHint()) {
            mAdapter.setSelect(isEdit);
            mAdapter.notifyDataSetChanged();
        }
    }

    public static final String MY_COLLECTION_DELETE_EVENT = "MY_COLLECTION_DELETE_EVENT";
    public static final String MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT = "MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT";

    private void delete() {
        final List<Tiezi> list = mAdapter.getAllSelect();
        // A null or empty selection sends no request and shows nothing.
        if (list != null && !list.isEmpty()) {
            FragmentActivity activity = getActivity();
            // Collects the getCid of each selected entry, in selection order, into the id array
            // for the delete call.
            int[] ids = new int[list.size()];
            int i = 0;
            for (Tiezi tiezi : list) {
                ids[i] = tiezi.getCid();
                i++;
            }
            // Dialogs and toasts for deletion appear only when the host is a BaseActivity; the
            // request is sent either way.
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showLoadingDialog();
            }
            final FragmentActivity finalActivity = activity;
            DataProvider.deleteMyCollectionTiezi(this, ids, new GsonHttpConnection.OnResultListener<Msg>() {
                @Override
                public void onSuccess(Msg msg) {
                    if (finalActivity instanceof BaseActivity) {
                        ((BaseActivity) finalActivity).showToast(R.string.delete_shouc_success);
                        ((BaseActivity) finalActivity).dismissLoadingsDialog();
                    }
                    // On success the deleted entries are taken out of the list returned by getAll
                    // and the list is redrawn, without reloading the page from the server.
                    mAdapter.getAll().removeAll(list);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                    if (finalActivity instanceof BaseActivity) {
                        ((BaseActivity) finalActivity).showToast(errorMsg);
                        ((BaseActivity) finalActivity).dismissLoadingsDialog();
                    }
                }
            });
        }
    }


    private PagesListener pageListener = new PagesListener() {
        @Override
        public void pageUp(int currentPage) {
            // Page 1 has no previous page and only shows a toast; otherwise the page before is
            // loaded, for example 4 loads 3.
            if (currentPage == 1) {
                ui.showToas("没有上一页了");
            } else {
                loadData(--currentPage, null);
            }
        }

        @Override
        public void pageNext(int currentPage, int totalPage) {
            // Only the last page is blocked; for example current 2 of 5 loads page 3.
            if (currentPage == totalPage) {
                ui.showToas("没有下一页了");
            } else {
                loadData(++currentPage, null);
            }

        }

        @Override
        public void btnOk(String pageNum, int totalPage) {
            if (!TextUtils.isEmpty(pageNum)) {
                // Non-numeric input and pages outside 1..totalPage are rejected.
                int page = CheckUtils.parseInt(pageNum);
                // For example input "7" with totalPage 5 shows a toast, while "5" loads the last
                // page.
                if (page < 1 || page > totalPage) {
                    ui.showToas("没有当前页");
                } else {
                    loadData(page, null);
                }
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreateView.
        EventBusManager.unRegister(this);
    }
}
