/*
 * Shows one topic screen: the id and title come from the launching Intent, and a thread-info
 * request then fills the header counts and builds one TopicFragment tab per type. A failed
 * request, a missing reply or an empty type list shows the error layout instead of the data view,
 * and tapping that layout requests again. The pager is sized from the measured root and error
 * layout so it fills the space under the header and tabs. The header's tip action and the arrow
 * beside the tabs drive navigation.
 */
package com.pellebex.pellebex.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.SparseArray;
import android.utils.ImageUtil;
import android.utils.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.volley.GsonHttpConnection;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.listener.SingleListener;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.fragment.TopicFragment;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityTopicBinding;
import com.pellebex.pellebex.dialog.VipHintDialog;
import com.pellebex.pellebex.fb.FbTieziActivity;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.topic.bean.ThreadInfo;
import com.pellebex.pellebex.topic.bean.TopicType;
import com.pellebex.pellebex.topic.msg.ThreadInfoMsg;
import com.pellebex.pellebex.ui.common.adapter.TabsAdapter;
import com.pellebex.pellebex.ui.mine.activity.BuyVipActivity;
import com.pellebex.pellebex.utils.ToastHelper;

import java.util.List;

import rx.functions.Action1;

public class TopicActivity extends BaseMvpActivity<ActivityTopicBinding> implements TabLayout.OnTabSelectedListener{

    private static final String EXTRA_FID = "EXTRA_FID";
    private static final String EXTRA_NAME = "EXTRA_NAME";

    private int mFid;

    private String mName;

    private TabsAdapter mTabsAdapter;

    /**
     * A null context is ignored and nothing is started.
     */
    public static void startActivity(Context context, int fid, String name) {
        if (context != null) {
            Intent intent = new Intent(context, TopicActivity.class);
            intent.putExtra(EXTRA_FID, fid);
            intent.putExtra(EXTRA_NAME, name);
            context.startActivity(intent);
        }
    }

