package com.pellebex.qmlibrary.widget;

import android.content.Context;
import android.view.View;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * 下拉刷新样式的转圈进度 drawable，绘制在给定的 View 上
 */
public class MaterialProgressDrawable extends CircularProgressDrawable {

    private final View mParent;

    public MaterialProgressDrawable(Context context, View parent) {
        super(context);
        mParent = parent;
        setStyle(CircularProgressDrawable.DEFAULT);
    }

    /**
     * Redraws through the host view too, for hosts that do not take the drawable as callback.
     */
    @Override
    public void invalidateSelf() {
        super.invalidateSelf();
        // The host may be null. Then only the drawable's own callback causes a redraw.
        if (mParent != null) {
            mParent.invalidate();
        }
    }
}
