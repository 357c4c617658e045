/*
 * Base activity for library pages. It builds a root layout with an optional title bar and the page
 * content, sets the status bar style, and forwards lifecycle callbacks and bus events to the
 * static helper. onCreate fixes the order: ActivityStack, onCreatePresenters, content inflation,
 * init, event-bus registration, immersion bar, helper.onCreate, then initView, initListener and
 * initData. Subclasses can therefore use mBinding and the title views from init onward. onDestroy
 * undoes this in reverse: loading dialog, night overlay, bus, helper, stack. Content comes from
 * getBindingClass through reflection, otherwise from getLayoutId, otherwise there is none.
 */
package com.cybetix.bubblelib.base.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.cybetix.bubblelib.R;
import com.cybetix.bubblelib.databinding.ActivityBaseBinding;
import com.cybetix.bubblelib.databinding.LayoutTitleBarBinding;
import com.cybetix.bubblelib.dialog.LoadingDialog;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.utils.ActivityStack;
import com.cybetix.bubblelib.utils.ToastFactory;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Method;

/**
 * 页面基类：内容由 ViewBinding 类的静态 inflate 创建(没有时用 getLayoutId)，可选标题栏，
 * 生命周期：先建 Presenter 与内容视图，再依次调用 init → initView → initListener → initData，并转给应用的 BaseActivityHelper
 */
public class BaseActivity<VB extends ViewBinding> extends RxAppCompatActivity implements BaseView {

    /**
     * Set by the application at start; every activity reports its lifecycle and events to it.
     */
    public static BaseActivityHelper sBaseActivityHelper;

