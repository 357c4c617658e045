/*
 * Supplies the shared lifecycle hooks for BaseActivity instances. On resume it re-applies the
 * night or day theme stored in CacheHelper to activities that opt into theme switching. It turns
 * the SHOW_UPDATE_LEVEL_DIALOG event into an upgrade dialog. The other hooks do nothing.
 */
package com.pellebex.pellebex.app;

import com.cybetix.bubblelib.base.view.BaseActivity;
import com.cybetix.bubblelib.base.view.BaseActivityHelper;
import com.cybetix.bubblelib.event.Event;
import com.pellebex.pellebex.dialog.AnsweredDialog;
import com.pellebex.pellebex.model.CacheHelper;
import com.pellebex.pellebex.model.dto.UserLevelDto;

public class BaseActivityHelperImpl implements BaseActivityHelper {

    @Override
    public void onCreate(BaseActivity activity) {

    }

    @Override
    public void onStart(BaseActivity activity) {

    }

    @Override
    public void onResume(BaseActivity activity) {
        // Activities that report isNightAndDay false keep their own look. For the rest, a toggle
        // made elsewhere (such as BaseFragmentHelperImpl writing the CacheHelper flag) takes
        // effect when the activity returns to the foreground.
        if (activity.isNightAndDay()) {
            if (CacheHelper.getNightMode()) {
                activity.changeToNight();
            } else {
                activity.changeToDay();
            }
        }
    }

    @Override
    public void onPause(BaseActivity activity) {

    }

    @Override
    public void onStop(BaseActivity activity) {

    }

    @Override
    public void onDestroy(BaseActivity activity) {

    }

    @Override
    public void doAction(BaseActivity activity, Event event) {
        String key = event.getKey();
        // Keys other than the one handled here are ignored; a null key makes the String switch
        // throw NullPointerException.
        switch (key) {
            case "SHOW_UPDATE_LEVEL_DIALOG":
                // The event data must be a UserLevelDto, or this cast throws ClassCastException.
                showUpdateLevelDialog(activity, (UserLevelDto) event.getData());
                break;
        }
    }


    private void showUpdateLevelDialog(BaseActivity activity, UserLevelDto levelDto) {
        if (activity == null) {
            return;
        }
        // Skips activities already torn down, so no dialog is shown through the fragment manager
        // of a dead activity.
        if (activity.isDestroyed()) {
            return;
        }
        new AnsweredDialog(activity.getSupportFragmentManager(), "升级", levelDto.getContent()).show();
    }

}
