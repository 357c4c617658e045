/*
 * Compose screen for sending a titled message to the user named in the "username" extra, which
 * startActivity puts there. Tapping the header's tip action runs send. send checks the trimmed
 * title first and then the body, and stops at the first empty one. It then calls
 * DataProvider.createMessage under a loading dialog. Any non-null reply toasts its message and
 * posts an EventChatMsg of type SEND on the default EventBus. The screen closes only when
 * httpCheck passes.
 */
package com.pellebex.ewhale.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.widget.EditText;

import com.pellebex.ewhale.event.EventChatMsg;
import com.pellebex.ewhale.reader.bean.ReaderBaseBean;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.net.DataProvider;

import org.greenrobot.eventbus.EventBus;

public class SendMsgUI extends BaseUI {
    private EditText mMsg;
    private String userName;
    private EditText etTitle;

    @Override
    public void init(Bundle savedInstanceState) {
        userName = getIntent().getStringExtra("username");
        HeadView view = (HeadView) findViewById(R.id.head);
        view.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        // The recipient's name is used as the header title.
        view.setTitle(userName);
        etTitle = (EditText) findViewById(R.id.etTitle);
        mMsg = (EditText) findViewById(R.id.msg);
    }

    public static void startActivity(Context context, String userName) {
        // A null context makes the call a no-op.
        if (context != null) {
            Intent intent = new Intent(context, SendMsgUI.class);
            intent.putExtra("username", userName);
            context.startActivity(intent);
        }
    }

    private void send() {
        // Both fields are trimmed, so input made only of whitespace counts as empty.
        String title = etTitle.getText().toString().trim();
        String msg = mMsg.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
            return;
        }

        if (TextUtils.isEmpty(msg)) {
            showToast(R.string.msg_can_not_null_tip);
            return;
        }
        showLoadingDialog();
        // A missing username is sent as an empty string, not null.
        DataProvider.createMessage(this, userName == null ? "" : userName, title, msg, new GsonHttpConnection.OnResultListener<ReaderBaseBean>() {
            @Override
            public void onSuccess(ReaderBaseBean msg) {
                dismissLoadingsDialog();
                if (msg != null) {
                    showToast(msg.getMessage());
                    // The event is posted before httpCheck, so listeners hear about a send attempt
                    // that the server rejected as well.
                    EventBus.getDefault().post(new EventChatMsg(EventChatMsg.Type.SEND));
                    if (msg.httpCheck()) {
                        finish();
                    }
                } else {
                    // A null body from a successful transport is treated as a failed send.
                    showToast("发送失败");
                }
            }

            @Override
            public void onFail(int statusCode, String msg) {
                dismissLoadingsDialog();
                showToast(msg);
            }
        });

    }


    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
