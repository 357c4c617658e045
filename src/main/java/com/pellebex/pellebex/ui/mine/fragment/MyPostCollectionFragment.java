/*
 * Lists the user's collected posts in a switchable grid or list, with keyword search, a sort
 * choice, paging, follow actions and deletion of one or many selected posts. Every load goes
 * through MyPostCollectionPresenter.myPostCollection with the page plus the mKeyword and mSort
 * fields, and the result comes back through myPostCollectionSuccess or myPostCollectionError.
 * initView must create mManager and mAdapter before showGrid and the span lookup use them. Edit
 * mode and bulk deletion are driven by bus events, while deletion calls DataProvider directly and
 * drops the deleted entries from the adapter's data on success.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.listener.OnItemClickListener;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.utils.UiUtils;
import com.cybetix.bubblelib.utils.cache.CacheManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.PageListLayout1Binding;
import com.pellebex.pellebex.dialog.ButtonDialog;
import com.pellebex.pellebex.dialog.SortPostDialog;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.dto.MyPostDto;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.contract.mine.MyPostCollectionContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.mvp.presenter.mine.MyPostCollectionPresenter;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.tiezi.adapter.PostCollectionAdapter;
import com.pellebex.pellebex.ui.account.UserInfoMainActivity;
import com.pellebex.pellebex.ui.common.adapter.MultiplePageAdapter;
import com.pellebex.pellebex.utils.CheckUtils;
import com.pellebex.pellebex.utils.NumberUtils;
import com.pellebex.pellebex.utils.listener.FollowUserListener;
import com.pellebex.pellebex.widget.recycleview.RefreshRecyclerView;

import java.util.Collections;
import java.util.List;

public class MyPostCollectionFragment extends BaseMvpFragment<PageListLayout1Binding> implements FollowContract.FollowView, MyPostCollectionContract.MyPostCollectionView {

    private FollowPresenter mFollowPresenter;
    private MyPostCollectionPresenter mMyPostCollectionPresenter;
    private PostCollectionAdapter mAdapter;
    /**
     * True while the list is in selection mode, where a tap toggles an item's selection instead of
     * opening the post.
     */
    private boolean mSelect;
    /**
     * Empty means no filter; it is set only from a non-empty search and reused by every later page
     * request.
     */
    private String mKeyword = "";
    private GridLayoutManager mManager;
    /**
     * An item whose view type is Integer.MAX_VALUE spans the whole row, for example all 3 columns
     * in grid mode, and every other item takes one column. The lookup reads mAdapter and mManager,
     * so it works only after initView has set them.
     */
    private GridLayoutManager.SpanSizeLookup spanSizeLook = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            if (mAdapter.getItemViewType(position) == Integer.MAX_VALUE) {
                return mManager.getSpanCount();
            } else {
                return 1;
            }
        }
    };
    private static final String SORT_POSTDATE = "postdate";
    private static final String SORT_LAST_TIME = "updatetime";
    /**
     * Sort key sent with each request; showGrid resets it to postdate, and only option 3 of the
     * sort dialog switches it to updatetime.
     */
    private String mSort = SORT_POSTDATE;

    @Override
    protected Class<PageListLayout1Binding> getBindingClass() {
        return PageListLayout1Binding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        mManager = new GridLayoutManager(mContext, 1);
        mBinding.pageList.setLayoutManager(mManager);
        mAdapter = new PostCollectionAdapter(mContext, this);
        // Starts outside selection mode, matching the initial false of mSelect.
        mAdapter.setSelect(false);
        mBinding.pageList.setAdapter(mAdapter);
        // Paging is driven by the adapter's page listener rather than by load-more scrolling, and
        // pull to refresh reloads page 1 through onReLoad.
        mBinding.pageList.setEnableLoadMore(false);
        mBinding.pageList.setEnableRefresh(true);

        mManager.setSpanSizeLookup(spanSizeLook);
        // Restores the last layout from the cache: a stored 2 gives the grid, and any other value
        // gives the list. It runs after the lookup is set so the span counts apply.
        showGrid(CacheManager.getInt("COLLECT_POST_GRID") == 2);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        // All three page callbacks request the given page with the current keyword and sort.
        mAdapter.setOnPageListener(new MultiplePageAdapter.OnPageListener() {
            @Override
            public void onPre(int page) {
                mMyPostCollectionPresenter.myPostCollection(page, mKeyword, mSort);
            }

            @Override
            public void onNext(int page) {
                mMyPostCollectionPresenter.myPostCollection(page, mKeyword, mSort);
            }

            @Override
            public void onPage(int page) {
                mMyPostCollectionPresenter.myPostCollection(page, mKeyword, mSort);
            }
        });
        mAdapter.setUserListener(new FollowUserListener<MyPostDto.DataBean>() {
            @Override
            public void onFollow(MyPostDto.DataBean myPostDto) {
                mFollowPresenter.followUser(myPostDto);
            }

            @Override
            public void onUnFollow(MyPostDto.DataBean myPostDto) {
                mFollowPresenter.unFollowUser(myPostDto);
            }

            @Override
            public void onUserAvatarClicked(MyPostDto.DataBean myPostDto) {
                UserInfoMainActivity.startActivity(mContext, myPostDto.getUserId());
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<MyPostDto.DataBean>() {
            @Override
            public void onItemClicked(List<MyPostDto.DataBean> list, int position) {
                // A null item is ignored in both modes.
                MyPostDto.DataBean dataBean = mAdapter.getItem(position);
                if (mSelect) {
                    if (dataBean == null) {
                        return;
                    }
                    // In selection mode a tap flips the item's selection, and getAllSelect later
                    // collects the selected items for bulk deletion.
                    dataBean.toggleSelect();
                    mAdapter.notifyItemChanged(position);
                } else {
                    if (dataBean == null) {
                        return;
                    }
                    if (TextUtils.equals(String.valueOf(533), dataBean.getFid())) {
                        TieziDetailActivity.startActivity(mContext, NumberUtils.toInt(dataBean.getTid()), NumberUtils.toInt(dataBean.getFid()), dataBean.getType_name(), "");
                    } else {
                        TieziDetailActivity.startActivity(mContext, NumberUtils.toInt(dataBean.getTid()), NumberUtils.toInt(dataBean.getFid()), dataBean.getType_name(), "");
                    }
                }
            }
        });
        mAdapter.setOnPostListener(new PostCollectionAdapter.OnPostListener() {
            @Override
            public void onDelete(final MyPostDto.DataBean dataBean) {
                ButtonDialog buttonDialog = new ButtonDialog(mContext);
                buttonDialog.setContent(R.string.delete_tiezi_tip);
                buttonDialog.setPositiveButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes only the dataBean that raised the dialog.
                        delete(Collections.singletonList(dataBean));
                    }
                });
                buttonDialog.show();
            }

            @Override
            public void onUser(MyPostDto.DataBean dataBean) {
                UserInfoMainActivity.startActivity(mContext, dataBean.getUserId());
            }
        });
        mBinding.ivSort.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Places the dialog 20dp from the left and just below the sort icon, at the icon's
                // window y plus its measured height; for example, an icon at y=300 with height 48
                // gives y=348.
                int[] location = new int[2];
                mBinding.ivSort.getLocationInWindow(location);

                SortPostDialog sortPostDialog = new SortPostDialog();
                sortPostDialog.setX(UiUtils.dip2px(20));
                sortPostDialog.setY(location[1] + mBinding.ivSort.getMeasuredHeight());
                sortPostDialog.setOnSortPostListener(new SortPostDialog.OnSortPostListener() {
                    @Override
                    public void onSort(int type) {
                        // 1: grid, 2: list, 3: sort by last update
                        switch (type) {
                            case 1:
                                showGrid(true);
                                // Switching layout goes through showGrid, which resets mSort to
                                // postdate, so the reload is by post date from page 1.
                                mMyPostCollectionPresenter.myPostCollection(1, mKeyword, mSort);
                                break;
                            case 2:
                                showGrid(false);
                                mMyPostCollectionPresenter.myPostCollection(1, mKeyword, mSort);
                                break;
                            case 3:
                                mSort = SORT_LAST_TIME;
                                mMyPostCollectionPresenter.myPostCollection(1, mKeyword, mSort);
                                break;
                        }
                    }
                });
                sortPostDialog.show(getChildFragmentManager(), "dialog");
            }
        });

        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is handled, and other actions return false so the
                // default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mBinding.etSearch.getText().toString();
                    if (CheckUtils.checkEmpty(keyword)) {
                        showErrorToast("请输入内容");
                        // An empty query keeps the previous mKeyword and sends no request.
                        return false;
                    } else {
                        mKeyword = keyword;
                        // A new keyword always restarts at page 1.
                        mMyPostCollectionPresenter.myPostCollection(1, mKeyword, mSort);
                    }
                    return true;
                }
                return false;
            }
        });
        mBinding.pageList.setOnRefreshRecyclerViewListener(new RefreshRecyclerView.OnRefreshRecyclerViewListener() {
            @Override
            public void onReLoad() {
                mMyPostCollectionPresenter.myPostCollection(1, mKeyword, mSort);
            }
        });
    }

    private void showGrid(boolean b) {
        // Every layout switch, including the one at startup, resets the sort to post date.
        mSort = SORT_POSTDATE;
        if (b) {
            // Stores 2 for the grid and 1 for the list so that initView can restore the choice.
            CacheManager.putInteger("COLLECT_POST_GRID", 2);
            mAdapter.setOrientation(1);
            mManager.setSpanCount(3);
            // Clearing decorations before adding one keeps repeated grid switches from stacking
            // spacing, and list mode keeps no decoration.
            mBinding.pageList.clearDecorations();
            // Sets 3 columns with 16dp spacing, edges included.
            mBinding.pageList.addItemDecoration(new GridSpacingItemDecoration(3, UiUtils.dip2px(16), true));
        } else {
            CacheManager.putInteger("COLLECT_POST_GRID", 1);
            mAdapter.setOrientation(2);
            mManager.setSpanCount(1);
            mBinding.pageList.clearDecorations();
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // Takes the adapter out of selection mode on each data load.
        if (mAdapter != null) {
            mAdapter.setSelect(false);
        }
        mMyPostCollectionPresenter.myPostCollection(1, mKeyword, mSort);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.page_list_layout1;
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT":
                // The event data must be a Boolean.
                changeState((Boolean) event.getData());
                break;
            case "MY_COLLECTION_DELETE_EVENT":
                delete();
                break;
        }
    }

    private void changeState(boolean selete) {
        // Applies only when this fragment is the one the user sees, so sibling pages ignore the
        // shared event.
        if (getUserVisibleHint()) {
            mSelect = selete;
            mAdapter.setSelect(selete);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void delete() {
        // Deletes whatever items the adapter reports as selected; a null or empty selection does
        // nothing.
        delete(mAdapter.getAllSelect());
    }

    private void delete(final List<MyPostDto.DataBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Collects each item's id as an int, and Integer.parseInt throws NumberFormatException on
        // a non-numeric id before any request is sent.
        int[] lickId = new int[list.size()];
        int i = 0;
        for (MyPostDto.DataBean dataBean : list) {
            lickId[i] = Integer.parseInt(dataBean.getId());
            i++;
        }
        showLoading();
        DataProvider.deleteMyCollectionTiezi(this, lickId, new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg msg) {
                showSuccessToast(R.string.delete_shouc_success);
                dismissLoading();
                // removeAll drops the same entries that were sent, matched by equals, so the list
                // updates without a reload.
                mAdapter.getData().removeAll(list);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {
                dismissLoading();
                showErrorToast(msg);
            }
        });
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Assigns each presenter field as it is registered, so both fields are set once this runs.
        presenters.add(mFollowPresenter = new FollowPresenter(this));
        presenters.add(mMyPostCollectionPresenter = new MyPostCollectionPresenter(this));
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    public void unFollowSuccess(IFollow bean) {
        showSuccessToast(R.string.unfollow_success_tip);
        // Sets attention to "0" on every item whose user id matches the unfollowed user.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (CheckUtil.checkEquels(mAdapter.getData().get(i).getUserId(), bean.getUserId())) {
                mAdapter.getData().get(i).setAttention("0");
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void unFollowError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void followSuccess(IFollow bean) {
        dismissLoading();
        showSuccessToast(R.string.follow_success_tip);
        // Sets attention to "1" only on the first item by the followed user and redraws that item,
        // then the loop stops.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (CheckUtil.checkEquels(mAdapter.getData().get(i).getUserId(), bean.getUserId())) {
                mAdapter.getData().get(i).setAttention("1");
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void followError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    public void myPostCollectionSuccess(MyPostDto myPostDto) {
        // A null dto, null data or an empty list shows the empty view instead of data.
        if (myPostDto == null || myPostDto.getData() == null || myPostDto.getData().size() <= 0) {
            mBinding.pageList.showEmpty();
        } else {
            mBinding.pageList.showData();
            if (myPostDto.getPage() != null) {
                // Page numbers are set before the data so the adapter's pager matches the new
                // list; when page info is missing the adapter keeps its earlier numbers.
                mAdapter.setPage(myPostDto.getPage().getPage(), myPostDto.getPage().getTotalPage());
            }
            mAdapter.setData(myPostDto.getData());
        }
        // Scrolls to the top after every result, including an empty one.
        mBinding.pageList.scrollToPosition(0);
    }

    @Override
    public void myPostCollectionError(String msg) {
        showErrorToast(msg);
        // A failed load shows the empty view as well as the error toast.
        mBinding.pageList.showEmpty();
    }
}
