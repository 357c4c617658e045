/*
 * Drives a registration screen: it checks the typed user name, 11-character phone number,
 * verification code and password pair, asks the server to register, then logs in with the same
 * name and password, stores the login result and opens the main screen. A verification code
 * request disables its button and, on success, starts a 60-second countdown that re-enables it. If
 * the activity was started with a tag list, each tag is posted one after another after login,
 * chained through a Handler with an 800 ms gap, before the main screen opens. Any failure after
 * registration succeeds still opens the main screen and finishes this activity.
 */
package com.pellebex.pellebex.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.Button;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.cybetix.bubblelib.net.NetManager;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.PelleBexApplication;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.dto.EmptyDto;
import com.pellebex.pellebex.model.dto.SelectBiaoQianDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.NetworkUtils;
import com.pellebex.pellebex.model.net.msg.UserLoginMsg;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.common.activity.MainActivity;
import com.pellebex.pellebex.user.bean.LoginResult;
import com.pellebex.pellebex.utils.Constans;
import com.pellebex.pellebex.utils.JsonUtil;
import com.pellebex.pellebex.utils.PreferenceUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 注册界面
 */

public class SignupActivity extends BaseActivity {

    @BindView(R.id.userName)
    SignupInputText userName;
    @BindView(R.id.phoneInputLayout)
    SignupInputText mPhone;
    @BindView(R.id.vefyCode)
    SignupInputText mVefyCode;
    @BindView(R.id.passwordInputLayout)
    SignupInputText mPassword;
    @BindView(R.id.repeatPasswordInputLayout)
    SignupInputText mRepeatPassword;
    @BindView(R.id.getVefyCode)
    TextView mGetVefyCode;
    @BindView(R.id.termsOfService)
    TextView mTermsOfService;
    @BindView(R.id.signupBtn)
    Button mSignupBtn;

