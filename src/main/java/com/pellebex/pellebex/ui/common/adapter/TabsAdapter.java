/*
 * Drives a ViewPager from a list of tab entries, each holding a title, a fragment class and an
 * argument Bundle, and links a TabLayout to it. Every constructor attaches the adapter to the
 * pager and the TabLayout. Tabs are then appended with addTab, and the pager calls getItem when it
 * needs a fragment for a position. The TabLayout takes its labels from getPageTitle.
 */
package com.pellebex.pellebex.ui.common.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class TabsAdapter extends FragmentPagerAdapter {
    private final Context mContext;
    private final ArrayList<TabInfo> mTabs = new ArrayList<TabInfo>();

    private TabLayout mTabLayout;
    private final ViewPager mViewPager;

    /**
     * Keeps what is needed to build a page later; the fragment itself is only created in getItem.
     */
    static final class TabInfo {
        private final Class<?> clss;
        private final Bundle args;
        private final CharSequence tab;

        TabInfo(CharSequence tab, Class<?> _class, Bundle _args) {
            this.tab = tab;
            clss = _class;
            args = _args;
        }

    }

    public TabsAdapter(FragmentActivity activity, TabLayout tabLayout, ViewPager pager, TabLayout.OnTabSelectedListener listener) {
        this(activity, activity.getSupportFragmentManager(), tabLayout, pager, listener);
    }

    public TabsAdapter(Fragment fragment, TabLayout tabLayout, ViewPager pager, TabLayout.OnTabSelectedListener listener) {
        this(fragment, fragment.getChildFragmentManager(), tabLayout, pager, listener);
    }

    public TabsAdapter(Fragment fragment, FragmentManager fragmentManager, TabLayout tabLayout, ViewPager pager, TabLayout.OnTabSelectedListener listener) {
        // With this behavior only the page on screen is resumed, and other created pages stay at
        // the started state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = fragment.getContext();
        mViewPager = pager;
        // The adapter is set before setupWithViewPager so that the TabLayout can build its tabs
        // from this adapter's titles and follow its data changes.
        mViewPager.setAdapter(this);
        mTabLayout = tabLayout;
        mTabLayout.setupWithViewPager(pager);
        if (listener != null)
            mTabLayout.addOnTabSelectedListener(listener);
    }


    public TabsAdapter(FragmentActivity context, FragmentManager fragmentManager, TabLayout tabLayout, ViewPager pager, TabLayout.OnTabSelectedListener listener) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
        mViewPager = pager;
        mViewPager.setAdapter(this);
        mTabLayout = tabLayout;
        mTabLayout.setupWithViewPager(pager);
        if (listener != null)
            mTabLayout.addOnTabSelectedListener(listener);
    }

    public void addTab(CharSequence tabTitle, Class<?> clss, Bundle args) {
        TabInfo info = new TabInfo(tabTitle, clss, args);
        mTabs.add(info);
        notifyDataSetChanged();
    }

    /**
     * The caller must call notifyDataSetChanged after adding a batch of tabs, or the pager and
     * tabs will not show the new entries.
     */
    public void addTabNoNotify(CharSequence tabTitle, Class<?> clss, Bundle args) {
        TabInfo info = new TabInfo(tabTitle, clss, args);
        mTabs.add(info);
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).tab;
    }


    @Override
    public Fragment getItem(int position) {
        TabInfo info = mTabs.get(position);
        // Makes a new instance from the class name, with the stored Bundle as its arguments, so
        // the class needs a public no-argument constructor.
        return Fragment.instantiate(mContext, info.clss.getName(), info.args);
    }
}
