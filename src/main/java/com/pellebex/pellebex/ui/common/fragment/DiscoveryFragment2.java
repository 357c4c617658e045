/*
 * Hosts a four-tab topic browser, with an ad banner and a button that opens a topic-creation
 * dialog. initView fills mPages and wires it to the ViewPager2 through a FragmentStateAdapter, and
 * TabLayoutMediator takes each tab title from the same list. initData asks TopAdPresenter for the
 * ad, and getAdSuccess stores it in mAD for the banner click handler to use. The publish button
 * checks the dialog input and then hands it to CreateTopicPresenter, whose result arrives in
 * createTopicSuccess or createTopicError. Both presenter fields are assigned only in
 * createPresenter, so the listeners and initData depend on that having run first.
 */
package com.pellebex.pellebex.ui.common.fragment;

import android.text.TextUtils;
import android.utils.UIUtil;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.cybetix.bubblelib.listener.SingleListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityHotTopicBinding;
import com.pellebex.pellebex.dialog.CreateTopicDialog;
import com.pellebex.pellebex.dialog.DialogManager;
import com.pellebex.pellebex.model.bean.ViewpagerBean;
import com.pellebex.pellebex.model.dto.BookStackADDto;
import com.pellebex.pellebex.mvp.contract.mine.CreateTopicContract;
import com.pellebex.pellebex.mvp.contract.mine.TopAdContract;
import com.pellebex.pellebex.mvp.presenter.mine.CreateTopicPresenter;
import com.pellebex.pellebex.mvp.presenter.mine.TopAdPresenter;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.mine.fragment.HotTopicFragment;
import com.pellebex.pellebex.utils.GlideUtils;
import com.pellebex.pellebex.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryFragment2 extends BaseMvpFragment<ActivityHotTopicBinding> implements TopAdContract.TopAdView, CreateTopicContract.CreateTopicView {

    public static DiscoveryFragment2 newInstance() {
        return new DiscoveryFragment2();
    }

    private TopAdPresenter mTopAdPresenter;
    private CreateTopicPresenter mCreateTopicPresenter;


    /**
     * Stays null until getAdSuccess receives a non-null ad, and the banner click does nothing
     * while it is null.
     */
    private BookStackADDto mAD;

    /**
     * Source of truth for both the pager and the tab titles, so the adapter and the mediator must
     * see the same list in the same order.
     */
    private List<ViewpagerBean> mPages = new ArrayList<>();

    @Override
    protected Class<ActivityHotTopicBinding> getBindingClass() {
        return ActivityHotTopicBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.getRoot();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_topic;
    }

    private FragmentStateAdapter mAdapter;
    private TabLayoutMediator mMediator;

    @Override
    protected void initView() {
        super.initView();

        // Item count and fragments are read live from mPages, so the pages added below are picked
        // up even though the adapter is created first.
        mAdapter = new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the fragment instance already stored in the page bean rather than
                // building a new one on each call.
                return mPages.get(position).getFragment();
            }

            @Override
            public int getItemCount() {
                return mPages.size();
            }
        };

        // Each page gets its own HotTopicFragment, built with an argument from 1 to 4 in tab
        // order.
        mPages.add(new ViewpagerBean("最新", HotTopicFragment.newInstance(1)));
        mPages.add(new ViewpagerBean("周榜", HotTopicFragment.newInstance(2)));
        mPages.add(new ViewpagerBean("总榜", HotTopicFragment.newInstance(3)));
        mPages.add(new ViewpagerBean("我关注的", HotTopicFragment.newInstance(4)));


        mBinding.viewPager.setAdapter(mAdapter);
        // The strategy labels each tab by the same position used for the pager page, which keeps
        // titles and pages paired.
        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(mPages.get(position).getTitle());
            }
        });
        // attach populates the tabs and keeps them in sync with the pager until detach is called
        // in onDestroy.
        mMediator.attach();
    }

    // Pushes the pager down once the collapsing app bar reaches the status bar area
    private void scroll(int verticalOffset) {
        // animateValue is the part of the app bar's scroll range still uncollapsed. Example: total
        // range 300 and offset -280 give 20.
        int animateValue = mBinding.appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset);

        // The threshold is two thirds of the status bar height, using integer division. A height
        // of 75 gives 75/3*2 = 50, so with animateValue 20 the top margin becomes 30.
        if (animateValue <= UIUtil.getStatusHeight(mContext) / 3 * 2) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mBinding.viewPager.getLayoutParams();
            layoutParams.topMargin = UIUtil.getStatusHeight(mContext) / 3 * 2 - animateValue;
            mBinding.viewPager.setLayoutParams(layoutParams);
        } else {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mBinding.viewPager.getLayoutParams();
            // While more than the threshold is still uncollapsed, the margin goes back to 0.
            layoutParams.topMargin = 0;
            mBinding.viewPager.setLayoutParams(layoutParams);
        }
    }


    @Override
    protected void initListener() {
        super.initListener();

        mBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });

        mBinding.ivPublish.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                DialogManager.showCreateTopicDialog(getChildFragmentManager(), new CreateTopicDialog.OnCreateTopicListener() {
                    @Override
                    public void onSubmit(CreateTopicDialog dialog, String topicName, String topicContent) {
                        // TextUtils.isEmpty is true for both null and "". Returning here keeps the
                        // dialog open so the user can correct the input.
                        if (TextUtils.isEmpty(topicName)) {
                            showErrorToast("请输入话题名称");
                            return;
                        }

                        if (TextUtils.isEmpty(topicContent)) {
                            showErrorToast("请输入话题内容");
                            return;
                        }

                        // The dialog closes only after both fields pass. The request is sent after
                        // that, and its outcome shows as a toast.
                        dialog.dismiss();

                        mCreateTopicPresenter.createTopic(topicName, topicContent);

                    }
                });
            }
        });

        mBinding.ivAd.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mAD != null) {
                    // Opens the detail screen for the ad's tid, converted through
                    // NumberUtils.toInt.
                    TieziDetailActivity.startActivity(mContext, NumberUtils.toInt(mAD.getTid()), 1, "", "");
                }
            }
        });
    }

    /**
     * Public toggle for the publish button. GONE also removes the button from layout rather than
     * just hiding it.
     */
    public void showCreate(boolean show) {
        mBinding.ivPublish.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();

        mTopAdPresenter.getAd();
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Assigning inside add puts the same instance in the field and in the base class's
        // presenter list.
        presenters.add(mTopAdPresenter = new TopAdPresenter(this));
        presenters.add(mCreateTopicPresenter = new CreateTopicPresenter(this));
    }

    @Override
    public void onDestroy() {
        // Null when initView never ran. The mediator is detached before the superclass teardown.
        if (mMediator != null) {
            mMediator.detach();
        }
        super.onDestroy();
    }

    @Override
    public void getAdSuccess(BookStackADDto ad) {
        // A null ad is ignored, so any earlier ad and banner image stay in place.
        if (ad != null) {
            mAD = ad;
            GlideUtils.loadImage(mContext, ad.getPic(), mBinding.ivAd, R.drawable.default_image);
        }
    }

    @Override
    public void getAdError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void createTopicSuccess() {
        showSuccessToast("创建成功");
    }

    @Override
    public void createTopicError(String msg) {
        showErrorToast(msg);
    }
}
