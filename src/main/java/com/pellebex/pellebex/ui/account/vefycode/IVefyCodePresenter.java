/*
 * Declares a presenter contract with one method, getVefyCode, which takes no arguments.
 */
package com.pellebex.pellebex.ui.account.vefycode;

public interface IVefyCodePresenter {
    void getVefyCode();
}
