/*
 * Binds the response's "data" object to a UserInfo bean with the shared Gson, after the inherited
 * parsing.
 */
package com.pellebex.pellebex.model.net.msg;

import android.utils.Log;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.user.bean.UserInfo;

public class UserInfoMag extends Msg {
	private static final String TAG = "UserInfoMag";
	@Expose
	@SerializedName(value = "data")
	private JsonObject jsonElement;
	private UserInfo userInfo;

	public UserInfo getUserInfo() {
		return userInfo;
	}

	@Override
	public void parase() {
		super.parase();
		// Without a "data" object, userInfo keeps its earlier value, which is null by default.
		if (jsonElement != null) {
			Gson gson = GsonHttpConnection.getInstance().getGson();
			try {
				userInfo = gson.fromJson(jsonElement, UserInfo.class);
			} catch (JsonSyntaxException e) {
				Log.error(TAG, "JsonSyntaxException : ", e);
			}
		}
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
}
