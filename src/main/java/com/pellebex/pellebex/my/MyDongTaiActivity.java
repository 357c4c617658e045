/*
 * Hosts two tabs that both show MyTieziFragment, which receives the type 1 or 2 under the
 * "KEY_TYPE" key. The tabs are labelled from the wo_fa_bu_de and wo_hui_fu_de strings. No starting
 * page is set, so the pager opens on the first tab added.
 */
package com.pellebex.pellebex.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.adapter.TabsAdapter;
import com.widget.BaseActivity;

public class MyDongTaiActivity extends BaseActivity {

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private TabsAdapter mTabsAdapter;

    /**
     * A null context is ignored.
     */
    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, MyDongTaiActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dong_tai);
        init();
    }

    private void init() {
        mViewPager = findViewById(R.id.view_pager);
        mTabLayout = findViewById(R.id.tablayout);
        mTabsAdapter = new TabsAdapter(this, mTabLayout, mViewPager, null);
        addTabFragment(1, getString(R.string.wo_fa_bu_de));
        addTabFragment(2, getString(R.string.wo_hui_fu_de));
    }

    private void addTabFragment(int type, CharSequence tab) {
        Bundle args = new Bundle();
        // The literal key has the same text as MyBookListFragment.KEY_TYPE. Unlike
        // MyBookListActivity, no uid is passed.
        args.putInt("KEY_TYPE", type);
        mTabsAdapter.addTab(tab, MyTieziFragment.class, args);
    }
}
