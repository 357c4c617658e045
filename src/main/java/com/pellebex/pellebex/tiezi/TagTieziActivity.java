/*
 * Shows a paged list of posts for one tag. It adds a sort drop-down, a button that adds the tag to
 * the user's tags, and follow or unfollow actions on each post's author. startActivity puts the
 * tag name, and optionally an id, into the Intent. init reads them, hooks the adapter into
 * PageListLayout and starts the first load. PageListLayout then calls request for each page, which
 * asks DataProvider for data using the current mTag and mSort. So a dialog callback that changes
 * mSort and then calls refreshData reloads the list in the new order. Follow and unfollow results
 * flip the attention flag in the adapter's list instead of reloading from the server.
 */
package com.pellebex.pellebex.tiezi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.util.ObjectsCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.qmlibrary.http.Http;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.dialog.SortTagDialog;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.dto.EmptyDto;
import com.pellebex.pellebex.model.dto.LikeBookDto;
import com.pellebex.pellebex.model.net.Api;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.tiezi.adapter.TieziAdapter;
import com.pellebex.pellebex.topic.bean.Tiezi;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.message.common.MessageManager;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.widget.PageListLayout;

import java.util.List;
import java.util.Map;

public class TagTieziActivity extends BaseActivity implements PageListLayout.OnRequestCallBack {

