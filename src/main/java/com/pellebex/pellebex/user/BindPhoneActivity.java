/*
 * Screen that links a phone number to an existing account. The user enters the source account, an
 * 11-character phone number, an SMS code and a password. The "get code" button asks the server for
 * a code and, on success, locks itself for 60 seconds behind a countdown. The submit button checks
 * each field in turn, calls the bind request and, on success, refreshes the cached profile through
 * AccountInfoManager and closes the screen.
 */
package com.pellebex.pellebex.user;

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
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.network.DataProvider;
import com.widget.BaseActivity;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class BindPhoneActivity extends BaseActivity {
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
     * The phone check tests only length, so any 11 characters pass. The countdown runs 60000 ms
     * with a tick each 1000 ms.
     */
    private static final int PHONE_NUMBER_SIZE = 11;
    private static final long MILLIS_IN_FUTURE = 60 * 1000;
    private static final long COUNT_DOWN_INTERVAL = 1000;
    private CountDownTimer mCountDownTimer;


    /**
     * A null context is ignored without error.
     */
    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, BindPhoneActivity.class);
            context.startActivity(intent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);


        // throttleFirst passes the first tap and drops further taps for the next 500 ms, so a
        // double tap sends only one request.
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

    /**
     * Validates the phone number before showing the loading dialog, so a bad number costs no
     * network call. The countdown starts only after the server accepts the request.
     */
    private void getPvc() {
        String phoneNum = mPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != PHONE_NUMBER_SIZE) {
            showToast(R.string.error_phone_number_tips);
            return;
        }
        showLoadingDialog();
        DataProvider.getBindVerifyCode(this, phoneNum, new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg msg) {
                dismissLoadingsDialog();
                startCountDownTimer();
                showToast(msg.getMessage());
            }

            @Override
            public void onFail(int errorCode, String errorMs) {
                dismissLoadingsDialog();
                showToast(errorMs);
            }
        });
    }


    /**
     * Each tick keeps the button disabled and shows the seconds left. For example,
     * millisUntilFinished 59000 is cast to int and then divided by 1000, giving 59. onFinish
     * restores the button and its label.
     */
    private void startCountDownTimer() {
        mCountDownTimer = new CountDownTimer(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetVefyCode.setEnabled(false);
                mGetVefyCode.setClickable(false);
                mGetVefyCode.setText(getString(R.string.get_pvc_after_seconds, (int) millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mGetVefyCode.setEnabled(true);
                mGetVefyCode.setClickable(true);
                mGetVefyCode.setText(R.string.getVefyCode);
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Checks in order: source account, phone, code, password present, then password length from 6
     * to 16 inclusive. The first failure shows its own message and stops. The password is not
     * trimmed, so spaces count toward its length.
     */
    private void bind() {
        String sourceAcountStr=sourceAccoutInputLayout.getText().toString().trim();
        if (TextUtils.isEmpty(sourceAcountStr)) {
            showToast(R.string.source_account_null_tips);
            return;
        }

        String phoneNum = mPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != PHONE_NUMBER_SIZE) {
            showToast(R.string.error_phone_number_tips);
            return;
        }

        String vefyCode = mVefyCode.getText().toString().trim();
        if (TextUtils.isEmpty(vefyCode)) {
            showToast(R.string.vefy_code_null_tips);
            return;
        }

        String password = mPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast(R.string.input_password_null_tips);
            return;
        }

        if (password.length() < 6 || password.length() > 16) {
            showToast(R.string.input_password_error_tips);
            return;
        }

        showLoadingDialog();
        DataProvider.bindPhone(this,sourceAcountStr, phoneNum, vefyCode, password, new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg msg) {
                dismissLoadingsDialog();
                showToast(msg.getMessage());
                // Refreshes the cached profile so screens listening for profile updates see the
                // bound phone. finishIdle then closes this screen.
                AccountInfoManager.getInstance().updateUserInfo();
                finishIdle();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                dismissLoadingsDialog();
                showToast(errorMsg);
            }
        });
    }

    /**
     * Returns false at the first digit found and true only when no character is a digit. For
     * example "abc" gives true, "a1" gives false and "" gives true.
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
