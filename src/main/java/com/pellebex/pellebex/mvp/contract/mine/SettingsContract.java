/*
 * loadCache reports the cache size as a String and clearCache reports completion; only
 * loadCacheError carries a message.
 */
package com.pellebex.pellebex.mvp.contract.mine;

import com.cybetix.bubblelib.base.view.BaseView;

public interface SettingsContract {
    interface SettingsView extends BaseView {
        void loadCacheSuccess(String cacheSize);
        void loadCacheError(String msg);
        void clearCacheSuccess();
        void clearCacheError();
    }

    interface ISettingsPresenter {
        void loadCache();
        void clearCache();
    }
}
