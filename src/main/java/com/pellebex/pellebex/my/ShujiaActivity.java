/*
 * Shows the shelf profile of the uid passed in the intent: a header and, when access allows,
 * collection and like tabs. onCreate starts two posts to the same rank-info endpoint. In getData,
 * the apply field decides whether tabs are built, a friend check is needed first, or the privacy
 * notice is shown. initData fills the avatar, nickname and like count. checkFriend builds the tabs
 * only when the server reports the current account and uid as friends. Liking a shelf calls
 * initData again to refresh the header, and sharing opens a dialog whose link carries uid.
 */
package com.pellebex.pellebex.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.utils.ImageUtil;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.http.JsonUtil;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.Common;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.adapter.TabsAdapter;
import com.pellebex.pellebex.dialog.ShareDialog;
import com.pellebex.pellebex.dto.CheckFriendDto;
import com.pellebex.pellebex.dto.ShujiaInfoDto;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.util.LogUtil;

import config.HttpConfig;

import java.util.HashMap;
import java.util.Map;

public class ShujiaActivity extends BaseUI {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.head)
    HeadView head;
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
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.activity_my_collection)
    LinearLayout activityMyCollection;

    private TabsAdapter mTabsAdapter;
    /**
     * Owner of the shelf shown; read once in onCreate and used by every request, by the tab
     * arguments and by the share link.
     */
    private String uid;
    /**
     * Privacy notice, made visible whenever the tabs are withheld.
     */
    @BindView(R.id.tv_yinsi)
    TextView mTvYinsi;

    /**
     * A null context is ignored and nothing is started.
     */
    public static void startActivity(Context context, String uid) {
        if (context != null) {
            Intent intent = new Intent(context, ShujiaActivity.class);
            intent.putExtra("uid", uid);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shujia);
        ButterKnife.bind(this);
        uid = getIntent().getStringExtra("uid");
        // Two independent requests to the same endpoint. getData shows the loading dialog and
        // decides access, while initData fills the header; their responses may arrive in either
        // order.
        getData();
        initData();
    }

    private void getData() {
        showLoadingDialog();
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        NetworkUtils.post(this, Common.SHUJIA_RANK_INFO, params, String.class,
                new GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String tieziListMsg) {
                        LogUtil.e("hkahdkfh", tieziListMsg);
                        dismissLoadingsDialog();
                        ShujiaInfoDto dto = JsonUtil
                                .fromJson(tieziListMsg, ShujiaInfoDto.class);
                        if (dto != null && dto.getData() != null) {
                            // Apply "0" shows the tabs, "1" requires a friend check, and any other
                            // value shows the privacy notice. The apply value must not be null,
                            // because equals is called on it.
                            if (dto.getData().getApply().equals("0")) {
                                mTvYinsi.setVisibility(View.GONE);
                                init();
                            } else if (dto.getData().getApply().equals("1")){
                                checkFriend();
                            }else {
                                mTvYinsi.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // On a parse failure the dialog is already dismissed, and neither the
                            // tabs nor the notice appear; the failure is only logged.
                            LogUtil.e("adfdfd", "接口解析异常");
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        dismissLoadingsDialog();
                        showToas(errorMsg);
                    }
                });

    }
    private void checkFriend() {
        Map<String, String> params = new HashMap<>();
        // The current account is sent as uid and the profile owner as friendid.
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        params.put("friendid", uid);
        NetworkUtils.post(this, Common.CHECK_FRIEND, params, String.class,
                new GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String response) {
                        CheckFriendDto dto = com.pellebex.pellebex.util.JsonUtil.getBean(response, CheckFriendDto.class);
                        if (dto != null) {
                            // Data "1" means friends: the tabs are built. Any other value shows
                            // the notice.
                            if(dto.getData().equals("1")){
                                mTvYinsi.setVisibility(View.GONE);
                                init();
                                LogUtil.e("ShuJiaActivity",dto.getMsg()); //是好友
                            }else {
                                mTvYinsi.setVisibility(View.VISIBLE);
                                LogUtil.e("ShuJiaActivity",dto.getMsg());//不是好友
                            }

                        }
                    }

                    // A failed friend check leaves the screen with no tabs, no notice and no
                    // message.
                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }

                });
    }
    private void initData() {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        NetworkUtils.post(this, Common.SHUJIA_RANK_INFO, params, String.class,
                new GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String tieziListMsg) {
                        LogUtil.e("hkahdkfh", tieziListMsg);
                        ShujiaInfoDto dto = JsonUtil
                                .fromJson(tieziListMsg, ShujiaInfoDto.class);
                        if (dto != null && dto.getData() != null) {
                            ImageUtil.loadImage(ivHead,
                                    HttpConfig.BASE_URL + "/" + dto.getData().getIcon());
                            tvNickName.setText(dto.getData().getUsername());
                            tvBelike.setText("被喜欢 " + dto.getData().getLike());

                        } else {
                            LogUtil.e("adfdfd", "接口解析异常");
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        showToas(errorMsg);
                    }
                });
    }

    private void init() {
        // Both tabs receive the same args Bundle, which carries uid, so each fragment loads that
        // owner's data.
        mTabsAdapter = new TabsAdapter(this, tablayout, viewPager, null);
        Bundle args = new Bundle();
        args.putString("uid", uid);
        mTabsAdapter.addTab(getString(R.string.collect), TieziCollectionFragment.class, args);
        mTabsAdapter.addTab(getString(R.string.my_dianzan), DianZanFragment.class, args);
    }

    @OnClick({R.id.iv_back, R.id.tv_like_shujia, R.id.tv_rank, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_like_shujia:
                likeShujia();
                break;
            case R.id.tv_rank:
                ShuJiaRankActivity.startActivity(this);
                break;
            case R.id.btn_share:
                ShareDialog mDialog = new ShareDialog(ShujiaActivity.this, "我分享了这些好书给你，快打开看看吧", "",
                        "https://www.reading-site.example/readatt/my.php?uid="+uid);
                mDialog.show();
                break;

        }
    }

    private void likeShujia() {
        showLoadingDialog();
        Map<String, String> params = new ArrayMap<>();
        // The profile owner is sent as likeuid and the current account as uid.
        params.put("likeuid", uid);
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        NetworkUtils.post(this, Common.LIKE_SHUJIA, params, String.class,
                new GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String tieziListMsg) {
                        dismissLoadingsDialog();
                        showToas("喜欢成功");
                        // Fetches the header again so that the like count reflects the new like.
                        initData();
                        LogUtil.e("fdsf", tieziListMsg);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        dismissLoadingsDialog();
                        showToas(errorMsg);
                    }
                });
    }
}
