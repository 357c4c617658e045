/*
 * Shows three ranking and friend tabs in a ViewPager and opens on the tab index given by the
 * caller. The two startActivity overloads differ only in whether a uid extra is set. init reads
 * the uid and the position from the intent. initView then builds the tabs, so it depends on those
 * fields being set first.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cybetix.bubblelib.base.view.BaseActivity;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityShujiaRankBinding;
import com.pellebex.pellebex.ui.common.adapter.TabsAdapter;
import com.pellebex.pellebex.ui.mine.fragment.BookCaseRankFragment;
import com.pellebex.pellebex.ui.mine.fragment.MyFriendFragment;

public class ShuJiaRankActivity extends BaseActivity<ActivityShujiaRankBinding> {

    private static final String EXTRA_UID = "EXTRA_UID";
    private static final String EXTRA_POSITION = "EXTRA_POSITION";

    private String mUid;
    /**
     * Index of the tab to open on, from 0 to 2 for the three tabs added in initView, and 0 when
     * the extra is absent.
     */
    private int mPosition;
    private TabsAdapter mAdapter;

    /**
     * Without a uid extra, mUid is null and the fragments receive a null "uid".
     */
    public static void startActivity(Context context, int position) {
        if (context != null) {
            Intent intent = new Intent(context, ShuJiaRankActivity.class);
            intent.putExtra(EXTRA_POSITION, position);
            context.startActivity(intent);
        }
    }

    public static void startActivity(Context context, String uid, int position) {
        if (context != null) {
            Intent intent = new Intent(context, ShuJiaRankActivity.class);
            intent.putExtra(EXTRA_POSITION, position);
            intent.putExtra(EXTRA_UID, uid);
            context.startActivity(intent);
        }
    }

    @Override
    protected Class<ActivityShujiaRankBinding> getBindingClass() {
        return ActivityShujiaRankBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.head;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mUid = getIntent().getStringExtra(EXTRA_UID);
        mPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);

    }

    @Override
    protected void initView() {
        super.initView();
        // One Bundle is shared by all three tabs, so each fragment reads the same "uid".
        Bundle bundle = new Bundle();
        bundle.putString("uid", mUid);
        QMLog.e("TAG", "uid*****" + mUid);
        mAdapter = new TabsAdapter(this, mBinding.tabLayout, mBinding.viewPager, null);
        mAdapter.addTab(getString(R.string.bookcase_rank), BookCaseRankFragment.class, bundle);
        mAdapter.addTab(getString(R.string.my_friend), MyFriendFragment.class, bundle);
        mAdapter.addTab("我喜欢的", BookcaseLikeFragment.class, bundle);
        // Called after every tab is added, so an index up to 2 can be selected.
        mBinding.viewPager.setCurrentItem(mPosition);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shujia_rank;
    }

    @Override
    public void initListener() {

    }
}
