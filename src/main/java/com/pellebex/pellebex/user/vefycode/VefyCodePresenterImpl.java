/*
 * Verification-code presenter whose getVefyCode performs no action when called.
 */
package com.pellebex.pellebex.user.vefycode;

/**
 * 获取验证码Presenter层
 */
public class VefyCodePresenterImpl implements IVefyCodePresenter{

    @Override
    public void getVefyCode() {
    }
}
