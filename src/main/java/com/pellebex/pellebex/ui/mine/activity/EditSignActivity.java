/*
 * Edits the user's signature text. The field starts with the stored signature, and the header's
 * tip action sends the trimmed text through DataProvider.editSign. On success the cached account
 * record takes the new signature, if one exists, and the screen closes. On failure the server's
 * message is shown and the screen stays open.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.EditText;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.user.bean.UserInfo;

public class EditSignActivity extends BaseActivity {
    public static void startActivity(Context context) {
        // A null context starts nothing; no extras are passed.
        if (context != null) {
            Intent intent = new Intent(context, EditSignActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        final EditText editText = findViewById(R.id.edit);
        HeadView headView = findViewById(R.id.head);

        String sign = AccountInfoManager.getInstance().getAccountInfo().getSign();
        // A null or empty stored signature leaves the field empty.
        if (TextUtils.isEmpty(sign)) {
            editText.setText("");
        } else {
            editText.append(sign);
        }

        headView.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leading and trailing spaces are trimmed; an empty signature is still sent, since
                // nothing here checks it.
                submit(editText.getText().toString().trim());
            }
        });
    }

    private void submit(final CharSequence text) {
        showLoadingDialog();
        DataProvider.editSign(this, text.toString(), new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg msg) {
                dismissLoadingsDialog();
                showToast(R.string.edit_sign_success);
                UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
                if (userInfo != null) {
                    // Stores the same trimmed text that was sent, keeping the local record in step
                    // with the request.
                    userInfo.setSign(text.toString());
                    AccountInfoManager.getInstance().saveAccountInfo(userInfo);
                }
                // Closes whether or not a local account record existed.
                finish();
            }

            @Override
            public void onFail(int i, String s) {
                // The field keeps the typed text, so the user can try again.
                dismissLoadingsDialog();
                showToast(s);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_sign;
    }

    @Override
    public void initListener() {

    }
}
