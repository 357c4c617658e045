/*
 * Opens a screen for the user id passed as the "uid" extra and, on start, posts one request to the
 * liked-by endpoint for page "1". A successful response is only written to the log; a failure
 * shows the server's message as a toast. The bound views and tab adapter field are declared for
 * the layout, but the shown code fills no data into them.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.volley.GsonHttpConnection;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.ui.common.adapter.TabsAdapter;

import java.util.Map;

public class ShujiaLikeActivity extends BaseUI {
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
    /**
     * Public flag, false at creation; nothing in this class changes it.
     */
    public boolean isEdit = false;

    private TabsAdapter mTabsAdapter;

    private String uid;

    /**
     * Same launch pattern as ShujiaActivity: no-op for a null context, otherwise passes s as the
     * "uid" extra.
     */
    public static void startActivity(Context context, String s) {
        if (context != null) {
            Intent intent = new Intent(context, ShujiaLikeActivity.class);
            intent.putExtra("uid", s);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shujia_like;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Read before initData, which sends it as the uid parameter.
        uid = getIntent().getStringExtra("uid");
        initData();
    }

    /**
     * Requests the first page only, since "page" is fixed at "1". The success handler logs the raw
     * response without parsing it, and no view is updated either way.
     */
    private void initData() {
        Map<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("page", "1");
        NetworkUtils.post(this, Common.SHUJIA_BELIKE, map, String.class, new GsonHttpConnection.OnResultListener<String>() {
            @Override
            public void onSuccess(String data) {
                QMLog.e("fsadf", data);
            }

            @Override
            public void onFail(int code, String message) {
                showToast(message);
            }
        });
    }

}
