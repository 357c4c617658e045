/*
 * Holds five string names, for a contract, a view, a presenter, a presenter implementation and a
 * package, each set and read through a plain getter and setter pair. There is no declared
 * constructor and no validation, so any field that was never set reads back as null.
 */
package com.cybetix.bubblelib;

public class Contract {
    private String contractName;
    private String viewName;
    private String presenterName;
    private String presenterImplName;
    private String packageName;

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public String getPresenterName() {
        return presenterName;
    }

    public void setPresenterName(String presenterName) {
        this.presenterName = presenterName;
    }

    public String getPresenterImplName() {
        return presenterImplName;
    }

    public void setPresenterImplName(String presenterImplName) {
        this.presenterImplName = presenterImplName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
