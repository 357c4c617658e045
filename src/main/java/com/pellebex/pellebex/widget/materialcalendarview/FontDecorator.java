/*
 * Applies an 18 sp text size to every calendar day, converting sp to pixels with the screen
 * density from the Context given at construction.
 */
package com.pellebex.pellebex.widget.materialcalendarview;

import android.content.Context;
import android.text.style.AbsoluteSizeSpan;

import com.cybetix.bubblelib.utils.UiUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class FontDecorator implements DayViewDecorator {

    private Context mContext;

    public FontDecorator(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Always true, so the size span reaches every day.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new AbsoluteSizeSpan(UiUtils.sp2px(18, mContext.getResources().getDisplayMetrics().density)));
    }
}
