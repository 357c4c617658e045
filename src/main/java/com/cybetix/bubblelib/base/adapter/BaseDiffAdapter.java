/*
 * Adds DiffUtil-driven updates to the base adapter for items that are BaseDiffDto. setNewData
 * buffers items in mNewData until a call with sync true copies the buffer into setDataSync and
 * empties it. setDataSync builds the new list and diffs it against a copy of the old one on the
 * calling thread, handing lists over 1000 items to setDataAsynchronous. setDataAsynchronous
 * computes the diff on an io thread and swaps the list in on the main thread. The constructor's
 * tag decides, through apply, whether that background work ends with an activity's or fragment's
 * destroy event, and recycle disposes the latest subscription.
 */
package com.cybetix.bubblelib.base.adapter;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;

import com.cybetix.bubblelib.base.view.BaseActivity;
import com.cybetix.bubblelib.base.view.BaseFragment;
import com.cybetix.bubblelib.utils.diff.BaseDiffCallback;
import com.cybetix.bubblelib.utils.diff.BaseDiffDto;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * DiffAdapter基类
 */
public abstract class BaseDiffAdapter<T extends BaseDiffDto> extends BaseAdapter<T> {
    /**
     * Lifecycle owner for apply. A BaseActivity or BaseFragment ties the async diff to its destroy
     * event, and any other value, including null, adds no lifecycle binding.
     */
    private Object mTag;
    /**
     * Holds the subscription from the latest setDataAsynchronous call, which recycle disposes.
     */
    private Disposable mDisposable;

    public BaseDiffAdapter(Context context, Object tag) {
        super(context);
        mTag = tag;
    }

    public void setNewData(T data) {
        setNewData(data, false);
    }

    public void setNewData(T data, boolean sync) {
        // With sync false the item only accumulates, and nothing is shown until a later sync call
        // flushes the buffer.
        mNewData.add(data);
        if (sync) {
            setDataSync(new ArrayList<>(mNewData));
            mNewData.clear();
        }
    }

    public void setNewData(List<T> newData) {
        setNewData(newData, false);
    }

    public void setNewData(List<T> newData, boolean sync) {
        mNewData.addAll(newData);
        if (sync) {
            //拷贝一份再同步，随后清空缓存
            setDataSync(new ArrayList<>(mNewData));
            mNewData.clear();
        }
    }

    /**
     * Wraps the single item in a list. Through setDataSync(T) the clear flag is false, so the item
     * is appended and diffed against the previous contents.
     */
    public void setDataSync(T data, boolean clear) {
        ArrayList<T> arrayList = new ArrayList<>();
        arrayList.add(data);
        setDataSync(arrayList, clear);
    }

    public void setDataSync(T data) {
        setDataSync(data, false);
    }

    public void setDataSync(List<T> newData) {
        //默认清空后刷新
        setDataSync(newData, true);
    }

    /**
     * The caller supplies the old snapshot, so the dispatched updates match the view only if
     * oldData is what it currently shows. This overload skips the size threshold and always diffs
     * on the calling thread.
     */
    public void setDataSync(List<T> newData, List<T> oldData) {
        mDelete = false;
        mData.clear();
        mData.addAll(newData);
        // Passing true asks DiffUtil to detect moved items, which costs extra time on large lists.
        DiffUtil.calculateDiff(new BaseDiffCallback(oldData, newData), true).dispatchUpdatesTo(this);
    }

    public void setDataSync(List<T> newData, boolean clear) {
        mDelete = false;
        // Lists over 1000 items are diffed off the main thread.
        if (newData.size() > 1000) {
            setDataAsynchronous(newData, clear);
            return;
        }
        //拷贝旧数据用于比对
        List<T> oldData = new ArrayList<>(mData);
        if (clear) {
            mData.clear();
        }
        mData.addAll(newData);
        // The diff is against the combined list, so an append without clear keeps the old rows.
        DiffUtil.calculateDiff(new BaseDiffCallback(oldData, mData), true).dispatchUpdatesTo(this);
    }

    public void setDataAsynchronous(T data) {
        ArrayList<T> arrayList = new ArrayList<>();
        arrayList.add(data);
        setDataAsynchronous(arrayList, false);
    }

    public void setDataAsynchronous(List<T> newData) {
        setDataAsynchronous(newData, true);
    }

    public void setDataAsynchronous(List<T> newData, boolean clear) {
        mDelete = false;
        // Both lists are copied before the work starts, so the background diff never reads mData
        // while the main thread may change it.
        final List<T> oldData = new ArrayList<>(mData);
        final List<T> result = new ArrayList<>();
        // Example: with 3 current items, 2 new ones and clear false, result holds all 5 items.
        // With clear true it holds just the 2 new ones.
        if (!clear) {
            result.addAll(mData);
        }
        result.addAll(newData);
        Observable.create(new ObservableOnSubscribe<DiffUtil.DiffResult>() {
            @Override
            public void subscribe(ObservableEmitter<DiffUtil.DiffResult> emitter) throws Exception {
                // The diff is computed on an io thread from copies; the list itself is changed
                // on the main thread when the result arrives.
                emitter.onNext(DiffUtil.calculateDiff(new BaseDiffCallback(oldData, result), true));
            }
        }).compose(apply()).subscribe(new Observer<DiffUtil.DiffResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(DiffUtil.DiffResult diffResult) {
                // mData is replaced just before dispatch, so the adapter's size matches the diff's
                // new list when RecyclerView applies the updates.
                mData.clear();
                mData.addAll(result);
                diffResult.dispatchUpdatesTo(BaseDiffAdapter.this);
            }

            // On error nothing is applied, so mData and the view keep their previous contents.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds a transformer that subscribes on an io thread and observes on the main thread, first
     * adding a destroy-event binding when mTag is a BaseActivity or BaseFragment. Its own type
     * parameter T shadows the class's item type.
     */
    protected <T> ObservableTransformer<T, T> apply() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                //绑定Activity、Fragment的生命周期，销毁时结束事件传递
                if (mTag instanceof BaseActivity) {
                    return upstream
                            .compose(RxLifecycle.bindUntilEvent(((BaseActivity) mTag).lifecycle(), ActivityEvent.DESTROY))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                } else if (mTag instanceof BaseFragment) {
                    return upstream
                            .compose(RxLifecycle.bindUntilEvent(((BaseFragment) mTag).lifecycle(), FragmentEvent.DESTROY))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                } else {
                    return upstream
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                }
            }
        };
    }

    /**
     * When mTag is neither an activity nor a fragment, this is the only thing here that stops a
     * pending async diff.
     */
    public void recycle() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
