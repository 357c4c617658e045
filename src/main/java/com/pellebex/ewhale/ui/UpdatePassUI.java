/*
 * Change-password screen. Its three input fields and submit button are wired by
 * UpdatePassUI_ViewBinding. The submit handler checks the old password, the new password and the
 * confirmation for emptiness, in that order, and then checks that the two new values match,
 * stopping at the first failure. It then calls DataProvider.editPass under a cancel dialog. Only a
 * reply that carries a result is treated as success: that result is saved as the login state, the
 * user info is refreshed, and the screen closes.
 */
package com.pellebex.ewhale.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.volley.GsonHttpConnection;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.UserLoginMsg;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.SignupInputText;

public class UpdatePassUI extends BaseUI {
    @BindView(R.id.oldPass)
    SignupInputText oldPass;
    @BindView(R.id.newPass1)
    SignupInputText newPass1;
    @BindView(R.id.newPass2)
    SignupInputText newPass2;


    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_update_pass;
    }

    @OnClick(R.id.signupBtn)
    public void onViewClicked() {
        String old = oldPass.getText().toString();
        String news1 = newPass1.getText().toString();
        // Passwords are not trimmed, so spaces count as characters.
        String news2 = newPass2.getText().toString();
        if (TextUtils.isEmpty(old)) {
            showToast("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(news1)) {
            showToast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(news2)) {
            showToast("请输入确认密码");
            return;
        }
        if (!news1.equals(news2)) {
            showToast("新密码与确认密码不一致");
            return;
        }

        showCancelDialog();
        // news2 is sent as the new password; the equality check above makes it identical to news1.
        DataProvider.editPass(this, old, news2, new GsonHttpConnection.OnResultListener<UserLoginMsg>() {
            @Override
            public void onSuccess(UserLoginMsg userLoginMsg) {
                closeCancelDialog();
                // With no result the screen stays open, and the server message is shown if there
                // is one.
                if (userLoginMsg == null || userLoginMsg.getResult() == null) {
                    if (userLoginMsg != null) {
                        showToast(userLoginMsg.getMessage());
                    }
                    return;
                }
                // The saved login result replaces the current session data before the user info
                // refresh runs.
                AccountInfoManager.getInstance().saveLoginResult(userLoginMsg.getResult());
                AccountInfoManager.getInstance().updateUserInfo(mActivity);
                showToast(userLoginMsg.getMessage());
                finish();
            }

            @Override
            public void onFail(int statusCode, String msg) {
                closeCancelDialog();
                showToast(msg);
            }
        });
    }
}
