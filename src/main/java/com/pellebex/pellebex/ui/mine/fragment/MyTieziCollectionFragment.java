/*
 * Shows the user's collected posts in a paged list and lets them delete a selection or follow a
 * post's author. Pages arrive by two routes into loadData: the PageListLayout calls request() with
 * its own result listener, while the adapter's page controls call pageListener, which passes a
 * null listener so loadData fills the adapter itself. Event codes switch the adapter's selection
 * mode or start delete(), which sends the selected posts' cid values to the server and removes
 * them from the adapter on success.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.Button;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.qmlibrary.http.Http;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.eventbus.EventCenter;
import com.pellebex.pellebex.eventbus.EventCode;
import com.pellebex.pellebex.model.dto.LikeBookDto;
import com.pellebex.pellebex.model.net.Api;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.MyCollectionTieziMsg;
import com.pellebex.pellebex.tiezi.adapter.CollectTieziAdapter;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.message.common.MessageManager;
import com.pellebex.pellebex.utils.listener.UserListener;
import com.pellebex.pellebex.widget.PageListLayout;

import java.util.List;
import java.util.Map;

public class MyTieziCollectionFragment extends BaseFragment implements PageListLayout.OnRequestCallBack {
    /**
     * Filled by MyTieziCollectionFragment_ViewBinding from R.id.page_list; mDelete below comes
     * from R.id.delete.
     */
    @BindView(R.id.page_list)
    PageListLayout mListLayout;
    @BindView(R.id.delete)
    Button mDelete;

    private CollectTieziAdapter mAdapter;

    public static final String TIEZI_IS_EDIT = "tiezi_is_edit";
    /**
     * Host activity cast to BaseUI in initView and used for toasts and the loading dialog; the
     * cast throws ClassCastException if the host is not a BaseUI.
     */
    private BaseUI ui;
    @Override
    protected boolean bindEventHere() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.page_list_layout1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ui = (BaseUI) getActivity();
        mListLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives pageListener, so its paging controls drive loadData; selection mode
        // starts off.
        mAdapter = new CollectTieziAdapter(getContext(), "", pageListener);
        mAdapter.setSelect(false);
        mListLayout.setAdapter(mAdapter);
        // With load-more off, later pages are reached through pageListener's page controls.
        mListLayout.setIsLoadMoreEnable(false);
        mListLayout.setOnRequestCallBack(this);
        mListLayout.loadData();
    }

    @Override
    protected void initListener() {
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });

        mAdapter.setUserListener(new UserListener<Tiezi>() {
            @Override
            public void onFollow(Tiezi user) {
                follow(user);
            }

            @Override
            public void onUnFollow(Tiezi user) {

            }
        });
    }

    /**
     * Page numbers are 1-based; each accepted move calls loadData with a null listener, which
     * shows the loading dialog and replaces the adapter's rows. For example pageUp(3) loads page
     * 2, while pageUp(1) only shows a toast.
     */
    private PagesListener pageListener = new PagesListener() {

        @Override
        public void pageUp(int page) {
            if (page == 1) {
                ui.showToast("没有上一页了");
            } else {
                loadData(page - 1, null);
            }
        }

        @Override
        public void pageNext(int page, int totalPage) {
            // Next is refused only when page equals totalPage.
            if (page == totalPage) {
                ui.showToast("没有下一页了");
            } else {
                // For example page 4 of 5 loads page 5; page 5 of 5 was refused above.
                loadData(page + 1, null);
            }
        }

        @Override
        public void btnOk(String s, int totalPage) {
            // Null or empty input returns without a toast or request.
            if (TextUtils.isEmpty(s)) {
                return;
            }
            // Text that cannot be read as a number, or a page outside 1..totalPage, is refused.
            int page;
            try {
                page = Integer.parseInt(s);
            } catch (NumberFormatException e) {
                ui.showToast("没有当前页");
                return;
            }
            // With totalPage 5, input 0 or 7 is refused and 3 loads page 3.
            if (page < 1 || page > totalPage) {
                ui.showToast("没有当前页");
            } else {
                loadData(page, null);
            }
        }
    };

    @Override
    protected void onFirstLoadData() {
        // Turns selection mode off; the null check covers a call before initView has created the
        // adapter.
        super.onFirstLoadData();
        if (mAdapter != null) {
            mAdapter.setSelect(false);
        }
    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener listener) {
        return loadData(page, listener);
    }

    /**
     * With a listener, the layout owns the list and only the adapter's page counters are set here;
     * with null, this method shows and closes the loading dialog and swaps the adapter's rows
     * itself.
     */
    private String loadData(int page, GsonHttpConnection.OnResultListener listener) {
        if (listener == null) {
            ui.showLoadingDialog(false, true);
        }
        return DataProvider.getMyCollectionTieZi(this,  page, new GsonHttpConnection.OnResultListener<MyCollectionTieziMsg>() {
            @Override
            public void onSuccess(MyCollectionTieziMsg result) {
                if (listener != null) {
                    // The response's page number is a string; parseInt throws
                    // NumberFormatException if it is not numeric.
                    mAdapter.setPage(Integer.parseInt(result.page.page), result.page.getTotalPage());
                    listener.onSuccess(result);
                } else {
                    ui.closeLoadingDialog();
                    mAdapter.clear();
                    mAdapter.addAll(result.getList());
                    // Records the requested page, not the one echoed in the response.
                    mAdapter.setPage(page);
                    // Jumps back to the first row so a new page is not shown at the old scroll
                    // offset.
                    mListLayout.getRecyclerView().scrollToPosition(0);
                }
            }

            @Override
            public void onFail(int failCount, String errMsg) {
                if (listener != null) {
                    listener.onFail(failCount, errMsg);
                } else {
                    // On the pageListener route a failure only closes the dialog; the rows already
                    // shown stay.
                    ui.closeLoadingDialog();
                }
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        switch (eventCenter.getEventCode()) {
            // MY_COLLECTION_DELETE_EVENT deletes the current selection, and
            // MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT carries a Boolean that switches selection mode
            // on or off.
            case EventCode.MY_COLLECTION_DELETE_EVENT:
                delete();
                break;
            case EventCode.MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT:
                // The event data is unboxed from Boolean, so a null payload throws
                // NullPointerException.
                changeState((boolean) eventCenter.getData());
                break;

        }
    }

    private void changeState(boolean state) {
        // Only the fragment whose user-visible hint is set reacts, so hidden fragments getting the
        // same event keep their mode.
        if (getUserVisibleHint()) {
            mAdapter.setSelect(state);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void delete() {
        List<Tiezi> list = mAdapter.getAllSelect();
        // A null or empty selection returns before any dialog or request.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The activity is read once so the callbacks use the same instance; dialogs and toasts
        // appear only if it is a BaseActivity.
        final FragmentActivity activity = getActivity();
        // Copies each selected post's cid in selection order; three selected posts give a
        // three-element array.
        int[] ids = new int[list.size()];
        int index = 0;
        for (Tiezi tiezi1 : list) {
            ids[index] = tiezi1.getCid();
            ++index;
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoadingDialog();
        }
        DataProvider.deleteMyCollectionTiezi(this, ids,
                new GsonHttpConnection.OnResultListener<Msg>() {
                    @Override
                    public void onSuccess(Msg result) {
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).showToast(R.string.delete_shouc_success);
                            ((BaseActivity) activity).dismissLoadingsDialog();
                        }
                        // Removes, by equals(), the posts captured when delete() started from the
                        // adapter's list, then redraws.
                        mAdapter.getAll().removeAll(list);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int failCount, String errMsg) {
                        // On failure the server's message is shown and the rows are left in place.
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).showToast(errMsg);
                            ((BaseActivity) activity).dismissLoadingsDialog();
                        }
                    }
                });


    }

    private void follow(Tiezi tiezi) {
        // Sends an addattention request for the post author's uid; the dialog opened here is
        // dismissed on both success and failure.
        mActivity.showLoadingDialog();
        Map<String, Object> map = new ArrayMap<>();
        map.put("action", "addattention");
        map.put("touid", tiezi.getUid());
        Http.http.createApi(Api.class)
                .followUser(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<LikeBookDto>() {
                    @Override
                    public void success(LikeBookDto result) {
                        mActivity.dismissLoadingsDialog();
                        mActivity.showToast(R.string.follow_success_tip);
                        tiezi.setAttention("1");
                        String username = AccountInfoManager.getInstance().getCurrentAccountNickName();
                        MessageManager.getInstance().sendMessage(mActivity, result.getUid(), username,
                                username + "关注了你", "8",
                                new MessageManager.MessageListener() {
                                    // The adapter is refreshed whether or not the message is
                                    // delivered, so the new attention value shows either way.
                                    @Override
                                    public void onSuccess() {
                                        mAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFail(int code, String message) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                });

                    }

                    @Override
                    public void fail(int failCount, String errMsg) {
                        mActivity.dismissLoadingsDialog();
                        showToast(errMsg);
                    }
                });

    }


}
