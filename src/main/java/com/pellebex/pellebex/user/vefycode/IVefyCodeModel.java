/*
 * Model contract for requesting a verification code for a given phone number.
 */
package com.pellebex.pellebex.user.vefycode;

/**
 * 获取验证码model层
 */
public interface IVefyCodeModel {

    void getVefyCodeMode(String phoneNumber);
}
