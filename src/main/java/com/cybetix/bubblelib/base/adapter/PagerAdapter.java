/*
 * ViewPager2 adapter over a list of fragments supplied through setPages. Each position returns the
 * fragment stored at that index, and the page count is the list size.
 */
package com.cybetix.bubblelib.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager设置base
 */
public class PagerAdapter extends FragmentStateAdapter {
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    public PagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public PagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }

    /**
     * Appends to both lists instead of replacing them and sends no change notification, so pages
     * added after the adapter is attached are not announced to the pager.
     */
    public void setPages(List<Fragment> fragments, List<String> titles) {
        mFragments.addAll(fragments);
        mTitles.addAll(titles);
    }
}
