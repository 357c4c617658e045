/*
 * Runs the account sign-up screen: it asks the server for an SMS verification code, checks the
 * form, registers the account and then logs in with the same user name and password. After login,
 * it either opens the main screen or first posts any tags passed in through the intent, one
 * request at a time. The optional tag selection read in onCreate is kept in dto and read again
 * after login. Between tag posts, the handler field holds an 800 ms pause. Every path after a
 * successful signup ends by opening MainActivity and finishing this screen.
 */
package com.pellebex.pellebex.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.utils.PreferenceUtils;
import com.pellebex.pellebex.Common;
import com.pellebex.pellebex.PelleBexApplication;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.activity.MainActivity;
import com.pellebex.pellebex.dto.SelectBiaoDto;
import com.pellebex.pellebex.dto.SelectBiaoQianDto;
import com.pellebex.pellebex.network.DataProvider;
import com.pellebex.pellebex.network.NetworkUtils;
import com.pellebex.pellebex.network.msg.UserLoginMsg;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.user.bean.LoginResult;
import com.pellebex.pellebex.util.Constans;
import com.pellebex.pellebex.util.JsonUtil;
import com.pellebex.pellebex.util.LogUtil;
import com.widget.BaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.json.JSONObject;

import rx.functions.Action1;

public class SignupActivity extends BaseActivity {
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
    @BindView(R.id.userName)
    SignupInputText userName;


    /**
     * Both getPvc and signup need the trimmed phone text to be exactly this many characters long;
     * they do not check that the characters are digits.
     */
    private static final int PHONE_NUMBER_SIZE = 11;
    /**
     * The countdown runs 60 seconds with one tick per second, and onTick turns the remaining
     * milliseconds into whole seconds for the label.
     */
    private static final long MILLIS_IN_FUTURE = 60 * 1000;
    private static final long COUNT_DOWN_INTERVAL = 1000;

    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, SignupActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Puts the tag selection in the extras under the key "SelectBiaoQianDto", and onCreate reads
     * the same key, so the two strings must stay equal.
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


