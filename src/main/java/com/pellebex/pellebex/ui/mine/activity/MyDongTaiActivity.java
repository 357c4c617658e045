/*
 * Shows two tabs, each backed by MyTieziFragment, on a ViewPager. Each tab's fragment receives a
 * different type constant, TYPE_MY_FB or TYPE_MY_HF, under "KEY_TYPE", which the fragment receives
 * in its arguments bundle. The tab titles come from string resources.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.ui.common.adapter.TabsAdapter;
import com.pellebex.pellebex.ui.mine.fragment.MyTieziFragment;

public class MyDongTaiActivity extends BaseActivity {
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private TabsAdapter mTabsAdapter;


    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MyDongTaiActivity.class));
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mViewPager = findViewById(R.id.view_pager);
        mTabLayout = findViewById(R.id.tab_layout);
        // The adapter binds the tab layout to the pager. The tabs appear in the order they are
        // added, so the first added is index 0.
        mTabsAdapter = new TabsAdapter(this, mTabLayout, mViewPager, null);
        addTabFragment(MyTieziFragment.TYPE_MY_FB, getString(R.string.wo_fa_bu_de));
        addTabFragment(MyTieziFragment.TYPE_MY_HF, getString(R.string.wo_hui_fu_de));
    }

    /**
     * A new Bundle is built for every tab, so each fragment keeps its own KEY_TYPE value instead
     * of sharing one arguments object.
     */
    private void addTabFragment(int type, CharSequence title) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", type);
        mTabsAdapter.addTab(title, MyTieziFragment.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_dong_tai;
    }

    /**
     * No listeners are needed, because tab switching is handled by the adapter.
     */
    @Override
    public void initListener() {
    }
}
