/*
 * Base activity for the app's screens. It adds itself to ActivityStack in onCreate and removes
 * itself in onDestroy, and it tracks whether it is resumed and whether it has been destroyed.
 * Every start and finish call gets a slide transition. It also provides toast helpers and a single
 * loading dialog. After the subclass sets its layout, it looks up a loading view, an error tip and
 * a data view by id, and the show methods switch between them so one state is visible at a time.
 */
package android.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.bean.BaseBean;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.utils.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.volley.GsonHttpConnection;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.pellebex.qmlibrary.R;
import com.pellebex.qmlibrary.dialog.LoadingDialog;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 基类
 */
public class BaseActivity extends SwipeBackActivity

{
    private static final String TAG = "BaseActivity";

    /**
     * Fetched once in onCreate; hideSoftKeyboard uses it, so it is null until super.onCreate has
     * run.
     */
    protected InputMethodManager inputMethodManager;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added here and removed in onDestroy, so the stack holds this instance only between those
        // two calls.
        ActivityStack.add(this);
        // Tip texts and drawables are loaded once here; showError() and showEmpty() without
        // arguments read them, and all three drawables come from the same resource.
        mEmptyTipText = getText(R.string.empty_tip);
        mNetworkTipText = getText(R.string.network_error_tip);
        mEmptyDrawable = ContextCompat.getDrawable(this, R.drawable.default_icon_date);
        mNetworkDrawable = ContextCompat.getDrawable(this, R.drawable.default_icon_date);

        mDataExceptionTipText = getText(R.string.data_excption_tip);
        mDataExceptionDrawable = ContextCompat.getDrawable(this, R.drawable.default_icon_date);

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Looked up in onPostCreate because by then the subclass's onCreate has set its content
        // view. Any of these may be null when the layout lacks the id, and every show method
        // checks for that. The tip TextView is searched only inside the error_layout view.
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
        // isResume is true from onResume until the next onPause.
        isResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    public boolean isResume() {
        return isResume;
    }

    private boolean isResume;

    protected void onDestroy() {
        super.onDestroy();
        // Requests on the shared Volley queue tagged with this activity are cancelled so their
        // callbacks do not reach a destroyed screen; the queue is skipped when it was never
        // created.
        android.utils.Toast.release();
        if (GsonHttpConnection.getInstance().mQueue != null) {
            GsonHttpConnection.getInstance().mQueue.cancelAll(this);
        }
        // This flag backs the isDestroyed override below, so isDestroyed reports true only after
        // this onDestroy has run, not from the platform's own state.
        mDestroyed = true;
        ActivityStack.remove(this);
    }

    private boolean mDestroyed = false;

    @Override
    public boolean isDestroyed() {
        return mDestroyed;
    }