    /**
     * Exact length that both getPvc and signup demand of the trimmed phone string; 10 or 12
     * characters get the same error toast.
     */
    private static final int PHONE_NUMBER_SIZE = 11;
    /**
     * The countdown lasts 60,000 ms and ticks every 1,000 ms.
     */
    private static final long MILLIS_IN_FUTURE = 1000 * 60;
    private static final long COUNT_DOWN_INTERVAL = 1000;
    /**
     * Kept so onDestroy can cancel a running countdown; each successful code request assigns a new
     * timer here.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Runs saveBiaoQian for the tag index carried in message.what; saveBiaoQian posts here with an
     * 800 ms delay between tags. Returning false lets the Handler's own handleMessage run too,
     * which does nothing by default.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            int position = message.what;
            saveBiaoQian(position);
            return false;
        }
    });

    /**
     * Tag holder passed in through the intent, or null when the activity was started without one;
     * login checks it before tag saving begins.
     */
    private SelectBiaoQianDto dto;

    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, SignupActivity.class));
        }
    }

    /**
     * Stores the tag holder under the key that init reads back, so both key strings must stay
     * equal.
     */
    public static void startActivity(Context context, SelectBiaoQianDto dto) {
        if (context != null) {
            Intent intent = new Intent(context, SignupActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("SelectBiaoQianDto", dto);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Only a non-null extra is assigned, so a plain start leaves dto null.
        if (bundle != null && bundle.getSerializable("SelectBiaoQianDto") != null) {
            dto = (SelectBiaoQianDto) bundle.getSerializable("SelectBiaoQianDto");
            QMLog.e("ASfddsf", JsonUtil.toJson(dto));
        }
        // The terms string is parsed as HTML so its markup shows as styled text.
        mTermsOfService.setText(Html.fromHtml(getString(R.string.termsOfService)));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating the button after the screen is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initListener() {
        // Each throttle keeps the first click and drops further clicks on the same view for 500
        // ms, so a quick double tap sends one request.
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
        RxView.clicks(mTermsOfService).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        TieziDetailActivity.startActivity(mContext, 434602, 575, "", "", true);
                    }
                });
    }

    /**
     * Requests an SMS code for the phone number; the button stays disabled from the request until
     * the countdown ends, or is re-enabled at once if the request fails.
     */
    private void getPvc() {
        String phone = mPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != PHONE_NUMBER_SIZE) {
            showToast(R.string.error_phone_number_tips);
            return;
        }
        // Disabled before the call so another tap cannot send a second request while this one is
        // pending.
        mGetVefyCode.setEnabled(false);
        showLoadingDialog();
        Map<String, Object> param = new ArrayMap<>();
        param.put("mobile_phone", phone);
        param.put("step", "sendsms");


        NetManager.get("v1").createApi(ApiService.class)
                .sendRegisterCode(param)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        dismissLoadingsDialog();
                        showToast("验证码已发送，请注意查收");
                        startCountDownTimer();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                        mGetVefyCode.setEnabled(true);
                        dismissLoadingsDialog();
                    }
                });

    }

    private void startCountDownTimer() {
        mCountDownTimer = new CountDownTimer(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetVefyCode.setEnabled(false);
                mGetVefyCode.setClickable(false);
                // The cast applies to millisUntilFinished before the division, so 59,998 ms left
                // shows as 59 seconds.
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
     * Checks the fields in a fixed order and stops at the first failure with its own toast; the
     * password checks use the untrimmed text, so spaces count toward its length.
     */
    private void signup() {
        String userNameStr = userName.getText().toString().trim();
        if (TextUtils.isEmpty(userNameStr)) {
            showToast("请输入用户名");
            return;
        }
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
        String pwd = mPassword.getText().toString();
        String repeatPwd = mRepeatPassword.getText().toString();
        // Mismatch is tested before emptiness, so two empty fields pass here and reach the
        // empty-password toast.
        if (!TextUtils.equals(pwd, repeatPwd)) {
            showToast(R.string.input_password_not_same);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast(R.string.input_password_null_tips);
            return;
        }
        // Allowed length is 6 to 16 inclusive: "abc12" (5 characters) fails, "abc123" (6) passes.
        if (pwd.length() < 6 || pwd.length() > 16) {
            showToast(R.string.input_password_error_tips);
            return;
        }
        // An all-digit password such as "123456" is refused here.
        if (TextUtils.isDigitsOnly(pwd)) {
            showToast(R.string.input_password_not_word_error_tips);
            return;
        }
        // A password with no digit at all, such as "abcdef", is refused; "abc123" passes both this
        // and the check above.
        if (isNotDigitsOnly(pwd)) {
            showToast(R.string.input_password_not_digit_error_tips);
            return;
        }
        showLoadingDialog();

        DataProvider.signup(this, userNameStr, phone, vefyCode, pwd, new GsonHttpConnection.OnResultListener<Msg>
                () {
            @Override
            public void onSuccess(Msg obj) {
                dismissLoadingsDialog();
                // Logs in with the user name, not the phone, and the same password; the dialog was
                // just dismissed, so the login request runs without it.
                login(userNameStr, pwd);
            }

            @Override
            public void onFail(int status, String msg) {
                dismissLoadingsDialog();
                showToast(msg);
            }
        });
    }

    /**
     * Logs in right after registration; a null result and a failed request both go to
     * handlerLoginResult, which still opens the main screen.
     */
    private void login(final String userName, final String password) {
        DataProvider.loginPwd(this, userName, password,
                new GsonHttpConnection.OnResultListener<UserLoginMsg>() {
                    @Override
                    public void onSuccess(UserLoginMsg obj) {

                        LoginResult loginResult = obj.getResult();
                        if (loginResult != null) {
                            PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "LOGIN_TYPE", "LOGIN_ACCOUNT");
                            PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "USERNAME", userName);
                            // Only the user name is kept in preferences; the password entry is set
                            // to null.
                            PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "PASSWORD", null);
                            AccountInfoManager.getInstance().saveLoginResult(loginResult);
                            dismissLoadingsDialog();
                            showToast(R.string.signup_success);

                            // With a non-empty tag list, saving starts at index 0 and saveBiaoQian
                            // opens the main screen when it ends; otherwise the main screen opens
                            // now, user info is refreshed and a USER_INFO_UPDATE_RESULT event is
                            // posted as sticky. The list itself must not be null here.
                            if (dto != null && dto.getBiaoqianList().size() > 0) {
                                saveBiaoQian(0);
                            } else {
                                MainActivity.startActivity(SignupActivity.this);
                                AccountInfoManager.getInstance().updateUserInfo();
                                Event event = new Event("USER_INFO_UPDATE_RESULT");
                                EventManager.postSticky(event);
                                finishIdle();
                            }
                        } else {
                            handlerLoginResult();
                        }
                    }

                    @Override
                    public void onFail(int status, String reason) {
                        handlerLoginResult();
                    }
                });
    }

    /**
     * Saves the tag at position, then moves to the next; position equal to the list size is the
     * stop case that opens the main screen. For a list of 3, indexes 0 and 1 schedule the next one
     * through the Handler after 800 ms, and index 2 calls saveBiaoQian(3) directly, which
     * finishes. A failure on any tag drops the remaining tags and opens the main screen.
     */
    private void saveBiaoQian(final int position) {
        if (position == dto.getBiaoqianList().size()) {
            dismissLoadingsDialog();
            MainActivity.startActivity(SignupActivity.this);
            finishIdle();
        } else {
            Map<String, String> param = new ArrayMap<>();
            param.put("tagname", dto.getBiaoqianList().get(position).getTagname());

            // Each tag request shows the loading dialog again; it is dismissed only in the stop
            // case or on failure.
            showLoadingDialog();
            NetworkUtils.post(SignupActivity.this, Constans.ADD_BIAOQIAN, param, String.class
                    , new GsonHttpConnection.OnResultListener<String>() {

                        @Override
                        public void onSuccess(String model) {
                            if (position == dto.getBiaoqianList().size() - 1) {
                                saveBiaoQian(position + 1);
                            } else {
                                Message message = new Message();
                                message.what = position + 1;
                                handler.sendMessageDelayed(message, 800);
                            }
                        }

                        @Override
                        public void onFail(int status, String reason) {
                            dismissLoadingsDialog();
                            showToast(reason);

                            MainActivity.startActivity(SignupActivity.this);
                            finishIdle();
                        }
                    });
        }
    }


    /**
     * Reached when login fails or returns no result. Registration already succeeded, so it still
     * shows the success toast and opens the main screen, and runOnUiThread keeps these UI calls on
     * the main thread whatever thread the callback used.
     */
    private void handlerLoginResult() {
        //登录未成功回到主页
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadingsDialog();
                showToast(R.string.signup_success);
                MainActivity.startActivity(SignupActivity.this);
                finishIdle();
            }
        });
    }

    /**
     * Returns true when no character is a digit: "abcdef" gives true, "abc1" gives false, and an
     * empty string gives true.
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
        return R.layout.activity_signup;
    }
}
