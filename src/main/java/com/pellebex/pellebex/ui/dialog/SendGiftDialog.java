/*
 * Gives BaseDialog the send-gift binding class and layout; initView sets nothing, so the dialog
 * shows the layout unchanged.
 */
package com.pellebex.pellebex.ui.dialog;

import com.cybetix.bubblelib.base.dialog.BaseDialog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.DialogSendGiftBinding;

public class SendGiftDialog extends BaseDialog<DialogSendGiftBinding> {
    @Override
    protected Class<DialogSendGiftBinding> getBindingClass() {
        return DialogSendGiftBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_send_gift;
    }

    @Override
    protected void initView() {

    }
}
