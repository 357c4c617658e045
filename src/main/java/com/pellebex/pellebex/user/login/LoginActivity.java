/*
 * Login screen with username/password login and QQ, Weibo and WeChat login, plus links to sign-up,
 * password reset and the main screen. Each login button creates its presenter on the first tap,
 * gives it the optional url and title from the launching intent, and calls login. WeChat
 * authorization results arrive over the event bus as "msg_auth_result" events. QQ and Weibo
 * results come back through onActivityResult and are routed by the helper's current platform. The
 * activity registers on the event bus in onCreate and unregisters in onDestroy.
 */
package com.pellebex.pellebex.user.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.activity.MainActivity;
import com.pellebex.pellebex.eventbus.EventBusManager;
import com.pellebex.pellebex.eventbus.PostEvent;
import com.pellebex.pellebex.user.ModifyPasswordActivity;
import com.pellebex.pellebex.user.SignupActivity;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.widget.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

//登录
public class LoginActivity extends BaseActivity implements IUserLoginView, EventBusManager.OnEventBusListener {
    @BindView(R.id.back)
    View mBackView;
    @BindView(R.id.register)
    View mRegisterView;
    @BindView(R.id.user_name)
    EditText mUserName;
    @BindView(R.id.user_password)
    EditText mPassword;
    @BindView(R.id.login_btn)
    View mLoginBtn;
    @BindView(R.id.guangguang)
    View mGuangBtn;
    @BindView(R.id.wechat_login)
    View mWechat;
    @BindView(R.id.qq_login)
    View mQQ;
    @BindView(R.id.sina_login)
    View mWeibo;
    @BindView(R.id.forget)
    View mForget;
    /**
     * Each presenter is null until its button is first tapped, then reused on later taps. The url
     * and title are set on it once, at creation.
     */
    private IUserLoginPresenter mLoginPresenter;
    private IUserLoginPresenter mQQLoginPresenter;
    private IUserLoginPresenter mWeiboLoginPresenter;
    private IWechatLoginPresenter mWechatLoginPresenter;
    /**
     * Passed to the password reset screen. onActivityResult compares both requestCode and
     * resultCode against it, and a match closes this screen.
     */
    public static final int FORGET_PASS = 10;
    /**
     * mUrl and mTitle are null when the screen is opened through the one-argument startActivity.
     */
    private String mUrl;
    private String mTitle;

    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * The extra keys "url" and "mTitle" must match the keys read in onCreate.
     */
    public static void startActivity(Context context, String url, String mTitle) {
        if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("mTitle", mTitle);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run before init, which subscribes to the bound views.
        ButterKnife.bind(this);
        // Read before any presenter exists, because presenters copy these fields when they are
        // created.
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("mTitle");
        init();
        // Registered after the views are ready, since onEvent may build the WeChat presenter,
        // which uses this activity as its view.
        EventBusManager.register(this);
    }

