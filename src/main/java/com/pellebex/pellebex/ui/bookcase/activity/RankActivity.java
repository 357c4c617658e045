/*
 * Shows three ranking tabs on a ViewPager2. initView fills mPages with a title and a RankFragment
 * for each FROM_ constant. mAdapter reads its fragments and count from that list, and a
 * TabLayoutMediator names each tab from the same list. For users that AccountInfoManager reports
 * as non-VIP, it also prepares a VipHintDialog: the left button closes the screen and the right
 * button opens BuyVipActivity. onDestroy detaches the mediator before the base teardown.
 */
package com.pellebex.pellebex.ui.bookcase.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cybetix.bubblelib.base.view.BaseActivity;
import com.cybetix.bubblelib.listener.SingleListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityRankBinding;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.bean.ViewpagerBean;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.bookcase.fragment.RankFragment;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity<ActivityRankBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, RankActivity.class));
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.head;
    }

    @Override
    protected Class<ActivityRankBinding> getBindingClass() {
        return ActivityRankBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }


    private TabLayoutMediator mMediator;
    private VipHintDialog mVipHintDialog;

    /**
     * This list is the single source for both tab titles and fragments. Position i in the pager
     * and the tab strip maps to mPages.get(i), so entries must be added before the adapter is set.
     */
    private List<ViewpagerBean> mPages = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();

        mPages.add(new ViewpagerBean("新书", RankFragment.newInstance(RankFragment.FROM_NEW)));
        mPages.add(new ViewpagerBean("宝藏文", RankFragment.newInstance(RankFragment.FROM_PRECIOUS)));
        mPages.add(new ViewpagerBean("今日收藏", RankFragment.newInstance(RankFragment.FROM_TODAY)));
        mBinding.viewPager.setAdapter(mAdapter);
        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(mPages.get(position).getTitle());
            }
        });


        // Tabs are created and titled only after attach. From then on the mediator keeps the
        // TabLayout in step with the pager.
        mMediator.attach();


        if (!AccountInfoManager.getInstance().isVip()) {
            // The dialog is built on the first call. show() is called only when the dialog already
            // exists from an earlier call.
            if (mVipHintDialog == null) {
                mVipHintDialog = new VipHintDialog.Builder(mContext)
                        .setData("打开提示需要vip用户专享哦", "")
                        .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                            @Override
                            public void onLeftClicked() {
                                finish();
                            }

                            @Override
                            public void onRightClicked() {
                                BuyVipActivity.startActivity(mContext);
                            }
                        })
                        .create();
            } else {
                mVipHintDialog.show();
            }
        }
    }


    /**
     * Fragments are taken from mPages, not created here, so each position returns the instance
     * built in initView.
     */
    private FragmentStateAdapter mAdapter = new FragmentStateAdapter(this) {

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return mPages.get(position).getFragment();
        }

        @Override
        public int getItemCount() {
            return mPages.size();
        }
    };

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.head.setBackOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {

        // mMediator is null if initView never ran. Detaching unhooks the mediator from the
        // TabLayout and ViewPager2 before the activity is torn down.
        if (mMediator != null) {
            mMediator.detach();
        }
        super.onDestroy();
    }
}
