/*
 * Runs the login screen for account-and-password sign-in and for WeChat, QQ and Weibo sign-in, and
 * passes the work to three presenters whose results come back through the view callbacks below. An
 * account login stores preferences and the login result, then asks for tags, and getTextTagSuccess
 * or getTextTagError picks the next screen. QQ and Weibo results come in through onActivityResult
 * and are handed to ThirdPlatformLoginHelper by its current platform. WeChat results come in as an
 * event in onEventComing. Each third-party success then runs the phone-binding check, which opens
 * home or the bind-phone screen. The url and title from the launching intent go to whichever
 * screen comes next.
 */
package com.pellebex.pellebex.ui.account.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.cybetix.bubblelib.listener.SingleListener;
import com.cybetix.bubblelib.utils.AppUtils;
import com.pellebex.qmlibrary.utils.CheckUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.PelleBexApplication;
import com.pellebex.pellebex.databinding.ActivityLoginBinding;
import com.pellebex.pellebex.model.dto.BiaoQianDto;
import com.pellebex.pellebex.model.dto.ThridBindPhoneDto;
import com.pellebex.pellebex.mvp.contract.common.CheckBindPhoneContract;
import com.pellebex.pellebex.mvp.contract.common.LoginContract;
import com.pellebex.pellebex.mvp.contract.common.TextTagContract;
import com.pellebex.pellebex.mvp.presenter.common.CheckBindPhonePresenter;
import com.pellebex.pellebex.mvp.presenter.common.LoginPresenter;
import com.pellebex.pellebex.mvp.presenter.common.TextTagPresenter;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.ModifyPasswordActivity;
import com.pellebex.pellebex.ui.account.SignupActivity;
import com.pellebex.pellebex.ui.common.activity.MainActivity;
import com.pellebex.pellebex.ui.mine.activity.SelectBiaoQianActivity;
import com.pellebex.pellebex.ui.mine.activity.ThridBindPhoneActivity;
import com.pellebex.pellebex.user.bean.LoginResult;
import com.pellebex.pellebex.utils.PreferenceUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;

/**
 * 登录
 */
