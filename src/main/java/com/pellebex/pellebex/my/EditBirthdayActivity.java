/*
 * Lets the user pick a birthday on a calendar and send it to the server. init limits the picker to
 * dates between 1960 and today and binds the header's tip button to submit. submit splits the
 * selected date into year, month and day for DataProvider.editBirthday. On success the date is
 * written as yyyy-MM-dd into the cached UserInfo, which is then saved.
 */
package com.pellebex.pellebex.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.my.bean.UserInfo;
import com.pellebex.pellebex.network.DataProvider;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.squareup.timessquare.CalendarPickerView;
import com.widget.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 编辑生日页面
 */
public class EditBirthdayActivity extends BaseActivity {

	public static void startActivity(Context context){
		if(context == null) return;
		Intent intent = new Intent(context, EditBirthdayActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_birthday);
		init();
	}

	private void init(){
		Date now = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(now);
		int year = cal.get(Calendar.YEAR);
		// Moves the date back by the number of years since 1960 and keeps the month, day and time;
		// in 2024 this subtracts 64 years and lands on the same day in 1960.
		cal.add(Calendar.YEAR, -(year - 1960));
		final CalendarPickerView calendar = (CalendarPickerView) findViewById(R.id.calendar_view);
		// Selectable range runs from that 1960 date up to now, with today preselected from its
		// start, as the picker's last day ends at 23:59:00.
		Calendar maxCal = Calendar.getInstance();
		maxCal.setTime(now);
		maxCal.add(Calendar.DAY_OF_MONTH, 1);
		Calendar todayStart = Calendar.getInstance();
		// Only the hour and minute are zeroed; seconds and milliseconds keep their current values.
		todayStart.set(Calendar.HOUR_OF_DAY, 0);
		todayStart.set(Calendar.MINUTE, 0);
		calendar.init(cal.getTime(), maxCal.getTime()).withSelectedDate(todayStart.getTime());

		HeadView head = (HeadView) findViewById(R.id.head);
		head.setTipOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit(calendar);
			}
		});
	}

	private void submit(CalendarPickerView calendar){
		showLoadingDialog();
		// The date is final so that the success callback can format the same value that was sent.
		final Date date = calendar.getSelectedDate();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so a March date gives 2 and is sent as 3.
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);


		DataProvider.editBirthday(this, year, month, day, new GsonHttpConnection.OnResultListener<Msg>() {
			@Override
			public void onSuccess(Msg msg) {
				dismissLoadingsDialog();
				showToast(R.string.edit_birthday_success);
				UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
				if(userInfo != null){
					SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
					// The cached profile stores the birthday as text, for example "1990-03-05".
					userInfo.setDate(fmt.format(date));
					AccountInfoManager.getInstance().saveAccountInfo(userInfo);
					// The screen closes only when a cached UserInfo was found; otherwise it stays
					// open after the success toast.
					finish();
				}
			}

			@Override
			public void onFail(int errorCode, String msg) {
				// A failure closes the loading dialog and shows the server's message, and the
				// picker stays open for another try.
				dismissLoadingsDialog();
				showToast(msg);
			}
		});
	}
}
