/*
 * Hosts two tabs, a bookcase ranking and a friends list, in a TabLayout paired with a ViewPager
 * through TabsAdapter. Each fragment gets the same uid argument. onCreate binds views first,
 * because the adapter is built from mTablayout and mViewPager.
 */
package com.pellebex.pellebex.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.adapter.TabsAdapter;
import com.pellebex.pellebex.dto.ShujiaRankDto;
import com.pellebex.pellebex.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ShuJiaRankActivity extends BaseUI {

    private String uid;
    private TabsAdapter mAdapter;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.head)
    HeadView mHead;
    private List<ShujiaRankDto.DataBean> mData = new ArrayList<>();


    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, ShuJiaRankActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shujia_rank);
        ButterKnife.bind(this);//初始化ButterKnife
        // getStringExtra returns null when the extra is absent, as it is when the screen is opened
        // through startActivity, so the tabs then receive a null uid.
        uid = getIntent().getStringExtra("uid");
        // One Bundle instance is passed to both addTab calls.
        Bundle args = new Bundle();
        args.putString("uid", uid);
        LogUtil.e("TAG", "uid*****" +uid);
        mAdapter = new TabsAdapter(this, mTablayout, mViewPager, null);
        mAdapter.addTab(getString(R.string.bookcase_rank), BookCaseRankFragment.class, args);
        mAdapter.addTab(getString(R.string.my_friend), MyFriendFragment.class, args);
    }
}
