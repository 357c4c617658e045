/*
 * Lifecycle callbacks drive subclass hooks in a fixed order: getLayoutId on first inflation,
 * getData after each view binding, initView then initListener once per instance, and
 * onFirstLoadData on the first resume after each view creation. onDestroyView releases the
 * view-scoped resources: ButterKnife bindings, queued Volley requests tagged with this fragment,
 * and the EventBus registration. Fields such as mRootView and mFirst live for the whole instance.
 * applySchedulers ties Rx streams to this fragment's STOP event.
 */
package com.pellebex.pellebex.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cybetix.bubblelib.event.Event;
import com.pellebex.pellebex.eventbus.EventCenter;
import com.pellebex.pellebex.model.CacheHelper;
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

/**
 * Fragment counterpart of the app's BaseActivity: its host must be a BaseActivity (mActivity),
 * the root view is inflated once from getLayoutId and kept across view re-creation, initView and
 * initListener run once, and EventBus delivery (app EventCenter and library Event) is opt-in
 * through bindEventHere. It does not extend qmlibrary.base.BaseFragment: that class casts its host
 * to qmlibrary.base.BaseActivity (which no activity here extends) and subscribes to the library's
 * EventCenter, not the app's.
 */
public abstract class BaseFragment extends RxFragment {

    /**
     * Set from getActivity in onCreate, so it is null before then.
     */
    protected Context mContext;
    /**
     * Assigned only in onActivityCreated, so showToast, startActivity and switchDayAndNight do
     * nothing before that. The cast throws ClassCastException if the host is not a BaseActivity.
     */
    protected BaseActivity mActivity;
    /**
     * Survives onDestroyView, so a fragment returning from the back stack gets back the same view
     * tree with its current state.
     */
    protected View mRootView;

    /**
     * Replaced on each onViewCreated and released in onDestroyView.
     */
    private Unbinder mUnbinder;
    /**
     * Cleared after the first onActivityCreated. A recreated view is rebound by ButterKnife but
     * does not run initView or initListener again.
     */
    private boolean mFirst = true;
    /**
     * Set back to true in onDestroyView, so onFirstLoadData runs on the first resume after each
     * new view. An ordinary pause and resume does not run it.
     */
    private boolean mFirstLoadData = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the container adds the view itself. A kept view
        // may still sit in its old parent; it is detached first, since adding a child that already
        // has a parent throws IllegalStateException.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so bound fields point at mRootView again after the unbind
        // in onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // onViewCreated runs before onActivityCreated, so getData sees the arguments before the
        // first initView.
        if (bundle != null) {
            getData(bundle);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cast again on each call, so the field follows the current host.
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
        // Registering in onResume and unregistering only in onDestroyView keeps events arriving
        // while paused or stopped. isRegistered avoids the exception EventBus raises when the same
        // subscriber registers twice.
        if (bindEventHere() && !EventBus.getDefault().isRegistered(this)) {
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
        // Cancels the requests tagged with this fragment, so they do not deliver into a view that
        // is being torn down.
        if (GsonHttpConnection.getInstance().mQueue != null) {
            GsonHttpConnection.getInstance().mQueue.cancelAll(this);
        }
        // Null if onViewCreated never ran.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (bindEventHere() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected View getRootView() {
        return mRootView;
    }

    /**
     * Return true to receive both onEventComing overloads on the main thread from the first resume
     * until the view is destroyed.
     */
    protected boolean bindEventHere() {
        return false;
    }

    protected void onFirstLoadData() {
    }

    protected abstract int getLayoutId();

    protected void getData(Bundle bundle) {
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initListener();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        onEventComing(eventCenter);
    }

    /**
     * Only the library Event overload checks for null before forwarding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            onEventComing(event);
        }
    }

    protected void onEventComing(EventCenter eventCenter) {
    }

    protected void onEventComing(Event event) {
    }

    public void showToast(String msg) {
        if (mActivity != null) {
            mActivity.showToast(msg);
        }
    }

    public void startActivity(Bundle bundle, Class<?> cls) {
        if (mActivity != null) {
            mActivity.startActivity(bundle, cls);
        }
    }

    /**
     * Flips the stored night flag first, then applies the new mode to the host.
     */
    protected void switchDayAndNight() {
        // The opposite flag is saved even with no host attached; only the host's switch of look is
        // skipped.
        if (CacheHelper.getNightMode()) {
            CacheHelper.setNightMode(false);
            if (mActivity != null) {
                mActivity.changeToDay();
            }
        } else {
            CacheHelper.setNightMode(true);
            if (mActivity != null) {
                mActivity.changeToNight();
            }
        }
    }

    /**
     * io upstream, main-thread delivery, disposed when the fragment stops.
     */
    public <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                // bindUntilEvent uses takeUntil, so at STOP the stream completes instead of
                // erroring. subscribeOn moves the upstream work to io, and observeOn delivers
                // items on the main thread.
                return observable.compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.STOP))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
