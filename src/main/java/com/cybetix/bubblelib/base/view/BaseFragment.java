/*
 * An RxFragment base that builds its view from a ViewBinding class named by getBindingClass, or
 * from getLayoutId when there is none. Once the view exists, it sets up presenters, optionally
 * registers with EventBus and then runs the subclass hooks. An ImmersionProxy receives the
 * fragment's lifecycle and visibility calls to drive the status bar. The static
 * sBaseFragmentHelper, when set, is told of resume, destroy and day/night switching. Toasts go to
 * ToastFactory, while loading dialogs and day/night changes go to the host BaseActivity; without
 * such a host those calls do nothing.
 */
package com.cybetix.bubblelib.base.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.cybetix.bubblelib.utils.ToastFactory;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;
import com.trello.rxlifecycle3.components.support.RxFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Method;

/**
 * Fragment 基类：内容由 ViewBinding 类的静态 inflate 创建(没有时用 getLayoutId)，
 * 视图创建后依次调用 initView → initListener → initData；init 收到 arguments
 */
public class BaseFragment<VB extends ViewBinding> extends RxFragment implements BaseView, ImmersionOwner {

    /**
     * Set by the application at start.
     */
    public static BaseFragmentHelper sBaseFragmentHelper;

    /**
     * Null when getBindingClass returns null and the layout-id path is used.
     */
    protected VB mBinding;
    protected Context mContext;
    /**
     * Set only when the host context is a BaseActivity; otherwise null, which the forwarding
     * methods below check for.
     */
    protected BaseActivity mActivity;
    protected View mRootView;
    /**
     * Each lifecycle callback below is forwarded, so the status bar follows the fragment's
     * visibility.
     */
    private final ImmersionProxy mImmersionProxy = new ImmersionProxy(this);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionProxy.onCreate(savedInstanceState);
        // init always receives a Bundle, an empty one when no arguments were set, and it runs
        // before any view exists.
        init(getArguments() == null ? new Bundle() : getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A subclass returns its generated binding class here; generated ViewBinding classes have
        // a static inflate(LayoutInflater, ViewGroup, boolean).
        Class<VB> bindingClass = getBindingClass();
        if (bindingClass != null) {
            try {
                Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // false leaves attaching to the FragmentManager; the static method is invoked with
                // a null target.
                mBinding = (VB) inflate.invoke(null, inflater, container, false);
                mRootView = mBinding.getRoot();
            } catch (ReflectiveOperationException e) {
                // Reflection failures are rethrown unchecked with the binding class name, so a
                // wrong class fails at view creation.
                throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
            }
        } else {
            // With neither override, the id is 0 and inflation fails, so a subclass must override
            // one of the two.
            mRootView = inflater.inflate(getLayoutId(), container, false);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onCreatePresenters();
        // Registration lasts until onDestroy, so a view recreated while the fragment lives would
        // register twice without the isRegistered check, and EventBus rejects a second
        // registration.
        if (bindEvent() && !EventManager.isRegistered(this)) {
            EventManager.register(this);
        }
        initView();
        initListener();
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mImmersionProxy.onResume();
        // The helper is told after the proxy has handled the resume.
        if (sBaseFragmentHelper != null) {
            sBaseFragmentHelper.onResume(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mImmersionProxy.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwarded so the proxy also tracks visibility set by pagers through the user-visible
        // hint.
        mImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mImmersionProxy.onConfigurationChanged(newConfig);
    }

    /**
     * Events are heard until the fragment itself goes, not its view: a pager's tab whose view was
     * dropped still takes what is posted (a new search keyword) and loads it on its next resume.
     */
    @Override
    public void onDestroy() {
        if (EventManager.isRegistered(this)) {
            EventManager.unRegister(this);
        }
        mImmersionProxy.onDestroy();
        if (sBaseFragmentHelper != null) {
            sBaseFragmentHelper.onDestroy(this);
        }
        super.onDestroy();
    }

    /**
     * Set up by BaseMvpFragment; runs before initView.
     */
    void onCreatePresenters() {
    }

    protected Class<VB> getBindingClass() {
        return null;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void init(Bundle arguments) {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    protected boolean bindEvent() {
        return false;
    }

    /**
     * EventBus delivers on the main thread, and null events are dropped before reaching
     * subclasses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            onEventComing(event);
        }
    }

    /**
     * Called only when bindEvent returned true, since otherwise the fragment never registers.
     */
    protected void onEventComing(Event event) {
    }

    /**
     * A subclass returns the view that titleBar should push below the status bar, or null for
     * none.
     */
    protected View getStatusBarOffsetView() {
        return null;
    }

    /**
     * ImmersionOwner hooks left empty for subclasses; the proxy calls them as the fragment is
     * created and shown or hidden.
     */
    @Override
    public void onLazyBeforeView() {
    }

    @Override
    public void onLazyAfterView() {
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public boolean immersionBarEnabled() {
        // Subclasses return true to have the proxy call initImmersionBar.
        return false;
    }

    @Override
    public void initImmersionBar() {
        // Dark status bar text, and the optional offset view is moved clear of the bar before init
        // applies it.
        ImmersionBar bar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f);
        View offsetView = getStatusBarOffsetView();
        if (offsetView != null) {
            bar.titleBar(offsetView);
        }
        bar.init();
    }

    public void changeToNight() {
        if (mActivity != null) {
            // Day and night switching is done by the host activity; with no BaseActivity host,
            // nothing happens.
            mActivity.changeToNight();
        }
    }

    public void changeToDay() {
        if (mActivity != null) {
            mActivity.changeToDay();
        }
    }

    protected void switchDayAndNight() {
        if (sBaseFragmentHelper != null) {
            // Delegated entirely to the helper; nothing happens when it is unset.
            sBaseFragmentHelper.switchDayAndNight(this);
        }
    }

    public void showToast(String message) {
        // The error and success variants make the same ToastFactory call, so all three look alike.
        ToastFactory.showSystemToast(message);
    }

    public void showToast(int resId) {
        // getString needs the fragment to be attached and throws IllegalStateException otherwise.
        showToast(getString(resId));
    }

    public void showErrorToast(String message) {
        ToastFactory.showSystemToast(message);
    }

    public void showErrorToast(int resId) {
        showErrorToast(getString(resId));
    }

    public void showSuccessToast(String message) {
        ToastFactory.showSystemToast(message);
    }

    public void showSuccessToast(int resId) {
        showSuccessToast(getString(resId));
    }

    public void showLoading() {
        if (mActivity != null) {
            // The dialog belongs to the host activity; without a BaseActivity host, loading calls
            // are ignored.
            mActivity.showLoadingDialog();
        }
    }

    public void dismissLoading() {
        if (mActivity != null) {
            mActivity.dismissLoadingDialog();
        }
    }
}