public class LoginActivity extends BaseMvpActivity<ActivityLoginBinding>
        implements TextTagContract.TextTagView, LoginContract.LoginView, CheckBindPhoneContract.CheckBindView {
    /**
     * Serves as both the request code for the forgot-password screen and the result code expected
     * back, so onActivityResult finishes only when both equal 10.
     */
    public static final int FORGET_PASS = 10;

    /**
     * Keeps the WeChat success path from starting the phone-binding check more than once while
     * this screen stays in front; onResume sets it back to false.
     */
    private boolean mBinded;
    /**
     * Both stay null when the screen is launched through the one-argument startActivity overload.
     */
    private String mUrl;
    private String mTitle;

    private LoginPresenter mLoginPresenter;
    private TextTagPresenter mTextTagPresenter;
    private CheckBindPhonePresenter mCheckBindPhonePresenter;

    /**
     * A null context is silently ignored and nothing is launched.
     */
    public static void startActivity(Context pActivity) {
        if (pActivity != null) {
            Intent intent = new Intent(pActivity, LoginActivity.class);
            pActivity.startActivity(intent);
        }
    }

    /**
     * The extra keys "url" and "mTitle" must match the keys read back in init.
     */
    public static void startActivity(Context pActivity, String url, String title) {
        if (pActivity != null) {
            Intent intent = new Intent(pActivity, LoginActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("mTitle", title);
            pActivity.startActivity(intent);
        }
    }


    @Override
    protected Class<ActivityLoginBinding> getBindingClass() {
        return ActivityLoginBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleText("登录");

        setLeftImage(R.drawable.login_icn_ht);
        setRightText(R.string.register);
        setRightTextColor(AppUtils.getColor(R.color.theme_pink));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // A missing extra gives null, and openHome treats null and empty the same through
        // TextUtils.isEmpty.
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("mTitle");
    }


    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        // Each presenter gets this activity as its view, which works because the class implements
        // all three view contracts; the fields are kept so callbacks can call the presenters
        // directly.
        mLoginPresenter = new LoginPresenter(this);
        mPresenters.add(mLoginPresenter);

        mTextTagPresenter = new TextTagPresenter(this);
        mPresenters.add(mTextTagPresenter);

        mCheckBindPhonePresenter = new CheckBindPhonePresenter(this);
        mPresenters.add(mCheckBindPhonePresenter);
    }

    @Override
    protected void onRightTextClicked(View v) {
        super.onRightTextClicked(v);
        SignupActivity.startActivity(LoginActivity.this);
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.forget.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // 忘记密码
                ModifyPasswordActivity.startActivity(LoginActivity.this, FORGET_PASS);
            }
        });

        mBinding.loginBtn.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                userLogin();
            }
        });

        mBinding.guangguang.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                openHome();
            }
        });

        mBinding.wechatLogin.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                wechatLogin();
            }
        });

        mBinding.qqLogin.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                qqLogin();
            }
        });

        mBinding.sinaLogin.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                weiboLogin();
            }
        });

    }

    /**
     * Passes the text as typed, with no trimming or empty check in this method; the outcome comes
     * back in loginSuccess or loginError.
     */
    private void userLogin() {
        String account = mBinding.userName.getText().toString();
        String password = mBinding.userPassword.getText().toString();
        mLoginPresenter.login(account, password);
    }

    /**
     * The WeChat result does not come back through onActivityResult; it arrives as the
     * MSG_AUTH_RESULT event handled in onEventComing.
     */
    private void wechatLogin() {
        mLoginPresenter.wechatLogin(this);
    }

    private void qqLogin() {
        mLoginPresenter.qqLogin(this);
    }

    private void weiboLogin() {
        mLoginPresenter.sinaLogin(this);
    }

    @Override
    public void onEventComing(Event event) {
        // Other event keys are ignored, and the cast expects the event data to be a SendAuth.Resp.
        if ("MSG_AUTH_RESULT".equals(event.getKey())) {
            SendAuth.Resp data = (SendAuth.Resp) event.getData();
            mLoginPresenter.handleOnWeChatAuthorizeCallback(this, data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //这里接收忘记密码
        if (requestCode == FORGET_PASS && resultCode == FORGET_PASS) {
            finish();
        } else {
            //处理第三方登录结果：1 为 QQ，2 为微博
            int platform = ThirdPlatformLoginHelper.getInstance().getCurrentPlatForm();
            // If the platform is neither QQ nor Weibo, the result is dropped.
            switch (platform) {
                case ThirdPlatformLoginHelper.PLATFORM_QQ:
                    // The QQ handler gets only the intent, while the Weibo handler also gets the
                    // request and result codes.
                    handleTencentLogin(data);
                    break;
                case ThirdPlatformLoginHelper.PLATFORM_WEI_BO:
                    handleWeiboLogin(requestCode, resultCode, data);
                    break;
            }
        }
    }

    private void handleWeiboLogin(int pRequestCode, int pResultCode, Intent pData) {
        ThirdPlatformLoginHelper
                .getInstance()
                .handleOnWeiBoResultCallbackData(pRequestCode, pResultCode, pData,
                        new ThirdPlatformLoginHelper.AuthorizeCallback() {
                            @Override
                            public void handleOnCallbackIsNull() {
                                // Hides the loading indicator when the helper reports that its
                                // callback is null, so the spinner does not stay up.
                                dismissLoading();
                            }
                        });
    }

    private void handleTencentLogin(Intent pData) {
        ThirdPlatformLoginHelper
                .getInstance()
                .handleOnTenCentResultData(pData, new ThirdPlatformLoginHelper.AuthorizeCallback() {
                    @Override
                    public void handleOnCallbackIsNull() {
                        dismissLoading();
                    }
                });
    }

    @Override
    public void getTextTagSuccess(List<BiaoQianDto.TagsBean> tagsBeans, String ids, String myTagIds) {

        //有标签时进入首页，否则先去选择标签
        if (!CheckUtil.isNull(tagsBeans)) {
            if (tagsBeans != null && tagsBeans.size() > 0) {
                openHome();
            } else {
                AccountInfoManager.getInstance().updateUserInfo();
                // The event is posted sticky so subscribers that register later still receive the
                // user-info update.
                EventManager.postSticky(new Event("USER_INFO_UPDATE_RESULT"));
                SelectBiaoQianActivity.startActivity(mContext);
                finish();
            }
        }else{
            AccountInfoManager.getInstance().updateUserInfo();
            EventManager.postSticky(new Event("USER_INFO_UPDATE_RESULT"));
            SelectBiaoQianActivity.startActivity(mContext);
            finish();
        }
    }

    @Override
    public void getTextTagError(String error) {

        // A failed tag lookup does not block the user, who goes home anyway.
        openHome();
    }

    @Override
    public void loginSuccess(LoginResult result, String username, String password) {
        // Records the login type and username, and overwrites the password preference with null so
        // no password is kept.
        PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "LOGIN_TYPE", "LOGIN_ACCOUNT");
        PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "USERNAME", username);
        PreferenceUtils.setPrefString(PelleBexApplication.getInstance(), "PASSWORD", null);

        AccountInfoManager.getInstance().saveLoginResult(result);

        // Navigation waits for this call's answer in getTextTagSuccess or getTextTagError.
        mTextTagPresenter.getTag(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the WeChat guard, so a WeChat login after the user returns to this screen can run
        // the binding check again.
        mBinded = false;
    }

    private void openHome() {
        showSuccessToast(R.string.login_success);

        // An empty or missing url opens plain home, and otherwise the url and title are forwarded.
        if (TextUtils.isEmpty(mUrl)) {
            MainActivity.startActivity(mContext);
        } else {
            MainActivity.startActivity(mContext, mUrl, mTitle);
        }
        AccountInfoManager.getInstance().updateUserInfo();
        EventManager.postSticky(new Event("USER_INFO_UPDATE_RESULT"));

        // Finishing means Back from home does not return to the login screen.
        finish();
    }

    @Override
    public void loginError(String error) {
        showErrorToast(error);
    }

    @Override
    public void qqLoginSuccess() {
        // Unlike the WeChat path, QQ and Weibo run the binding check on every success with no
        // guard.
        mCheckBindPhonePresenter.checkIsBindPhone();
        AccountInfoManager.getInstance().updateUserInfo();
        EventManager.postSticky(new Event("USER_INFO_UPDATE_RESULT"));
    }

    @Override
    public void qqLoginError(int requestCode, int requestCode1) {
        // The toast shows only the second code, and the first one is not used.
        showErrorToast(requestCode1 + "");
    }

    @Override
    public void sinaLoginSuccess() {
        mCheckBindPhonePresenter.checkIsBindPhone();
        AccountInfoManager.getInstance().updateUserInfo();
        EventManager.postSticky(new Event("USER_INFO_UPDATE_RESULT"));
    }

    @Override
    public void sinaLoginError(int requestCode, int requestCode1) {
        showErrorToast(requestCode1 + "");
    }

    @Override
    public void wechatLoginSuccess() {

        AccountInfoManager.getInstance().updateUserInfo();
        EventManager.postSticky(new Event("USER_INFO_UPDATE_RESULT"));
        // Only the first WeChat success since the last onResume starts the check, while the
        // user-info refresh above runs every time.
        if (!mBinded) {
            mBinded = true;
            mCheckBindPhonePresenter.checkIsBindPhone();
        }
    }

    @Override
    public void checkIsBindPhoneSuccess(ThridBindPhoneDto model) {
        // A null model does nothing, leaving the user on this screen with no message.
        if (model != null) {
            // A non-empty authmobile means a phone is already bound, so the user goes home;
            // otherwise the user is told to bind and is sent to the bind screen with the url and
            // title.
            if (!CheckUtil.isNull(model.getAuthmobile())) {
                openHome();
            } else {
                showErrorToast("您还没有绑定手机，请先绑定手机");
                ThridBindPhoneActivity.startActivity(mContext, mUrl, mTitle);
                finish();
            }
        }
    }

    @Override
    public void checkIsBindPhoneError(String errorMsg) {
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // to the toast.
        showErrorToast(errorMsg + "");
    }

    @Override
    public void bindAccountSuccess(ThridBindPhoneDto bindBaseBean) {
        // Shows the DTO's toString through the error toast.
        showErrorToast(bindBaseBean.toString() + "");
    }

    @Override
    public void bindAccountError(int code, String errorMsg) {
        showErrorToast(errorMsg + "");
    }


    @Override
    protected boolean bindEvent() {
        // Returning true opts this screen into events, and the WeChat path depends on them through
        // onEventComing.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
