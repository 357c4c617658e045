/*
 * Carries the login result bound from "data". In parase, it saves the response's Set-Cookie header
 * to preferences under the key "Set-Cookie".
 */
package com.pellebex.pellebex.model.net.msg;

import android.text.TextUtils;
import android.utils.UiPreference;
import android.volley.msg.Msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.user.bean.LoginResult;

public class UserLoginMsg extends Msg {

	@Expose
	@SerializedName(value = "data")
	private LoginResult result;

	public LoginResult getResult() {
		return result;
	}

	public void setResult(LoginResult result) {
		this.result = result;
	}

	@Override
	public void parase() {
		super.parase();
		String cookie = getHeaders().get("Set-Cookie");
		// A missing or empty header leaves any previously stored cookie in place.
		if(TextUtils.isEmpty(cookie)){
			return;
		}
		UiPreference.putString("Set-Cookie", cookie);
	}
}
