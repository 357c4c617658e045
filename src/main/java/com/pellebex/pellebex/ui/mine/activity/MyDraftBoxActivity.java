/*
 * Shows two tabs, both backed by DraftFragment, on a ViewPager. The tabs differ only in the int
 * passed under "KEY_TYPE", which the fragment receives in its arguments bundle. The first tab gets
 * type 2 and the second gets type 1, so the tab index and the type value do not match.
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
import com.pellebex.pellebex.ui.mine.fragment.DraftFragment;

public class MyDraftBoxActivity extends BaseActivity {

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private TabsAdapter mTabsAdapter;

    public static void startActivity(Context context){
        if(context!=null){
            context.startActivity(new Intent(context,MyDraftBoxActivity.class));
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mViewPager=findViewById(R.id.view_pager);
        mTabLayout=findViewById(R.id.tab_layout);
        mTabsAdapter=new TabsAdapter(this,mTabLayout,mViewPager,null);
        // Tab 0 gets type 2 and tab 1 gets type 1. Swapping these calls changes the order the user
        // sees, not the type that each title is paired with.
        addTabFragment(2,getString(R.string.dong_tai));
        addTabFragment(1,getString(R.string.tie_zi));
    }

    /**
     * Each call creates its own Bundle, so the two fragments never share or overwrite each other's
     * KEY_TYPE argument.
     */
    private void addTabFragment(int type,CharSequence title){
        Bundle bundle=new Bundle();
        bundle.putInt("KEY_TYPE",type);
        mTabsAdapter.addTab(title,DraftFragment.class,bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_draft_box;
    }

    @Override
    public void initListener() {

    }
}
