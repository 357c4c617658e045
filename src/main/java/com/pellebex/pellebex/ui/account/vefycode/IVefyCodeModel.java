/*
 * Declares a model contract that takes a telephone number through getVefyCodeMode.
 */
package com.pellebex.pellebex.ui.account.vefycode;

public interface IVefyCodeModel {
    void getVefyCodeMode(String telNumber);
}
