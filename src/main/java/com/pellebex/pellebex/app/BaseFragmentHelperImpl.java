/*
 * The only fragment hook with behaviour is switchDayAndNight, which flips the night-mode flag in
 * CacheHelper and repaints the fragment at once. Activities read the same flag in
 * BaseActivityHelperImpl.onResume.
 */
package com.pellebex.pellebex.app;

import com.cybetix.bubblelib.base.view.BaseFragment;
import com.cybetix.bubblelib.base.view.BaseFragmentHelper;
import com.pellebex.pellebex.model.CacheHelper;

public class BaseFragmentHelperImpl implements BaseFragmentHelper {


    @Override
    public void onResume(BaseFragment fragment) {

    }

    @Override
    public void onDestroy(BaseFragment fragment) {

    }

    @Override
    public void switchDayAndNight(BaseFragment fragment) {
        // The flag is written before the fragment is repainted, so the stored value always matches
        // the theme just applied.
        if (CacheHelper.getNightMode()){
            CacheHelper.setNightMode(false);
            fragment.changeToDay();
        }else {
            CacheHelper.setNightMode(true);
            fragment.changeToNight();
        }
    }
}
