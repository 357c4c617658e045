/*
 * Shows the profile page of the user whose id arrives as the "uid" extra. On start it fires two
 * requests to the same info endpoint. One, in getData, decides whether the collection and like
 * tabs may be built, hidden behind a notice, or built only after a friendship check. The other, in
 * initData, fills the avatar, nickname and like count in the header. Clicks on back, like, rank
 * and share all go through onViewClicked, and liking re-runs initData so the header count
 * refreshes. mUid is the shared state sent with every request and handed to each tab fragment.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.utils.ImageUtil;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.qmlibrary.http.JsonUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.dialog.ShareDialog;
import com.pellebex.pellebex.model.dto.CheckFriendDto;
import com.pellebex.pellebex.model.dto.ShujiaInfoDto;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.common.adapter.TabsAdapter;
import com.pellebex.pellebex.ui.mine.fragment.DianZanFragment;
import com.pellebex.pellebex.ui.mine.fragment.TieZiCollectionFragment;

import java.util.HashMap;
import java.util.Map;

public class ShujiaActivity extends BaseUI {
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_head)
    SimpleDraweeView ivHead;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_like_shujia)
    TextView tvLikeShujia;
    @BindView(R.id.tv_belike)
    TextView tvBelike;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tab_layout)
    TabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.head)
    HeadView head;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.activity_my_collection)
    LinearLayout activityMyCollection;
    @BindView(R.id.tv_yinsi)
    TextView mTvYinsi;
    /**
     * Id of the profile being shown, read from the intent in init; null when the activity was
     * started without the "uid" extra.
     */
    private String mUid;

    private TabsAdapter mTabsAdapter;

    /**
     * Does nothing for a null context; otherwise stores s under the "uid" key that init reads
     * back.
     */
    public static void startActivity(Context context, String s) {
        if (context != null) {
            Intent intent = new Intent(context, ShujiaActivity.class);
            intent.putExtra("uid", s);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shujia;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Has to be read before getData and initData run, because both send it as the request's
        // uid parameter.
        mUid = getIntent().getStringExtra("uid");
        getData();
        initData();

    }

    /**
     * Access gate: shows the loading dialog, which both callbacks dismiss, then branches on the
     * "apply" field of the response. With "0" the notice is hidden and the tabs are built at once.
     * With "1" checkFriend decides. Any other value shows the notice and never builds the tabs, so
     * the pager stays empty.
     */
    private void getData() {
        showLoadingDialog();
        Map<String, String> map = new ArrayMap<>();
        map.put("uid", mUid);
        NetworkUtils.post(this, Common.SHUJIA_RANK_INFO, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String data) {
                QMLog.e("hkahdkfh", data);
                dismissLoadingsDialog();
                ShujiaInfoDto dto = JsonUtil.fromJson(data, ShujiaInfoDto.class);
                if (dto != null && dto.getData() != null) {
                    // Example: apply "1" leads to checkFriend, and the tabs appear only if that
                    // call answers with data "1".
                    if (dto.getData().getApply().equals("0")) {
                        mTvYinsi.setVisibility(View.GONE);
                        initView();
                    } else if (dto.getData().getApply().equals("1")) {
                        checkFriend();
                    } else {
                        mTvYinsi.setVisibility(View.VISIBLE);
                    }
                } else {
                    QMLog.e("adfdfd", "接口解析异常");
                }
            }

            @Override
            public void onFail(int code, String message) {
                dismissLoadingsDialog();
                showToast(message);
            }
        });

    }

    /**
     * Sends the signed-in account as uid and the viewed profile as friendid. A data value of "1"
     * hides the notice and builds the tabs; any other value shows the notice. A failed request
     * leaves the view as it was.
     */
    private void checkFriend() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        map.put("friendid", mUid);
        NetworkUtils.post(this, Common.CHECK_FRIEND, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String data) {
                CheckFriendDto bean = com.pellebex.pellebex.utils.JsonUtil.getBean(data, CheckFriendDto.class);
                if (bean != null) {
                    if (bean.getData().equals("1")) {
                        mTvYinsi.setVisibility(View.GONE);
                        initView();
                        QMLog.e("ShuJiaActivity", bean.getMsg());
                    } else {
                        mTvYinsi.setVisibility(View.VISIBLE);
                        QMLog.e("ShuJiaActivity", bean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    /**
     * Fills the header from the same endpoint that getData uses, without a loading dialog. Runs
     * once from init and again after each successful like.
     */
    private void initData() {
        Map<String, String> map = new ArrayMap<>();
        map.put("uid", mUid);
        NetworkUtils.post(this, Common.SHUJIA_RANK_INFO, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String data) {
                QMLog.e("hkahdkfh", data);
                ShujiaInfoDto dto = JsonUtil.fromJson(data, ShujiaInfoDto.class);
                if (dto != null && dto.getData() != null) {
                    // The icon field is used as a path under HttpConfig.BASE_URL, joined with a
                    // single "/".
                    ImageUtil.loadImage(ivHead,HttpConfig.BASE_URL + "/" + dto.getData().getIcon());
                    tvNickName.setText(dto.getData().getUsername());
                    // The like count is appended after a fixed label, so the view shows the label
                    // followed by the number.
                    tvBelike.setText("被喜欢 " + dto.getData().getLike());
                } else {
                    QMLog.e("adfdfd", "接口解析异常");
                }
            }

            @Override
            public void onFail(int code, String message) {
                showToast(message);
            }
        });
    }

    /**
     * Builds the tab adapter over tablayout and viewPager and adds two tabs, which share one
     * bundle carrying mUid so both fragments load data for the viewed profile. Reached only from
     * the access checks in getData and checkFriend.
     */
    public void initView() {
        mTabsAdapter = new TabsAdapter(this, tablayout, viewPager, null);
        Bundle bundle = new Bundle();
        bundle.putString("uid", mUid);
        mTabsAdapter.addTab(getString(R.string.collect), TieZiCollectionFragment.class, bundle);
        mTabsAdapter.addTab(getString(R.string.my_dianzan), DianZanFragment.class, bundle);
    }

    @OnClick({R.id.iv_back, R.id.tv_like_shujia, R.id.tv_belike, R.id.tv_rank, R.id.btn_share})
    public void onViewClicked(View view) {
        // A tap on tv_belike is bound but does nothing here.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_belike:
                break;
            case R.id.tv_like_shujia:
                likeShujia();
                break;
            case R.id.tv_rank:
                ShuJiaRankActivity.startActivity(this, mUid, 0);
                break;
            case R.id.btn_share:
                // The share link is built from the signed-in account's id, used for both query
                // parameters, not from mUid.
                String currentAccountUId = AccountInfoManager.getInstance().getCurrentAccountUId();
                new ShareDialog(this, "我分享了这些好书给你，快打开看看吧", "", "http://www.bookshare.example/share.php?uid=" + currentAccountUId + "&u=" + currentAccountUId).show();
                break;
        }
    }

    /**
     * Posts a like from the signed-in account (uid) to the viewed profile (likeuid). On success it
     * shows a toast and calls initData, so the header count is reloaded from the server and not
     * incremented locally.
     */
    private void likeShujia() {
        showLoadingDialog();
        Map<String, String> map = new ArrayMap<>();
        map.put("likeuid", mUid);
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        NetworkUtils.post(this, Common.LIKE_SHUJIA, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String data) {
                dismissLoadingsDialog();
                showToast("喜欢成功");
                initData();
                QMLog.e("fdsf",data);
            }

            @Override
            public void onFail(int code, String message) {
                dismissLoadingsDialog();
                showToast(message);
            }
        });
    }
}
