/*
 * Verification-code model whose getVefyCodeMode takes a phone number and performs no action.
 */
package com.pellebex.pellebex.user.vefycode;

/**
 * 获取验证码model层
 */
public class VefyCodeModel implements IVefyCodeModel{
    @Override
    public void getVefyCodeMode(String phoneNumber) {
    }
}
