/*
 * Shows the threads selected by mId and mFid in two paged lists, a newest list and a hot list
 * sorted by a key picked from a popup, and lets the user follow or unfollow a thread's author from
 * either list. Both lists fetch through the private loadData. When a PageListLayout calls it with
 * its own result listener, the response is handed to that listener; when called with none, it
 * fills the adapter directly behind a loading dialog. The newest list loads as soon as the view is
 * set up, and the hot list waits until its tab is first pressed. Page buttons, the sort popup and
 * events with code 1025 all lead back into loadData, and follow results are written into the rows
 * of whichever list is showing.
 */
package com.pellebex.ewhale.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.utils.UIUtil;
import android.view.Gravity;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pellebex.ewhale.adapter.TopicPageAdapter;
import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.ewhale.event.EventTieziPost;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.qmlibrary.http.Http;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.dialog.SortListDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.eventbus.EventCenter;
import com.pellebex.pellebex.model.bean.SortBean;
import com.pellebex.pellebex.model.dto.LikeBookDto;
import com.pellebex.pellebex.model.net.Api;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.TieziListMsg;
import com.pellebex.pellebex.topic.TopicActivity;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.message.common.MessageManager;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.widget.PageListLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopicFm extends BaseFragment {

    /**
     * Argument keys read by getData; EXTRA_ID and EXTRA_FROM hold strings and EXTRA_FID holds an
     * int.
     */
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_FID = "EXTRA_FID";
    public static final String EXTRA_FROM = "EXTRA_FROM";
    @BindView(R.id.radioGroup)
    LinearLayout mRadioGroup;
    @BindView(R.id.newest)
    Button mBtnNewest;
    @BindView(R.id.hot)
    Button mBtnHot;
    @BindView(R.id.hot_list_layout)
    PageListLayout mHotListLayout;
    @BindView(R.id.newest_list_layout)
    PageListLayout mNewestListLayout;

    private View mRootView;
    private Unbinder unbinder;
    private boolean isLoad = false;
    private TopicPageAdapter mNewAdapter;
    private SortListDialog mSortListDialog;
    private VipHintDialog mVipHintDialog;
    private TopicPageAdapter mHotAdapter;
    private List<SortBean> mSortBeans = new ArrayList<>();
    /**
     * Compared with the bid of incoming post events; the value "0" makes every such event refresh
     * both lists.
     */
    private String mId;
    /**
     * Needed by every request: while it is 0, loadData returns an empty string and sends nothing.
     */
    private int mFid;
    /**
     * Cleared on the first press of the hot tab, so the tab itself fetches the hot list only once;
     * later hot reloads come from the sort popup and from paging.
     */
    private boolean mFirst = true;
    private CharSequence mFrom;
    private BaseUI ui;

    @Override
    protected void getData(Bundle args) {
        super.getData(args);
        // Bundle returns null and 0 for missing keys, so a bundle without EXTRA_FID turns every
        // load into a no-op.
        mId = args.getString(EXTRA_ID);
        mFid = args.getInt(EXTRA_FID);
        mFrom = args.getString(EXTRA_FROM);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The hosting activity must implement BaseUI, because toasts and the loading dialog for
        // direct loads go through it.
        ui = (BaseUI) getActivity();
        mVipHintDialog = new VipHintDialog(getContext());

        // Sort options in popup order; the first is preselected.
        mSortBeans.add(new SortBean("最后回复", true));
        mSortBeans.add(new SortBean("最新发布", false));
        mSortBeans.add(new SortBean("点赞最多", false));

        mSortListDialog = new SortListDialog(getActivity());
        mSortListDialog.setData(mSortBeans);
        mSortListDialog.setOnSortSelectListener(new SortListDialog.OnSortSelectListener() {
            // Undoes the showDialog(true) made when the hot tab opened this popup. It then maps
            // the position to a server sort key (position 2 gives dig, an unknown position gives
            // an empty key) and reloads the hot list with it through loadData(String).
            @Override
            public void onSelected(int position) {
                ((TopicActivity) getActivity()).showDialog(false);
                String sort;
                switch (position) {
                    case 0:
                        sort = "lastpost";
                        break;
                    case 1:
                        sort = "postdate";
                        break;
                    case 2:
                        sort = "dig";
                        break;
                    default:
                        sort = "";
                        break;
                }
                loadData(sort);
            }
        });

        // Dismissing without a choice also undoes showDialog(true), so the activity is reset
        // either way.
        mSortListDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ((TopicActivity) getActivity()).showDialog(false);
            }
        });

        mBtnNewest.setSelected(true);
        mBtnHot.setSelected(false);

        mNewestListLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters share pageListener, which uses the hot button to decide which list a page
        // button acts on.
        mNewAdapter = new TopicPageAdapter(getContext(), mFrom, pageListener);
        mNewestListLayout.setAdapter(mNewAdapter);
        // The page argument is ignored: a request driven by PageListLayout always fetches page 1,
        // and later pages come only through pageListener.
        mNewestListLayout.setOnRequestCallBack(new PageListLayout.OnRequestCallBack() {
            @Override
            public String request(int page, GsonHttpConnection.OnResultListener listener) {
                return loadData(false, mNewestListLayout, mNewAdapter, 1, listener);
            }
        });

        // Only the newest list is fetched here; the hot list stays empty until its tab is first
        // pressed.
        mNewestListLayout.loadData();
        mNewestListLayout.setSwipeEnable(true);
        // Load-more is off on both lists, and paging happens through the adapters' page buttons
        // via pageListener.
        mNewestListLayout.setIsLoadMoreEnable(false);

        mHotListLayout.setSwipeEnable(true);
        mHotListLayout.setIsLoadMoreEnable(false);
        mHotListLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mHotAdapter = new TopicPageAdapter(getContext(), mFrom, pageListener);
        mHotListLayout.setAdapter(mHotAdapter);

        // Same as the newest list but with hot set, so each request carries mSort.
        mHotListLayout.setOnRequestCallBack(new PageListLayout.OnRequestCallBack() {
            @Override
            public String request(int page, GsonHttpConnection.OnResultListener listener) {
                return loadData(true, mHotListLayout, mHotAdapter, 1, listener);
            }
        });
    }

    @Override
    protected void initListener() {
        // The left button does nothing, and the right button opens the VIP purchase screen.
        mVipHintDialog.setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
            @Override
            public void onLeftClicked() {
            }

            @Override
            public void onRightClicked() {
                BuyVipActivity.startActivity(getContext());
            }
        });

        // Both lists send follow and unfollow to the same handlers, and the result is written to
        // the list that is visible.
        mNewAdapter.setOnTopicListener(new TopicPageAdapter.OnTopicListener() {
            @Override
            public void onFollow(Tiezi tiezi) {
                follow(tiezi);
            }

            @Override
            public void onUnFollow(Tiezi tiezi) {
                unFollow(tiezi);
            }
        });

        mHotAdapter.setOnTopicListener(new TopicPageAdapter.OnTopicListener() {
            @Override
            public void onFollow(Tiezi tiezi) {
                follow(tiezi);
            }

            @Override
            public void onUnFollow(Tiezi tiezi) {
                unFollow(tiezi);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // Code 1025 carries an EventTieziPost. Both lists reload page 1 when mId is "0" or equals
        // the post's bid; concatenating with "" turns a null mId into "null" instead of throwing.
        if (eventCenter.getEventCode() == 1025) {
            EventTieziPost tieziPost = (EventTieziPost) eventCenter.getData();
            if ("0".equals(mId) || (!TextUtils.isEmpty(tieziPost.bid) && ("" + mId).equals(tieziPost.bid))) {
                // Passing a null listener selects direct mode, so each call shows the loading
                // dialog and replaces its adapter's rows.
                loadData(true, mHotListLayout, mHotAdapter, 1, null);
                loadData(false, mNewestListLayout, mNewAdapter, 1, null);
            }
        }
    }

    /**
     * Page buttons act on the list of the selected tab, read from mBtnHot. Once unbind has cleared
     * that field, the callbacks return without loading.
     */
    private PagesListener pageListener = new PagesListener() {
        @Override
        public void pageUp(int page) {
            // Pages start at 1; from page 3 this loads page 2 into the visible list.
            if (page == 1) {
                ui.showToast("没有上一页了");
            } else {
                if (mBtnHot == null) {
                    return;
                }

                if (mBtnHot.isSelected()) {
                    loadData(true, mHotListLayout, mHotAdapter, page - 1, null);
                } else {
                    loadData(false, mNewestListLayout, mNewAdapter, page - 1, null);
                }
            }
        }

        @Override
        public void pageNext(int page, int total) {
            // At the last page, for example 5 of 5, only a toast is shown; from 3 of 5, page 4 is
            // loaded.
            if (page == total) {
                ui.showToast("没有下一页了");
            } else {
                if (mBtnHot == null) {
                    return;
                }

                if (mBtnHot.isSelected()) {
                    loadData(true, mHotListLayout, mHotAdapter, page + 1, null);
                } else {
                    loadData(false, mNewestListLayout, mNewAdapter, page + 1, null);
                }
            }
        }

        @Override
        public void btnOk(String page, int total) {
            // Empty input is ignored. Otherwise the text is parsed as an int and any page up to
            // total is loaded, so 4 of 5 loads while 6 of 5 only shows a toast.
            if (TextUtils.isEmpty(page)) {
                return;
            }

            int newPage = Integer.parseInt(page);
            if (newPage > total) {
                ui.showToast("没有当前页");
            } else {
                if (mBtnHot == null) {
                    return;
                }

                if (mBtnHot.isSelected()) {
                    loadData(true, mHotListLayout, mHotAdapter, newPage, null);
                } else {
                    loadData(false, mNewestListLayout, mNewAdapter, newPage, null);
                }
            }
        }
    };

    /**
     * Sort key sent with every hot-list request, including paging; loadData(String) sets it, and
     * it starts at lastpost to match the preselected option.
     */
    private String mSort = "lastpost";


    /**
     * Fetches one page of threads and returns what DataProvider gives for the request, or an empty
     * string when mFid is 0. With a listener, the adapter's page and total come from the response
     * and the rows are left to the listener. Without one, a loading dialog wraps the call, and the
     * adapter is cleared, refilled, set to the requested page and scrolled to the top.
     */
    private String loadData(boolean hot, PageListLayout pageList, TopicPageAdapter adapter,
                            int page, GsonHttpConnection.OnResultListener listener) {
        if (mFid == 0) {
            return "";
        }

        if (listener == null) {
            ui.showLoadingDialog(false, true);
        }
        GsonHttpConnection.OnResultListener callback =
                new GsonHttpConnection.OnResultListener<TieziListMsg>() {
                    @Override
                    public void onSuccess(TieziListMsg msg) {
                        if (listener != null) {
                            // The response carries the page number as text, so it is parsed before
                            // being stored alongside the total page count.
                            adapter.setPage(Integer.parseInt(msg.page.page), msg.page.getTotalPage());
                            listener.onSuccess(msg);
                        } else {
                            ui.closeLoadingDialog();
                            // Clearing before addAll replaces the shown page instead of appending
                            // to it.
                            adapter.clear();
                            adapter.addAll(msg.getList());
                            // Stores the page that was requested, not the one in the response.
                            adapter.setPage(page);
                            pageList.getRecyclerView().scrollToPosition(0);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (listener != null) {
                            listener.onFail(errCode, errMsg);
                        } else {
                            ui.closeLoadingDialog();
                        }
                    }
                };
        // Only the hot list sends mId with an empty argument and mSort; the newest list uses the
        // overload without a sort key.
        if (hot) {
            return DataProvider.getThreadList(this, mFid, page, mId, "", mSort, callback);
        }
        return DataProvider.getThreadList(this, mFid, page, mId, callback);
    }

    /**
     * Stores the key for later hot requests, then asks the hot PageListLayout to reload, which
     * returns through its request callback at page 1.
     */
    public void loadData(String sort) {
        mSort = sort;
        mHotListLayout.loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_topic;
    }

    @Override
    protected boolean bindEventHere() {
        return true;
    }

    /**
     * The newest tab only swaps visibility. The hot tab also fetches the hot list on its first
     * press, and on every press it opens the sort popup under the button, offset by half of dip2px
     * applied to head_height.
     */
    @OnClick({R.id.newest, R.id.hot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.newest:
                mNewestListLayout.setVisibility(View.VISIBLE);
                mHotListLayout.setVisibility(View.GONE);
                mBtnNewest.setSelected(true);
                mBtnHot.setSelected(false);
                break;
            case R.id.hot:
                ((TopicActivity) getActivity()).showDialog(true);
                mBtnNewest.setSelected(false);
                mBtnHot.setSelected(true);
                mHotListLayout.setVisibility(View.VISIBLE);
                mNewestListLayout.setVisibility(View.GONE);
                if (mFirst) {
                    mFirst = false;
                    loadData(mSort);
                }
                mSortListDialog.showAtLocation(mBtnHot, Gravity.TOP, 0, UIUtil.dip2px(getActivity(), getResources().getDimension(R.dimen.head_height)) / 2);
                break;
        }
    }

    /**
     * Shows the activity's loading dialog and asks the server to unfollow the author by uid; on
     * success it sets attention "0" on that author's rows. An error containing "不存在" is handled
     * the same way as success, and any other error is shown as a toast.
     */
    private void unFollow(Tiezi tiezi) {
        mActivity.showLoadingDialog();

        DataProvider.unFollow(mActivity, tiezi.getUid(), new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg msg) {
                mActivity.dismissLoadingsDialog();
                mActivity.showToast(R.string.unfollow_success_tip);
                refreshData(tiezi);
                QMLog.e("afddfa", "取消关注");
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                mActivity.dismissLoadingsDialog();
                if (errMsg.contains("不存在")) {
                    refreshData(tiezi);
                } else {
                    showToast(errMsg);
                }
            }
        });
    }

    /**
     * Only the list on the currently selected tab is updated. Every row whose uid matches gets
     * the given attention value ("0" by default). It uses == on getUid(), which compares by value
     * only when getUid() returns a primitive type.
     */
    private void refreshData(Tiezi tiezi) {
        refreshData(tiezi, "0");
    }

    /**
     * Marks every row by the same author, not only the tapped thread, because one user can own
     * several threads in the list. TextUtils.equals compares the uids by content and accepts null.
     */
    private void refreshData(Tiezi tiezi, String attention) {
        if (mBtnHot.isSelected()) {
            List<Tiezi> tieziList = mHotAdapter.getAll();
            for (int i = 0; i < tieziList.size(); i++) {
                if (TextUtils.equals(tieziList.get(i).getUid(), tiezi.getUid())) {
                    tieziList.get(i).setAttention(attention);
                }
            }
            mHotAdapter.notifyDataSetChanged();
        } else {
            List<Tiezi> tieziList = mNewAdapter.getAll();
            for (int i = 0; i < tieziList.size(); i++) {
                if (TextUtils.equals(tieziList.get(i).getUid(), tiezi.getUid())) {
                    tieziList.get(i).setAttention(attention);
                }
            }
            mNewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Follows the author through followUser with action addattention and touid. After success a
     * message goes to the uid in the reply, and the rows are set to "1" only once that message
     * succeeds; if it fails, the list is just redrawn. A failure whose text contains "关注列表中" also
     * marks the rows as followed.
     */
    private void follow(Tiezi tiezi) {
        mActivity.showLoadingDialog();
        Map<String, Object> map = new ArrayMap<>();
        map.put("action", "addattention");
        map.put("touid", String.valueOf(tiezi.getUid()));
        Http.http.createApi(Api.class)
                .followUser(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<LikeBookDto>() {
                    @Override
                    public void success(LikeBookDto likeBookDto) {
                        mActivity.dismissLoadingsDialog();
                        mActivity.showToast(R.string.follow_success_tip);
                        String currentAccountNickName = AccountInfoManager.getInstance().getCurrentAccountNickName();

                        // Sends message type "8" with text built from the current nickname; the
                        // receiver comes from likeBookDto.getUid(), not from tiezi.
                        MessageManager.getInstance().sendMessage(mActivity, likeBookDto.getUid(), currentAccountNickName, currentAccountNickName + "关注了你", "8", new MessageManager.MessageListener() {
                            @Override
                            public void onSuccess() {
                                refreshData(tiezi, "1");
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                if (mBtnHot.isSelected()) {
                                    mHotAdapter.notifyDataSetChanged();
                                } else {
                                    mNewAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        mActivity.dismissLoadingsDialog();
                        mActivity.showToast(errMsg);
                        if (errMsg.contains("关注列表中")) {
                            refreshData(tiezi, "1");
                        }
                    }
                });
    }


}
