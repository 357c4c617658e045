package com.pellebex.pellebex.utils.pay;

/**
 * Outcome of a payment; payType 1 is Alipay, 2 WeChat Pay. onResult reports a payment whose
 * outcome the payment service could not tell yet, so the caller re-reads the account.
 */
public interface PayCallBack {
    /**
     * message is the payment service's memo text and may be null.
     */
    void onResult(String message);

    void onSuccess(int payType);

    void onFail(int payType);

    void onCancel(int payType);
}
