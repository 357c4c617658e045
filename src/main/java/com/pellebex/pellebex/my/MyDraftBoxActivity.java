/*
 * Hosts two tabs that both show DraftFragment, each given a type under the literal "KEY_TYPE" key.
 * The tab labelled dong_tai gets type 2 and comes first, and tie_zi gets type 1, so tab order does
 * not follow the type numbers. No starting page is set, so the pager opens on the first tab.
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

public class MyDraftBoxActivity extends BaseActivity {

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private TabsAdapter mTabsAdapter;

    /**
     * A null context is ignored.
     */
    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, MyDraftBoxActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_draft_box);
        init();
    }
    private void init() {
        mViewPager = findViewById(R.id.view_pager);
        mTabLayout = findViewById(R.id.tablayout);
        mTabsAdapter = new TabsAdapter(this, mTabLayout, mViewPager, null);
        addTabFragment(2, getString(R.string.dong_tai));
        addTabFragment(1, getString(R.string.tie_zi));
    }
    private void addTabFragment(int type, CharSequence tab) {
        Bundle args = new Bundle();
        // Only the type is passed; no user id is included.
        args.putInt("KEY_TYPE", type);
        mTabsAdapter.addTab(tab, DraftFragment.class, args);
    }
}
