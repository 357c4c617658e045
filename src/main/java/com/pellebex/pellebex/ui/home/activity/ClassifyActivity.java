/*
 * Hosts two tabs, posts and pictures, in one container and switches between them with paired
 * buttons. A caller picks the start tab through the position extra, which init reads. initView
 * creates or reuses the two fragments and attaches them, and initData selects the matching button
 * and shows one fragment while hiding the other. The two tab click listeners repeat the same
 * selection steps, and a third button opens TagActivity.
 */
package com.pellebex.pellebex.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cybetix.bubblelib.base.view.BaseActivity;
import com.cybetix.bubblelib.base.view.BaseFragment;
import com.cybetix.bubblelib.listener.SingleListener;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityClassifyBinding;
import com.pellebex.pellebex.ui.home.fragment.PictureFragment;
import com.pellebex.pellebex.ui.home.fragment.PostFragment;
import com.pellebex.pellebex.ui.mine.activity.TagActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：分类
 */
public class ClassifyActivity extends BaseActivity<ActivityClassifyBinding> {
    /**
     * Index 0 always holds the post fragment and index 1 the picture fragment; every tab switch
     * below depends on that order.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * 0 selects the post tab; any other value, such as 1 or -1, selects the picture tab.
     */
    private int mPosition;

    /**
     * Starts without the position extra, so the screen opens on the post tab.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, ClassifyActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, int position){
        Intent intent = new Intent(context, ClassifyActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected Class<ActivityClassifyBinding> getBindingClass() {
        return ActivityClassifyBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.head;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        // Falls back to 0 when the extra is absent, matching the no-argument start.
        mPosition = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected void initView() {
        super.initView();
        // These tags must match the ones passed to add below, or restored fragments would not be
        // found and duplicates would be added.
        BaseFragment post = (BaseFragment) getSupportFragmentManager().findFragmentByTag("post");
        BaseFragment picture = (BaseFragment) getSupportFragmentManager().findFragmentByTag("picture");
        mFragments.add(post != null ? post : PostFragment.newInstance());
        mFragments.add(picture != null ? picture : PictureFragment.newInstance());
        // Both fragments are added to the same container once, then switched by show and hide so
        // their state survives tab changes. Fragments restored by the system are reused instead of
        // being added again. commitNow makes sure they are attached before initData
        // shows or hides them.
        if (post == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mFragments.get(0), "post").commitNow();
        }
        if (picture == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mFragments.get(1), "picture").commitNow();
        }
        // Marks posts as the visible tab by default; initData then applies the hints for
        // mPosition.
        mFragments.get(0).setUserVisibleHint(true);
        mFragments.get(1).setUserVisibleHint(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Button selection, visibility hints and the show/hide transaction change together, so the
        // highlighted button matches the visible fragment; with mPosition 1 the picture button is
        // selected and the post fragment hidden.
        if(mPosition == 0){
            mBinding.btnTag.setSelected(true);
            mBinding.btnPic.setSelected(false);
            mFragments.get(0).setUserVisibleHint(true);
            mFragments.get(1).setUserVisibleHint(false);
            // A plain asynchronous commit is enough here, since the commitNow calls in initView
            // have already attached both fragments.
            getSupportFragmentManager().beginTransaction().show(mFragments.get(0)).hide(mFragments.get(1)).commit();
        }else {
            mBinding.btnPic.setSelected(true);
            mBinding.btnTag.setSelected(false);
            mFragments.get(0).setUserVisibleHint(false);
            mFragments.get(1).setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction().show(mFragments.get(1)).hide(mFragments.get(0)).commit();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Same steps as the non-zero branch of initData; keep the three copies in step when
        // changing tab behaviour.
        mBinding.btnPic.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.btnPic.setSelected(true);
                mBinding.btnTag.setSelected(false);
                mFragments.get(0).setUserVisibleHint(false);
                mFragments.get(1).setUserVisibleHint(true);
                getSupportFragmentManager().beginTransaction().show(mFragments.get(1)).hide(mFragments.get(0)).commit();
            }
        });

        // Same steps as the zero branch of initData.
        mBinding.btnTag.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.btnTag.setSelected(true);
                mBinding.btnPic.setSelected(false);
                mFragments.get(0).setUserVisibleHint(true);
                mFragments.get(1).setUserVisibleHint(false);
                getSupportFragmentManager().beginTransaction().show(mFragments.get(0)).hide(mFragments.get(1)).commit();
            }
        });

        mBinding.btnMine.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens TagActivity without changing the selected tab.
                TagActivity.startActivity(mContext);
            }
        });
    }
}