    /**
     * Returns true for null, this class's destroyed flag for a BaseActivity, isFinishing for any
     * other Activity, and false for any other Context such as an application context.
     */
    public static boolean isActivityDestroted(Context context) {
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

    public void showToast(int resId, int duration) {
        showToast(getString(resId), duration);
    }

    public void showToast(CharSequence text, int duration) {
        android.utils.Toast.makeText(this, text, duration).show();
    }

    public static Toast toast;

    /**
     * One static Toast, built with the first context passed, is reused. Later calls only replace
     * its text and show it again, so quick messages update one toast instead of queuing several.
     */
    public static void showToas(Context context, CharSequence text) {
        if (toast == null) {
            toast = android.utils.Toast.makeText(context, text, Toast.LENGTH_SHORT);
        }
        toast.setText(text);
        toast.show();
    }

    public void showToas(CharSequence text) {
        showToas(this, text);
    }

    /**
     * Shows bean.message when both the bean and its message are non-null; otherwise it shows
     * defultStr.
     */
    public void showFailureToast(@NonNull String defultStr, BaseBean bean) {
        showToas(this, bean == null || bean.message == null ? defultStr : bean.message);
    }



    public void showToast(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    @Override
    public void finish() {
        super.finish();
        // Closing slides this screen out to the right while the revealed one stays idle.
        // finishIdle uses the idle animation for both, so nothing visibly slides.
        super.overridePendingTransition(R.anim.idle, R.anim.slide_right_out);
    }

    public void finishIdle() {
        super.finish();
        super.overridePendingTransition(R.anim.idle, R.anim.idle);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void startActivities(Intent[] intents) {
        super.startActivities(intents);
        // Each start override calls anim() right after super, so every launched screen plays
        // slide_left_in while this one stays idle.
        anim();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void startActivities(Intent[] intents, Bundle options) {
        super.startActivities(intents, options);
        anim();
    }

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

    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        anim();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        anim();
    }


    private void anim() {
        super.overridePendingTransition(R.anim.slide_left_in, R.anim.idle);
    }

    private LoadingDialog loadingDialog;

    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    public void showLoadingDialog(String... msg) {
        showLoadingDialog(true, msg);
    }

    /**
     * Returns at once once destroyed. A dialog that is still showing is dismissed and replaced, so
     * at most one is on screen. canCancel governs both back-key and outside-touch cancelling.
     */
    public void showLoadingDialog(boolean canCancel, String... msg) {
        if (isDestroyed()) {
            return;
        }

        if (!mDestroyed && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        String text = null;
        if (msg != null && msg.length > 0) {
            text = msg[0];
        }
        loadingDialog = new LoadingDialog(this, R.style.loading_dialog);
        loadingDialog.setCancelable(canCancel);
        loadingDialog.setCanceledOnTouchOutside(canCancel);
        loadingDialog.show();
    }

    public void dismissLoadingsDialog() {
        Log.debug(TAG, "dismissLoadingsDialog");
        // Dismisses only a showing dialog on a live activity; the reference is kept, so later
        // calls simply find it not showing.
        if (!mDestroyed && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    protected TextView mErrorTipView;

    private View mLoadingView;

    private View mDataView;

    // 空页面提示
    private CharSequence mEmptyTipText;

    // 空布局提示
    private Drawable mEmptyDrawable;

    // 网络错误
    private CharSequence mNetworkTipText;

    // 网络错误
    private Drawable mNetworkDrawable;

    // 数据异常
    private CharSequence mDataExceptionTipText;

    // 数据异常
    private Drawable mDataExceptionDrawable;


    /**
     * 显示loading
     * <br/>loading view must inited in baseActivity
     */
    public void showLoading() {
        // Each of the state methods below makes exactly one of the loading view, tip view and data
        // view visible and hides the other two.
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
            // The drawable goes in the top slot (start, top, end, bottom) at its intrinsic size,
            // so the icon sits above the tip text.
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(mErrorTipView, null, mDataExceptionDrawable, null, null);
        }
        if (mDataView != null) {
            mDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Same as showError() but with caller-given text; the data-exception drawable is still used.
     */
    public void showError(CharSequence tip) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (mErrorTipView != null) {
            mErrorTipView.setVisibility(View.VISIBLE);
            mErrorTipView.setText(tip);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(mErrorTipView, null, mDataExceptionDrawable, null, null);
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
            // The empty variant uses the empty text and drawable, while showError uses the
            // data-exception pair.
            mErrorTipView.setText(mEmptyTipText);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(mErrorTipView, null, mEmptyDrawable, null, null);
        }
        if (mDataView != null) {
            mDataView.setVisibility(View.GONE);
        }
    }

    public void showEmpty(CharSequence tip) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (mErrorTipView != null) {
            mErrorTipView.setVisibility(View.VISIBLE);
            mErrorTipView.setText(tip);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(mErrorTipView, null, mEmptyDrawable, null, null);
        }
        if (mDataView != null) {
            mDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Reverse of showLoading: data visible, loading and tip hidden.
     */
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
        // Acts only when the window's soft input mode is not SOFT_INPUT_STATE_HIDDEN and some view
        // has focus, because the window token is taken from the focused view.
        if (getWindow().getAttributes().softInputMode
                != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {

            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
