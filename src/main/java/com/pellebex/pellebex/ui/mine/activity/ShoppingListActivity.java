/*
 * Shows a shopping list as one swipeable tab per topic type that the server returns, and can open
 * on the tab for a given category. init builds the tab adapter and the click handler for the
 * right-arrow view, and onPostCreate then calls load. load fetches the thread info, and
 * initTabLayout adds one ShoppingListFragment per type and selects the tab that matches
 * categoryId. onTabSelected and the mCountArray that init seeds share the job of growing the
 * ViewPager's offscreen page limit as tabs are visited.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.volley.GsonHttpConnection;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.topic.bean.ThreadInfo;
import com.pellebex.pellebex.topic.bean.TopicType;
import com.pellebex.pellebex.topic.msg.ThreadInfoMsg;
import com.pellebex.pellebex.ui.common.adapter.TabsAdapter;
import com.pellebex.pellebex.ui.mine.fragment.ShoppingListFragment;

import java.util.List;

import rx.functions.Action1;

public class ShoppingListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    private static final String EXTRA_ID = "EXTRA_ID";
    /**
     * Fixed id sent with the thread-info request in load; it is not taken from the intent.
     */
    private static final int FID = 597;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpage)
    ViewPager mViewPager;
    @BindView(R.id.right)
    View mRight;

    TabsAdapter mAdapter;
    /**
     * Holds one entry per tab position the user has visited, and only its size is ever read.
     * Position 0 is added in init because the first page is shown without a tab selection.
     */
    SparseArray<Object> mCountArray;
    private String categoryId;

    public static void startActivity(Context context, String categoryId) {
        if (context != null) {
            Intent intent = new Intent(context, ShoppingListActivity.class);
            intent.putExtra(EXTRA_ID, categoryId);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // load calls initTabLayout, which writes to mAdapter, so init must have created the
        // adapter before this point.
        load();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        categoryId = getIntent().getStringExtra(EXTRA_ID);
        mAdapter = new TabsAdapter(this, mTabLayout, mViewPager, null);
        RxView.clicks(mRight)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Moves one page to the right and does nothing on the last page. With 3
                        // tabs, current item 2 gives 3, which is not below getCount(), so the page
                        // stays.
                        int current = mViewPager.getCurrentItem();
                        current += 1;
                        if (current < mAdapter.getCount()) {
                            mViewPager.setCurrentItem(current);
                        }
                    }
                });
        mTabLayout.addOnTabSelectedListener(this);
        mCountArray = new SparseArray<>();
        mViewPager.setOffscreenPageLimit(1);
        mCountArray.put(0, new Object());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int index = tab.getPosition();
        // The offscreen limit tracks how many distinct tabs have been visited, not the highest
        // index. Visiting tab 0 and then tab 3 gives a size of 2 and a limit of 2. Reselecting a
        // visited tab leaves the limit as it is.
        if (mCountArray.get(index) == null) {
            mCountArray.put(index, new Object());
            mViewPager.setOffscreenPageLimit(mCountArray.size());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    private void load() {
        showLoading();
        DataProvider.getThreadInfo(this, FID, new GsonHttpConnection.OnResultListener<ThreadInfoMsg>() {
            @Override
            public void onSuccess(ThreadInfoMsg data) {
                dismissLoadingsDialog();
                ThreadInfo threadInfo = data.getThreadInfo();
                // Both a null ThreadInfo here and an empty type list in initTabLayout end in the
                // empty state.
                if (threadInfo != null) {
                    initTabLayout(threadInfo);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onFail(int responseCode, String errorMsg) {
                dismissLoadingsDialog();
                showToast(errorMsg);
                showError();
            }
        });
    }

    private void initTabLayout(ThreadInfo threadInfo) {

        List<TopicType> topicTypes = threadInfo.getTypeList();

        if (topicTypes == null || topicTypes.isEmpty()) {
            showEmpty();
            return;
        }

        for (TopicType item : topicTypes) {
            if (item != null) {
                // Each fragment gets its own Bundle carrying that type's fid and id, and the tab
                // is labelled with the type name.
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_FID", item.getFid());
                bundle.putInt("KEY_TYPE", item.getId());
                mAdapter.addTab(item.getName(), ShoppingListFragment.class, bundle);
            }
        }
        for (int i = 0; i < topicTypes.size(); i++) {
            TopicType type = topicTypes.get(i);
            // categoryId is compared with the type id written as a decimal string, so "12" matches
            // id 12. If nothing matches, or categoryId is null, the pager stays on its first page.
            if (type != null && categoryId != null && categoryId.equals("" + type.getId())) {
                mViewPager.setCurrentItem(i);
                break;
            }
        }
        showData();
    }
}
