/*
 * Changes the account password from a form holding the old password and the new one entered twice.
 * The click handler checks the fields in order and stops at the first problem with a toast. It
 * then sends the request through DataProvider behind a cancel dialog. A result carrying login data
 * is saved to AccountInfoManager, the user info is refreshed and the screen closes; otherwise the
 * screen stays open.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.volley.GsonHttpConnection;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.UserLoginMsg;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.account.SignupInputText;

public class UpdatePasswordActivity extends BaseUI {
    @BindView(R.id.oldPass)
    SignupInputText oldPass;
    @BindView(R.id.newPass1)
    SignupInputText newPass1;
    @BindView(R.id.newPass2)
    SignupInputText newPass2;

    /**
     * Plain launch with no extras; all input comes from the form.
     */
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, UpdatePasswordActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_update_pass;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    /**
     * Checks run in order: old empty, new empty, confirmation empty, then mismatch. An empty old
     * field is therefore reported even when the new entries also differ.
     */
    @OnClick(R.id.signupBtn)
    public void onViewClicked() {
        String oldPass = this.oldPass.getText().toString();
        String newPass1 = this.newPass1.getText().toString();
        String newPass2 = this.newPass2.getText().toString();
        if (TextUtils.isEmpty(oldPass)) {
            showToast("请输入旧密码");
            return;
        } else if (TextUtils.isEmpty(newPass1)) {
            showToast("请输入新密码");
            return;
        } else if (TextUtils.isEmpty(newPass2)) {
            showToast("请输入确认密码");
            return;
        } else if (!newPass1.equals(newPass2)) {
            showToast("新密码与确认密码不一致");
            return;
        }
        showCancelDialog();
        // The confirmation value is sent, which equals newPass1 once the mismatch check has
        // passed.
        DataProvider.editPass(this, oldPass, newPass2,
                new GsonHttpConnection.OnResultListener<UserLoginMsg>() {
                    @Override
                    public void onSuccess(UserLoginMsg result) {
                        closeCancelDialog();
                        // A null response, or one without login data, keeps the screen open. Its
                        // message is shown only when the response itself is non-null.
                        if (result == null || result.getResult() == null) {
                            if (result != null) {
                                showToast(result.getMessage());
                            }
                            return;
                        }
                        // The returned login result is stored first; only then is the user-info
                        // refresh requested and the screen finished.
                        AccountInfoManager.getInstance().saveLoginResult(result.getResult());
                        AccountInfoManager.getInstance().updateUserInfo(mActivity);
                        showToast(result.getMessage());
                        finish();

                    }

                    @Override
                    public void onFail(int errorCode, String error) {
                        closeCancelDialog();
                        showToast(error);
                    }
                }
        );

    }
}