    /**
     * Stays null when the screen is opened through the overload without a dto, and login checks
     * for that before it saves tags.
     */
    private SelectBiaoQianDto dto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        // Binding has to come before init, because init subscribes to the bound views.
        ButterKnife.bind(this);
        init();
        // getExtras returns null when the intent carries no bundle, which is why the check covers
        // both the bundle and the entry.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getSerializable("SelectBiaoQianDto") != null) {
            dto = (SelectBiaoQianDto) bundle.getSerializable("SelectBiaoQianDto");
            LogUtil.e("ASfddsf", JsonUtil.toJson(dto));
        }

    }

    private void init() {
        mTermsOfService.setText(Html.fromHtml(getString(R.string.termsOfService)));

        // throttleFirst lets the first click in each 500 ms window through and drops the rest, so
        // a quick double tap does not send two requests.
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

        RxView.clicks(mTermsOfService)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        //打开服务条款帖子
                        TieziDetailActivity.startActivity(mContext, 434602, 575, "", "", true);
                    }
                });

    }

    private void getPvc() {
        final String phone = mPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && phone.length() == PHONE_NUMBER_SIZE) {
            // The button is disabled before the request goes out; the error path or a non-success
            // status turns it back on, and after a success the countdown's onFinish turns it back
            // on.
            mGetVefyCode.setEnabled(false);
            showLoadingDialog();
            OkHttpUtils
                    .post()
                    .url(Common.GET_VERIFY_CODE_URL)
                    .addParams("mobile_phone", phone)
                    .addParams("step", "sendsms")
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissLoadingsDialog();
                            Log.e("JsonResult", "---emsg--" + e.toString());
                            showToast(R.string.network_error_tips);
                            mGetVefyCode.setEnabled(true);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            dismissLoadingsDialog();
                            try {
                                Log.e("JsonResult", "-----" + response);
                                JSONObject json = new JSONObject(response);
                                String result = json.getString("status");
                                // The status is compared as a string: "20000" starts the countdown
                                // and anything else leaves the button enabled, and the server's
                                // message is shown as a toast in both cases.
                                if (result.equals("20000")) {
                                    startCountDownTimer();
                                } else {
                                    mGetVefyCode.setEnabled(true);
                                }
                                showToast(json.getString("message"));
                            } catch (Exception e) {
                                Log.e("JsonResult", "---msgeee--" + e.toString());
                                showToast("获取验证码失败");
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            showToast(R.string.error_phone_number_tips);
        }
    }

    private void startCountDownTimer() {
        // The timer is held only in a local variable, so nothing keeps a reference to it once it
        // starts.
        CountDownTimer mCountDownTimer;
        mCountDownTimer = new CountDownTimer(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetVefyCode.setEnabled(false);
                mGetVefyCode.setClickable(false);
                // The cast binds before the division, so 45300 ms becomes 45300 / 1000 = 45 by
                // integer division and the label shows 45.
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
     * Checks run in this order: user name, phone, code, matching passwords, empty password,
     * length, then character mix. The first check that fails shows one toast and stops, and the
     * request is sent only if all of them pass.
     */
    private void signup() {

        final String userNameStr = userName.getText().toString().trim();
        if (TextUtils.isEmpty(userNameStr)) {
            showToast("请输入用户名");
            return;
        }

        final String phoneNum = mPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() == PHONE_NUMBER_SIZE) {
            String vcode = mVefyCode.getText().toString().trim();
            if (TextUtils.isEmpty(vcode)) {
                showToast(R.string.vefy_code_null_tips);
                return;
            }

            // The password is not trimmed, unlike the other fields, so leading or trailing spaces
            // count toward its length.
            final String pwdFirst = mPassword.getText().toString();
            String pwdSecond = mRepeatPassword.getText().toString();

            // The match check runs before the empty check, so two empty fields pass here and are
            // caught by the next check.
            if (!TextUtils.equals(pwdFirst, pwdSecond)) {
                showToast(R.string.input_password_not_same);
                return;
            }

            if (TextUtils.isEmpty(pwdFirst)) {
                showToast(R.string.input_password_null_tips);
            } else if (pwdFirst.length() >= 6 && pwdFirst.length() <= 16) {
                if (TextUtils.isDigitsOnly(pwdFirst)) {
                    showToast(R.string.input_password_not_word_error_tips);
                } else if (isNotDigitsOnly(pwdFirst)) {
                    showToast(R.string.input_password_not_digit_error_tips);
                } else {
                    showLoadingDialog();
                    // The loading dialog stays open through the login that follows, and the login
                    // callbacks close it.
                    DataProvider.signup(this, userNameStr, phoneNum, vcode, pwdFirst, new GsonHttpConnection.OnResultListener<Msg>() {
                        @Override
                        public void onSuccess(Msg msg) {
                            //注册成功之后直接登陆
                            login(userNameStr, pwdFirst);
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
     * Logs in with the user name, not the phone number. A null result and a failure both go to
     * handlerLoginResult, which still reports a successful signup because the account already
     * exists.
     */
    private void login(final String userName, final String password) {
        DataProvider.loginPwd(this, userName, password, new GsonHttpConnection.OnResultListener<UserLoginMsg>() {
            @Override
            public void onSuccess(UserLoginMsg msg) {
                final LoginResult result = msg.getResult();
                if (result != null) {
                    PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "LOGIN_TYPE", "LOGIN_ACCOUNT");
                    PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "USERNAME", userName);
                    PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "PASSWORD", null);
                    AccountInfoManager.getInstance().saveLoginResult(result);
                    dismissLoadingsDialog();
                    showToast(R.string.signup_success);
                    // Tags are posted only when a dto came in with at least one entry, starting at
                    // index 0.
                    if (dto != null && dto.getBiaoqianList().size() > 0) {
                        saveBiaoQian(0);
                    } else {
                        MainActivity.startActivity(SignupActivity.this);
                        finishIdle();
                    }
                } else {
                    handlerLoginResult();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                handlerLoginResult();
            }
        });
    }

    /**
     * Posts one tag per call, and a position equal to the list size ends the chain. With 3 tags:
     * index 0 succeeds and queues 1 after 800 ms, index 1 queues 2 after 800 ms, and index 2 is
     * the last one, so it calls with 3 directly and opens the main screen.
     */
    private void saveBiaoQian(int position) {
        if (position == dto.getBiaoqianList().size()) {
            dismissLoadingsDialog();
            MainActivity.startActivity(this);
            finishIdle();
        } else {
            Map<String, String> params = new ArrayMap<>();
            // Each list element is cast to SelectBiaoDto.DataBean, so the list must hold only that
            // type or a ClassCastException is thrown.
            params.put("tagname", ((SelectBiaoDto.DataBean) dto.getBiaoqianList().get(position)).getTagname());
            showLoadingDialog();
            NetworkUtils.post(this, Constans.ADD_BIAOQIAN, params, String.class, new GsonHttpConnection.OnResultListener<String>() {

                @Override
                public void onSuccess(String tieziListMsg) {
                    if (position == dto.getBiaoqianList().size() - 1) {
                        saveBiaoQian(position + 1);
                    } else {
                        Message message = new Message();
                        message.what = position + 1;
                        handler.sendMessageDelayed(message, 800);
                    }
                }


                @Override
                public void onFail(int errorCode, String errorMsg) {
                    dismissLoadingsDialog();
                    showToas(errorMsg);
                    MainActivity.startActivity(SignupActivity.this);
                    finishIdle();
                }
            });
        }
    }

    /**
     * The message's what field carries the next tag index. The handler is created during
     * construction, so it uses the looper of the constructing thread, and saveBiaoQian runs there.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            saveBiaoQian(message.what);
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    });


    private void handlerLoginResult() {
        // Posting to the UI thread keeps the dialog, toast and navigation on the main thread,
        // whichever thread calls this.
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
     * Returns true only when no character is a digit, so "abcdef" gives true, "abc1" gives false
     * and an empty sequence gives true.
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
