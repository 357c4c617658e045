/*
 * Builds a three-tab pager of book lists for the current account. Each tab gets a Bundle holding
 * its type and the account uid. The first and third tabs use MyBookListFragment and the second
 * uses MyLikeBookListFragment. The screen opens on the third tab, and all pages are kept alive.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.common.adapter.TabsAdapter;
import com.pellebex.pellebex.ui.mine.fragment.MyBookListFragment;
import com.pellebex.pellebex.ui.mine.fragment.MyLikeBookListFragment;

public class MyBookListActivity extends BaseActivity{
    private TabsAdapter mTabsAdapter;

    /**
     * A null context is ignored and nothing is started.
     */
    public static void startActivity(Context context){
        if(context != null){
            Intent intent = new Intent(context, MyBookListActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ViewPager mPager = findViewById(R.id.view_pager);
        TabLayout mTabLayout = findViewById(R.id.tab_layout);
        mTabsAdapter = new TabsAdapter(this, mTabLayout, mPager, null);
        addTabFragment(MyBookListFragment.TYPE_MY_BOOK_LIST, getString(R.string.my_book_list));
        addTabFragment2(MyLikeBookListFragment.TYPE_MY_LIKE_BOOK, getString(R.string.my_like_book_list));
        addTabFragment(MyBookListFragment.TYPE_ALL_LIKE_BOOK,getString(R.string.all_like_book_list));
        // Index 2 is the third tab added, the TYPE_ALL_LIKE_BOOK list. This line must come after
        // the addTab calls, because before that the adapter has no page at that index.
        mPager.setCurrentItem(2);
        // Setting the limit to the tab count (3 here) keeps every page created while the user
        // switches tabs.
        mPager.setOffscreenPageLimit(mTabsAdapter.getCount());
    }

    /**
     * The uid is read from AccountInfoManager when the tab is added, so every fragment gets the
     * account that is current when init runs.
     */
    private void addTabFragment(int type, CharSequence title){
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", type);
        bundle.putString("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        mTabsAdapter.addTab(title, MyBookListFragment.class, bundle);
    }

    /**
     * Same as addTabFragment except that it registers MyLikeBookListFragment, so that tab shows a
     * different fragment class with the same Bundle keys.
     */
    private void addTabFragment2(int type, CharSequence title){
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", type);
        bundle.putString("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        mTabsAdapter.addTab(title, MyLikeBookListFragment.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_book_list;
    }

    @Override
    public void initListener() {
    }
}
