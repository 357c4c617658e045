/*
 * Gives BaseDialog the game-task binding class and layout; initView sets nothing, so the dialog
 * shows the layout unchanged.
 */
package com.pellebex.pellebex.ui.dialog;

import com.cybetix.bubblelib.base.dialog.BaseDialog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.DialogGameTaskBinding;

public class GameTaskDialog extends BaseDialog<DialogGameTaskBinding> {
    @Override
    protected Class<DialogGameTaskBinding> getBindingClass() {
        return DialogGameTaskBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_task;
    }

    @Override
    protected void initView() {

    }
}
