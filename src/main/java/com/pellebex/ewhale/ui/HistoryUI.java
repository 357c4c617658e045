/*
 * Hosts two history tabs in a ViewPager, post history and URL history, each a fragment given a
 * "from" argument of 2 or 3. The header tip button asks for confirmation, then empties the table
 * behind the tab currently showing. Page 0 maps to HistoryDao and any other page to UrlHistoryDao.
 * After clearing, it broadcasts EventCode.CLEAR_HISTORY so listeners can react.
 */
package com.pellebex.ewhale.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.ewhale.db.HistoryDao;
import com.pellebex.ewhale.db.UrlHistoryDao;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.dialog.HintDialog;
import com.pellebex.pellebex.eventbus.EventCode;
import com.pellebex.pellebex.eventbus.EventManager;
import com.pellebex.pellebex.ui.common.adapter.TabsAdapter;
import com.pellebex.pellebex.ui.mine.fragment.HistoryTieZiFragment;
import com.pellebex.pellebex.ui.mine.fragment.HistoryUrlFragment;

public class HistoryUI extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.head)
    HeadView head;
    private TabsAdapter mAdapter;

    /**
     * A null context is ignored instead of failing when the Intent is built.
     */
    public static void startActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, HistoryUI.class);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle bundle) {
        // The tab selection callbacks are empty, so a tab change does no extra work here.
        mAdapter = new TabsAdapter(mActivity, mTabLayout, mViewPager, new TabLayout.OnTabSelectedListener() {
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
        Bundle tieZiBundle = new Bundle();
        tieZiBundle.putInt("from", 2);
        Bundle urlBundle = new Bundle();
        urlBundle.putInt("from", 3);
        mAdapter.addTab("帖子", HistoryTieZiFragment.class, tieZiBundle);
        mAdapter.addTab("网址", HistoryUrlFragment.class, urlBundle);
        // Moving to page 1 and back leaves page 0, the post tab, current; the clear handler reads
        // this page index to pick the table.
        mViewPager.setCurrentItem(1);
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void initListener() {
        head.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HintDialog hd = new HintDialog(HistoryUI.this, "是否清空历史记录？");
                hd.show();
                hd.setCallback(new HintDialog.Callback() {
                    @Override
                    public void onComfirm() {
                        // Page indexes must match the addTab order in init: index 0 is the post
                        // tab, so reordering the tabs would clear the other table.
                        if (mViewPager.getCurrentItem() == 0) {
                            HistoryDao.getInstance().deleleTable();
                        } else {
                            UrlHistoryDao.getInstance().deleteTable();
                        }
                        // Posted with null data, so listeners get only the event code and not
                        // which table was cleared.
                        EventManager.postEvent(null, EventCode.CLEAR_HISTORY);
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
    public int getLayoutId() {
        return R.layout.ui_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields to this activity's views once the base onCreate has run.
        ButterKnife.bind(this);

    }
}
