/*
 * Drives the account screens under Robolectric through login, sign-up, password reset and change,
 * phone binding and logout, and checks each result both in the app's AccountInfoManager and by
 * querying the server directly. Every test starts logged out, reaches its screen through the
 * shared Screens helpers, types into fields, taps buttons, and waits on toasts or on the screen
 * finishing. newUser() yields name, phone and password at indexes 0, 1 and 2. Several tests also
 * check that no "PASSWORD" preference is stored after a successful login.
 */
package com.pellebex.pellebex.ui.account;

import static com.pellebex.pellebex.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.volley.GsonHttpConnection;

import com.google.gson.JsonObject;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.net.msg.UserLoginMsg;
import com.pellebex.pellebex.ui.account.login.LoginActivity;
import com.pellebex.pellebex.ui.account.login.UserLoginModel;
import com.pellebex.pellebex.ui.common.activity.MainActivity;
import com.pellebex.pellebex.ui.common.activity.UpdatePasswordActivity;
import com.pellebex.pellebex.ui.mine.activity.MyUserInfoActivity;
import com.pellebex.pellebex.ui.mine.activity.SettingActivity;
import com.pellebex.pellebex.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Account jobs through the account screens, against the server stand-in: log in (and its refusals and
 * the third-party logins), sign up with an SMS code, reset a forgotten password, change the password,
 * bind a phone, log out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void start() {
        // Runs before every test, so a login left by one test never carries into the next.
        loggedOut();
    }

    private LoginActivity loginScreen() {
        // The screen is launched through its own static starter from the host, and open() returns
        // the started instance for the test to drive.
        LoginActivity.startActivity(host());
        return open(LoginActivity.class);
    }

    @Test
    public void logInWithAccountAndPassword() {
        LoginActivity login = loginScreen();
        type(login.findViewById(R.id.user_name), "书友小白");
        type(login.findViewById(R.id.user_password), "abc12345");
        click(login.findViewById(R.id.login_btn));

        // Login completes asynchronously, so the test waits for the login screen to finish before
        // checking that the main screen was the next one started.
        until("home", login::isFinishing);
        nextStartedOf(MainActivity.class);
        assertEquals("2", AccountInfoManager.getInstance().getCurrentAccountUId());
        // Asking the server for the user info of the stored session id confirms that the server
        // recognizes that session, not just that a value was stored locally.
        JsonObject me = server("/m/app/user/info", "sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        assertEquals("书友小白", me.getAsJsonObject("data").get("username").getAsString());
        // A successful login must leave no "PASSWORD" preference behind.
        assertNull(PreferenceUtils.getPrefString(host(), "PASSWORD", null));
    }

    /** The account login model, as the posts' tests log in: no password is kept either. */
    @Test
    public void loginModelKeepsNoPassword() {
        // The model is called directly with a null first argument; success is observed through the
        // account manager, because onSuccess does nothing here.
        new UserLoginModel().login(null, "书友小白", "abc12345", new GsonHttpConnection.OnResultListener<UserLoginMsg>() {
            @Override
            public void onSuccess(UserLoginMsg msg) {
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed login reports the server's message in the assertion text.
                throw new AssertionError("login failed: " + msg);
            }
        });
        // The login lands asynchronously, so the test polls the account manager rather than the
        // callback.
        until("login", () -> AccountInfoManager.getInstance().checkUserIsLogin());
        assertNull(PreferenceUtils.getPrefString(host(), "PASSWORD", null));
    }

    @Test
    public void wrongPasswordOrEmptyFieldIsRefused() {
        LoginActivity login = loginScreen();
        type(login.findViewById(R.id.user_name), "书友小白");
        type(login.findViewById(R.id.user_password), "wrong-one");
        click(login.findViewById(R.id.login_btn));
        until("the refusal", () -> "用户名或密码错误".equals(toast()));

        // An empty password gets the same refusal toast as a wrong one, and the reader still ends
        // up not logged in.
        type(login.findViewById(R.id.user_password), "");
        // Clearing the recorded toasts keeps the earlier identical refusal from satisfying the
        // second wait.
        ShadowToast.reset();
        click(login.findViewById(R.id.login_btn));
        until("the refusal", () -> "用户名或密码错误".equals(toast()));
        assertFalse(AccountInfoManager.getInstance().checkUserIsLogin());
        // After a refusal the login screen stays open.
        assertFalse(login.isFinishing());
    }

    /** QQ and Weibo are not on the device (their stand-ins say so); WeChat's SDK finds no WeChat app. */
    @Test
    public void thirdPartyLoginReportsAppsMissing() {
        LoginActivity login = loginScreen();
        click(login.findViewById(R.id.wechat_login));
        // The WeChat check answers at once, so it is asserted without waiting; Weibo and QQ answer
        // later and are polled.
        assertEquals("请先安装微信", toast());
        click(login.findViewById(R.id.sina_login));
        until("the Weibo answer", () -> "微博登录失败".equals(toast()));
        click(login.findViewById(R.id.qq_login));
        until("the QQ answer", () -> "-1".equals(toast()));
        assertFalse(AccountInfoManager.getInstance().checkUserIsLogin());
    }

    @Test
    public void signUpWithSmsCode() {
        LoginActivity login = loginScreen();
        // The right-hand title button on the login screen leads to sign-up.
        click(login.findViewById(R.id.tvRight));
        SignupActivity signup = open(SignupActivity.class);
        String phone = newPhone();
        // Taking the phone's digits from index 6 onward makes the user name as unique as the fresh
        // phone number.
        String name = "新书友" + phone.substring(6);
        type(signup.findViewById(R.id.userName), name);
        type(signup.findViewById(R.id.phoneInputLayout), phone);
        tap(signup.findViewById(R.id.getVefyCode));
        // The send-code request must succeed before a code can be fetched for the phone.
        until("the code", () -> "验证码已发送，请注意查收".equals(toast()));

        // a wrong code is refused by the server
        type(signup.findViewById(R.id.vefyCode), "000000");
        type(signup.findViewById(R.id.passwordInputLayout), "read1234");
        type(signup.findViewById(R.id.repeatPasswordInputLayout), "read1234");
        tap(signup.findViewById(R.id.signupBtn));
        until("the refusal", () -> "验证码错误".equals(toast()));

        // Only the code changes on the retry; the passwords typed before the refusal are kept and
        // resubmitted.
        type(signup.findViewById(R.id.vefyCode), smsCode(phone));
        tap(signup.findViewById(R.id.signupBtn));
        until("home", signup::isFinishing);
        nextStartedOf(MainActivity.class);
        assertTrue(AccountInfoManager.getInstance().checkUserIsLogin());
        // After sign-up, the server accepts both the name and the phone as login identifiers with
        // the new password.
        assertTrue(serverLogin(name, "read1234"));
        assertTrue(serverLogin(phone, "read1234"));
        assertNull(PreferenceUtils.getPrefString(host(), "PASSWORD", null));
    }

    @Test
    public void signUpChecksItsFields() {
        // Opened directly rather than through the login screen, because only local field checks
        // are exercised here.
        SignupActivity.startActivity(host());
        SignupActivity signup = open(SignupActivity.class);
        // The checks run in a fixed order: name, phone format, matching passwords, then a password
        // that is not all digits. Each step fixes one field to reach the next check.
        tap(signup.findViewById(R.id.signupBtn));
        assertEquals("请输入用户名", toast());
        type(signup.findViewById(R.id.userName), "某人");
        type(signup.findViewById(R.id.phoneInputLayout), "1380000");
        tap(signup.findViewById(R.id.signupBtn));
        // A seven-digit phone such as "1380000" fails the phone check.
        assertEquals(signup.getString(R.string.error_phone_number_tips), toast());
        type(signup.findViewById(R.id.phoneInputLayout), newPhone());
        // This code is never checked by the server, since every toast here is asserted immediately
        // without waiting, so each refusal comes from the screen itself.
        type(signup.findViewById(R.id.vefyCode), "123456");
        type(signup.findViewById(R.id.passwordInputLayout), "read1234");
        type(signup.findViewById(R.id.repeatPasswordInputLayout), "read12345");
        tap(signup.findViewById(R.id.signupBtn));
        assertEquals(signup.getString(R.string.input_password_not_same), toast());
        type(signup.findViewById(R.id.passwordInputLayout), "12345678");
        type(signup.findViewById(R.id.repeatPasswordInputLayout), "12345678");
        tap(signup.findViewById(R.id.signupBtn));
        // "12345678" matches its repeat but is refused for being all digits.
        assertEquals(signup.getString(R.string.input_password_not_word_error_tips), toast());
    }

    @Test
    public void forgotPasswordResetBySms() {
        String[] user = newUser();
        LoginActivity login = loginScreen();
        click(login.findViewById(R.id.forget));
        ModifyPasswordActivity reset = open(ModifyPasswordActivity.class);
        type(reset.findViewById(R.id.phoneInputLayout), user[1]);
        tap(reset.findViewById(R.id.getVefyCode));
        type(reset.findViewById(R.id.vefyCode), smsCode(user[1]));
        type(reset.findViewById(R.id.passwordInputLayout), "fresh789");
        tap(reset.findViewById(R.id.signupBtn));
        // A successful reset finishes the screen and leaves the reader logged in.
        until("the reset", reset::isFinishing);
        assertEquals(reset.getString(R.string.modify_passoword_success), toast());
        assertTrue(AccountInfoManager.getInstance().checkUserIsLogin());
        assertTrue(serverLogin(user[0], "fresh789"));
        // The old password, user[2], no longer works after the reset.
        assertFalse(serverLogin(user[0], user[2]));

        // an unknown phone gets no code
        ModifyPasswordActivity.startActivity(host(), LoginActivity.FORGET_PASS);
        ModifyPasswordActivity again = open(ModifyPasswordActivity.class);
        type(again.findViewById(R.id.phoneInputLayout), newPhone());
        tap(again.findViewById(R.id.getVefyCode));
        // A phone the server has no account for is refused when asking for a code.
        until("the refusal", () -> again.getString(R.string.get_pvc_error).equals(toast()));
    }

    /** A new reader has no tags: the login goes by the tag picker and still loads the profile. */
    @Test
    public void changePasswordFromProfile() {
        String[] user = newUser();
        logIn(user[0], user[2]);
        MyUserInfoActivity.startActivity(host());
        MyUserInfoActivity profile = open(MyUserInfoActivity.class);
        click(profile.findViewById(R.id.password_layout));
        UpdatePasswordActivity change = open(UpdatePasswordActivity.class);
        // A wrong old password is refused while the new-password fields stay filled, so the retry
        // changes only the old password.
        type(change.findViewById(R.id.oldPass), "not-mine1");
        type(change.findViewById(R.id.newPass1), "newpass42");
        type(change.findViewById(R.id.newPass2), "newpass42");
        click(change.findViewById(R.id.signupBtn));
        until("the refusal", () -> "原密码错误".equals(toast()));

        type(change.findViewById(R.id.oldPass), user[2]);
        click(change.findViewById(R.id.signupBtn));
        until("the change", change::isFinishing);
        assertEquals(change.getString(R.string.modify_passoword_success), toast());
        assertTrue(serverLogin(user[0], "newpass42"));
        assertFalse(serverLogin(user[0], user[2]));
        // Changing the password keeps the current session logged in.
        assertTrue(AccountInfoManager.getInstance().checkUserIsLogin());
    }

    @Test
    public void bindPhoneFromSettings() {
        String[] user = newUser();
        logIn(user[0], user[2]);
        SettingActivity.startActivity(host());
        SettingActivity settings = open(SettingActivity.class);
        click(settings.findViewById(R.id.bind_phone_item));
        BindPhoneActivity bind = open(BindPhoneActivity.class);
        String phone = newPhone();
        // The source-account field takes the account's user name, user[0].
        type(bind.findViewById(R.id.sourceAccoutInputLayout), user[0]);
        type(bind.findViewById(R.id.phoneInputLayout), phone);
        tap(bind.findViewById(R.id.getVefyCode));
        until("the code", () -> "验证码已发送".equals(toast()));
        type(bind.findViewById(R.id.vefyCode), smsCode(phone));
        type(bind.findViewById(R.id.passwordInputLayout), "wrongpass1");
        tap(bind.findViewById(R.id.signupBtn));
        // The bind is refused for a wrong password even though the SMS code is valid.
        until("the refusal", () -> "密码错误".equals(toast()));

        // The same SMS code is resubmitted, so the test relies on the code staying valid after a
        // refused attempt.
        type(bind.findViewById(R.id.passwordInputLayout), user[2]);
        tap(bind.findViewById(R.id.signupBtn));
        until("the binding", bind::isFinishing);
        // Once bound, the phone logs in with the account's existing password.
        assertTrue(serverLogin(phone, user[2]));
    }

    @Test
    public void logOutFromSettings() {
        String session = logInSeedUser();
        SettingActivity.startActivity(host());
        SettingActivity settings = open(SettingActivity.class);
        click(settings.findViewById(R.id.logout));
        // Logout finishes the settings screen at once, so no wait is needed.
        assertTrue(settings.isFinishing());
        assertFalse(AccountInfoManager.getInstance().checkUserIsLogin());
        assertEquals(null, AccountInfoManager.getInstance().getAccountInfo());
        // After logout the session id reads as an empty string, while the account info reads as
        // null.
        assertEquals("", AccountInfoManager.getInstance().getCurrentAccountSessionId());
    }
}
