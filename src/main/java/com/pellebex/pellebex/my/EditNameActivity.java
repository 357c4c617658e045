/*
 * Edits the user's nickname. init fills the text field with the current nickname and binds the
 * header's tip button to submit. submit sends the trimmed text through DataProvider.editName. On
 * success the cached UserInfo takes the new name and is saved before the screen closes. On failure
 * the message is shown and the screen stays open.
 */
package com.pellebex.pellebex.my;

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
import com.pellebex.pellebex.my.bean.UserInfo;
import com.pellebex.pellebex.network.DataProvider;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.widget.BaseActivity;

/**
 * 昵称
 */
public class EditNameActivity extends BaseActivity {

	public static void startActivity(Context context){
		if(context == null) return;
		Intent intent = new Intent(context, EditNameActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_name);
		init();
	}

	private void init(){
		final EditText editText = (EditText) findViewById(R.id.edit);
		HeadView head = (HeadView) findViewById(R.id.head);
		String name = AccountInfoManager.getInstance().getCurrentAccountNickName();
		if(TextUtils.isEmpty(name)){
			editText.setText("");
		}else{
			// append, rather than setText, leaves the cursor after the existing name.
			editText.append(name);
		}
		head.setTipOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leading and trailing spaces are dropped before sending, so an entry of only
				// spaces is sent as an empty name.
				submit(editText.getText().toString().trim());
			}
		});
	}

	private void submit(final CharSequence name) {
		showLoadingDialog();
		DataProvider.editName(this,name.toString(), new GsonHttpConnection.OnResultListener<Msg>() {
			@Override
			public void onSuccess(Msg msg) {
				dismissLoadingsDialog();
				showToast(R.string.edit_name_success);
				UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
				if(userInfo != null){
					// Stores the same trimmed value that was sent, so the local and server copies
					// match.
					userInfo.setName(name.toString());
					AccountInfoManager.getInstance().saveAccountInfo(userInfo);
				}
				// Finishes whether or not a cached UserInfo existed.
				finish();
			}

			@Override
			public void onFail(int errorCode, String msg) {
				dismissLoadingsDialog();
				showToast(msg);
			}
		});
	}
}
