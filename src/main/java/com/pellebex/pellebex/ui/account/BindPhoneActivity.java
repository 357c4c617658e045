/*
 * Binds a phone number to an existing account. Taps on the two buttons are throttled to one per
 * 500 ms. Requesting a code checks the phone number, calls DataProvider.getBindVerifyCode and, on
 * success, starts a 60-second countdown that locks the code button. Binding checks four inputs in
 * order and sends them to DataProvider.bindPhone. On success it asks AccountInfoManager to refresh
 * the profile and closes the screen.
 */
package com.pellebex.pellebex.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.net.DataProvider;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 绑定手机号码
 */
public class BindPhoneActivity extends BaseActivity {

    /**
     * Countdown length, 60 000 ms, during which the code button stays locked.
     */
    private static final long MILLIS_IN_FUTURE = 60 * 1000;


    private static final long COUNT_DOWN_INTERVAL = 1000;
    /**
     * Only the length of the phone number is checked, so any 11 characters pass.
     */
    private static final int PHONE_NUMBER_SIZE = 11;
    @BindView(R.id.sourceAccoutInputLayout)
    SignupInputText sourceAccoutInputLayout;
    @BindView(R.id.phoneInputLayout)
    SignupInputText mPhone;
    @BindView(R.id.vefyCode)
    SignupInputText mVefyCode;
    @BindView(R.id.passwordInputLayout)
    SignupInputText mPassword;
    @BindView(R.id.getVefyCode)
    TextView mGetVefyCode;
    @BindView(R.id.signupBtn)
    Button mSignupBtn;
    /**
     * Replaced on each successful code request.
     */
    private CountDownTimer mCountDownTimer;

    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, BindPhoneActivity.class));
        }
    }


    @Override
    public void initListener() {
        // throttleFirst lets the first tap through and drops the others within 500 ms, so a double
        // tap sends one request.
        RxView.clicks(mGetVefyCode).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getPvc();
            }
        });
        RxView.clicks(mSignupBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                bind();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    private void getPvc() {
        String phone = mPhone.getText().toString().trim();
        // For example, "1380000000" (10 characters) is rejected with a toast and no request is
        // sent.
        if (TextUtils.isEmpty(phone) || phone.length() != PHONE_NUMBER_SIZE) {
            showToast(R.string.error_phone_number_tips);
            return;
        }
        showLoadingDialog();
        DataProvider.getBindVerifyCode(this, phone, new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg msg) {
                dismissLoadingsDialog();
                // The countdown starts only after a successful response, so a failed request
                // leaves the button usable.
                startCountDownTimer();
                showToast(msg.getMessage());
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                dismissLoadingsDialog();
                showToast(errMsg);
            }
        });
    }

    private void startCountDownTimer() {

        mCountDownTimer = new CountDownTimer(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button is locked on each tick and unlocked in onFinish.
                mGetVefyCode.setEnabled(false);
                mGetVefyCode.setClickable(false);
                // The cast comes before the division, and integer division drops the remainder: 45
                // 999 ms left shows 45.
                mGetVefyCode.setText(getString(R.string.get_pvc_after_seconds, (int) millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mGetVefyCode.setEnabled(true);
                mGetVefyCode.setClickable(true);
                mGetVefyCode.setText(R.string.getVefyCode);
            }
        }.start();
    }

    /**
     * Checks the source account, phone, code, password presence and password length in that order,
     * stopping at the first failure with its own toast.
     */
    private void bind() {
        String user = sourceAccoutInputLayout.getText().toString().trim();
        if (TextUtils.isEmpty(user)) {
            showToast(R.string.source_account_null_tips);
            return;
        }

        String phone = mPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != PHONE_NUMBER_SIZE) {
            showToast(R.string.error_phone_number_tips);
            return;
        }

        String pvc = mVefyCode.getText().toString().trim();
        if (TextUtils.isEmpty(pvc)) {
            showToast(R.string.vefy_code_null_tips);
            return;
        }

        // The password is not trimmed, so spaces count toward its length.
        String password = mPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast(R.string.input_password_null_tips);
            return;
        }

        int len = password.length();
        // Lengths 6 to 16 inclusive pass: 5 characters fail, 16 pass.
        if (len < 6 || len > 16) {
            showToast(R.string.input_password_error_tips);
            return;
        }

        showLoadingDialog();
        DataProvider.bindPhone(this, user, phone, pvc, password,
                new GsonHttpConnection.OnResultListener<Msg>() {
                    @Override
                    public void onSuccess(Msg msg) {
                        dismissLoadingsDialog();
                        showToast(msg.getMessage());
                        // 刷新用户信息
                        AccountInfoManager.getInstance().updateUserInfo(mActivity);
                        finishIdle();
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        dismissLoadingsDialog();
                        showToast(errMsg);
                    }
                });
    }

    /**
     * Returns false as soon as any character is a digit, so it is true only when no digit appears:
     * "abc" and "" give true, "ab1" gives false.
     */
    public static boolean isNotDigitsOnly(CharSequence str) {
        final int len = str.length();
        for (int i = 0; i < len; i++) {
            if (Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
