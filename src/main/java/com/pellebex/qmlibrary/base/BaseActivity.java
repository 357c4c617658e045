/*
 * Base screen class with a fixed startup order: onCreate registers the activity in ActivityStack,
 * inflates and binds the layout from getLayoutId, passes any intent extras to onGetBundle, then
 * calls init and initListener before it loads the default tip texts and drawables. onPostCreate
 * looks up the optional loading, error and data views that showLoading, showError, showEmpty and
 * showData switch between. Subclasses share toasts, a night-mode overlay window, slide transitions
 * on starts and finishes, swipe-back, EventBus registration and RxJava scheduling. onDestroy
 * removes the overlay, cancels pending requests, unregisters events and unbinds views.
 */
package com.pellebex.qmlibrary.base;

import android.activity.ActivityStack;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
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
import androidx.core.widget.TextViewCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.hawk.Hawk;
import com.pellebex.qmlibrary.R;
import com.pellebex.qmlibrary.dialog.LoadingDialog;
import com.pellebex.qmlibrary.dialog.ToastDialog;
import com.pellebex.qmlibrary.eventbus.EventCenter;
import com.pellebex.qmlibrary.eventbus.EventCode;
import com.pellebex.qmlibrary.eventbus.EventManager;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.ToastFactory;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends RxAppCompatActivity implements SwipeBackActivityBase {

    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Unsubscribed in onDestroy when non-null.
     */
    private CompositeSubscription mCompositeSubscription;
    protected Context mContext;//上下文
    protected BaseActivity mActivity;//原始　Activity
    /**
     * Created on the first showToast(String) call and reused after that, so a new message replaces
     * the text of the visible toast instead of stacking another one.
     */
    private Toast mToast;//toast 单例
    /**
     * Created in onCreate; getSwipeBackLayout and onPostCreate depend on it, so neither works
     * before onCreate has run.
     */
    private SwipeBackActivityHelper mHelper;
    public Resources res;

    private Unbinder mUnBinder;//ButterKnife 解绑

    private Drawable mEmptyDrawable;//默认的空数据提示 drawable
    private CharSequence mEmptyTipText;//默认的空数据提示 文字

    private Drawable mNetworkDrawable;//默认的网络问题错误提示 drawable
    private CharSequence mNetworkTipText;//默认的网络问题 文字

    private Drawable mDataExceptionDrawable;//默认的数据异常提示 drawable
    private CharSequence mDataExceptionTipText;//默认的数据异常数据提示 文字

    /**
     * These three are looked up in onPostCreate and stay null when the layout lacks the matching
     * id; every show* method checks each one before using it.
     */
    private View mLoadingView;//正在加载视图
    protected TextView mErrorTipView;//错误提示视图
    private View mDataView;//数据视图

    /**
     * Set in onDestroy before super.onDestroy; isDestroyed returns it, so the dialog and
     * night-mode methods stop working once teardown has begun.
     */
    private boolean mDestroyed = false;

    /**
     * Inflated once and reused; a non-null parent means the overlay is currently attached to the
     * window manager.
     */
    private View mNightView;

    private LoadingDialog loadingDialog;

    protected InputMethodManager inputMethodManager;
    /**
     * 页面是否处于前台
     */
    private boolean isResume;

    /**
     * Only set when notifications are off or below KitKat; finish checks whether it is showing
     * before it closes the page.
     */
    private ToastDialog mToastDialog;

    private WindowManager mManager;

    /**
     * 日夜间模式
     *
     * @return true 日夜间模式
     */
    protected boolean isNightAndDay() {
        // When true, onResume applies the stored night-mode setting; a subclass returns false to
        // skip the overlay entirely.
        return true;
    }

    /**
     * 从 Intent 里拿Bundle
     *
     * @param bundle 上一个页面传递过来的参数
     */
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * onCreate 里 获取布局 id
     *
     * @return 布局 id
     */
    protected abstract int getLayoutId();

    /**
     * onCreate 做初始化操作
     *
     * @param savedInstanceState Intent　的数据
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * 初始化监听
     */
    protected abstract void initListener();

    /**
     * When a subclass returns true, onCreate registers the activity with EventManager and
     * onDestroy unregisters it; otherwise onEvent never receives anything.
     */
    protected boolean isBindEventBusHere() {
        return false;
    }

    // 提示框显示时延迟关闭页面
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Setting the flag first makes the finish call below take the immediate path, instead
            // of waiting again while the toast dialog is still shown.
            isPostDelay = true;
            finish();
            return false;
        }
    });
    /**
     * Once set, it stays true for the rest of the activity's life.
     */
    private boolean isPostDelay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with ActivityStack.remove in onDestroy.
        ActivityStack.add(this);

        // A layout id of 0 or less means no content view and no ButterKnife binding, so mUnBinder
        // stays null; onDestroy checks it before unbinding.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            mUnBinder = ButterKnife.bind(this);
        }

        // The screen is locked to portrait on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mContext = this;
        mActivity = this;

        // The helper is created after the content view is set; findViewById falls back to it when
        // a view is not found in the content.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();

        // onGetBundle runs only when the intent carries extras, and it runs before init, so init
        // can use whatever it stored.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            onGetBundle(bundle);
        }

        // The default tip texts, drawables and inputMethodManager are assigned after init, so they
        // are still null inside init and initListener.
        init(savedInstanceState);
        initListener();

        mEmptyTipText = getText(R.string.empty_tip);
        mNetworkTipText = getText(R.string.network_error_tip);
        mEmptyDrawable = ContextCompat.getDrawable(this, R.drawable.default_icon_date);
        mNetworkDrawable = ContextCompat.getDrawable(this, R.drawable.default_icon_date);

        mDataExceptionTipText = getText(R.string.data_excption_tip);
        mDataExceptionDrawable = ContextCompat.getDrawable(this, R.drawable.default_icon_date);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The isRegistered check stops a second registration of the same instance.
        if (isBindEventBusHere() && !EventManager.isRegistered(this)) {
            EventManager.register(this);
        }

    }

    /**
     * Posts to the UI thread, so it can be called from a background thread. A message equal to the
     * token-timeout text is dropped. Any other value is turned into a string, where null becomes
     * "null", and handed to the String overload.
     */
    public void showMessage(final Object message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (CheckUtil.checkEquels(message, "token超时")) {
                    return;
                }
                showToast("" + message);
            }
        });
    }

    /**
     * Resolves the string resource and then uses the String overload.
     */
    public void showToast(int message) {
        showToast(getString(message));
    }

    /**
     * Runs mToastRunnable, which cancels the shared toast.
     */
    private Handler mHandler = new Handler();
    private Runnable mToastRunnable = new Runnable() {
        @Override
        public void run() {
            mToast.cancel();
        }
    };

    public void showToast(String message) {
        // Removing the pending cancel first keeps the toast up for a full 1000 ms after the latest
        // message: with messages at 0 and 800 ms, the first cancel is dropped and the toast closes
        // at 1800 ms.
        mHandler.removeCallbacks(mToastRunnable);
        if (mToast != null) {
            mToast.setText(message);
        } else {
            mToast = android.utils.Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        }
        // A message containing the not-logged-in text also posts an EventCenter on the default
        // EventBus with event code 0 and SESSIONID_OUT (1012) as its data.
        if (!TextUtils.isEmpty(message.toString()) && message.toString().contains("没有登录或注册")) {
            EventBus.getDefault().post(new EventCenter(0, EventCode.SESSIONID_OUT));
        }
        mHandler.postDelayed(mToastRunnable, 1000);
        mToast.show();
    }

    /**
     * Returns early when CheckUtil.isNull reports the text as null. Below KitKat, or when
     * notifications are disabled, a ToastDialog is shown in place of a system toast, and its
     * reference is kept for finish.
     */
    public void showToast(CharSequence message) {
        if (CheckUtil.isNull(message.toString())) {
            return;
        }

        Log.e("dasfdas", "土司");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (ToastFactory.isNotificationEnabled(this)) {
                showToast(message.toString());
            } else {
                mToastDialog = new ToastDialog(this, message.toString());
                mToastDialog.show();
            }
        } else {
            mToastDialog = new ToastDialog(this, message.toString());
            mToastDialog.show();
        }
        // This not-logged-in check runs on every branch, through EventManager.
        if (!TextUtils.isEmpty(message.toString()) && message.toString().contains("没有登录或注册")) {
            EventManager.postEvent(0, EventCode.SESSIONID_OUT);
        }
    }

    /**
     * Delivered on the main thread, and only while registered. Null events are ignored; subclasses
     * react by overriding onEventComing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComing(eventCenter);
        }
    }

    protected void onEventComing(EventCenter eventCenter) {
    }

    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    /**
     * Sets RESULT_OK and then goes through the overridden finish, so its delay for a visible toast
     * dialog still applies.
     */
    public void finishResult(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Extras are attached only when the bundle is non-null. The startActivity(Intent) override
     * already calls anim(); overridePendingTransition is then called again here with
     * slide_left_out as the exit animation.
     */
    public void startActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivity(intent);

        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void finishResult() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * rx 封装
     *
     * @return ObservableTransformer
     */
    public <T> ObservableTransformer<T, T> applySchedulers() {
        // Use it as observable.compose(applySchedulers()). The stream is disposed at onStop rather
        // than onDestroy, the work subscribes on the io scheduler and the results arrive on the
        // main thread.
        return observable -> observable.compose(RxLifecycle.bindUntilEvent(lifecycle(), ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Before onCreate, mHelper is null and only the normal lookup is done.
     */
    @Override
    public <T extends View> T findViewById(int id) {
        T view = super.findViewById(id);
        if (view == null && mHelper != null)
            return (T) mHelper.findViewById(id);
        return view;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    /**
     * The window is made translucent first, so the previous screen can be seen while this one
     * slides away.
     */
    @Override
    public void scrollToFinishActivity() {
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    /**
     * Runs after onCreate, so the content view already exists. The error tip is the TextView with
     * id tip inside error_layout, and it is found only when error_layout is present.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate();

        mLoadingView = findViewById(R.id.loading);
        View vErrorLayout = findViewById(R.id.error_layout);
        if (vErrorLayout != null) {
            mErrorTipView = (TextView) vErrorLayout.findViewById(R.id.tip);
        }
        mDataView = findViewById(R.id.data_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        if (isNightAndDay()) {
            // Read from Hawk on every resume, with a default of false (day), so a mode change made
            // on another screen takes effect when the user returns here.
            if (Hawk.get("night_mode", false)) {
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
        // This must come before mDestroyed is set, because changeToDay returns early once the
        // activity counts as destroyed.
        if (mNightView != null && mNightView.getParent() != null) {
            changeToDay();
        }
        android.utils.Toast.release();
        // Pending requests in the shared queue are cancelled by passing this activity to
        // cancelAll.
        if (GsonHttpConnection.getInstance().mQueue != null) {
            QMLog.e("TAG", "取消请求" + this.getClass().getName());
            GsonHttpConnection.getInstance().mQueue.cancelAll(this);
        }
        if (isBindEventBusHere() && EventManager.isRegistered(this)) {
            EventManager.unRegister(this);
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

    /**
     * Returns this class's own flag, which is true only after onDestroy has started.
     */
    @Override
    public boolean isDestroyed() {
        return mDestroyed;
    }

    /**
     * A null context counts as destroyed. A BaseActivity uses its flag, any other Activity reports
     * isFinishing, and a non-activity context returns false.
     */
    public static boolean isActivityDestroted(Context context) {
        if (context == null) {
            return true;
        } else if (context instanceof BaseActivity) {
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

    /**
     * 是否是暗黑主题
     */
    private boolean isDarkTheme() {
        return true;
    }

    /**
     * With notifications enabled on KitKat or later, the page closes at once. Otherwise a visible
     * ToastDialog delays the close by 1300 ms through the handler; for example, finish at t=0
     * closes near t=1300. Below KitKat the delayed call checks the dialog again and waits again
     * while it is still showing. Every path that closes uses an idle enter animation and a
     * slide_right_out exit.
     */
    @Override
    public void finish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (ToastFactory.isNotificationEnabled(this)) {
                super.finish();
                super.overridePendingTransition(R.anim.idle, R.anim.slide_right_out);
            } else {
                if (isPostDelay) {
                    super.finish();
                    super.overridePendingTransition(R.anim.idle, R.anim.slide_right_out);
                } else {
                    if (mToastDialog != null && mToastDialog.isShowing()) {
                        handler.sendEmptyMessageDelayed(0, 1300);
                    } else {
                        super.finish();
                        super.overridePendingTransition(R.anim.idle, R.anim.slide_right_out);
                    }
                }
            }
        } else {
            if (mToastDialog != null && mToastDialog.isShowing()) {
                handler.sendEmptyMessageDelayed(0, 1300);
            } else {
                super.finish();
                super.overridePendingTransition(R.anim.idle, R.anim.slide_right_out);
            }
        }
    }

    /**
     * Skips the toast-dialog delay and uses idle animations in both directions.
     */
    public void finishIdle() {
        super.finish();
        super.overridePendingTransition(R.anim.idle, R.anim.idle);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void startActivities(Intent[] intents) {
        super.startActivities(intents);
        anim();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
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
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        anim();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        anim();
    }

    @SuppressLint("RestrictedApi")
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        anim();
    }

    /**
     * Called after every startActivity and startActivities override: the new screen slides in and
     * this one stays still.
     */
    private void anim() {
        super.overridePendingTransition(R.anim.slide_left_in, R.anim.idle);
    }

    /**
     * 显示加载进度框
     *
     * @param isCancelable 是否可以点击消失
     */
    public void showLoadingDialog(boolean isCancelable) {
        // Any dialog that is still showing is dismissed and replaced, so at most one is visible.
        // isCancelable controls both the back key and outside touches.
        if (isDestroyed()) {
            return;
        }
        if (!mDestroyed) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
        loadingDialog = new LoadingDialog(this, R.style.loading_dialog);
        loadingDialog.setCancelable(isCancelable);
        loadingDialog.setCanceledOnTouchOutside(isCancelable);
        loadingDialog.show();
    }

    /**
     * 关闭加载进度框
     */
    public void dismissLoadingsDialog() {
        // Only dismisses the dialog and keeps the reference; it does nothing after the activity is
        // destroyed.
        Log.debug(TAG, "dismissLoadingsDialog");
        if (!mDestroyed) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 显示加载中
     */
    public void showLoading() {
        // Each state method shows one of the loading, error and data views and hides the other
        // two; a view the layout lacks is skipped.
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

    /**
     * 显示数据异常
     */
    public void showError() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (mErrorTipView != null) {
            mErrorTipView.setVisibility(View.VISIBLE);
            mErrorTipView.setText(mDataExceptionTipText);
            // The data-exception drawable is placed above the text, the second slot in start, top,
            // end, bottom order.
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(mErrorTipView, null, mDataExceptionDrawable, null, null);
        }
        if (mDataView != null) {
            mDataView.setVisibility(View.GONE);
        }
    }

    public void showError(CharSequence tips) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (mErrorTipView != null) {
            mErrorTipView.setVisibility(View.VISIBLE);
            mErrorTipView.setText(tips);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(mErrorTipView, null, mDataExceptionDrawable, null, null);
        }
        if (mDataView != null) {
            mDataView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示空数据
     */
    public void showEmpty() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (mErrorTipView != null) {
            mErrorTipView.setVisibility(View.VISIBLE);
            mErrorTipView.setText(mEmptyTipText);
            // Uses the empty-data drawable, in the same top position as the error states.
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(mErrorTipView, null, mEmptyDrawable, null, null);
        }
        if (mDataView != null) {
            mDataView.setVisibility(View.GONE);
        }
    }

    public void showEmpty(CharSequence tips) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (mErrorTipView != null) {
            mErrorTipView.setVisibility(View.VISIBLE);
            mErrorTipView.setText(tips);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(mErrorTipView, null, mEmptyDrawable, null, null);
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
        // 隐藏软键盘
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // The whole softInputMode value is compared with SOFT_INPUT_STATE_HIDDEN. The keyboard is
        // hidden only when some view has focus, since its window token is needed.
        if (attrs.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * The overlay is inflated from layout_test once. It is added only while unattached, so
     * repeated resumes do not add it twice, and it is a transparent application window that takes
     * no touch or focus, so input passes through it. Errors from addView are printed and ignored.
     */
    public void changeToNight() {
        if (isDestroyed()) {
            return;
        }
        mManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        if (mManager != null) {
            if (mNightView == null) {
                mNightView = LayoutInflater.from(mActivity).inflate(R.layout.layout_test, null);
            }
            if (mNightView != null && mNightView.getParent() == null) {
                try {
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.TYPE_APPLICATION,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            PixelFormat.TRANSPARENT);
                    mManager.addView(mNightView, lp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void changeToDay() {
        if (isDestroyed()) {
            return;
        }
        // mNightView is kept after removal so changeToNight can add it again; an error such as
        // removing an overlay that is not attached is printed and ignored.
        mManager = getWindowManager();
        if (mManager != null) {
            if (mNightView != null) {
                try {
                    mManager.removeViewImmediate(mNightView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Default values for subclasses to override: black, not translucent, fits system windows.
     */
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    public boolean isStatusBarTranslucent() {
        return false;
    }

    protected boolean isFitsSystemWindows() {
        return true;
    }
}
