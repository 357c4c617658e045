/*
 * Lists the posts under one tag, one page at a time, using a sort key the user picks from a
 * drop-down dialog. PageListLayout asks for each page through request(), which sends the tag name,
 * page id and current mSort to DataProvider. Changing the sort updates mSort before refreshing, so
 * the reload uses the new key. Follow and unfollow taps go to FollowPresenter, and its callbacks
 * flip the follow flag on the matching row. The favorite button sends the tag to AddTagPresenter,
 * whose error callback can offer a VIP upgrade.
 */
package com.pellebex.pellebex.tiezi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.volley.GsonHttpConnection;

import androidx.core.content.ContextCompat;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.listener.SingleListener;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityTagTieziBinding;
import com.pellebex.pellebex.dialog.SortTagDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.bean.IFollow;
import com.pellebex.pellebex.model.dto.BiaoQianGuideDto;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.mvp.contract.common.AddTagContract;
import com.pellebex.pellebex.mvp.contract.common.FollowContract;
import com.pellebex.pellebex.mvp.presenter.common.AddTagPresenter;
import com.pellebex.pellebex.mvp.presenter.common.FollowPresenter;
import com.pellebex.pellebex.tiezi.adapter.TieziAdapter;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.widget.PageListLayout;

import java.util.List;

public class TagPostActivity extends BaseMvpActivity<ActivityTagTieziBinding> implements PageListLayout.OnRequestCallBack, FollowContract.FollowView, AddTagContract.AddTagView {


    private static final String EXTRA_TAG = "EXTRA_TAG";
    private static final String EXTRA_TAG_ID = "EXTRA_TAG_ID";
    private TieziAdapter mAdapter;
    private SortTagDialog mSortTagDialog;
    /**
     * Sort keys sent with each request, where index 0 is newest first, 1 is most liked and 2 is
     * most favorited; mSort starts on "postdate".
     */
    private String[] mSortType = new String[]{"postdate", "dig", "favors"};
    private String mSort = mSortType[0];
    private String mTag;
    private String mTagId;
    private FollowPresenter mFollowPresenter;
    private AddTagPresenter mAddTagPresenter;

