/*
 * Shows shopping categories as swipeable tabs, each page a ShoppingListFragment. startActivity
 * passes an optional category id in the intent. onCreate binds the views and runs init, which
 * wires the right-arrow button and tab tracking. onPostCreate then runs load, which fetches thread
 * info and hands it to initTabLayout. initTabLayout adds one tab per type and preselects the page
 * whose type id matches the category id. The off-screen page limit grows with the number of
 * distinct tabs visited, so pages already opened stay alive.
 */
package com.pellebex.pellebex.shopping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.volley.GsonHttpConnection;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.adapter.TabsAdapter;
import com.pellebex.pellebex.network.DataProvider;
import com.pellebex.pellebex.topic.bean.ThreadInfo;
import com.pellebex.pellebex.topic.bean.TopicType;
import com.pellebex.pellebex.topic.msg.ThreadInfoMsg;
import com.widget.BaseActivity;

import java.util.List;

import rx.functions.Action1;

public class ShoppingListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Fixed id sent with the thread-info request in load; the type list in the response becomes
     * the tabs.
     */
    private static final int FID = 597;

    /**
     * Intent extra key under which startActivity stores the category id and init reads it back.
     */
    private static final String EXTRA_ID = "EXTRA_ID";

    /**
     * Does nothing when context is null; a null categoryId just means no tab is preselected.
     */
    public static void startActivity(Context context, String categoryId) {
        if (context != null) {
            Intent intent = new Intent(context, ShoppingListActivity.class);
            intent.putExtra(EXTRA_ID, categoryId);
            context.startActivity(intent);
        }
    }

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;

    @BindView(R.id.viewpage)
    ViewPager mViewPager;

    @BindView(R.id.right)
    View mRight;

    /**
     * Starts with no tabs; initTabLayout fills it once the thread info arrives.
     */
    TabsAdapter mAdapter;

    /**
     * Compared as text with each type id, so "12" matches a type whose id is 12.
     */
    private String categoryId;

    /**
     * Keys are tab positions that have been selected at least once; the values are placeholders,
     * and only the key set and its size matter.
     */
    SparseArray<Object> mCountArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_list);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        load();
    }

    private void init() {
        categoryId = getIntent().getStringExtra(EXTRA_ID);
        mAdapter = new TabsAdapter(this, mTabLayout, mViewPager, null);
        RxView.clicks(mRight).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Advances one page; on the last page the index equals getCount(), so the click is
                // ignored.
                int index = mViewPager.getCurrentItem() + 1;
                if (index < mAdapter.getCount()) {
                    mViewPager.setCurrentItem(index);
                }
            }
        });
        mTabLayout.addOnTabSelectedListener(this);
        mCountArray = new SparseArray<>();
        // Position 0 is marked visited at the start because the first page is shown before any tab
        // selection, which keeps the size and the limit both at 1.
        mViewPager.setOffscreenPageLimit(1);
        mCountArray.put(0, new Object());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int currentPosition = tab.getPosition();
        // Example: selecting tabs 2 and then 5 after the initial 0 gives size 3 and a limit of 3,
        // while reselecting a known tab leaves the limit unchanged.
        Object object = mCountArray.get(currentPosition);
        if (object == null) {
            mCountArray.put(currentPosition, new Object());
            mViewPager.setOffscreenPageLimit(mCountArray.size());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Both callbacks dismiss the loading dialog first; null thread info leads to the empty state,
     * and a failure shows the message as a toast and then the error state.
     */
    private void load() {
        showLoading();
        DataProvider.getThreadInfo(this, FID, new GsonHttpConnection.OnResultListener<ThreadInfoMsg>() {
            @Override
            public void onSuccess(ThreadInfoMsg msg) {
                dismissLoadingsDialog();
                ThreadInfo info = msg.getThreadInfo();
                if (info != null) {
                    initTabLayout(info);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                dismissLoadingsDialog();
                showToast(errorMsg);
                showError();
            }
        });
    }

    private void initTabLayout(ThreadInfo info) {
        List<TopicType> list = info.getTypeList();
        // A null or empty type list ends in the empty state with no tabs added.
        if (list == null || list.isEmpty()) {
            showEmpty();
            return;
        }
        for (TopicType type : list) {
            // Null types are skipped, so they get no tab.
            if (type != null) {
                // Each fragment gets the type's fid and id as arguments, which
                // ShoppingListFragment reads in onCreate.
                Bundle bundle = new Bundle();
                bundle.putInt(ShoppingListFragment.KEY_FID, type.getFid());
                bundle.putInt(ShoppingListFragment.KEY_TYPE, type.getId());
                mAdapter.addTab(type.getName(), ShoppingListFragment.class, bundle);
            }
        }
        for (int i = 0; i < list.size(); i ++) {
            TopicType type = list.get(i);
            if (type != null && categoryId != null) {
                // The int id is turned into a string by concatenation so it can be compared with
                // the string extra; the first match wins.
                if (categoryId.equals("" + type.getId())) {
                    mViewPager.setCurrentItem(i);
                    break;
                }
            }
        }
        // Runs only after the tabs are added and the page is chosen.
        showData();
    }
}
