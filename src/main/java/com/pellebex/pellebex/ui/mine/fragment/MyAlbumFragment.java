/*
 * Shows one of two album (Zhuanji) lists, chosen by the KEY_TYPE argument, in a two-column
 * staggered grid. PageListLayout drives loading: it calls request with a page number, and request
 * fetches that page through DataProvider.getMyZhuanJi with the stored type. Follow taps in the
 * adapter go to FollowPresenter, whose callbacks dismiss the activity's loading dialog and show a
 * toast. Events switch the adapter's edit mode. For TYPE_MY_ZHUAN_JI, an update event also clears
 * the list and reloads it from the top.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.utils.UIUtil;
import android.volley.GsonHttpConnection;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.cybetix.bubblelib.event.Event;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseFragment;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.bean.Zhuanji;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.ui.mine.adapter.AlbumAdapter;
import com.pellebex.pellebex.utils.listener.FollowUserListener;
import com.pellebex.pellebex.widget.DividerGridItemDecoration;
import com.pellebex.pellebex.widget.PageListLayout;

public class MyAlbumFragment extends BaseFragment implements PageListLayout.OnRequestCallBack, FollowContract.FollowView {

    public static final int TYPE_MY_ZHUAN_JI = 1;
    public static final int TYPE_MY_LIKE_ZHUAN_JI = 2;

    public static final String KEY_TYPE = "KEY_TYPE";

    /**
     * Filled in by MyAlbumFragment_ViewBinding, not in this class.
     */
    @BindView(R.id.page_list)
    PageListLayout mListLayout;

    private AlbumAdapter mAdapter;
    /**
     * Read from the arguments in getData, then passed to the adapter and to every page request.
     */
    private int mType;
    private FollowPresenter mFollowPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.page_list_layout;
    }

    @Override
    protected void getData(Bundle bundle) {
        super.getData(bundle);
        // getInt returns 0 when KEY_TYPE is missing, and 0 matches neither type constant.
        mType = bundle.getInt(KEY_TYPE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mFollowPresenter = new FollowPresenter(this);
        Context context = getContext();
        mListLayout.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Converts 11 dp to pixels; the same spacing is used for the divider width and the
        // horizontal margin.
        int decorationWidth = UIUtil.dip2px(context, 11);
        DividerGridItemDecoration decoration = new DividerGridItemDecoration(context, decorationWidth, true);
        decoration.setDivider(ContextCompat.getDrawable(context, R.drawable.tiezi_image_list_divider));
        decoration.setHorizontalMargin(UIUtil.dip2px(context, 11));
        mListLayout.getRecyclerView().addItemDecoration(decoration);
        mAdapter = new AlbumAdapter(getContext());
        // The type is set before the adapter is attached, so the first bound items already know
        // their list type.
        mAdapter.setType(mType);
        mListLayout.setAdapter(mAdapter);
        mListLayout.setOnRequestCallBack(this);
        // The request callback is registered before loadData, so this first load goes through
        // request below.
        mListLayout.loadData();
    }

    @Override
    protected boolean bindEventHere() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView created the presenter.
        if(mFollowPresenter != null){
            mFollowPresenter.detachView();
        }
    }

    @Override
    public String request(int page, GsonHttpConnection.OnResultListener onResultListener) {
        // PageListLayout supplies the page and the listener that receives the parsed result. The
        // string DataProvider returns is passed back unchanged.
        return DataProvider.getMyZhuanJi(this, page, mType, onResultListener);
    }

    @Override
    protected void initListener() {
        mAdapter.setFollowUserListener(new FollowUserListener<Zhuanji>() {
            @Override
            public void onFollow(Zhuanji zhuanJi) {
                // Follow requests go to the presenter, which reports back through followSuccess or
                // followError.
                mFollowPresenter.followUser(zhuanJi);
            }

            @Override
            public void onUnFollow(Zhuanji zhuanJi) {

            }

            @Override
            public void onUserAvatarClicked(Zhuanji zhuanJi) {

            }
        });
    }

    @Override
    protected void onEventComing(Event eventCenter) {
        super.onEventComing(eventCenter);
        String key = eventCenter.getKey();
        switch (key){
            case "ZHUANJI_EDIT_STATE_NOTIFY_EVENT":
                // The event data must be a Boolean. A null value would throw while unboxing, and
                // another type would throw on the cast.
                mAdapter.setEditMode((Boolean) eventCenter.getData());
                // Redraws every item so that each one shows the new edit state.
                mAdapter.notifyDataSetChanged();
                break;
            case "UPDATE_MY_ZHUANJI_EVENT":
                // Only the TYPE_MY_ZHUAN_JI list reloads on an update. Clearing first removes the
                // old items while the refresh is pending, and the scroll brings page 1 into view.
                if(mType == TYPE_MY_ZHUAN_JI) {
                    mAdapter.clear();
                    mListLayout.refreshData();
                    mListLayout.scrollToPosition(0);
                }
                break;
        }
    }

    @Override
    public void unFollowSuccess(IFollow user) {

    }

    @Override
    public void unFollowError(String message) {

    }

    @Override
    public void followSuccess(IFollow user) {
        // Both follow callbacks close the activity's loading dialog before showing their toast.
        mActivity.dismissLoadingsDialog();
        showToast(getString(R.string.follow_success_tip));
    }

    @Override
    public void followError(String message) {
        mActivity.dismissLoadingsDialog();
        showToast(message);
    }
}
