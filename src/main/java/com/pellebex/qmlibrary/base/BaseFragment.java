/*
 * Serves as the abstract base for the library's fragments. It inflates one root view and caches
 * it, binds ButterKnife views, and calls the subclass hooks in a fixed order: getData with the
 * arguments in onViewCreated, then initView and initListener once in onActivityCreated, then
 * onFirstLoadData in onResume. mFirst and mFirstLoadData gate the one-time hooks. Optional
 * EventBus registration and RxJava scheduling bound to the STOP event are handled here.
 * Navigation, toasts and day/night switching go through the host BaseActivity.
 */
package com.pellebex.qmlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.hawk.Hawk;
import com.pellebex.qmlibrary.R;
import com.pellebex.qmlibrary.eventbus.EventCenter;
import com.pellebex.qmlibrary.eventbus.EventManager;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends RxFragment {

    /**
     * Same value as Activity.RESULT_OK.
     */
    public static final int RESULT_OK = -1;
    public static final int RESULT_BACK = 1;

    protected Context mContext;

    private Unbinder mUnbinder;
    /**
     * Cleared after the first onActivityCreated, so initView and initListener run once per
     * instance, even when the cached mRootView is shown again in a new view cycle.
     */
    private boolean mFirst = true;
    /**
     * onDestroyView sets this back to true, so onFirstLoadData runs again on the first resume
     * after each new view.
     */
    private boolean mFirstLoadData = true;
    protected View mRootView;
    protected BaseActivity mActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // startForResult builds its Intent from this context.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setContentView(inflater, getLayoutId());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds again for each new view, and onDestroyView releases it through mUnbinder.
        mUnbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getData only runs when arguments were supplied, and its parameter receives the
            // arguments bundle, not saved state.
            getData(bundle);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must extend BaseActivity, or this cast throws ClassCastException.
        mActivity = (BaseActivity) getActivity();
        if (mFirst) {
            initView(savedInstanceState);
            initListener();
            mFirst = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bindEventHere()) {
            // EventBus throws if the same subscriber registers twice, so this check stops repeated
            // resumes from failing.
            if (!EventManager.isRegistered(this))
                EventBus.getDefault().register(this);
        }
        if (mFirstLoadData) {
            onFirstLoadData();
            mFirstLoadData = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mFirstLoadData = true;
        // Cancels with this fragment as the key, and skips the call when the queue is null.
        if (GsonHttpConnection.getInstance().mQueue != null) {
            GsonHttpConnection.getInstance().mQueue.cancelAll(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (bindEventHere()) {
            if (EventManager.isRegistered(this))
                EventManager.unRegister(this);
        }
    }

    protected View getRootView() {
        return mRootView;
    }

    /**
     * Inflates only on the first call, with a null parent, so the root's XML layout params are
     * ignored. Later calls reuse the same view. It may still be attached to an old container, and
     * a View can have only one parent, so it is detached first.
     */
    private View setContentView(LayoutInflater inflater, int layoutResId) {
        if (mRootView == null)
            mRootView = inflater.inflate(layoutResId, null);
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null)
            parent.removeView(mRootView);
        return mRootView;
    }

    /**
     * 状态栏是否透明，默认否
     */
    public boolean isStatusBarTranslucent() {
        return false;
    }

    /**
     * 设置状态栏颜色
     */
    public int getStatusBarColor() {
        return -1;
    }

    /**
     * 设置状态栏文字单色 white and dark
     */
    protected boolean isDarkTheme() {
        return true;
    }

    /**
     * 是否自动调整根布局顶部
     */
    protected boolean isFitsSystemWindows() {
        return true;
    }

    /**
     * 只有当值为true时才能收到EventBus传递过来的消息
     */
    protected boolean bindEventHere() {
        return false;
    }

    protected void onFirstLoadData() {

    }

    protected abstract int getLayoutId();

    protected void getData(Bundle savedInstanceState) {

    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initListener();

    /**
     * Runs on the main thread for each posted EventCenter once registered. Subclasses override
     * onEventComing instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        onEventComing(eventCenter);
    }

    protected void onEventComing(EventCenter eventCenter) {

    }

    protected void finish() {
        // Needs onActivityCreated to have run, because mActivity is set there.
        mActivity.finish();
    }

    /**
     * 跳转页面
     */
    public void startActivity(final Bundle bundle, final Class<? extends Activity> cls) {
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, cls);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            mActivity.startActivity(intent);
        }
    }

    public void startForResult(final Bundle bundle, int requestCode, final Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        // Calling the fragment's own startActivityForResult routes the result to this fragment's
        // onActivityResult.
        startActivityForResult(intent, requestCode);
        if (mActivity != null)
            mActivity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    /**
     * 显示Toast
     */
    public void showToast(String msg) {
        if (mActivity != null) {
            mActivity.showToast(msg);
        }
    }

    public void showToast(String msg, boolean isShort) {

    }

    protected void changeToNight() {
        if (mActivity != null) {
            mActivity.changeToNight();
        }
    }

    protected void changeToDay() {
        if (mActivity != null) {
            mActivity.changeToDay();
        }
    }

    protected void switchDayAndNight() {
        // The stored flag defaults to false, so the first call switches to night. The flag is
        // written before the activity is told to change.
        if (Hawk.get("night_mode", false)) {
            Hawk.put("night_mode", false);
            changeToDay();
        } else {
            Hawk.put("night_mode", true);
            changeToNight();
        }
    }

    public <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> timestampObservable) {
                // The lifecycle binding ends the stream when the fragment reaches STOP. The work
                // runs on the io pool and results arrive on the main thread. Usage:
                // observable.compose(applySchedulers()).
                return timestampObservable.compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.STOP))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
