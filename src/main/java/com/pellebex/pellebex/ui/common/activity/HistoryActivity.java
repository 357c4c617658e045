/*
 * Shows browsing history in two pager tabs, posts and URLs, and lets the user clear the visible
 * one. init builds a TabsAdapter over the tab layout and view pager and adds both fragments,
 * giving each a different "from" argument. The title bar's tip button asks for confirmation, then
 * empties the history table that matches the current page and posts a CLEAR_HISTORY event.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.ewhale.db.HistoryDao;
import com.pellebex.ewhale.db.UrlHistoryDao;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityHistoryBinding;
import com.pellebex.pellebex.dialog.HintDialog;
import com.pellebex.pellebex.ui.common.adapter.TabsAdapter;
import com.pellebex.pellebex.ui.mine.fragment.HistoryPostFragment;
import com.pellebex.pellebex.ui.mine.fragment.HistoryUrlFragment;

import java.util.List;

public class HistoryActivity extends BaseMvpActivity<ActivityHistoryBinding> {
    private TabsAdapter mAdapter;

    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, HistoryActivity.class));
        }
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.rlTitleBar;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // All three tab callbacks are empty, so this activity does nothing extra on tab changes
        // beyond what TabsAdapter does itself.
        mAdapter = new TabsAdapter(mActivity, mBinding.tabLayout, mBinding.viewPager, new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The posts tab receives from = 2 and the URL tab from = 3 in its arguments bundle.
        Bundle bundle1 = new Bundle();
        bundle1.putInt("from", 2);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("from", 3);
        mAdapter.addTab("帖子", HistoryPostFragment.class, bundle1);
        mAdapter.addTab("网址", HistoryUrlFragment.class, bundle2);

        // Moving to page 1 and then back to 0 leaves the pager on the posts tab after both pages
        // have been selected once.
        mBinding.viewPager.setCurrentItem(1);
        mBinding.viewPager.setCurrentItem(0);
    }

    @Override
    public void initListener() {
        mBinding.head.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HintDialog hintDialog = new HintDialog(HistoryActivity.this, "是否清空历史记录？");
                hintDialog.show();
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void onComfirm() {
                        // Page 0 is the posts tab because it was added first in init; any other
                        // page clears the URL table, so reordering the tabs means changing this
                        // check.
                        if (mBinding.viewPager.getCurrentItem() == 0) {
                            HistoryDao.getInstance().deleleTable();
                        } else {
                            UrlHistoryDao.getInstance().deleteTable();
                        }
                        // The event carries only its key, not which of the two tables was cleared.
                        EventManager.post(new Event("CLEAR_HISTORY"));
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected Class<ActivityHistoryBinding> getBindingClass() {
        return ActivityHistoryBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

}
