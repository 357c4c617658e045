/*
 * Implements IVefyCodeModel, which receives the telephone number passed to getVefyCodeMode.
 */
package com.pellebex.pellebex.ui.account.vefycode;

/**
 * description: 验证码接口
 */
public class VefyCodeModel implements IVefyCodeModel{
    @Override
    public void getVefyCodeMode(String telNumber) {
    }
}
