/*
 * Declares the challenge-success dialog by giving BaseDialog its binding class and layout;
 * initView is empty, so no data or listeners are set here.
 */
package com.pellebex.pellebex.ui.dialog;

import com.cybetix.bubblelib.base.dialog.BaseDialog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.DialogChallengeSuccessBinding;

/**
 * 功能描述：挑战成功弹窗
 */
public class ChallengeSuccessDialog extends BaseDialog<DialogChallengeSuccessBinding> {
    @Override
    protected Class<DialogChallengeSuccessBinding> getBindingClass() {
        return DialogChallengeSuccessBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_challenge_success;
    }

    @Override
    protected void initView() {

    }
}
