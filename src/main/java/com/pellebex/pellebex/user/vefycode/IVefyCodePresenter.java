/*
 * Presenter contract with one parameterless request for a verification code.
 */
package com.pellebex.pellebex.user.vefycode;

/**
 * 获取验证码Presenter层
 */
public interface IVefyCodePresenter {
    void getVefyCode();
}
