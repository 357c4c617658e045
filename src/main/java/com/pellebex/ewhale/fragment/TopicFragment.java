/*
 * Shows a board's post list in two tabs, newest and hot, each a PageListLayout with its own
 * TopicPageAdapter. Page buttons from the adapters, sort choices from the sort dialog, the
 * layouts' own refresh requests and board update events all go through loadData, which fetches
 * pages through DataProvider.getThreadList. The hot tab also sends the sort key held in mSort.
 * Deleting a post removes it from both adapters, while follow results from FollowPresenter flip
 * the follow flag on matching posts in the visible tab only. initView must run before
 * initListener, because initListener wires listeners onto the adapters and dialog that initView
 * creates.
 */
package com.pellebex.ewhale.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.utils.UIUtil;
import android.view.Gravity;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.listener.SingleListener;
import com.pellebex.ewhale.adapter.TopicPageAdapter;
import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.ewhale.event.EventTieziPost;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.FragmentTopicBinding;
import com.pellebex.pellebex.dialog.ButtonDialog;
import com.pellebex.pellebex.dialog.SortListDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.bean.SortBean;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.TieziListMsg;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.contract.message.SendMessageContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.mvp.presenter.message.SendMessagePresenter;
import com.pellebex.pellebex.topic.TopicActivity;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.utils.listener.FollowUserListener;
import com.pellebex.pellebex.widget.PageListLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both presenter view contracts so the presenters built in createPresenter can report
 * follow and message results back here.
 */
