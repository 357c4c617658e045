/*
 * Shows the user's liked items as three tabs, each a MyLikesFragment given its category as a type
 * argument. TabsAdapter links the tab strip and pager to those fragments. The header tip button
 * switches edit mode on and off and posts the new state over EventBus under
 * "MY_LIKE_EDIT_STATE_NOTIFY_EVENT", which each registered MyLikesFragment applies to its list.
 */
package com.pellebex.pellebex.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.adapter.TabsAdapter;
import com.pellebex.pellebex.eventbus.EventBusManager;
import com.widget.BaseActivity;

public class MyLikesActivity extends BaseActivity {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabsAdapter mTabsAdapter;

    /**
     * Does nothing when context is null; no extras are passed, since the tabs are fixed.
     */
    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, MyLikesActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_likes);

        init();
    }

    /**
     * Starts false and is flipped by every tip click; the header label then names the action that
     * the next click performs.
     */
    private boolean isEdit = false;

    private void init() {
        mViewPager = findViewById(R.id.view_pager);
        mTabLayout = findViewById(R.id.tablayout);

        mTabsAdapter = new TabsAdapter(this, mTabLayout, mViewPager, null);

        // The first argument is stored as the fragment's KEY_TYPE, so 0, 1 and 2 must keep
        // matching TYPE_SHOPPING, TYPE_CAI_PU and TYPE_PICTURE in MyLikesFragment.
        addTabFragment(0, getString(R.string.gouwu));
        addTabFragment(1, getString(R.string.cookbook));
        addTabFragment(2, getString(R.string.mei_tu));

        final HeadView headView = findViewById(R.id.head);

        headView.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdit = !isEdit;
                if (isEdit) {
                    headView.setTip(getString(R.string.done));
                } else {
                    headView.setTip(getString(R.string.edit));
                }
                // The tag must equal the one checked in MyLikesFragment.onEvent, and the Boolean
                // payload is cast back there, so every tab's list switches together.
                EventBusManager.postEvent(isEdit, "MY_LIKE_EDIT_STATE_NOTIFY_EVENT");
            }
        });

    }

    /**
     * Packs the type into a fresh Bundle that MyLikesFragment reads in onCreate; the tab title is
     * independent of the type.
     */
    private void addTabFragment(int type, CharSequence tab) {
        Bundle args1 = new Bundle();
        args1.putInt(MyLikesFragment.KEY_TYPE, type);
        mTabsAdapter.addTab(tab, MyLikesFragment.class, args1);
    }
}
