/*
 * Hosts three MyLikesFragment tabs in a ViewPager with a TabLayout, plus a header button that
 * toggles an edit mode. Each tab gets its own Bundle holding its type under "KEY_TYPE". Each tap
 * flips isEdit, swaps the header text between done and edit, and posts
 * MY_LIKE_EDIT_STATE_NOTIFY_EVENT carrying the new state.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.ui.common.adapter.TabsAdapter;
import com.pellebex.pellebex.ui.mine.fragment.MyLikesFragment;

public class MyLikesActivity extends BaseActivity {

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private TabsAdapter mTabsAdapter;

    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MyLikesActivity.class));
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mViewPager = findViewById(R.id.view_pager);
        mTabLayout = findViewById(R.id.tab_layout);
        mTabsAdapter = new TabsAdapter(this, mTabLayout, mViewPager, null);
        // Tab types are the ones MyLikesFragment reads from KEY_TYPE; tabs appear in this order.
        addTabFragment(MyLikesFragment.TYPE_SHOPPING, getString(R.string.gouwu));
        addTabFragment(MyLikesFragment.TYPE_CAI_PU, getString(R.string.cookbook));
        addTabFragment(MyLikesFragment.TYPE_PICTURE, getString(R.string.mei_tu));

        HeadView headView = findViewById(R.id.head);
        headView.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEdit starts false, so the first tap sets it true, shows "done" and posts true;
                // the next tap reverses all three.
                isEdit = !isEdit;
                if (isEdit) {
                    headView.setTip(getString(R.string.done));
                } else {
                    headView.setTip(getString(R.string.edit));
                }
                EventManager.post(new Event("MY_LIKE_EDIT_STATE_NOTIFY_EVENT", isEdit));
            }
        });
    }

    /**
     * The activity keeps the edit state and posts each change; nothing here reads it back.
     */
    private boolean isEdit = false;

    @Override
    public void initListener() {
    }

    private void addTabFragment(int type, CharSequence title) {
        // A new Bundle per call keeps each tab's type separate; each call appends one tab.
        Bundle args = new Bundle();
        args.putInt("KEY_TYPE", type);
        mTabsAdapter.addTab(title, MyLikesFragment.class, args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_likes;
    }
}
