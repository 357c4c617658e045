/*
 * Lets the user pick a birthday on a calendar and save it to the server. init builds a picker
 * spanning from a day in 1960 up to today and wires the header's tip action to submit. submit
 * sends the year, month and day through DataProvider.editBirthday. On success it stores the date
 * as yyyy-MM-dd in the local account record, when one exists, and closes; on failure it shows the
 * server's message as a toast.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.user.bean.UserInfo;
import com.squareup.timessquare.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EditBirthdayActivity extends BaseActivity {
    public static void startActivity(Context context) {
        // A null context starts nothing; no extras are passed.
        if (context != null) {
            Intent intent = new Intent(context, EditBirthdayActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Date today = new Date();
        Calendar lastYear = Calendar.getInstance();
        lastYear.setTime(today);
        // Subtracts the years between now and 1960, keeping month, day and time. With the current
        // year Y it subtracts Y - 1960, so the year becomes 1960. This is the picker's first
        // selectable day.
        lastYear.add(Calendar.YEAR, -(lastYear.get(Calendar.YEAR) - 1960));

        final CalendarPickerView calendar = findViewById(R.id.calendar_view);
        // Today is the last selectable day and the initial selection, so a date is always selected
        // when submitting; the picker's upper bound is exclusive, so it is the day after today.
        // The picker's last day ends at 23:59:00, so today is selected from its start.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        calendar.init(lastYear.getTime(), tomorrow.getTime())
                .withSelectedDate(todayStart.getTime());
        HeadView headView = findViewById(R.id.head);
        headView.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(calendar);
            }
        });
    }

    private void submit(final CalendarPickerView calendarView) {
        showLoadingDialog();
        // The picker opens with today selected, so a date is present here. date is final so
        // onSuccess formats the same value that was sent.
        final Date date = calendarView.getSelectedDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH counts from zero, so one is added: a January birthday is sent as month 1.
        DataProvider.editBirthday(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), new GsonHttpConnection.OnResultListener<Msg>() {
                    @Override
                    public void onSuccess(Msg msg) {
                        dismissLoadingsDialog();
                        showToast(R.string.edit_birthday_success);
                        UserInfo userInfo = AccountInfoManager.getInstance().getAccountInfo();
                        if (userInfo != null) {
                            // The stored text is a four-digit year, a two-digit month and a
                            // two-digit day joined by hyphens, built from the same date that was
                            // submitted.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            userInfo.setDate(sdf.format(date));
                            AccountInfoManager.getInstance().saveAccountInfo(userInfo);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int i, String s) {
                        // The screen stays open with the chosen date, so the user can try again.
                        dismissLoadingsDialog();
                        showToast(s);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_birthday;
    }

    @Override
    public void initListener() {

    }
}
