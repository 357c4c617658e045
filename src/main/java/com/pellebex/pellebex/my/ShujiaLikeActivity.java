/*
 * Opens a screen for the uid passed in its intent and, on creation, posts that uid with page 1 to
 * the shelf-liked endpoint. A successful response is only logged, and a failed request shows its
 * error message as a toast.
 */
package com.pellebex.pellebex.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.volley.GsonHttpConnection;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.Common;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.adapter.TabsAdapter;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.util.LogUtil;

import java.util.Map;

public class ShujiaLikeActivity extends BaseUI {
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
     * Uid from the intent extra; it is the only value that varies in the request body.
     */
    private String uid;
    public boolean isEdit = false;
    /**
     * A null context is ignored and nothing is started. The given uid becomes the "uid" extra that
     * onCreate reads back.
     */
    public static void startActivity(Context context, String uid) {
        if(context != null) {
            Intent intent = new Intent(context, ShujiaLikeActivity.class);
            intent.putExtra("uid", uid);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shujia_like);
        ButterKnife.bind(this);
        uid = getIntent().getStringExtra("uid");
        // Runs once per creation; no other call in this class triggers the request again.
        initData();
    }

    private void initData() {
        Map<String,String> params = new ArrayMap<>();
        params.put("uid",uid);
        // The page is fixed at "1", so only the first page is ever requested.
        params.put("page","1");
        NetworkUtils.post(this, Common.SHUJIA_BELIKE, params, String.class,
                new GsonHttpConnection.OnResultListener<String>() {
                    @Override
                    public void onSuccess(String tieziListMsg) {
                        // The response is written to the log only; no view is updated from it.
                        LogUtil.e("fsadf",tieziListMsg);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // Only the server's error message is shown, and the request is not
                        // retried.
                        showToas(errorMsg);
                    }
                });
    }


}
