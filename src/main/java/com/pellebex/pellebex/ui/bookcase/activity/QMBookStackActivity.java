/*
 * Builds a three-tab book stack screen that has no base title bar. initView creates a TabsAdapter
 * over the binding's TabLayout and ViewPager and adds three BookStackFragment tabs. The tabs
 * differ only in the "from" int in their arguments, and the screen opens on the middle tab.
 * initListener makes the header back button finish the activity, and the status-bar offset is
 * applied to flTitleBar.
 */
package com.pellebex.pellebex.ui.bookcase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cybetix.bubblelib.base.view.BaseActivity;
import com.cybetix.bubblelib.listener.SingleListener;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityQmBookstackBinding;
import com.pellebex.pellebex.ui.bookcase.fragment.BookStackFragment;
import com.pellebex.pellebex.ui.common.adapter.TabsAdapter;

public class QMBookStackActivity extends BaseActivity<ActivityQmBookstackBinding> {

    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, QMBookStackActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qm_bookstack;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected Class<ActivityQmBookstackBinding> getBindingClass() {
        return ActivityQmBookstackBinding.class;
    }
    @Override
    protected void initView() {
        super.initView();
        // mListener is set by a field initializer, so it already exists when initView passes it to
        // the adapter.
        TabsAdapter tabsAdapter = new TabsAdapter(mActivity, mBinding.tabLayout, mBinding.viewPager, mListener);
        Bundle bundle1 = new Bundle();
        // Each tab gets its own Bundle. Its "from" value, FROM_NEW, FROM_NICE or FROM_AI, goes to
        // the tab added below with that same bundle.
        bundle1.putInt("from", BookStackFragment.FROM_NEW);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("from", BookStackFragment.FROM_NICE);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("from", BookStackFragment.FROM_AI);
        tabsAdapter.addTab("新书", BookStackFragment.class, bundle1);
        tabsAdapter.addTab("精品好书", BookStackFragment.class, bundle2);
        tabsAdapter.addTab("AI推荐", BookStackFragment.class, bundle3);
        // Index 1 is the second tab added, the FROM_NICE one, so the screen opens there rather
        // than on the first tab.
        mBinding.viewPager.setCurrentItem(1);
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.flTitleBar;
    }

    @Override
    public void initListener() {
        // Only this activity is closed; SingleListener is used as the click handler for the back
        // button.
        mBinding.head.setBackOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                finish();
            }
        });
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private TabLayout.OnTabSelectedListener mListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };




}
