/*
 * Reports and clears the on-disk caches for the settings screen. loadCache adds the size CacheUtil
 * reports for the app's disk cache to the size of Glide's image cache, formats the total into one
 * string and hands it to the view. clearCache wipes both caches and then notifies the view. Each
 * operation runs inside an Observable piped through the base presenter's apply() transformer, and
 * every view callback is skipped when mView is null.
 */
package com.pellebex.pellebex.mvp.presenter.mine;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.utils.AppUtils;
import com.cybetix.bubblelib.utils.glide.GlideUtil;
import com.pellebex.qmlibrary.utils.CacheUtil;
import com.pellebex.qmlibrary.utils.FileUtil;
import com.pellebex.pellebex.mvp.contract.mine.SettingsContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SettingsPresenter extends BasePresenter<SettingsContract.SettingsView> implements SettingsContract.ISettingsPresenter{


    public SettingsPresenter(SettingsContract.SettingsView view) {
        super(view);
    }



    @Override
    public void loadCache() {
        // The two sizes are added before formatting, so the view gets one combined figure rather
        // than two. For example, a 2 MB disk cache and a 1 MB image cache become a single
        // formatted total.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {

                    String result = FileUtil.formatFileSize(CacheUtil.getDiskCacheSize(AppUtils.getContext())
                            + GlideUtil.getCacheSize(AppUtils.getContext()));
                    emitter.onNext(result);

                } catch (Exception e) {
                    // An exception from either size lookup is printed and passed to onError
                    // instead of escaping the emitter.
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }).compose(apply()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String result) {
                if(mView != null){
                    mView.loadCacheSuccess(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mView != null){
                    mView.loadCacheError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void clearCache() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Both deletions run before the single empty-string emission, so clearCacheSuccess
                // fires only after CacheUtil and Glide have both returned. An exception from
                // either skips the emission and reaches onError through Observable.create.
                CacheUtil.delectAllCache(AppUtils.getContext());
                GlideUtil.clearImageAllCache(AppUtils.getContext());
                emitter.onNext("");
            }
        }).compose(apply()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String result) {
                if(mView != null){
                    mView.clearCacheSuccess();
                }
            }

            // Clearing failures are reported through the same loadCacheError view callback that
            // loadCache uses.
            @Override
            public void onError(Throwable e) {
                if(mView != null){
                    mView.loadCacheError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
