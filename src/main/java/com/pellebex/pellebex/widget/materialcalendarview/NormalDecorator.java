/*
 * Calendar decorator that matches either weekdays or weekend days, chosen by the constructor flag,
 * and styles each matched day. Every matched day gets an 18sp text size, and weekdays also get a
 * small dot in a fixed blue.
 */
package com.pellebex.pellebex.widget.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.text.style.AbsoluteSizeSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.pellebex.pellebex.utils.Dp2PxUtil;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;

public class NormalDecorator implements DayViewDecorator {

    private boolean mWorkDay;
    private Context mContext;

    public NormalDecorator(Context context,boolean workDay){
        mWorkDay = workDay;
        mContext = context;
    }
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // The served material-calendarview (1.4.3) keeps the day as year, 0-based month and day.
        final DayOfWeek week = LocalDate.of(day.getYear(), day.getMonth() + 1, day.getDay()).getDayOfWeek();
        // Example: with mWorkDay true a Wednesday returns true and a Sunday false; with mWorkDay
        // false the result flips.
        if (mWorkDay) {
            return week != DayOfWeek.SATURDAY && week != DayOfWeek.SUNDAY;
        }
        return week == DayOfWeek.SATURDAY || week == DayOfWeek.SUNDAY;
    }

    private static final int color = Color.parseColor("#5999FF");

    @Override
    public void decorate(DayViewFacade view) {
        // sp2px converts 18 scaled pixels to pixels using the screen density, because this
        // AbsoluteSizeSpan constructor takes its size in pixels.
        view.addSpan(new AbsoluteSizeSpan(Dp2PxUtil.sp2px(18, mContext.getResources().getDisplayMetrics().density)));
        if (mWorkDay){
            view.addSpan(new DotSpan(3,color));
        }
    }
}