    public void showDialog(boolean show) {
        mBinding.viewOverlay.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Loading starts in onPostCreate, which Android calls after onCreate and onStart have
     * finished.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        loadData();
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.head.setTitle(mName);
        mBinding.head.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The topic id is passed on as its decimal string, e.g. 12 becomes "12".
                FbTieziActivity.startActivity(TopicActivity.this, "" + mFid);
            }
        });
        mTabsAdapter = new TabsAdapter(this, mBinding.tabLayout.tabLayout, mBinding.viewPager, null);
        RxView.clicks(mBinding.tabLayout.right).subscribe(new Action1<Void>() {
    @Override
    public void call(Void aVoid) {

        // Moves one tab to the right; on the last page nothing happens, e.g. with 3 tabs at index
        // 2, 3 < 3 is false.
        int currentItem = mBinding.viewPager.getCurrentItem();
        if (currentItem + 1 < mTabsAdapter.getCount()) {
            mBinding.viewPager.setCurrentItem(currentItem + 1);
        }

    }
});
        // Makes the pager as tall as the error layout at the first layout, so both fill the same
        // space. The listener goes at once: new layout params ask for another layout, which would
        // call it again on every frame.
        mBinding.errorLayout.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.errorLayout.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = mBinding.errorLayout.getRoot().getHeight();
                // Setting the params asks for another layout, which calls this again: only a new height is set.
                if (mBinding.viewPager.getLayoutParams() != null && mBinding.viewPager.getLayoutParams().height == height) {
                    return;
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                mBinding.viewPager.setLayoutParams(layoutParams);
            }
        });

        initViewPager();


        mBinding.tabLayout.tabLayout.addOnTabSelectedListener(this);

        SparseArray<Object> pageChangeData = new SparseArray<>();
        // Keeps one page on each side of the current one alive.
        mBinding.viewPager.setOffscreenPageLimit(1);
        pageChangeData.put(0, new Object());

    }

    @Override
    protected Class<ActivityTopicBinding> getBindingClass() {
        return ActivityTopicBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.head;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic;
    }

    @Override
    public void init(Bundle savedinstanceStance) {
        super.init(savedinstanceStance);
        Intent intent = getIntent();
        // A missing extra yields fid 0 and a null name.
        mFid = intent.getIntExtra(EXTRA_FID, 0);
        mName = intent.getStringExtra(EXTRA_NAME);
    }

    @Override
    public void initListener() {
        // Tapping the error layout retries the same request.
        mBinding.errorLayout.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                loadData();
            }
        });
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {

    }

    /**
     * Posted to the root's message queue rather than run at once, so the root's height is read
     * after initView returns: a 1920 px root, a 150 px head and a 120 px tab bar give the pager
     * 1650 px. The params' height is edited in place.
     */
    private void initViewPager() {
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                int headHeight = getResources().getDimensionPixelSize(R.dimen.head_height);
                int tabHeight = getResources().getDimensionPixelSize(R.dimen.tab_navigation_height);
                int rootViewHeight = mBinding.getRoot().getHeight();
                Log.error("test"," : " + rootViewHeight);
                mBinding.viewPager.getLayoutParams().height = rootViewHeight - headHeight - tabHeight;
            }
        });
    }

    private void loadData() {
        // Passes this activity as the context, unlike the shared manager, which passes null.
        DataProvider.getThreadInfo(this, mFid, new GsonHttpConnection.OnResultListener<ThreadInfoMsg>() {
            @Override
            public void onSuccess(ThreadInfoMsg json) {
                setData(json);
                if (json != null && json.getThreadInfo() != null) {
                    QMLog.e("TAG", json.getThreadInfo().toString());
                }
            }

            @Override
            public void onFail(int error, String message) {
                QMLog.e("TAG", message);
                // In every failure the message goes through showErrorToast and the error layout is
                // shown before the code is examined.
                showErrorToast(message);
                showEmpty();
                // Code 50000 builds a VipHintDialog carrying the message, whose right button opens
                // BuyVipActivity and left button does nothing; any other code also shows the
                // message through ToastHelper.
                if(error==50000) {
                    new VipHintDialog.Builder(mContext)
                            .setData(message, "")
                            .setOnVipHintDialogListener(new VipHintDialog.OnVipHintDialogListener() {
                                @Override
                                public void onRightClicked() {
                                    BuyVipActivity.startActivity(mContext);
                                }

                                @Override
                                public void onLeftClicked() {

                                }
                            }).create();
                }else {
                    ToastHelper.showToast(message);
                }
            }
        });
    }

    /**
     * The error and data views are kept mutually exclusive: this shows one and hides the other,
     * and showData does the reverse.
     */
    private void showEmpty() {
        mBinding.errorLayout.getRoot().setVisibility(View.VISIBLE);
        mBinding.dataView.setVisibility(View.GONE);
    }

    /**
     * Three cases end in the error layout: a null reply, a reply without thread info, and thread
     * info with no types. In the last case the header has already been filled.
     */
    private void setData(ThreadInfoMsg data) {
        if (data == null) {
            showEmpty();
            return;
        }
        ThreadInfo threadInfo = data.getThreadInfo();
        if (threadInfo == null) {
            showEmpty();
            return;
        }

        ImageUtil.loadImage(mBinding.headLayout.icon, threadInfo.getIconUrl());
        // Html.fromHtml strips markup, so "<b>Cats</b>" becomes "Cats"; this plain name also goes
        // to each tab as EXTRA_FROM.
        String name = Html.fromHtml(threadInfo.getName()).toString();
        mBinding.headLayout.name.setText(name);
        // Each count is put into its format string first, and the result is parsed as HTML so
        // markup in the string resource renders.
        mBinding.headLayout.todayCout.setText(Html.fromHtml(getString(R.string.today_count, threadInfo.getTodayCount())));
        mBinding.headLayout.topicCount.setText(Html.fromHtml(getString(R.string.topic_count, threadInfo.getTopicCount())));
        mBinding.headLayout.allCount.setText(Html.fromHtml(getString(R.string.tizie_count, threadInfo.getAllCount())));

        List<TopicType> typeList = threadInfo.getTypeList();
        if (typeList == null || typeList.isEmpty()) {
            showEmpty();
            return;
        }

        // Null types are skipped; each other type adds a tab without refreshing, and one
        // notifyDataSetChanged after the loop updates the pager once.
        for (TopicType type : typeList) {
            if (type != null) {
                Bundle bundle = new Bundle();
                // The fragment gets the type id as a string, the type's own fid as an int, and the
                // plain topic name.
                bundle.putString("EXTRA_ID", String.valueOf(type.getId()));
                bundle.putInt("EXTRA_FID", type.getFid());
                bundle.putString("EXTRA_FROM", name);
                mTabsAdapter.addTabNoNotify(type.getName(), TopicFragment.class, bundle);
            }
        }
        mTabsAdapter.notifyDataSetChanged();
        showData();
    }

    private void showData() {
        mBinding.dataView.setVisibility(View.VISIBLE);
        mBinding.errorLayout.getRoot().setVisibility(View.GONE);
    }

    /**
     * Tab changes need no extra work here; the three callbacks are left empty while the listener
     * stays registered.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
