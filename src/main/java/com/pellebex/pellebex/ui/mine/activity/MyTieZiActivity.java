/*
 * Shows the user's posts in a tabbed ViewPager that has a single tab. init finds the pager and the
 * tab strip and hands both to a TabsAdapter. It then adds one MyTieziFragment tab, whose type
 * reaches the fragment through a Bundle under "KEY_TYPE".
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

public class MyTieZiActivity extends BaseActivity {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabsAdapter mTabsAdapter;

    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MyTieZiActivity.class));
        }
    }

    @Override
    public void init(Bundle bundle) {
        mViewPager = findViewById(R.id.view_pager);
        mTabLayout = findViewById(R.id.tab_layout);
        // The adapter must exist before addTabFragment runs, because that method adds its tab
        // through mTabsAdapter.
        mTabsAdapter = new TabsAdapter(this, mTabLayout, mViewPager, null);
        addTabFragment(MyTieziFragment.TYPE_MY_FB, getString(R.string.wo_fa_bu_de));
    }

    /**
     * Builds the argument Bundle for one tab. The fragment class is fixed, so tabs can differ only
     * by their type int and title, and each call adds one more tab.
     */
    private void addTabFragment(int type, CharSequence title) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", type);
        mTabsAdapter.addTab(title, MyTieziFragment.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_tie_zi;
    }

    @Override
    public void initListener() {

    }

}
