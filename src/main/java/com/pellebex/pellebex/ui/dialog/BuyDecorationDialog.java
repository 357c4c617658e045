/*
 * Declares the buy-decoration dialog on top of BaseDialog by naming its layout; initView does no
 * setup, so the dialog shows that layout as declared.
 */
package com.pellebex.pellebex.ui.dialog;

import com.cybetix.bubblelib.base.dialog.BaseDialog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.DialogBuyDecorationBinding;

/**
 * 功能描述：购买装饰
 */
public class BuyDecorationDialog extends BaseDialog<DialogBuyDecorationBinding> {
    @Override
    protected Class<DialogBuyDecorationBinding> getBindingClass() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buy_decoration;
    }

    @Override
    protected void initView() {

    }
}
