/*
 * Callback receiving a dialog, command code, flags and data, returning a boolean.
 */
package com.pellebex.pellebex.dialog;

public interface IDialogCmdListener {
    public boolean onDialogCmd(GenericDialog dialog, int cmd,
                               int flags, Object data);
}