public class TopicFragment extends BaseMvpFragment<FragmentTopicBinding> implements FollowContract.FollowView,
        SendMessageContract.EmptySendMessageView {

    /**
     * Argument keys read in init.
     */
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_FID = "EXTRA_FID";
    public static final String EXTRA_FROM = "EXTRA_FROM";

    /**
     * Board id sent with every list request. The value "0" makes onEventComing refresh on any
     * board update.
     */
    private String mId;
    /**
     * When 0, loadData makes no request and returns an empty string.
     */
    private int mFid;
    private CharSequence mFrom;
    private TopicPageAdapter mNewAdapter;
    private TopicPageAdapter mHotAdapter;
    private FollowPresenter mFollowPresenter;
    /**
     * The position of each entry in this list is the index that onSelected maps to a server sort
     * key.
     */
    private List<SortBean> mSortBeans = new ArrayList<>();
    /**
     * True until the hot tab is first clicked. Only that first click triggers a hot-list load.
     */
    private boolean mFirst = true;
    private SortListDialog mSortListDialog;
    private SendMessagePresenter mSendMessagePresenter;
    private VipHintDialog mVipHintDialog;
    /**
     * Shared by both adapters. The hot button's selected state picks which list to reload. The
     * null listener makes loadData replace the adapter contents and set the page itself.
     */
    private PagesListener pageListener = new PagesListener() {
        @Override
        public void pageUp(int page) {
            // Page 1 is the lower bound, so there is nothing before it.
            if (page == 1) {
                showErrorToast("没有上一页了");
            } else {
                if (mBinding.hot.isSelected()) {
                    loadData(true, mBinding.hotListLayout, mHotAdapter, page - 1, null);
                } else {
                    loadData(false, mBinding.newestListLayout, mNewAdapter, page - 1, null);
                }
            }
        }

        @Override
        public void pageNext(int page, int totalPage) {
            // For example, on page 3 of 3 this shows a toast instead of requesting page 4.
            if (page == totalPage) {
                showErrorToast("没有下一页了");
            } else {
                if (mBinding.hot.isSelected()) {
                    loadData(true, mBinding.hotListLayout, mHotAdapter, page + 1, null);
                } else {
                    loadData(false, mBinding.newestListLayout, mNewAdapter, page + 1, null);
                }
            }
        }

        @Override
        public void btnOk(String text, int maxPage) {
            if (TextUtils.isEmpty(text)) {
                return;
            }

            // Input that is not a number becomes 0, which then fails the range check. For example,
            // "abc" becomes 0 and shows a toast, and "5" with maxPage 4 is also rejected.
            int page;
            try {
                page = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                page = 0;
            }
            if (page < 1 || page > maxPage) {
                showErrorToast("没有当前页");
            } else {
                if (mBinding.hot.isSelected()) {
                    loadData(true, mBinding.hotListLayout, mHotAdapter, page, null);
                } else {
                    loadData(false, mBinding.newestListLayout, mNewAdapter, page, null);
                }
            }
        }
    };

    @Override
    protected Class<FragmentTopicBinding> getBindingClass() {
        return FragmentTopicBinding.class;
    }

    @Override
    protected void init(Bundle arguments) {
        super.init(arguments);
        // The arguments bundle is read without a null check, so it must always be supplied.
        mId = arguments.getString(EXTRA_ID);
        mFid = arguments.getInt(EXTRA_FID);
        mFrom = arguments.getString(EXTRA_FROM);
    }

    @Override
    protected void initView() {
        mVipHintDialog = new VipHintDialog(mContext);

        // The first entry starts selected, matching the default value of mSort.
        mSortBeans.add(new SortBean("最后回复", true));
        mSortBeans.add(new SortBean("最新发布", false));
        mSortBeans.add(new SortBean("点赞最多", false));

        mSortListDialog = new SortListDialog(mContext);
        mSortListDialog.setData(mSortBeans);
        mSortListDialog.setOnSortSelectListener(new SortListDialog.OnSortSelectListener() {
            @Override
            public void onSelected(int index) {
                // Undoes the host's showDialog(true) from the hot-tab click before reloading.
                showDialog(false);
                String order;
                // Maps the list index to a server sort key. For example, index 2 gives "dig", and
                // any index outside 0 to 2 gives an empty string.
                switch (index) {
                    case 0:
                        order = "lastpost";
                        break;
                    case 1:
                        order = "postdate";
                        break;
                    case 2:
                        order = "dig";
                        break;
                    default:
                        order = "";
                }
                loadData(order);
            }
        });
        // Closing the sort list without a choice also resets the host's dialog state.
        mSortListDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showDialog(false);
            }
        });

        // The newest tab starts selected. pageListener and refreshData rely on hot.isSelected to
        // choose a list.
        mBinding.newest.setSelected(true);
        mBinding.hot.setSelected(false);

        mBinding.newestListLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mNewAdapter = new TopicPageAdapter(getContext(), mFrom, pageListener);
        mBinding.newestListLayout.setAdapter(mNewAdapter);
        // Layout-driven requests always ask for page 1 whatever page is passed, and forward the
        // layout's listener so it receives the result and the page totals.
        mBinding.newestListLayout.setOnRequestCallBack(new PageListLayout.OnRequestCallBack() {
            @Override
            public String request(int page, GsonHttpConnection.OnResultListener listener) {
                return loadData(false, mBinding.newestListLayout, mNewAdapter, 1, listener);
            }
        });
        // Only the newest list loads at once. The hot list waits for its first tab click.
        mBinding.newestListLayout.loadData();
        mBinding.newestListLayout.setSwipeEnable(true);
        mBinding.newestListLayout.setIsLoadMoreEnable(false);

        mBinding.hotListLayout.setSwipeEnable(true);
        mBinding.hotListLayout.setIsLoadMoreEnable(false);
        mBinding.hotListLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mHotAdapter = new TopicPageAdapter(getContext(), mFrom, pageListener);
        mBinding.hotListLayout.setAdapter(mHotAdapter);
        mBinding.hotListLayout.setOnRequestCallBack(new PageListLayout.OnRequestCallBack() {
            @Override
            public String request(int page, GsonHttpConnection.OnResultListener listener) {
                return loadData(true, mBinding.hotListLayout, mHotAdapter, 1, listener);
            }
        });
    }

    /**
     * The host must be a TopicActivity or the cast fails. When the fragment is detached,
     * getActivity is null and nothing happens.
     */
    private void showDialog(boolean show) {
        if (getActivity() != null) {
            ((TopicActivity) getActivity()).showDialog(show);
        }
    }

    @Override
    protected void initListener() {
        // Both adapters get the same handlers. A delete is only sent after the user confirms in
        // the dialog.
        mNewAdapter.setOnTopicPostListener(new TopicPageAdapter.OnTopicPostListener() {
            @Override
            public void onDelete(final Tiezi tiezi) {
                ButtonDialog dialog = new ButtonDialog(mActivity);
                dialog.setContent(R.string.delete_tiezi_tip);
                dialog.setPositiveButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delete(tiezi);
                    }
                });
                dialog.show();
            }
        });
        mNewAdapter.setFollowUserListener(new FollowUserListener<Tiezi>() {
            @Override
            public void onFollow(Tiezi item) {
                mFollowPresenter.followUser(item);
            }

            @Override
            public void onUnFollow(Tiezi item) {
                mFollowPresenter.unFollowUser(item);
            }

            @Override
            public void onUserAvatarClicked(Tiezi item) {
                UserInfoMainActivity.startActivity(mContext, item.getUserId());
            }
        });
        mHotAdapter.setOnTopicPostListener(new TopicPageAdapter.OnTopicPostListener() {
            @Override
            public void onDelete(final Tiezi tiezi) {
                ButtonDialog dialog = new ButtonDialog(mActivity);
                dialog.setContent(R.string.delete_tiezi_tip);
                dialog.setPositiveButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delete(tiezi);
                    }
                });
                dialog.show();
            }
        });
        mHotAdapter.setFollowUserListener(new FollowUserListener<Tiezi>() {
            @Override
            public void onFollow(Tiezi item) {
                mFollowPresenter.followUser(item);
            }

            @Override
            public void onUnFollow(Tiezi item) {
                mFollowPresenter.unFollowUser(item);
            }

            @Override
            public void onUserAvatarClicked(Tiezi item) {
                UserInfoMainActivity.startActivity(mContext, item.getUserId());
            }
        });
        mVipHintDialog.setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
            @Override
            public void onRightClicked() {
                BuyVipActivity.startActivity(mContext);
            }

            @Override
            public void onLeftClicked() {

            }
        });
        // Switches to the hot tab, loads it once with the current sort, and opens the sort list on
        // every click.
        mBinding.hot.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                showDialog(true);
                mBinding.newest.setSelected(false);
                mBinding.hot.setSelected(true);
                mBinding.hotListLayout.setVisibility(View.VISIBLE);
                mBinding.newestListLayout.setVisibility(View.GONE);
                if (mFirst) {
                    mFirst = false;
                    loadData(mSort);
                }

                // Opens the sort list anchored to the hot button near the top of the screen,
                // offset by half of the converted header height.
                mSortListDialog.showAtLocation(mBinding.hot, Gravity.TOP, 0, UIUtil.dip2px(getActivity(), getResources().getDimension(R.dimen.head_height)) / 2);
            }
        });
        // Switching back to newest only swaps visibility and selection. It does not reload or show
        // the sort list.
        mBinding.newest.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.newestListLayout.setVisibility(View.VISIBLE);
                mBinding.hotListLayout.setVisibility(View.GONE);
                mBinding.newest.setSelected(true);
                mBinding.hot.setSelected(false);
            }
        });

    }

    /**
     * On success the post is removed from both lists, since the same post can appear in each. On
     * failure the server message is shown as a toast.
     */
    private void delete(Tiezi tiezi) {
        showLoading();
        DataProvider.deleteTiezi(mActivity, tiezi.getTid(), new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg messageObject) {
                dismissLoading();
                removeTiezi(mNewAdapter, tiezi);
                removeTiezi(mHotAdapter, tiezi);
                mNewAdapter.notifyDataSetChanged();
                mHotAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                dismissLoading();
                showErrorToast(errorMsg);
            }
        });
    }

    /**
     * Compares ids through String.valueOf, rebuilds the list without every entry that has this id,
     * and then replaces the adapter contents. A null list leaves the adapter untouched.
     */
    private void removeTiezi(TopicPageAdapter adapter, Tiezi tiezi) {
        List<Tiezi> items = adapter.getAll();
        if (items == null) {
            return;
        }
        List<Tiezi> rest = new ArrayList<>();
        for (Tiezi item : items) {
            if (!String.valueOf(item.getTid()).equals(String.valueOf(tiezi.getTid()))) {
                rest.add(item);
            }
        }
        adapter.clear();
        adapter.addAll(rest);
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // Matches any event key that ends with the update suffix and expects an EventTieziPost as
        // its data.
        if (event.getKey().endsWith("UPDATE_BAN_KUAI")) {
            EventTieziPost post = (EventTieziPost) event.getData();
            // Refreshes when this fragment covers all boards ("0"), or when the event's non-empty
            // board id equals mId. Both lists then reload page 1.
            if ("0".equals(mId) || !TextUtils.isEmpty(post.bid) && (mId + "").equals(post.bid)) {
                loadData(true, mBinding.hotListLayout, mHotAdapter, 1, null);
                loadData(false, mBinding.newestListLayout, mNewAdapter, 1, null);
            }
        }
    }

    /**
     * Returns the value from DataProvider.getThreadList, or an empty string when mFid is 0. The
     * final parameters let the anonymous listener use the layout, adapter, page and forwarded
     * listener.
     */
    private String loadData(boolean isHot, PageListLayout pageListLayout, TopicPageAdapter topicAdapter, final int page, final GsonHttpConnection.OnResultListener listener) {
        if (mFid == 0) {
            return "";
        }

        GsonHttpConnection.OnResultListener<TieziListMsg> resultListener = new GsonHttpConnection.OnResultListener<TieziListMsg>() {
            @Override
            public void onSuccess(TieziListMsg messageObject) {
                // When a layout requested the load, the server's page number and total set the
                // adapter's page state and the result goes to the layout. In every other case the
                // contents are replaced here and the list scrolls to the top.
                if (listener != null) {
                    // The server's page field must hold a numeric string, because it is parsed
                    // with Integer.parseInt.
                    topicAdapter.setPage(Integer.parseInt(messageObject.page.page), messageObject.page.getTotalPage());
                    listener.onSuccess(messageObject);
                } else {
                    topicAdapter.clear();

                    topicAdapter.addAll(messageObject.getList());
                    topicAdapter.setPage(page);
                    pageListLayout.getRecyclerView().scrollToPosition(0);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Failures are passed on only to a layout listener. Loads from page buttons, sort
                // choices or events fail without any message.
                if (listener != null) {
                    listener.onFail(errorCode, errorMsg);
                }
            }
        };

        // Only the hot request carries the sort key, with an empty string in the slot before it.
        // Newest uses the shorter overload.
        if (isHot) {
            return DataProvider.getThreadList(this, mFid, page, mId, "", mSort, resultListener);
        } else {
            return DataProvider.getThreadList(this, mFid, page, mId, resultListener);
        }
    }

    /**
     * The default matches the first sort option, which starts selected.
     */
    private String mSort = "lastpost";

    /**
     * Stores the sort key and then triggers the hot layout's request callback, which calls
     * loadData with the new mSort.
     */
    public void loadData(String sort) {
        mSort = sort;
        mBinding.hotListLayout.loadData();
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Each presenter is assigned inside add so the follow handlers can reach mFollowPresenter
        // later.
        presenters.add(mFollowPresenter = new FollowPresenter(this));
        presenters.add(mSendMessagePresenter = new SendMessagePresenter(this));
    }

    @Override
    public void followSuccess(IFollow it) {
        showSuccessToast(R.string.follow_success_tip);
        refreshData(it);
    }

    @Override
    public void followError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void unFollowSuccess(IFollow iFollow) {
        showSuccessToast(R.string.unfollow_success_tip);
        refreshData(iFollow);
    }

    /**
     * Only the adapter of the visible tab is updated, so the other tab keeps its old flags until
     * it reloads. Every post by the followed user has its flag toggled: "1" becomes "0", and any
     * other value becomes "1". Each changed row is notified one at a time.
     */
    private void refreshData(IFollow it) {
        List<Tiezi> items;
        if (mBinding.hot.isSelected()) {
            items = mHotAdapter.getAll();
        } else {
            items = mNewAdapter.getAll();
        }

        if (items == null) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            Tiezi tiezi = items.get(i);
            if (TextUtils.equals(tiezi.getUid(), it.getUserId())) {
                tiezi.setAttention(TextUtils.equals("1", tiezi.getAttention()) ? "0" : "1");
                if (mBinding.hot.isSelected()) {
                    mHotAdapter.notifyItemChanged(i);
                } else {
                    mNewAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void unFollowError(String msg) {
        showErrorToast(msg);
    }
}
