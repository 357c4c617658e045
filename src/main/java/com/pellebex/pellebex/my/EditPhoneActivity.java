/*
 * Edits the account's phone number. The field is filled from the cached UserInfo, and the header's
 * tip button sends the trimmed text through DataProvider.editPhone. On success the number is
 * written back into the cached UserInfo, which is saved, and the screen closes. On failure the
 * server message is shown and the entered text stays.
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
 * 手机号
 */
public class EditPhoneActivity extends BaseActivity {

	public static void startActivity(Context context){
		if(context == null) return;
		Intent intent = new Intent(context, EditPhoneActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_phone);
		init();
	}

	private void init(){
		final EditText editText = (EditText) findViewById(R.id.edit);
		HeadView head = (HeadView) findViewById(R.id.head);
		String name = AccountInfoManager.getInstance().getAccountInfo().getPhoneNumber();
		// A null or empty stored number leaves the field blank.
		if(TextUtils.isEmpty(name)){
			editText.setText("");
		}else{
			// append places the cursor after the existing number.
			editText.append(name);
		}
		head.setTipOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only surrounding whitespace is trimmed; no format check is made here before
				// sending.
				submit(editText.getText().toString().trim());
			}
		});
	}

	private void submit(final CharSequence name){
		showLoadingDialog();

		DataProvider.editPhone(this,name.toString(), new GsonHttpConnection.OnResultListener<Msg>() {
			@Override
			public void onSuccess(Msg msg) {
				dismissLoadingsDialog();
				showToast(R.string.edit_phone_success);
				UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
				if(userInfo != null){
					// The cached copy gets the same trimmed value that was sent.
					userInfo.setPhoneNumber(name.toString());
					AccountInfoManager.getInstance().saveAccountInfo(userInfo);
				}
				// The screen closes on success whether or not a cached UserInfo existed.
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
