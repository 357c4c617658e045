/*
 * Base activity that sets up each screen and tears it down again. onCreate inflates the layout,
 * binds views, attaches the swipe-back helper, passes intent extras to onGetBundle and then runs
 * the subclass's init and initListener. onPostCreate finds the loading, error and data views that
 * the show* methods switch between. onResume applies a night-mode overlay window chosen from
 * CacheHelper. Messages go to a reused system Toast, or to a ToastDialog when notifications are
 * off, and finish waits while that dialog is on screen. onDestroy cancels requests, drops event
 * registration and unbinds views.
 */
package com.pellebex.pellebex.base;

import android.activity.ActivityStack;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.utils.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.volley.GsonHttpConnection;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.pellebex.qmlibrary.dialog.LoadingDialog;
import com.pellebex.qmlibrary.dialog.ToastDialog;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.ToastFactory;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.dialog.AnsweredDialog;
import com.pellebex.pellebex.model.CacheHelper;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends RxAppCompatActivity implements SwipeBackActivityBase {
    private static final String TAG = BaseActivity.class.getSimpleName();

    protected BaseActivity mActivity;
    protected Context mContext;

    private boolean isResume;
    private LoadingDialog loadingDialog;
    private SwipeBackActivityHelper mHelper;
    private WindowManager mManager;
    private View mNightView;
    private Unbinder mUnBinder;
    private CompositeSubscription mCompositeSubscription;
    private boolean mDestroyed = false;
    /**
     * Set only by the delayed handler, so that on KITKAT and later the retried finish() skips the
     * wait and really closes.
     */
    private boolean isPostDelay = false;
    // Retries finish() once the toast dialog has had time to be seen
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            isPostDelay = true;
            finish();
            return false;
        }
    });

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void initListener();

    protected boolean isFitsSystemWindows() {
        return true;
    }

    /**
     * Subclasses return false to keep onResume from adding or removing the night overlay.
     */
    protected boolean isNightAndDay() {
        return true;
    }

    private boolean isDarkTheme() {
        return true;
    }

    public int getStatusBarColor() {
        return ViewCompat.MEASURED_STATE_MASK;
    }

    public boolean isStatusBarTranslucent() {
        return false;
    }

    /**
     * A value of zero or less skips setContentView and ButterKnife binding, so the subclass must
     * supply its own content.
     */
    protected abstract int getLayoutId();

    public Resources res;
    protected InputMethodManager inputMethodManager;
    private Drawable mDataExceptionDrawable;
    private CharSequence mDataExceptionTipText;
    protected TextView mErrorTipView;
    private View mDataView;
    private View mLoadingView;

    private Drawable mNetworkDrawable;

    private CharSequence mNetworkTipText;
    private Drawable mEmptyDrawable;
    private CharSequence mEmptyTipText;
    private Toast mToast;
    private ToastDialog mToastDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.add(this);
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            mUnBinder = ButterKnife.bind(BaseActivity.this);
        }
        // Locks portrait on every SDK except Android O (API 26), where the orientation is left as
        // declared.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mContext = this;
        mActivity = this;
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        // Extras reach onGetBundle before init, so init can use values parsed from the intent; no
        // extras means onGetBundle is not called.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            onGetBundle(bundle);
        }
        init(savedInstanceState);
        initListener();
        // These tip texts and icons are loaded after init and initListener, so a showEmpty() or
        // showError() call made from init finds them still null.
        mEmptyTipText = getText(R.string.empty_tip);
        mNetworkTipText = getText(R.string.network_error_tip);
        mEmptyDrawable = ContextCompat.getDrawable(this, R.drawable.default_icon_date);
        mNetworkDrawable = ContextCompat.getDrawable(this, R.drawable.default_icon_date);
        mDataExceptionTipText = getText(R.string.data_excption_tip);
        mDataExceptionDrawable = ContextCompat.getDrawable(this, R.drawable.default_icon_date);
        inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (isBindEventBusHere() && !EventManager.isRegistered(BaseActivity.this)) {
            EventManager.register(BaseActivity.this);
        }
    }

    private AnsweredDialog mUpdateLevelDialog;

    /**
     * The dialog is built once and reused, so later calls only show it again and the arguments of
     * those calls have no effect on it.
     */
    protected void showUpdateLevelDialog(String title, String message, String sure, String cancel) {
        if (mUpdateLevelDialog == null) {
            mUpdateLevelDialog = new AnsweredDialog(getSupportFragmentManager(), "升级", message);
        }
        mUpdateLevelDialog.show();
    }

    public void showMessage(final Object message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The message is run on the UI thread so that worker threads can call this;
                // concatenating with "" turns a null message into the text "null".
                if (CheckUtil.checkEquels(message, "token超时")) {
                    return;
                }
                showToast("" + message);
            }
        });
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    private Handler mHandler = new Handler();
    private Runnable mToastRunnable = new Runnable() {
        @Override
        public void run() {
            mToast.cancel();
        }
    };

    /**
     * Milliseconds until the shared toast is cancelled; each new showToast(String) restarts this
     * window, e.g. calls at 0 ms and 600 ms cancel the toast at 1600 ms.
     */
    private static final int TOAST_DURATION = 1000;

    public void showToast(CharSequence text) {
        if (CheckUtil.isNull(text.toString())) {
            return;
        }
        Log.e("dasfdas", "土司");
        // When notifications are enabled this hands off to showToast(String), which returns before
        // the marker check below, but that method makes the same check. Otherwise a ToastDialog is
        // shown, and finish() watches that dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (ToastFactory.isNotificationEnabled(this)) {
                showToast(text.toString());
                return;
            } else {
                mToastDialog = new ToastDialog(this, text.toString());
                mToastDialog.show();
            }
        } else {
            mToastDialog = new ToastDialog(this, text.toString());
            mToastDialog.show();
        }

        if (!TextUtils.isEmpty(text.toString()) && text.toString().contains("没有登录或注册")) {
            EventManager.post(new Event("SESSIONID_OUT"));
        }
    }

    public void showToast(String text) {
        // Removing the pending cancel first keeps an older timer from hiding the newly set text
        // early.
        mHandler.removeCallbacks(mToastRunnable);
        if (mToast != null) {
            mToast.setText(text);
        } else {
            mToast = android.utils.Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        }
        if (!TextUtils.isEmpty(text.toString()) && text.toString().contains("没有登录或注册")) {
            EventManager.post(new Event("SESSIONID_OUT"));
        }
        mHandler.postDelayed(mToastRunnable, TOAST_DURATION);
        mToast.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            onEventComing(event);
        }
    }

    protected void onEventComing(Event event) {
    }

    /**
     * Subclasses return true to be registered for onEvent in onCreate and unregistered in
     * onDestroy.
     */
    protected boolean isBindEventBusHere() {
        return false;
    }

    protected void onGetBundle(Bundle bundle) {
    }

    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    public void finishResult(Intent data) {
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    public void startActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // startActivity(Intent) is overridden below and already applies slide_left_in with idle;
        // this second override call replaces that with slide_left_out for the closing screen.
        startActivity(intent);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void finishResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    public <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                // Upstream work runs on the io scheduler and results arrive on the main thread;
                // the stream is disposed when the activity reaches STOP, so it does not resume
                // after the user comes back.
                return observable
                        .compose(RxLifecycle.bindUntilEvent(lifecycle(), ActivityEvent.STOP))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Views inside the swipe-back layout are not found by the normal lookup, so a null result
        // falls back to the helper's search.
        T v = super.findViewById(id);
        if (v == null) {
            if (mHelper != null) {
                return (T) mHelper.findViewById(id);
            }
        }
        return v;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Views are looked up here, after onCreate has set the content; any id the layout lacks
        // stays null, and the show* methods then skip that view.
        mHelper.onPostCreate();
        mLoadingView = findViewById(R.id.loading);
        View errorView = findViewById(R.id.error_layout);
        if (errorView != null) {
            mErrorTipView = (TextView) errorView.findViewById(R.id.tip);
        }
        mDataView = findViewById(R.id.data_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // Runs on every resume so a night-mode setting changed on another screen takes effect on
        // return.
        if (isNightAndDay()) {
            if (CacheHelper.getNightMode()) {
                changeToNight();
            } else {
                changeToDay();
            }
        }
        QMLog.e("TAG", "onResumed");
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    protected void onDestroy() {
        // The overlay must be removed before mDestroyed is set, because changeToDay returns at
        // once when isDestroyed() is true.
        if (mNightView != null && mNightView.getParent() != null) {
            changeToDay();
        }
        android.utils.Toast.release();
        if (GsonHttpConnection.getInstance().mQueue != null) {
            QMLog.e("TAG", "取消请求" + getClass().getName());
            // Asks the shared request queue to cancel every request tagged with this activity, so
            // no callback reaches a destroyed screen.
            GsonHttpConnection.getInstance().mQueue.cancelAll(BaseActivity.this);
        }
        if (isBindEventBusHere() && EventManager.isRegistered(BaseActivity.this)) {
            EventManager.unRegister(BaseActivity.this);
        }
        mDestroyed = true;
        ActivityStack.remove(this);
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean isDestroyed() {
        // Reports this class's own flag, which turns true in onDestroy before super.onDestroy
        // runs.
        return mDestroyed;
    }

    public static boolean isActivityDestroted(Context context) {
        // A null context counts as destroyed; a plain Activity is judged by isFinishing; any other
        // context, such as the application, counts as alive.
        if (context == null) {
            return true;
        }
        if (context instanceof BaseActivity) {
            return ((BaseActivity) context).isDestroyed();
        } else if (context instanceof Activity) {
            return ((Activity) context).isFinishing();
        }

        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void finish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // If the toast dialog is still showing, finishing is put off for 1300 ms; the handler
            // then sets isPostDelay and calls finish() again, which takes the branch that closes
            // at once.
            if (!ToastFactory.isNotificationEnabled(this) && !isPostDelay) {
                if (mToastDialog != null && mToastDialog.isShowing()) {
                    handler.sendEmptyMessageDelayed(0, 1300);
                } else {
                    super.finish();
                    super.overridePendingTransition(R.anim.idle, R.anim.slide_right_out);
                }
            } else {
                super.finish();
                super.overridePendingTransition(R.anim.idle, R.anim.slide_right_out);
            }
        } else {
            // Below KITKAT isPostDelay is not consulted, so each retry checks the dialog again and
            // waits another 1300 ms while it stays visible.
            if (mToastDialog != null && mToastDialog.isShowing()) {
                handler.sendEmptyMessageDelayed(0, 1300);
            } else {
                super.finish();
                super.overridePendingTransition(R.anim.idle, R.anim.slide_right_out);
            }
        }

    }

    /**
     * Closes without the slide-out animation and without waiting for the toast dialog.
     */
    public void finishIdle() {
        super.finish();
        super.overridePendingTransition(R.anim.idle, R.anim.idle);
    }


    @Override
    public void startActivities(Intent[] intents) {
        super.startActivities(intents);
        anim();
    }

    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        super.startActivities(intents, options);
        anim();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        anim();
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        anim();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        anim();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode,
                                       Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        anim();
    }

    /**
     * Shared by every start override so that each launch slides the new screen in while this one
     * stays still.
     */
    private void anim() {
        super.overridePendingTransition(R.anim.slide_left_in, R.anim.idle);
    }


    public void showLoadingDialog(boolean canceledOnTouchOutside) {
        if (isDestroyed()) {
            return;
        }

        // Any visible dialog is dismissed and replaced, so repeated calls never stack dialogs; the
        // single flag controls both the back key and outside touches.
        if (!mDestroyed && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(this, R.style.loading_dialog);
        loadingDialog.setCancelable(canceledOnTouchOutside);//是否可以按“返回键”消失
        loadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);//点击加载框以外的区域
        loadingDialog.show();
    }

    /**
     * 取消等待框
     */
    public void dismissLoadingsDialog() {
        Log.debug(TAG, "dismissLoadingsDialog");
        // The dialog is only dismissed, not cleared, so the next showLoadingDialog call builds a
        // new one.
        if (!mDestroyed && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * The show* methods below keep one of the loading, error/empty and data views visible and hide
     * the other two.
     */
    public void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
        if (mErrorTipView != null) {
            mErrorTipView.setVisibility(View.GONE);
        }
        if (mDataView != null) {
            mDataView.setVisibility(View.GONE);
        }
    }

    public void showError() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (mErrorTipView != null) {
            mErrorTipView.setVisibility(View.VISIBLE);
            mErrorTipView.setText(mDataExceptionTipText);
            TextViewCompat
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(mErrorTipView, null, mDataExceptionDrawable, null, null);
        }
        if (mDataView != null) {
            mDataView.setVisibility(View.GONE);
        }
    }

    public void showError(CharSequence msg) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (mErrorTipView != null) {
            mErrorTipView.setVisibility(View.VISIBLE);
            mErrorTipView.setText(msg);
            TextViewCompat
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(mErrorTipView, null, mDataExceptionDrawable, null, null);
        }
        if (mDataView != null) {
            mDataView.setVisibility(View.GONE);
        }
    }

    public void showEmpty() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (mErrorTipView != null) {
            mErrorTipView.setVisibility(View.VISIBLE);
            mErrorTipView.setText(mEmptyTipText);
            TextViewCompat
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(mErrorTipView, null, mEmptyDrawable, null, null);
        }
        if (mDataView != null) {
            mDataView.setVisibility(View.GONE);
        }
    }

    public void showEmpty(CharSequence msg) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (mErrorTipView != null) {
            mErrorTipView.setVisibility(View.VISIBLE);
            mErrorTipView.setText(msg);
            TextViewCompat
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(mErrorTipView, null, mEmptyDrawable, null, null);
        }
        if (mDataView != null) {
            mDataView.setVisibility(View.GONE);
        }
    }

    public void showData() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (mErrorTipView != null) {
            mErrorTipView.setVisibility(View.GONE);
        }
        if (mDataView != null) {
            mDataView.setVisibility(View.VISIBLE);
        }
    }


    protected void hideSoftKeyboard() {
        // Does nothing when the window's soft-input mode is exactly SOFT_INPUT_STATE_HIDDEN;
        // otherwise a focused view is needed for its window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams
                .SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager
                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    public void changeToNight() {
        if (isDestroyed()) {
            return;
        }
        mManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (mManager == null) {
            return;
        }
        if (mNightView == null) {
            mNightView = LayoutInflater.from(mActivity).inflate(R.layout.layout_test, null);
        }
        // The overlay is added only while it has no parent, so calls from every onResume do not
        // add it twice. The flags let touches and focus pass through to the screen below.
        if (mNightView != null && mNightView.getParent() == null) {
            WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSPARENT);
            try {
                mManager.addView(mNightView, wmParams);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    public void changeToDay() {
        if (isDestroyed()) {
            return;
        }
        mManager = getWindowManager();
        if (mManager != null && mNightView != null) {
            try {
                // removeViewImmediate throws if the overlay is not attached, for example in day
                // mode; the catch keeps that from failing the call.
                mManager.removeViewImmediate(mNightView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
