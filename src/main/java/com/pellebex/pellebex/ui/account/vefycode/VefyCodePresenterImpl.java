/*
 * Implements IVefyCodePresenter by overriding getVefyCode, which takes no arguments.
 */
package com.pellebex.pellebex.ui.account.vefycode;

public class VefyCodePresenterImpl implements IVefyCodePresenter {
    @Override
    public void getVefyCode() {
    }
}