    /**
     * Set only when getBindingClass returns a class. Pages that use getLayoutId keep it null.
     */
    protected VB mBinding;
    protected Context mContext;
    protected BaseActivity mActivity;
    protected ActivityBaseBinding mBaseBinding;
    /**
     * Null unless showTitleBar returned true when the content view was built. The title setters
     * below check it for that reason.
     */
    protected LayoutTitleBarBinding mTitleBarBinding;
    /**
     * At most one dialog is tracked here; showLoadingDialog closes the previous one first.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Inflated on the first changeToNight and reused afterwards.
     */
    private View mNightView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // The page joins ActivityStack before any subclass hook runs.
        ActivityStack.addActivity(this);
        // Runs before the content view and init, so presenters already exist when every later hook
        // is called.
        onCreatePresenters();
        setContentView(createContentView());
        init(savedInstanceState);
        // The isRegistered check stops the same page from being registered twice.
        if (bindEvent() && !EventManager.isRegistered(this)) {
            EventManager.register(this);
        }
        if (immersionBarEnabled()) {
            // Runs after the content view exists, because the default offset view is the inflated
            // title bar.
            initImmersionBar();
        }
        if (sBaseActivityHelper != null) {
            sBaseActivityHelper.onCreate(this);
        }
        // The view hooks run after the helper's onCreate, so they see anything the helper set up.
        initView();
        initListener();
        initData();
    }

    /**
     * The base layout holds the optional title bar above the page's own content.
     */
    private View createContentView() {
        LayoutInflater inflater = getLayoutInflater();
        mBaseBinding = ActivityBaseBinding.inflate(inflater);
        if (showTitleBar()) {
            // titleBar is a stub. Its layout is set and inflated only on this branch, so pages
            // without a title bar never build those views.
            mBaseBinding.titleBar.setLayoutResource(R.layout.layout_title_bar);
            mTitleBarBinding = LayoutTitleBarBinding.bind(mBaseBinding.titleBar.inflate());
            // Each click goes through SingleListener to an overridable hook. The left image always
            // goes back; the left text goes back only until onLeftTextClicked is overridden.
            mTitleBarBinding.ivLeft.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    onBackPressed();
                }
            });
            mTitleBarBinding.tvLeft.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    onLeftTextClicked(v);
                }
            });
            mTitleBarBinding.line.setVisibility(showLine() ? View.VISIBLE : View.GONE);
            mTitleBarBinding.tvRight.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    onRightTextClicked(v);
                }
            });
            mTitleBarBinding.ivRight.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    onRightImageClicked(v);
                }
            });
            mTitleBarBinding.tvTitle.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    onTitleClicked(v);
                }
            });
            // Called after every listener is attached, so a subclass can change texts, images and
            // visibility here without losing clicks.
            onTitleBar(mTitleBarBinding);
        }
        // content is null when there is neither a binding class nor a positive layout id, and the
        // page then shows only the title bar.
        View content = createBinding(inflater, mBaseBinding.getRoot());
        if (content != null) {
            // Content fills the root; it is added after the title bar views.
            mBaseBinding.getRoot().addView(content, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return mBaseBinding.getRoot();
    }

    /**
     * Generated bindings have a static inflate(LayoutInflater, ViewGroup, boolean).
     */
    private View createBinding(LayoutInflater inflater, ViewGroup parent) {
        Class<VB> bindingClass = getBindingClass();
        if (bindingClass != null) {
            try {
                Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // inflate is static, so the receiver is null. attachToRoot is false because the
                // view is added afterwards with explicit params.
                mBinding = (VB) inflate.invoke(null, inflater, parent, false);
                return mBinding.getRoot();
            } catch (ReflectiveOperationException e) {
                // A binding class without that inflate signature makes page creation fail at once,
                // instead of showing a blank page.
                throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
            }
        }
        // A layout id of 0 or below means the page has no content of its own.
        return getLayoutId() > 0 ? inflater.inflate(getLayoutId(), parent, false) : null;
    }

    /**
     * Status bar: dark icons, and the offset view (the title bar by default) pushed below it.
     */
    protected void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f);
        View offsetView = getStatusBarOffsetView();
        if (offsetView != null) {
            // The offset view is padded by the status bar height so the status bar does not cover
            // it.
            bar.titleBar(offsetView);
        }
        if (hideStatusBar()) {
            bar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        }
        // None of the options above take effect until init is called.
        bar.init();
    }

    protected boolean hideStatusBar() {
        return false;
    }

    protected boolean immersionBarEnabled() {
        return true;
    }

    protected View getStatusBarOffsetView() {
        // Without a title bar nothing is pushed down, and content starts under the status bar.
        return mTitleBarBinding == null ? null : mTitleBarBinding.getRoot();
    }

    /**
     * Set up by BaseMvpActivity; runs after init and before initView.
     */
    void onCreatePresenters() {
    }

    protected Class<VB> getBindingClass() {
        return null;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void init(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    protected boolean showTitleBar() {
        // Returning true makes createContentView inflate the title bar and wire its clicks.
        return false;
    }

    /**
     * The thin line under the title bar.
     */
    protected boolean showLine() {
        return true;
    }

    /**
     * Pages that must not close by the swipe-back gesture return false.
     */
    public boolean getSwipeBackEnable() {
        return true;
    }

    protected boolean bindEvent() {
        // Returning true registers the page with EventManager in onCreate, so onEvent receives
        // posted events; onDestroy unregisters it.
        return false;
    }

    public boolean isNightAndDay() {
        return true;
    }

    protected void onTitleBar(LayoutTitleBarBinding titleBarBinding) {
    }

    protected void onLeftTextClicked(View view) {
        // Default is the same as the left image; overriding it changes only the text's action.
        onBackPressed();
    }

    protected void onRightTextClicked(View view) {
    }

    protected void onRightImageClicked(View view) {
    }

    protected void onTitleClicked(View view) {
    }

    public void setTitleText(int resId) {
        setTitleText(getString(resId));
    }

    public void setTitleText(String title) {
        if (mTitleBarBinding != null) {
            mTitleBarBinding.tvTitle.setText(title);
        }
    }

    public void setRightText(String text) {
        if (mTitleBarBinding != null) {
            mTitleBarBinding.tvRight.setText(text);
            // Setting text also makes the right text visible, and that holds for the images below
            // too.
            mTitleBarBinding.tvRight.setVisibility(View.VISIBLE);
        }
    }

    public void setRightText(int resId) {
        setRightText(getString(resId));
    }

    public void setLeftImage(int resId) {
        if (mTitleBarBinding != null) {
            mTitleBarBinding.ivLeft.setImageResource(resId);
            mTitleBarBinding.ivLeft.setVisibility(View.VISIBLE);
        }
    }

    public void setRightImage(int resId) {
        if (mTitleBarBinding != null) {
            mTitleBarBinding.ivRight.setImageResource(resId);
            mTitleBarBinding.ivRight.setVisibility(View.VISIBLE);
        }
    }

    public void setRightTextColor(int color) {
        if (mTitleBarBinding != null) {
            mTitleBarBinding.tvRight.setTextColor(color);
        }
    }

    public void showToast(String message) {
        ToastFactory.showSystemToast(message);
    }

    public void showToast(int resId) {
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
        showLoadingDialog();
    }

    public void dismissLoading() {
        dismissLoadingDialog();
    }

    /**
     * One loading dialog at a time; nothing is shown once the page is finishing.
     */
    public void showLoadingDialog() {
        // A dialog fragment shown on a finishing or destroyed activity can fail the fragment
        // manager's state checks, so the call is skipped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Any earlier dialog is closed first, so mLoadingDialog always refers to the dialog on
        // screen.
        dismissLoadingDialog();
        mLoadingDialog = new LoadingDialog.Builder().build();
        mLoadingDialog.show(getSupportFragmentManager());
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            // dismissAllowingStateLoss still works after the state has been saved, where a plain
            // dismiss would throw.
            mLoadingDialog.dismissAllowingStateLoss();
            mLoadingDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        // The application helper sees every event before the page's own onEventComing.
        if (sBaseActivityHelper != null) {
            sBaseActivityHelper.doAction(this, event);
        }
        onEventComing(event);
    }

    protected void onEventComing(Event event) {
    }

    /**
     * Hands an event straight to the application's helper, as if it had been posted.
     */
    protected void doAction(Event event) {
        if (sBaseActivityHelper != null) {
            sBaseActivityHelper.doAction(this, event);
        }
    }

    /**
     * Night mode lays a dim view over the whole window; touches pass through it.
     */
    public void changeToNight() {
        // After destroy no view is added to the window.
        if (isDestroyed()) {
            return;
        }
        WindowManager manager = getWindowManager();
        if (mNightView == null) {
            mNightView = LayoutInflater.from(this).inflate(R.layout.layout_test, null);
        }
        // A view that already has a parent is attached, and adding it again would throw, so a
        // repeated call does nothing.
        if (mNightView.getParent() == null) {
            try {
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.TYPE_APPLICATION,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSPARENT);
                // Any failure is only printed, and the page stays without the overlay.
                manager.addView(mNightView, lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void changeToDay() {
        // Nothing is removed when the overlay was never made or is already detached.
        if (isDestroyed() || mNightView == null || mNightView.getParent() == null) {
            return;
        }
        try {
            // removeViewImmediate detaches the view before returning, so getParent is null
            // afterwards and a later changeToNight can add it again.
            getWindowManager().removeViewImmediate(mNightView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (sBaseActivityHelper != null) {
            sBaseActivityHelper.onStart(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sBaseActivityHelper != null) {
            sBaseActivityHelper.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sBaseActivityHelper != null) {
            sBaseActivityHelper.onPause(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (sBaseActivityHelper != null) {
            sBaseActivityHelper.onStop(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is closed before anything else is torn down.
        dismissLoadingDialog();
        // isDestroyed() is already true here, so changeToDay() would skip the removal.
        if (mNightView != null && mNightView.getParent() != null) {
            // An overlay left attached to the window manager would outlive the destroyed
            // activity's window.
            getWindowManager().removeViewImmediate(mNightView);
        }
        if (EventManager.isRegistered(this)) {
            EventManager.unRegister(this);
        }
        if (sBaseActivityHelper != null) {
            sBaseActivityHelper.onDestroy(this);
        }
        // The page leaves ActivityStack last, just before the framework's own teardown.
        ActivityStack.removeActivity(this);
        super.onDestroy();
    }
}