    /**
     * This variant leaves EXTRA_TAG_ID unset, so mTagId is null.
     */
    public static void startActivity(Context context, String tag) {
        if (context != null) {
            Intent intent = new Intent(context, TagPostActivity.class);
            intent.putExtra(EXTRA_TAG, tag);
            context.startActivity(intent);
        }
    }
    public static void startActivity(Context context, String tagId,String tag) {
        if (context != null) {
            Intent intent = new Intent(context, TagPostActivity.class);
            intent.putExtra(EXTRA_TAG, tag);
            intent.putExtra(EXTRA_TAG_ID, tagId);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tag_tiezi;
    }

    @Override
    protected Class<ActivityTagTieziBinding> getBindingClass() {
        return ActivityTagTieziBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.rlTitleBar;
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        Intent intent = getIntent();
        mTag = intent.getStringExtra(EXTRA_TAG);
        mTagId = intent.getStringExtra(EXTRA_TAG_ID);
        // The tag name is shown through a formatted string resource.
        mBinding.tvTag.setText(getString(R.string.tag_name, mTag));

        mSortTagDialog = new SortTagDialog(this);

        mAdapter = new TieziAdapter(this, "");
        mBinding.pageList.setAdapter(mAdapter);
        mBinding.pageList.setOnRequestCallBack(this);
        // Loads the first page through request().
        mBinding.pageList.loadData();
        mSortTagDialog = new SortTagDialog(this);
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        // The presenters are kept in fields as well as registered in the list, because the click
        // listeners call them directly.
        list.add(mFollowPresenter = new FollowPresenter(this));
        list.add(mAddTagPresenter = new AddTagPresenter(this));
    }

    @Override
    public void initListener() {
        // Each choice sets mSort before refreshData(), so the reload requests the new order, and
        // resets the sort label's color after the highlight added on open.
        mSortTagDialog.setOnSoreTagDialogListener(new SortTagDialog.OnSoreTagDialogListener() {
            @Override
            public void onLatest() {
                mSort = mSortType[0];
                mBinding.tvSort.setText("最新优先");
                mBinding.tvSort.setTextColor(ContextCompat.getColor(TagPostActivity.this, R.color.color333333));
                mBinding.pageList.refreshData();
            }

            @Override
            public void onDig() {
                mSort = mSortType[1];
                mBinding.tvSort.setText("点赞最多");
                mBinding.pageList.refreshData();
                mBinding.tvSort.setTextColor(ContextCompat.getColor(TagPostActivity.this, R.color.color333333));
            }

            @Override
            public void onCollect() {
                mSort = mSortType[2];
                mBinding.tvSort.setText("收藏最多");

                mBinding.pageList.refreshData();
                mBinding.tvSort.setTextColor(ContextCompat.getColor(TagPostActivity.this, R.color.color333333));
            }
        });
        mAdapter.setOnTieZiListener(new TieziAdapter.OnTieZiListener() {
            @Override
            public void onFollow(Tiezi tiezi) {
                mFollowPresenter.followUser(tiezi);
            }

            @Override
            public void onUnFollow(Tiezi tiezi) {
                mFollowPresenter.unFollowUser(tiezi);
            }
        });
        mBinding.tvSort.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // The label turns pink while the drop-down is open; picking an option in the
                // dialog sets it back.
                mSortTagDialog.showAsDropDown(mBinding.head);
                mBinding.tvSort.setTextColor(ContextCompat.getColor(TagPostActivity.this, R.color.colorFFA0BB));

            }
        });

        mBinding.tvFavorite.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Sends the tag name, not mTagId, and the outcome arrives at addTagSuccess or
                // addTagError.
                mAddTagPresenter.addTag(mTag);
            }
        });
    }

    @Override
    public String request(int id, GsonHttpConnection.OnResultListener listener) {
        QMLog.e("TAG", "request");
        return loadData(id, listener);
    }

    private String loadData(int id, GsonHttpConnection.OnResultListener listener) {
        QMLog.e("TAG", "loadData");
        // The request carries the tag name, the page id from PageListLayout and the current sort
        // key, and returns whatever DataProvider returns.
        return DataProvider.tagTieziList(this, mTag, id, mSort, listener);
    }

    /**
     * Finds the first loaded post whose uid equals the user id and flips its attention flag, where
     * "1" becomes "0" and any other value becomes "1". Only that row is redrawn, and the loop
     * stops at the first match.
     */
    private void refreshData(IFollow follow) {
        List<Tiezi> all = mAdapter.getAll();
        for (int i = 0; i < all.size(); i++) {
            if (TextUtils.equals(all.get(i).getUid(), follow.getUserId())) {
                all.get(i).setAttention(all.get(i).getAttention().equals("1") ? "0" : "1");
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void followSuccess(IFollow follow) {
        showSuccessToast("关注成功");
        // Follow and unfollow both call the same toggle, since each one flips the row's current
        // flag.
        refreshData(follow);
    }

    @Override
    public void followError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void unFollowSuccess(IFollow follow) {
        showSuccessToast("取消关注成功");
        refreshData(follow);
    }

    @Override
    public void unFollowError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void addTagSuccess(List<BiaoQianGuideDto.TagsBean> list) {
        showSuccessToast("喜欢成功");
    }

    @Override
    public void addTagError(int code, String error) {
        // Code 50000 builds a VIP hint dialog about the tag limit, whose right button opens
        // BuyVipActivity and whose left button does nothing; any other code shows the error text
        // as a toast.
        if(code == 50000){
            new VipHintDialog.Builder(mContext)
                    .setData("当前等级只能添加15个标签\n开通vip可以获取更多标签哦\n", "")
                    .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                        @Override
                        public void onRightClicked() {
                            BuyVipActivity.startActivity(mContext);
                        }

                        @Override
                        public void onLeftClicked() {
                        }
                    })
                    .create();
        }else {
            showErrorToast(error);
        }
    }


}
