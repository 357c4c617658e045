/*
 * Hosts two tabs of MyLabelFragment, one for post labels and one for picture labels, told apart by
 * the isPic argument. Both tabs receive the EXTRA_ADD_TAG flag the screen was started with, which
 * is false when the one-argument startActivity is used. The header's back button closes the
 * screen, and the three tab-selection callbacks are left empty.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cybetix.bubblelib.base.view.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityMyBiaoqianBinding;
import com.pellebex.pellebex.ui.common.adapter.TabsAdapter;
import com.pellebex.pellebex.ui.mine.fragment.MyLabelFragment;

public class TagActivity extends BaseActivity<ActivityMyBiaoqianBinding> implements TabLayout.OnTabSelectedListener {
    /**
     * Boolean extra that init reads and forwards unchanged to both fragments.
     */
    public static final String EXTRA_ADD_TAG = "EXTRA_ADD_TAG";

    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, TagActivity.class));
        }
    }

    public static void startActivity(Context context, boolean addTag) {
        if (context != null) {
            Intent intent = new Intent(context, TagActivity.class);
            intent.putExtra(EXTRA_ADD_TAG, addTag);
            context.startActivity(intent);
        }
    }

    @Override
    protected Class<ActivityMyBiaoqianBinding> getBindingClass() {
        return ActivityMyBiaoqianBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.head;
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.head.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void init(Bundle saveInstance) {
        super.init(saveInstance);
        // A missing extra reads as false.
        boolean addTag = getIntent().getBooleanExtra(EXTRA_ADD_TAG, false);
        TabsAdapter adapter = new TabsAdapter(this, mBinding.tabLayout, mBinding.viewPager, this);
        // Each tab gets its own Bundle; the two bundles differ only in isPic.
        Bundle args1 = new Bundle();
        args1.putBoolean("isPic", false);
        args1.putBoolean(EXTRA_ADD_TAG, addTag);
        adapter.addTab(getString(R.string.post_label), MyLabelFragment.class, args1);
        Bundle args2 = new Bundle();
        args2.putBoolean("isPic", true);
        args2.putBoolean(EXTRA_ADD_TAG, addTag);
        adapter.addTab(getString(R.string.pic_label), MyLabelFragment.class, args2);
        // Opens on the first tab, the post labels.
        mBinding.viewPager.setCurrentItem(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_biaoqian;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
