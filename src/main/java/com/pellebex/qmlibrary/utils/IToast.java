/*
 * Defines a toast-like popup: setters return IToast so configuration can be chained before show(),
 * and makeTextShow takes text and duration together.
 */
package com.pellebex.qmlibrary.utils;

import android.view.View;

public interface IToast {
    void show();

    /**
     * 1、Toast.LENGTH_SHORT
     * 2、Toast.LENGTH_LONG
     *
     */
    IToast setDuration(long duration);
    void cancel();

    IToast setView(View view);

    IToast setText(String text);

    IToast setMargin(float horizontalMargin, float verticalMargin);

    IToast setGravity(int gravity, int xOffset, int yOffset);

    void makeTextShow(String text, long duration);
}
