/*
 * Lets a user reset their password by phone. Tapping the code link validates an 11-character phone
 * number, requests a verification code and starts a 60-second countdown that keeps the link
 * disabled. The submit button checks the phone, code and new password before sending them to
 * DataProvider.modifyPwd. On success the returned login result is saved, MainActivity opens, a
 * result is set if a request code was supplied, and the screen closes.
 */
package com.pellebex.pellebex.user;

import android.app.Activity;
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
import com.pellebex.pellebex.activity.MainActivity;
import com.pellebex.pellebex.network.DataProvider;
import com.pellebex.pellebex.network.msg.UserLoginMsg;
import com.pellebex.pellebex.user.bean.LoginResult;
import com.widget.BaseActivity;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ModifyPasswordActivity extends BaseActivity {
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
     * The phone input must be exactly this many characters after trimming; only its length is
     * checked, not whether the characters are digits.
     */
    private static final int PHONE_NUMBER_SIZE = 11;
    /**
     * The countdown lasts 60 000 ms and ticks every COUNT_DOWN_INTERVAL (1 s), so the label counts
     * down from about 60.
     */
    private static final long MILLIS_IN_FUTURE = 60 * 1000;
    private static final long COUNT_DOWN_INTERVAL = 1000;
    private CountDownTimer mCountDownTimer;

    /**
     * A value of -1 means no request code was passed; on success it decides whether setResult is
     * called.
     */
    private int requestCode = -1;

    /**
     * Puts requestCode both in the intent extra and in startActivityForResult, so onCreate can
     * read it back; a null context does nothing.
     */
    public static void startActivity(Activity context, int requestCode) {
        if (context != null) {
            Intent intent = new Intent(context, ModifyPasswordActivity.class);
            intent.putExtra("requestCode", requestCode);
            context.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
        requestCode = getIntent().getIntExtra("requestCode", -1);
        // throttleFirst passes the first click and drops any further clicks for 500 ms, so a
        // double tap sends one code request.
        RxView.clicks(mGetVefyCode)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getPvc();
                    }
                });

        RxView.clicks(mSignupBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        signup();
                    }
                });
    }


    /**
     * The link is disabled and the countdown started before the network call. onFail cancels
     * mCountDownTimer, so the timer must already exist. On failure the link is re-enabled with a
     * retry label. On success the countdown keeps the link disabled until it finishes.
     */
    private void getPvc() {
        String phone = mPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && phone.length() == PHONE_NUMBER_SIZE) {
            mGetVefyCode.setEnabled(false);
            showLoadingDialog();
            startCountDownTimer();
            DataProvider.getForgetCode(this, phone, new GsonHttpConnection.OnResultListener<Msg>() {
                @Override
                public void onSuccess(Msg msg) {
                    dismissLoadingsDialog();
                }

                @Override
                public void onFail(int errorCode, String errorMs) {
                    dismissLoadingsDialog();
                    showToast(R.string.get_pvc_error);
                    mGetVefyCode.setEnabled(true);
                    mGetVefyCode.setText(R.string.get_pvc_again);
                    mCountDownTimer.cancel();
                }
            });
        } else {
            showToast(R.string.error_phone_number_tips);
        }
    }

    private void startCountDownTimer() {
        mCountDownTimer = new CountDownTimer(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division, so 59 000 ms remaining shows as 59.
                mGetVefyCode.setText(getString(R.string.get_pvc_after_seconds, (int) millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // When the full minute passes without a failure, the link can be tapped again and
                // shows its original text.
                mGetVefyCode.setEnabled(true);
                mGetVefyCode.setText(R.string.getVefyCode);
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Checks run in order and stop at the first failure: phone length, non-empty code, non-empty
     * password, length 6 to 16, not all digits, at least one digit. For example, "123456" is
     * rejected as digits only, "abcdef" is rejected for having no digit, and "abc123" is
     * submitted.
     */
    private void signup() {
        String phoneNum = mPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() == PHONE_NUMBER_SIZE) {
            String vcode = mVefyCode.getText().toString().trim();
            if (TextUtils.isEmpty(vcode)) {
                showToast(R.string.vefy_code_null_tips);
                return;
            }

            // The password is not trimmed, so spaces count toward its length.
            String pwdFirst = mPassword.getText().toString();
            if (TextUtils.isEmpty(pwdFirst)) {
                showToast(R.string.input_password_null_tips);
            } else if (pwdFirst.length() >= 6 && pwdFirst.length() <= 16) {
                if (TextUtils.isDigitsOnly(pwdFirst)) {
                    showToast(R.string.input_password_not_word_error_tips);
                } else if (isNotDigitsOnly(pwdFirst)) {
                    showToast(R.string.input_password_not_digit_error_tips);
                } else {
                    showLoadingDialog();
                    DataProvider.modifyPwd(this, phoneNum, vcode, pwdFirst, new GsonHttpConnection.OnResultListener<UserLoginMsg>() {
                        @Override
                        public void onSuccess(UserLoginMsg msg) {
                            dismissLoadingsDialog();
                            showToast(R.string.modify_passoword_success);
                            // The account is saved and MainActivity opened only when the response
                            // carries a result; the toast, setResult and finish happen either way.
                            LoginResult result = msg.getResult();
                            if (result != null) {
                                AccountInfoManager.getInstance().saveLoginResult(result);
                                MainActivity.startActivity(ModifyPasswordActivity.this);
                            }
                            if (ModifyPasswordActivity.this.requestCode != -1) {
                                // The result code passed back is the same number as the request
                                // code this screen was started with.
                                setResult(requestCode);
                            }
                            finish();
                        }

                        @Override
                        public void onFail(int errorCode, String errorMsg) {
                            dismissLoadingsDialog();
                            showToast(errorMsg);
                        }
                    });
                }
            } else {
                showToast(R.string.input_password_error_tips);
            }
        } else {
            showToast(R.string.error_phone_number_tips);
        }
    }

    /**
     * Returns true only when no character is a digit, which includes an empty sequence; it returns
     * false at the first digit found.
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
