/*
 * Shows the current user's book lists as three swipeable tabs, each a list fragment told through a
 * Bundle which list to load and for which user id. init creates a TabsAdapter over the ViewPager
 * and TabLayout, adds the tabs in order, and then picks the starting page. The order of the addTab
 * calls fixes the page indexes used by setCurrentItem.
 */
package com.pellebex.pellebex.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.adapter.TabsAdapter;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.util.StringUtil;
import com.widget.BaseActivity;

public class MyBookListActivity extends BaseActivity {

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private TabsAdapter mTabsAdapter;

    /**
     * A null context is ignored and nothing is started.
     */
    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, MyBookListActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_book_list);
        init();
    }
    private void init() {
        mViewPager = findViewById(R.id.view_pager);
        mTabLayout = findViewById(R.id.tablayout);
        // Both helpers add tabs through mTabsAdapter, so it must exist before they run.
        mTabsAdapter = new TabsAdapter(this, mTabLayout, mViewPager, null);
        addTabFragment(MyBookListFragment.TYPE_MY_BOOK_LIST, getString(R.string.my_book_list));
        // Only this tab uses MyLikeBookListFragment; the other two share MyBookListFragment and
        // differ only in their type value.
        addTabFragment2(MyBookListFragment.TYPE_MY_LIKE_BOOK, getString(R.string.my_like_book_list));
        addTabFragment(MyBookListFragment.TYPE_ALL_LIKE_BOOK, getString(R.string.all_like_book_list));
        // Index 2 is the third tab added, the all-liked list, so the screen opens on that tab.
        mViewPager.setCurrentItem(2);
        // The limit is set to the adapter's count, so the other tabs' pages can stay loaded while
        // one tab is shown.
        mViewPager.setOffscreenPageLimit(mTabsAdapter.getCount());
    }
    private void addTabFragment(int type, CharSequence tab) {
        Bundle args = new Bundle();
        args.putInt(MyBookListFragment.KEY_TYPE, type);
        // The id is read and parsed when the tab is added, so an account change after this point
        // does not reach the tab.
        args.putInt("uid", StringUtil.toInt(AccountInfoManager.getInstance().getCurrentAccountUId()));
        mTabsAdapter.addTab(tab, MyBookListFragment.class, args);
    }
    private void addTabFragment2(int type, CharSequence tab) {
        Bundle args = new Bundle();
        args.putInt(MyBookListFragment.KEY_TYPE, type);
        args.putInt("uid", StringUtil.toInt(AccountInfoManager.getInstance().getCurrentAccountUId()));
        mTabsAdapter.addTab(tab, MyLikeBookListFragment.class, args);
    }
}
