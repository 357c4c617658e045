/*
 * Edits the user's display name. The field starts with the current nickname, and the header's tip
 * action sends the trimmed text through DataProvider.editName. On success the cached account
 * record takes the new name, if one exists, and the screen closes. On failure the server's message
 * is shown and the screen stays open.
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

public class EditNameActivity extends BaseActivity {
    public static void startActivity(Context context) {
        // A null context starts nothing; no extras are passed.
        if (context != null) {
            Intent intent = new Intent(context, EditNameActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        final EditText editText = findViewById(R.id.edit);
        HeadView headView = findViewById(R.id.head);

        String nickName = AccountInfoManager.getInstance().getCurrentAccountNickName();
        // A null or empty nickname leaves the field empty.
        if (TextUtils.isEmpty(nickName)) {
            editText.setText("");
        } else {
            editText.append(nickName);
        }

        headView.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leading and trailing spaces are trimmed before sending; an empty result is still
                // submitted, since nothing here checks it.
                submit(editText.getText().toString().trim());
            }
        });
    }

    private void submit(final CharSequence text) {
        showLoadingDialog();
        DataProvider.editName(this, text.toString(), new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg msg) {
                dismissLoadingsDialog();
                showToast(R.string.edit_name_success);
                UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
                if (userInfo != null) {
                    // Saves exactly the text that was sent, so the local record matches what the
                    // server accepted.
                    userInfo.setName(text.toString());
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
        return R.layout.activity_edit_name;
    }

    @Override
    public void initListener() {

    }
}
