/*
 * Shows toasts through one Toast kept in sToast. It is created on first use from the application
 * context, and later calls give it new text and duration, so a new message replaces the one on
 * screen. Every overload funnels into the five-argument method.
 */
package com.pellebex.pellebex.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.pellebex.pellebex.app.PelleBexApplication;

public class ToastHelper {
	
	private static final int DEFAULT_GRAVITY = -1;
	
	private static Toast sToast;
	
	public static void showToast(int resId){
		showToast(resId, Toast.LENGTH_SHORT);
	}
	
	public static void showToast(CharSequence content){
		showToast(content, Toast.LENGTH_SHORT);
	}
	
	public static void showToast(int resId, int duration){
		String content = PelleBexApplication.getInstance().getString(resId);
		showToast(content, duration);
	}
	
	public static void showToast(CharSequence content, int duration){
		showToast(content, duration, DEFAULT_GRAVITY, 0, 0);
	}
	
	public static void showToast(CharSequence content, int duration, int gravity, int x, int y){
		if(TextUtils.isEmpty(content)){
			return;
		}
		
		if(null == sToast){
			sToast = Toast.makeText(PelleBexApplication.getInstance(), content, duration);
		}else{
			sToast.setText(content);
			sToast.setDuration(duration);
		}
		
		// The -1 sentinel leaves gravity alone, so a gravity set once stays on the shared toast
		// for later calls.
		if(DEFAULT_GRAVITY != gravity){
			sToast.setGravity(gravity, x, y);
		}

		sToast.show();
	}
}
