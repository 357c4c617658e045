/*
 * Base DialogFragment that inflates a ViewBinding by reflection, applies window settings from an
 * optional Builder, and forwards lifecycle callbacks to an ImmersionProxy for system bar handling.
 * The order is fixed by the fragment lifecycle: onCreateView creates the binding and calls
 * initListener, onActivityCreated stores the activity, and onStart configures the window and then
 * calls init, initView and bindData. show adds the fragment with a transaction that tolerates
 * state loss. onDestroy calls onRelease before the proxy and the superclass are torn down.
 */
package com.cybetix.bubblelib.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.cybetix.bubblelib.R;
import com.cybetix.bubblelib.utils.ToastFactory;
import com.cybetix.bubblelib.utils.UiUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;
import com.trello.rxlifecycle3.components.support.RxAppCompatDialogFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseDialog<VB extends ViewBinding> extends RxAppCompatDialogFragment
        implements ImmersionOwner {
    /**
     * Set in createBinding; stays null if the reflective inflate call throws.
     */
    protected VB mBinding;
    /**
     * Set in onActivityCreated to the same object as mActivity, so it is null inside initListener,
     * which runs earlier from onCreateView.
     */
    protected Context mContext;
    protected Activity mActivity;
    /**
     * Cached in onStart along with mWindow; both are refreshed on every start.
     */
    protected Dialog mDialog;
    protected Window mWindow;
    /**
     * Optional; when null, onStart keeps the window defaults and show(fm) uses the tag "dialog".
     */
    public Builder mBuilder;
    private ImmersionProxy mImmersionProxy = new ImmersionProxy(this);

    public void setBuilder(Builder builder) {
        mBuilder = builder;
    }

    /**
     * Unchecked cast chosen by the caller, so assigning the result to the wrong Builder subclass
     * fails with ClassCastException.
     */
    public <B extends Builder> B getBuilder() {
        return (B) mBuilder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, so it is called here rather than in
        // onStart.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        mImmersionProxy.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mImmersionProxy.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mImmersionProxy.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is created before initListener so that listeners can reference binding
        // views.
        createBinding(inflater);
        initListener();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
        mContext = mActivity;
        mImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        // Sets DialogFragment's private mDismissed and mShownByMe to false by reflection because
        // this override does not call super.show; if a field is missing, the exception is only
        // printed and the transaction still runs.
        try {
            Class<?> aClass = DialogFragment.class;
            Object object = this;
            Field declaredField = aClass.getDeclaredField("mDismissed");
            declaredField.setAccessible(true);
            declaredField.set(object, false);
            Field mShownByMe = aClass.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(object, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // Adds the fragment without a container view, so it shows only as a dialog.
        transaction.add(this, tag);
        // 允许状态丢失提交，避免 Can not perform this action after onSaveInstanceState
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // If there is no dialog or no window, the early returns also skip init, initView and
        // bindData.
        mDialog = getDialog();
        if (mDialog == null) {
            return;
        }
        mWindow = mDialog.getWindow();
        if (mWindow == null) {
            return;
        }
        if (mBuilder != null) {
            mWindow.setGravity(mBuilder.mGravity);
            mWindow.setLayout(mBuilder.mWidth, mBuilder.mHeight);
            // A background of 0, the default, or any non-positive value falls back to the white
            // rounded drawable; for example setBackground(0) yields shape_ffffff_radius_10px.
            mWindow.setBackgroundDrawableResource(mBuilder.mBackground > 0 ? mBuilder
                    .mBackground : R.drawable.shape_ffffff_radius_10px);
            // One flag controls both back-key cancelling and cancelling on an outside touch.
            mDialog.setCancelable(mBuilder.mCancelEnable);
            mDialog.setCanceledOnTouchOutside(mBuilder.mCancelEnable);
            if (mBuilder.mOnDismissListener != null) {
                mDialog.setOnDismissListener(mBuilder.mOnDismissListener);
            }
        }
        // These hooks run on every onStart, so they run again when a stopped dialog restarts;
        // one-time setup in subclasses needs its own guard.
        init();
        initView();
        bindData();
    }

    private void createBinding(LayoutInflater inflater) {
        Class<VB> bindingClass = getBindingClass();
        try {
            // getDeclaredMethod finds only a static inflate(LayoutInflater) declared on the
            // binding class itself; invoke gets null as its target because the method is static.
            Method inflate = bindingClass.getDeclaredMethod("inflate", LayoutInflater.class);
            inflater.inflate(getLayoutId(), null, false);
            mBinding = (VB) inflate.invoke(null, inflater);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // onRelease runs first, while mBinding and the proxy are still intact.
        onRelease();
        mImmersionProxy.onDestroy();
        super.onDestroy();
    }

    public void show(FragmentManager fm) {
        show(fm, mBuilder == null ? "dialog" : mBuilder.mTag);
    }

    /**
     * Both showError and showSuccess call the same system toast, so the message text is the only
     * difference.
     */
    protected void showError(String msg) {
        ToastFactory.showSystemToast(msg);
    }

    protected void showSuccess(String msg) {
        ToastFactory.showSystemToast(msg);
    }

    /**
     * 懒加载前
     */
    @Override
    public void onLazyBeforeView() {

    }

    /**
     * 懒加载后
     */
    @Override
    public void onLazyAfterView() {

    }

    /**
     * 可视
     */
    @Override
    public void onVisible() {
    }

    /**
     * 不可视
     */
    @Override
    public void onInvisible() {

    }

    /**
     * 是否支持沉浸式
     *
     * @return boolean
     */
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // Builds a new ImmersionBar configuration for this fragment on each call; subclasses
        // override it to keep the bars or change the font colour.
        ImmersionBar.with(this)
                //状态栏深色字体
                .statusBarDarkFont(true, 0.2f)
                //隐藏状态栏和导航栏
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    /**
     * 用来偏移状态栏
     *
     * @return view
     */
    protected View getStatusBarOffsetView() {
        // The binding root, which is null before onCreateView or when inflation failed.
        return mBinding.getRoot();
    }

    /**
     * Must return the generated binding class whose static inflate(LayoutInflater) createBinding
     * invokes.
     */
    protected abstract Class<VB> getBindingClass();

    protected abstract int getLayoutId();

    protected void init() {
    }

    protected void initListener() {

    }

    /**
     * Called from onStart after init and before bindData.
     */
    protected abstract void initView();

    protected void bindData() {
    }

    protected void onRelease() {

    }

    /**
     * 构建者模式
     *
     * @param <B> extend Builder<B>
     */
    public static abstract class Builder<B extends Builder> {
        /**
         * onStart reads these fields directly; the self-typed B makes each chained setter return
         * the concrete builder subclass.
         */
        protected boolean mCancelEnable = true;
        /**
         * Computed once when the builder is constructed; a screen width of 1080 gives 864.
         */
        protected int mWidth = (int) (UiUtils.getScreenWidth() * 0.8f);
        /**
         * Passed to Window.setLayout, so by default the height follows the content.
         */
        protected int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        protected int mGravity = Gravity.CENTER;
        /**
         * 0 until set, which makes onStart use the default drawable.
         */
        protected int mBackground;
        public String mTag = "dialog";
        protected DialogInterface.OnDismissListener mOnDismissListener;

        public B tag(String tag) {
            this.mTag = tag;
            // Unchecked cast, correct only when B is the concrete subclass itself.
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setBackground(int background) {
            mBackground = background;
            return (B) this;
        }

        public B setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            mOnDismissListener = onDismissListener;
            return (B) this;
        }

        public B cancelEnable(boolean cancelEnable) {
            mCancelEnable = cancelEnable;
            return (B) this;
        }

        /**
         * Subclasses create the dialog here; onStart applies these values only if the builder
         * reaches the dialog through setBuilder.
         */
        public abstract <D extends BaseDialog> D build();
    }
}
