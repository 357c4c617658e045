/*
 * Callback receiving a dialog, clicked index and data, returning a boolean.
 */
package com.pellebex.pellebex.dialog;

public interface IDialogOnClickListener {
    public boolean onDialogClick(GenericDialog dialog, int which, Object data);
}
