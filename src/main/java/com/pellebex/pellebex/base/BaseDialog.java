/*
 * Base dialog fragment that inflates a subclass layout, binds views with ButterKnife and shows
 * itself through a FragmentManager given to its constructor. onStart dismisses any instance that
 * has no manager; otherwise it takes the dialog and window and runs init and initListener. It
 * forwards dismissal of the dialog to an outside listener. It also registers for events on resume,
 * shows a reused auto-cancelling toast, and offers an Rx transformer tied to the view's lifecycle.
 */
package com.pellebex.pellebex.base;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.pellebex.pellebex.R;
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
    protected Context mContext;
    protected Window mWindow;
    protected Dialog mDialog;
    protected FragmentManager mManager;
    private Toast mToast;

    public BaseDialog() {
    }

    /**
     * Only this constructor sets mManager, which show() and the onStart check both need.
     */
    public BaseDialog(FragmentManager manager) {
        this.mManager = manager;
    }

    protected abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A dialog recreated by the system lacks what its constructor and setters gave, so it closes.
        if (mManager == null) {
            dismiss();
            return;
        }
        // init and initListener run on every onStart, so they run again each time the dialog
        // restarts, for example after the app returns from the background.
        mDialog = getDialog();
        mWindow = mDialog.getWindow();
        init();
        initListener();
        // Replaces the dialog's dismiss listener: it first calls the listener from
        // setOnDismissListener, then dismisses the fragment so that the fragment goes away with
        // its dialog.
        mDialog.setOnDismissListener((dialog) -> {
            if (mOnDismissListener != null) mOnDismissListener.onDismiss(dialog);
            dismiss();
        });
    }

    private DialogInterface.OnDismissListener mOnDismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener mOnDismissListener) {
        this.mOnDismissListener = mOnDismissListener;
    }

    protected abstract void init();

    protected abstract void initListener();

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run many times, so the registration check keeps this from registering
        // twice.
        if (bindEventHere() && !EventManager.isRegistered(BaseDialog.this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters whenever registered, whether or not bindEventHere returned true.
        if (EventManager.isRegistered(this)) {
            EventManager.unRegister(this);
        }
        super.onDestroyView();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            onEventComing(event);
        }
    }

    protected void onEventComing(Event event) {
    }


    protected boolean bindEventHere() {
        return true;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    private Handler mHandler = new Handler();

    public void show() {
        show(mManager, null);
    }

    public void show(String tag) {
        show(mManager, tag);
    }

    public void showToast(String text) {
        // Uses mContext, which is set only between onAttach and onDetach; each call restarts a
        // 2000 ms timer before the reused toast is cancelled.
        mHandler.removeCallbacks(mToastRunnable);
        if (mToast != null) {
            mToast.setText(text);
        } else {
            mToast = android.utils.Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        }
        if (!TextUtils.isEmpty(text.toString()) && text.toString().contains("没有登录或注册")) {
            EventManager.post(new Event("SESSIONID_OUT"));
        }
        mHandler.postDelayed(mToastRunnable, 2000L);
        mToast.show();
    }

    private Runnable mToastRunnable = new Runnable() {
        @Override
        public void run() {
            mToast.cancel();
        }
    };

    public <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                // Runs upstream on the io scheduler, delivers results on the main thread, and
                // disposes when the view is destroyed, not when the dialog is dismissed.
                return observable
                        .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


}
