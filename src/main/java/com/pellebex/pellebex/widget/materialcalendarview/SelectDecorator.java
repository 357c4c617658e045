/*
 * Highlights one calendar day, which is the current day until setDate changes it, with 18 sp text
 * and a BackgroundSpan circle.
 */
package com.pellebex.pellebex.widget.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.text.style.AbsoluteSizeSpan;

import com.cybetix.bubblelib.utils.UiUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import org.threeten.bp.LocalDate;

public class SelectDecorator implements DayViewDecorator {

    private Context mContext;

    private static final int mBackgroundColor = Color.parseColor("#Fb7EA4");

    /**
     * Set to the current day when the decorator is constructed.
     */
    private CalendarDay today = CalendarDay.today();

    public SelectDecorator(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Matches only the stored selected day.
        return day.equals(today);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new AbsoluteSizeSpan(UiUtils.sp2px(18, mContext.getResources().getDisplayMetrics().density)));
        // The radius is 36 dp converted to pixels.
        view.addSpan(new BackgroundSpan(UiUtils.dip2px(36), mBackgroundColor));
    }

    /**
     * shouldDecorate reads today when the calendar evaluates its decorators, so a new date takes
     * effect on the next evaluation.
     */
    public void setDate(LocalDate date) {
        // Only replaces today.
        // The served material-calendarview (1.4.3) takes a 0-based month.
        today = CalendarDay.from(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
    }
}