    @BindView(R.id.head)
    HeadView mHead;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.tag_layout)
    LinearLayout mTagLayout;
    @BindView(R.id.activity_tag_shopping)
    RelativeLayout mActivityTagShopping;
    @BindView(R.id.tag)
    TextView mTagText;
    @BindView(R.id.tv_favorite)
    TextView mTvFavorite;
    @BindView(R.id.page_list)
    PageListLayout mPageList;

    private TieziAdapter mAdapter;
    private SortTagDialog mSortTagDialog;

    private static final String EXTRA_TAG = "EXTRA_TAG";
    private static final String EXTRA_TAG_ID = "EXTRA_TAG_ID";

    /**
     * Sort keys sent with each list request. Index 0 is the default and the "latest" option; 1 and
     * 2 belong to the dialog's dig and collect options.
     */
    private String[] mSortType =  new String[]{"postdate","dig","favors"};

    /**
     * Reads mSortType, so it must stay declared after that array because field initializers run in
     * textual order.
     */
    private String mSort = mSortType[0];

    private String mTag;
    private String mTagId;

    /**
     * Without a tag id, getStringExtra for EXTRA_TAG_ID later returns null. A null context makes
     * both overloads do nothing.
     */
    public static void startActivity(Context context, String tag) {
        if (context != null) {
            Intent intent = new Intent(context, TagTieziActivity.class);
            intent.putExtra(EXTRA_TAG, tag);
            context.startActivity(intent);
        }
    }

    public static void startActivity(Context context, String tagId, String tag) {
        if (context != null) {
            Intent intent = new Intent(context, TagTieziActivity.class);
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
    public void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mTag = intent.getStringExtra(EXTRA_TAG);
        mTagId = intent.getStringExtra(EXTRA_TAG_ID);
        // tag_name is a format string that takes the tag name as its one argument.
        mTagText.setText(getString(R.string.tag_name, mTag));
        mSortTagDialog = new SortTagDialog(this);
        mAdapter = new TieziAdapter(this,"");
        mPageList.setAdapter(mAdapter);
        mPageList.setOnRequestCallBack(this);
        // The callback is set on the line above so that this first load can reach request.
        mPageList.loadData();
        mSortTagDialog = new SortTagDialog(this);
    }

    /**
     * Both mSortTagDialog and mAdapter are created in init, so init has to run before these
     * listeners are attached.
     */
    @Override
    public void initListener() {
        mSortTagDialog.setOnSoreTagDialogListener(new SortTagDialog.OnSoreTagDialogListener() {
            @Override
            public void onLatest() {
                // Each option sets mSort before refreshData so that the reload request reads the
                // new key. It also resets the label colour from the highlight applied when the
                // drop-down opened.
                mSort = mSortType[0];
                mTvSort.setText("最新优先");
                mTvSort.setTextColor(ContextCompat.getColor(TagTieziActivity.this, R.color.color333333));
                mPageList.refreshData();
            }

            @Override
            public void onDig() {
                mSort = mSortType[1];
                mTvSort.setText("点赞最多");
                mPageList.refreshData();
                mTvSort.setTextColor(ContextCompat.getColor(TagTieziActivity.this, R.color.color333333));
            }

            @Override
            public void onCollect() {
                mSort = mSortType[2];
                mTvSort.setText("收藏最多");
                mPageList.refreshData();
                mTvSort.setTextColor(ContextCompat.getColor(TagTieziActivity.this, R.color.color333333));
            }
        });

        mAdapter.setOnTieZiListener(new TieziAdapter.OnTieZiListener() {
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
    public String request(int pageSize, GsonHttpConnection.OnResultListener listener) {
        QMLog.e("TAG", "request");
        return loadData(pageSize, listener);
    }

    private String loadData(int pageSize, GsonHttpConnection.OnResultListener listener) {
        QMLog.e("TAG", "loadData");
        // The sort key is read on every call, so all pages fetched after a sort change use the new
        // order.
        return DataProvider.tagTieziList(this, mTag, pageSize, mSort, listener);
    }

    @OnClick({R.id.tv_favorite, R.id.tv_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_favorite:
                addTag();
                break;
            case R.id.tv_sort:
                // Highlights the sort label while the drop-down is open; each of the three dialog
                // callbacks sets it back to the normal colour.
                mSortTagDialog.showAsDropDown(mHead);
                mTvSort.setTextColor(ContextCompat.getColor(this, R.color.colorFFA0BB));
                break;
            default:
                break;
        }
    }

    /**
     * Sends the tag name under the key "tagname". On success it only shows a toast and changes no
     * local state.
     */
    private void addTag() {
        Map<String, Object> map = new ArrayMap<>();
        map.put("tagname", mTag);
        Http.http.createApi(Api.class)
                .addTag(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        showToast("喜欢成功");
                    }

                    @Override
                    public void fail(int code, String message) {
                        // Code 50000 builds a VIP hint dialog whose right button opens
                        // BuyVipActivity and whose left button does nothing. The server message
                        // toast below is shown on every failure, including 50000.
                        if (code == 50000) {
                            new VipHintDialog.Builder(mContext).setData("当前等级只能添加15个标签\n10元开通vip可以获取更多标签哦\n", "")
                                    .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                @Override
                                public void onLeftClicked() {

                                }

                                @Override
                                public void onRightClicked() {
                                    BuyVipActivity.startActivity(mContext);
                                }
                            }).create();
                        }
                        showToast(message);
                    }
                });
    }

    /**
     * Sends action "addattention" with the author's uid behind a loading dialog. Both the success
     * path and the fail path dismiss that dialog.
     */
    private void follow(final Tiezi tiezi) {
        mActivity.showLoadingDialog();
        Map<String, Object> map = new ArrayMap<>();
        map.put("action", "addattention");
        map.put("touid", tiezi.getUid());
        Http.http.createApi(Api.class).followUser(map)
                .compose(applySchedulers()).subscribe(new RequestCallBack<LikeBookDto>() {
            @Override
            public void success(LikeBookDto dto) {
                mActivity.dismissLoadingsDialog();
                mActivity.showToast(R.string.follow_success_tip);
                // Flips attention for every post by this author before the notification message is
                // sent.
                refreshData(tiezi);
                final String nickname = AccountInfoManager.getInstance().getCurrentAccountNickName();


                // Notifies the followed user, using dto.getUid() and the current nickname; "8" is
                // passed through to MessageManager as is. Both outcomes only refresh the adapter,
                // so a failed notification leaves the follow in place.
                MessageManager.getInstance().sendMessage(mActivity, dto.getUid(), nickname, nickname + "关注了你", "8",
                        new MessageManager.MessageListener() {
                            @Override
                            public void onSuccess() {
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                mAdapter.notifyDataSetChanged();
                            }
                        });
            }

            @Override
            public void fail(int code, String message) {
                mActivity.dismissLoadingsDialog();
                mActivity.showToast(message);
                // A failure whose message contains "关注列表中" still shows the toast but also flips
                // the local state, as if the follow had worked.
                if (message.contains("关注列表中")) {
                    refreshData(tiezi);
                }
            }
        });
    }

    // Toggles the follow state of every post by the same user.
    private void refreshData(Tiezi tiezi) {

        List<Tiezi> list = mAdapter.getAll();
        for (int i = 0; i < list.size(); i++) {
            // Uids are compared by value, so equal values in separate objects match.
            if (ObjectsCompat.equals(list.get(i).getUid(), tiezi.getUid())) {
                // Toggles rather than sets: "1" becomes "0", and any other value becomes "1". A
                // null attention value throws here.
                list.get(i).setAttention(list.get(i).getAttention().equals("1") ? "0" : "1");
            }
        }
        // A single notify after the loop redraws every row the loop changed.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Goes through DataProvider.unFollow instead of the Api interface that follow uses. It shows
     * the same loading dialog and calls the same local refresh.
     */
    private void unFollow(final Tiezi tiezi) {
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
            public void onFail(int errorCode, String errorMsg) {
                mActivity.dismissLoadingsDialog();
                // An error containing "不存在" flips the local state and shows no toast. Any other
                // error only shows its message and leaves the list unchanged.
                if (errorMsg.contains("不存在")) {
                    refreshData(tiezi);
                } else {
                    mActivity.showToast(errorMsg);
                }
            }
        });
    }
}
