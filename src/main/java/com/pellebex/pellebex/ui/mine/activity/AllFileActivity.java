/*
 * Hosts three file lists in a ViewPager2 with matching tabs: mine, followed and all. initView
 * fills mPages, sets the adapter that reads fragments from that list, and attaches a
 * TabLayoutMediator that takes tab titles from the same list. It then opens on the last page. The
 * mediator stays attached for the activity's lifetime and is detached in onDestroy.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityAllFileBinding;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.model.bean.ViewpagerBean;
import com.pellebex.pellebex.ui.mine.fragment.FileFragment;

import java.util.ArrayList;
import java.util.List;

public class AllFileActivity extends BaseMvpActivity<ActivityAllFileBinding> {

    private VipHintDialog mVipHintDialog;

    /**
     * The single source for page count, fragments and tab titles. It must be filled before the
     * adapter and mediator are attached, or the pager starts with no items.
     */
    private List<ViewpagerBean> mPages = new ArrayList<>();
    private TabLayoutMediator mMediator;

    public static void start(Context context){
        context.startActivity(new Intent(context, AllFileActivity.class));
    }

    @Override
    protected Class<ActivityAllFileBinding> getBindingClass() {
        return ActivityAllFileBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("所有文件");
        mPages.add(new ViewpagerBean("我的", FileFragment.newInstance(FileFragment.FROM_MY)));
        mPages.add(new ViewpagerBean("我关注", FileFragment.newInstance(FileFragment.FROM_MY_FOLLOW)));
        mPages.add(new ViewpagerBean("全部", FileFragment.newInstance(FileFragment.FROM_ALL)));
        mBinding.viewPager.setAdapter(mAdapter);
        // The mediator creates one tab per adapter item and names it from the title stored at the
        // same index, so tabs and pages stay aligned only while mPages keeps its order.
        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        tab.setText(mPages.get(position).getTitle());
                    }
                });
        mMediator.attach();
        // Index 2 is the third entry added above, the 全部 page; false jumps there without a scroll
        // animation.
        mBinding.viewPager.setCurrentItem(2, false);
    }

    /**
     * createFragment hands back the fragment instance already stored in mPages instead of building
     * a new one, so each position always maps to the same object.
     */
    private FragmentStateAdapter mAdapter = new FragmentStateAdapter(this) {
        @Override
        public int getItemCount() {
            return mPages.size();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return mPages.get(position).getFragment();
        }
    };

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before initView created the mediator.
        if (null != mMediator){
            mMediator.detach();
        }
        super.onDestroy();
    }

    /**
     * No presenters are registered; the fragments load their own data.
     */
    @Override
    protected void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_file;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
