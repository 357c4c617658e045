/*
 * Base dialog fragment. Subclasses supply a layout plus init and initListener; the base class
 * applies a no-title DialogStyle, inflates and binds the view, and in onStart captures the Dialog
 * and its Window into mDialog and mWindow before calling the two hooks. show() uses the
 * FragmentManager given to the constructor. EventBus registration happens in onResume when
 * bindEventHere is true and ends in onDestroyView, and events reach onEventComing on the main
 * thread. A toast helper and an RxJava transformer tied to the view lifecycle are shared with
 * subclasses.
 */
package com.pellebex.qmlibrary.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.pellebex.qmlibrary.R;
import com.pellebex.qmlibrary.eventbus.EventCenter;
import com.pellebex.qmlibrary.eventbus.EventCode;
import com.pellebex.qmlibrary.eventbus.EventManager;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxDialogFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDialog extends RxDialogFragment {

    protected Window mWindow;
    protected FragmentManager mManager;
    protected Context mContext;
    protected Dialog mDialog;

    /**
     * A fragment recreated by the system goes through its no-argument constructor, which leaves
     * mManager unset. mManager is only set by the constructor below.
     */
    public BaseDialog() {
    }

    /**
     * The manager stored here is what both show overloads use.
     */
    public BaseDialog(FragmentManager manager) {
        mManager = manager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent, and ButterKnife binds the subclass fields to it;
        // the returned unbinder is not kept.
        View view = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        mDialog = getDialog();
        mWindow = mDialog.getWindow();

        // onStart runs each time the fragment becomes visible again, so init and initListener run
        // again as well.
        init();
        initListener();

        // Closing the dialog by any route calls the fragment's dismiss.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check keeps repeated resumes from registering twice.
        if (bindEventHere() && !EventManager.isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters whenever registered, whatever bindEventHere returns.
        if (EventManager.isRegistered(this)){
            EventManager.unRegister(this);
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComing(eventCenter);
        }
    }

    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // mContext is null from here on, so showToast must only be called while the fragment is
        // attached.
        mContext = null;
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    protected abstract void initListener();

    public void show() {
        show(mManager, null);
    }

    public void show(String tag) {
        show(mManager, tag);
    }

    private Handler mHandler = new Handler();
    private Runnable mToastRunnable = new Runnable() {
        @Override
        public void run() {
            mToast.cancel();
        }
    };
    private Toast mToast;

    public void showToast(String message) {
        mHandler.removeCallbacks(mToastRunnable);
        if (mToast != null) {
            mToast.setText(message);
        } else {
            mToast = android.utils.Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        }
        if (!TextUtils.isEmpty(message.toString()) && message.toString().contains("没有登录或注册")) {
            EventBus.getDefault().post(new EventCenter(0, EventCode.SESSIONID_OUT));
        }
        // A 2000 ms cancel is scheduled, and each new message resets it. A message containing the
        // not-logged-in text also posts an EventCenter with event code 0 and SESSIONID_OUT (1012)
        // as its data.
        mHandler.postDelayed(mToastRunnable, 2000);
        mToast.show();
    }

    /**
     * rx 封装
     *
     * @return ObservableTransformer
     */
    public <T> ObservableTransformer<T, T> applySchedulers() {
        // The stream is disposed when the dialog's view is destroyed, the work subscribes on the
        // io scheduler and the results arrive on the main thread.
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 绑定事件
     */
    protected boolean bindEventHere() {
        // The default is true, so dialogs receive events unless a subclass returns false.
        return true;
    }
}