    private void init() {
        RxView.clicks(mBackView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        RxView.clicks(mRegisterView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SignupActivity.startActivity(LoginActivity.this);
            }
        });
        RxView.clicks(mForget).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ModifyPasswordActivity.startActivity(LoginActivity.this, FORGET_PASS);
            }
        });
        RxView.clicks(mLoginBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                userLogin();
            }
        });
        RxView.clicks(mGuangBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the main screen without logging in and without finishing this screen.
                MainActivity.startActivity(LoginActivity.this);
            }
        });
        RxView.clicks(mWechat).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                wechatLogin();
            }
        });
        RxView.clicks(mQQ).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                qqLogin();
            }
        });
        RxView.clicks(mWeibo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                weiboLogin();
            }
        });
    }

    private void userLogin() {
        if (mLoginPresenter == null) {
            // The activity serves as the presenter's view, and login passes it as the request tag.
            mLoginPresenter = new UserLoginPresenterImpl(this, new UserLoginModel());
            mLoginPresenter.setUrl(mUrl);
            mLoginPresenter.setTitle(mTitle);
        }
        mLoginPresenter.login(this);
    }

    private void wechatLogin() {
        if (mWechatLoginPresenter == null) {
            mWechatLoginPresenter = new WechatLoginPresenterImpl(this, new WechatLoginModel());
            mWechatLoginPresenter.setUrl(mUrl);
            mWechatLoginPresenter.setTitle(mTitle);
        }
        mWechatLoginPresenter.login(this);
    }

    private void qqLogin() {
        if (mQQLoginPresenter == null) {
            // QQ and Weibo share OtherLoginPresenterImpl and differ only in the model.
            mQQLoginPresenter = new OtherLoginPresenterImpl(this, new QQLoginModel());
            mQQLoginPresenter.setUrl(mUrl);
            mQQLoginPresenter.setTitle(mTitle);
        }
        mQQLoginPresenter.login(this);
    }

    private void weiboLogin() {
        if (mWeiboLoginPresenter == null) {
            mWeiboLoginPresenter = new OtherLoginPresenterImpl(this, new WeiboLoginModel());
            mWeiboLoginPresenter.setUrl(mUrl);
            mWeiboLoginPresenter.setTitle(mTitle);
        }
        mWeiboLoginPresenter.login(this);
    }

    @Override
    @Subscribe
    public void onEvent(PostEvent event) {
        // Only this tag is handled. event.event is cast to SendAuth.Resp, so any other payload
        // under this tag would throw.
        if ("msg_auth_result".equals(event.tag)) {
            SendAuth.Resp resp = (SendAuth.Resp) event.event;
            // Null until the WeChat button has been tapped or after recreation, so create it here if needed.
            if (mWechatLoginPresenter == null) {
                mWechatLoginPresenter = new WechatLoginPresenterImpl(this, new WechatLoginModel());
                mWechatLoginPresenter.setUrl(mUrl);
                mWechatLoginPresenter.setTitle(mTitle);
            }
            // The presenter is built above if the WeChat button was never tapped on this instance,
            // so the response is not lost.
            mWechatLoginPresenter.handleOnWeChatAuthorizeCallback(resp);
        }
    }

    @Override
    public void showMsg(CharSequence msg) {
        showToast(msg);
    }

    @Override
    public String getUserName() {
        // Returns the raw text, including an empty string when nothing was typed.
        return mUserName.getText().toString();
    }

    @Override
    public String getPassword() {
        return mPassword.getText().toString();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingsDialog();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.unRegister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a password reset that both used and returned FORGET_PASS closes the screen. Every
        // other result goes to the third-party handlers below.
        if (requestCode == FORGET_PASS && resultCode == FORGET_PASS) {
            finish();
        } else {
            // Platform 1 goes to the Tencent handler and 2 to Weibo. Any other value, including 3,
            // which OtherLoginPresenterImpl treats as WeChat, is ignored here because WeChat
            // replies arrive over the event bus.
            int current = ThirdPlatformLoginHelper.getInstance().getCurrentPlatForm();
            switch (current) {
                case 1:
                    handleTencentLogin(data);
                    break;
                case 2:
                    handleWeiboLogin(requestCode, resultCode, data);
                    break;
                default:
                    break;
            }
        }
    }

    private void handleWeiboLogin(int requestCode, int resultCode, Intent data) {
        // The callback only dismisses the loading dialog that the presenter showed when login
        // started.
        ThirdPlatformLoginHelper.getInstance().handleOnWeiBoResultCallbackData(requestCode, resultCode, data, new ThirdPlatformLoginHelper.AuthorizeCallback() {
            @Override
            public void handleOnCallbackIsNull() {
                dismissLoadingsDialog();
            }
        });
    }

    private void handleTencentLogin(Intent data) {
        // Same as the Weibo case: this callback only clears the loading dialog.
        ThirdPlatformLoginHelper.getInstance().handleOnTenCentResultData(data, new ThirdPlatformLoginHelper.AuthorizeCallback() {
            @Override
            public void handleOnCallbackIsNull() {
                dismissLoadingsDialog();
            }
        });
    }
}
