/*
 * Hosts a four-tab pager of topic-list fragments, a publish button that opens a create-topic
 * dialog, and an ad banner. initView builds the page list, hands it to a FragmentStateAdapter and
 * binds tab titles through a TabLayoutMediator. initData asks the ad presenter for the banner. Its
 * success callback stores the ad, so a banner click can open that ad's post. Validated dialog
 * input goes to the create presenter, which reports back through createTopicSuccess or
 * createTopicError. initData and the click handlers rely on createPresenter having already
 * assigned both presenter fields.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.listener.SingleListener;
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

public class HotTopicActivity extends BaseMvpActivity<ActivityHotTopicBinding> implements TopAdContract.TopAdView, CreateTopicContract.CreateTopicView {

    private TopAdPresenter mTopAdPresenter;
    private CreateTopicPresenter mCreateTopicPresenter;
    private TabLayoutMediator mMediator;
    /**
     * The one source for both the adapter and the tab titles, so a page's index in this list is
     * also its tab index.
     */
    private List<ViewpagerBean> mPages = new ArrayList<>();
    /**
     * Built at field initialisation but reads mPages lazily, so pages added later in initView are
     * seen once the adapter is attached. createFragment returns the instance already stored in
     * each bean rather than creating a new one.
     */
    private FragmentStateAdapter mAdapter = new FragmentStateAdapter(this) {
        @Override
        public Fragment createFragment(int position) {
            return mPages.get(position).getFragment();
        }

        @Override
        public int getItemCount() {
            return mPages.size();
        }
    };
    /**
     * Stays null until getAdSuccess delivers a non-null dto, and banner clicks do nothing while it
     * is null.
     */
    private BookStackADDto mAD;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HotTopicActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_topic;
    }

    @Override
    protected Class<ActivityHotTopicBinding> getBindingClass() {
        return ActivityHotTopicBinding.class;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("热门话题榜");

        // The order of these adds fixes the tab order, from index 0 through 3.
        mPages.add(new ViewpagerBean("最新", HotTopicFragment.newInstance(HotTopicFragment.FROM_NEWEST)));
        mPages.add(new ViewpagerBean("周榜", HotTopicFragment.newInstance(HotTopicFragment.FROM_WEEK)));
        mPages.add(new ViewpagerBean("总榜", HotTopicFragment.newInstance(HotTopicFragment.FROM_ALL)));
        mPages.add(new ViewpagerBean("我关注的", HotTopicFragment.newInstance(HotTopicFragment.FROM_FOLLOW)));


        // The adapter must be set before attach, because TabLayoutMediator.attach throws if the
        // ViewPager2 has no adapter.
        mBinding.viewPager.setAdapter(mAdapter);

        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(mPages.get(position).getTitle());
            }
        });

        // Attaching creates one tab per adapter item right away, which is four here, each titled
        // through onConfigureTab.
        mMediator.attach();
    }

    @Override
    protected void initListener() {
        super.initListener();

        mBinding.ivPublish.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog stays open when validation fails so the user can correct the input.
                // It is dismissed only once both fields are non-empty.
                DialogManager.showCreateTopicDialog(getSupportFragmentManager(), new CreateTopicDialog.OnCreateTopicListener() {
                    @Override
                    public void onSubmit(CreateTopicDialog dialog, String title, String desc) {
                       // TextUtils.isEmpty treats both null and "" as empty, but a title made only
                       // of spaces passes.
                       if (TextUtils.isEmpty(title)) {
                           showErrorToast("请输入话题名称");
                       } else if (TextUtils.isEmpty(desc)) {
                           showErrorToast("请输入话题内容");
                       } else {
                           dialog.dismiss();
                           mCreateTopicPresenter.createTopic(title, desc);
                       }
                    }
                });
            }
        });

        mBinding.ivAd.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mAD != null) {
                    TieziDetailActivity.startActivity(mContext, NumberUtils.toInt(mAD.getTid()), 1, "", "");
                }
            }
        });
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden button takes no layout space.
     */
    public void showCreate(boolean show) {
        mBinding.ivPublish.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        // Depends on createPresenter having run first, since mTopAdPresenter is assigned there.
        mTopAdPresenter.getAd();
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // The assignment inside add stores the presenter in its field and registers it in the base
        // list in one step.
        presenters.add(mTopAdPresenter = new TopAdPresenter(this));
        presenters.add(mCreateTopicPresenter = new CreateTopicPresenter(this));
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initView created the mediator.
        if (mMediator != null) {
            mMediator.detach();
        }
        super.onDestroy();
    }

    @Override
    public void getAdSuccess(BookStackADDto dto) {
        // A null dto leaves any earlier ad and image in place and shows no error.
        if (dto != null) {
            mAD = dto;
            GlideUtils.loadImage(mContext, dto.getPic(), mBinding.ivAd, R.drawable.default_image);
        }
    }

    @Override
    public void getAdError(String e) {
        showErrorToast(e);
    }

    @Override
    public void createTopicSuccess() {
        // Only a toast is shown; the topic lists are not reloaded here.
        showSuccessToast("创建成功");
    }

    @Override
    public void createTopicError(String e) {
        showErrorToast(e);
    }



}
