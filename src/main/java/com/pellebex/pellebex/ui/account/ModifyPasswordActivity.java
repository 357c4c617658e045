/*
 * Screen for resetting a password by phone number: the user requests a verification code, then
 * submits the phone, the code and a new password. Clicks on the code link and on the submit button
 * are throttled and sent to getPvc and signup. getPvc starts a one-minute countdown that keeps the
 * link disabled. signup checks the input locally before calling the server, and on success stores
 * the returned login result, opens the main screen and finishes. onDestroy cancels any running
 * timer.
 */
package com.pellebex.pellebex.ui.account;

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

import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.UserLoginMsg;
import com.pellebex.pellebex.ui.common.activity.MainActivity;
import com.pellebex.pellebex.user.bean.LoginResult;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 重置密码界面
 */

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
     * The phone number must be exactly this many characters after trimming; only its length is
     * checked.
     */
    private static final int PHONE_NUMBER_SIZE = 11;
    /**
     * The code link stays disabled for 60000 ms, and its label is updated on each 1000 ms tick.
     */
    private static final long MILLIS_IN_FUTURE = 1000 * 60;
    private static final long COUNT_DOWN_INTERVAL = 1000;
    private CountDownTimer mCountDownTimer;

    /**
     * Stays -1 unless the screen was opened with a request code; while it is -1, no result is set
     * on success.
     */
    private int requestCode = -1;

    /**
     * Starts the screen for a result and also stores the request code as an extra, so the screen
     * can return it as its result code. A null activity is ignored.
     */
    public static void startActivity(Activity context, int requestCode) {
        if (context != null) {
            Intent intent = new Intent(context, ModifyPasswordActivity.class);
            intent.putExtra("requestCode", requestCode);
            context.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        requestCode = getIntent().getIntExtra("requestCode", -1);
    }

    @Override
    public void initListener() {
        // throttleFirst lets through only the first click in each 500 ms window, so a double tap
        // sends one request.
        RxView.clicks(mGetVefyCode).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getPvc();
                    }
                });
        RxView.clicks(mSignupBtn).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        signup();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The timer may still be running, so it is cancelled to stop ticks from updating views
        // after the screen is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void getPvc() {
        String phone = mPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != PHONE_NUMBER_SIZE) {
            showToast(R.string.error_phone_number_tips);
            return;
        }
        // The timer is started before the request is sent, so onFail always has a non-null timer
        // to cancel.
        mGetVefyCode.setEnabled(false);
        showLoadingDialog();
        startCountDownTimer();
        DataProvider.getForgetCode(this, phone, new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg obj) {
                dismissLoadingsDialog();
            }

            @Override
            public void onFail(int status, String reason) {
                dismissLoadingsDialog();
                showToast(R.string.get_pvc_error);

                // On failure the link is restored right away instead of waiting for the countdown
                // to end.
                mGetVefyCode.setEnabled(true);
                mGetVefyCode.setText(R.string.get_pvc_again);
                mCountDownTimer.cancel();
            }
        });
    }

    private void startCountDownTimer() {
        mCountDownTimer = new CountDownTimer(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies to millisUntilFinished before the division, so 59000 ms shows
                // 59. The value fits in an int because it never exceeds 60000.
                mGetVefyCode.setText(getString(R.string.get_pvc_after_seconds, (int) millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Once the full minute has passed, the link becomes usable again with its original
                // label.
                mGetVefyCode.setEnabled(true);
                mGetVefyCode.setText(R.string.getVefyCode);
            }
        };
        mCountDownTimer.start();
    }

    private void signup() {
        String phone = mPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != PHONE_NUMBER_SIZE) {
            showToast(R.string.error_phone_number_tips);
            return;
        }
        String vefyCode = mVefyCode.getText().toString().trim();
        if (TextUtils.isEmpty(vefyCode)) {
            showToast(R.string.vefy_code_null_tips);
            return;
        }
        // Unlike the phone and the code, the password is not trimmed, so spaces count toward its
        // length.
        String pwd = mPassword.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            showToast(R.string.input_password_null_tips);
            return;
        }
        // Password rules, checked in order: 6 to 16 characters, not digits only, and at least one
        // digit. For example, "123456" fails the second rule, "abcdef" fails the third, and
        // "abc123" passes.
        if (pwd.length() < 6 || pwd.length() > 16) {
            showToast(R.string.input_password_error_tips);
            return;
        }
        if (TextUtils.isDigitsOnly(pwd)) {
            showToast(R.string.input_password_not_word_error_tips);
            return;
        }
        if (isNotDigitsOnly(pwd)) {
            showToast(R.string.input_password_not_digit_error_tips);
            return;
        }
        showLoadingDialog();

        DataProvider.modifyPwd(this, phone, vefyCode, pwd, new GsonHttpConnection.OnResultListener<UserLoginMsg>() {
            @Override
            public void onSuccess(UserLoginMsg obj) {
                dismissLoadingsDialog();
                showToast(R.string.modify_passoword_success);
                // Saving, the main screen, the profile refresh and the sticky event happen only
                // when the server returned a login result; the screen finishes either way.
                LoginResult loginResult = obj.getResult();
                if (loginResult != null) {
                    AccountInfoManager.getInstance().saveLoginResult(loginResult);
                    MainActivity.startActivity(ModifyPasswordActivity.this);
                    AccountInfoManager.getInstance().updateUserInfo();
                    Event event = new Event("USER_INFO_UPDATE_RESULT");
                    EventManager.postSticky(event);
                }
                // The stored request code is passed back as the result code.
                if (requestCode != -1) {
                    setResult(requestCode);
                }
                finish();
            }

            @Override
            public void onFail(int status, String msg) {
                dismissLoadingsDialog();
                // The server's reason text is shown to the user as it is.
                showToast(msg);
            }
        });
    }

    /**
     * Returns true when the text contains no digit at all, and also for an empty string; signup
     * rejects passwords for which this is true.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }
}
