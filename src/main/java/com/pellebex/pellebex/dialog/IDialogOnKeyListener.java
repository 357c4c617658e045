/*
 * Callback receiving a dialog's key code, key event and attached data.
 */
package com.pellebex.pellebex.dialog;

import android.view.KeyEvent;

public interface IDialogOnKeyListener {
    public void onDialogKey(GenericDialog dialog, int keyCode, KeyEvent event,
                            Object data);
}
