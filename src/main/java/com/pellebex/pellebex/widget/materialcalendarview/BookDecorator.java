/*
 * Marks calendar days found in a list of CloudBookDateDto entries with 18 sp text and a small dot.
 * setDate fills the list, and shouldDecorate compares each day against it as a year, two-digit
 * month and two-digit day string.
 */
package com.pellebex.pellebex.widget.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.text.style.AbsoluteSizeSpan;

import com.cybetix.bubblelib.utils.UiUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.pellebex.pellebex.model.dto.CloudBookDateDto;

import java.util.ArrayList;
import java.util.List;

public class BookDecorator implements DayViewDecorator {

    private List<CloudBookDateDto> mDates = new ArrayList<>();

    private Context mContext;

    private static final int mColor = Color.parseColor("#Fb7EA4");

    public BookDecorator(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        String time;
        for (CloudBookDateDto dateDto : mDates) {
            // Months and days under 10 get a leading zero, so month 3, day 7 end in 0307; the
            // string is rebuilt on each pass, and an empty list returns false.
            time = "" + day.getYear() + (day.getMonth() < 10 ? "0" + day.getMonth() : day.getMonth()) + (day.getDay() < 10 ? "0" + day.getDay() : day.getDay());
            if (time.equals(dateDto.getDate())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new AbsoluteSizeSpan(UiUtils.sp2px(18, mContext.getResources().getDisplayMetrics().density)));
        view.addSpan(new DotSpan(5, mColor));
    }

    public void setDate(List<CloudBookDateDto> items) {
        // Appends to the existing entries; entries from earlier calls are kept.
        mDates.addAll(items);
    }
}
