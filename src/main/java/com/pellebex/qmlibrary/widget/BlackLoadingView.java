/*
 * An image view whose drawable is a MaterialProgressDrawable tinted with the library's pink theme
 * colour. The spinner animates only while the view is visible. Both setVisibility and
 * onVisibilityChanged start it on VISIBLE and stop it otherwise.
 */
package com.pellebex.qmlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.pellebex.qmlibrary.R;

/**
 * material-style loading
 *
 */
public class BlackLoadingView extends AppCompatImageView {
    private MaterialProgressDrawable mProgress;

    public BlackLoadingView(Context context) {
        this(context, null);
    }

    public BlackLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlackLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Reached through the three-argument constructor, to which the other two chain, so mProgress
     * is set on every construction path.
     */
    private void init() {
        Context context = getContext();
        mProgress = new MaterialProgressDrawable(getContext(), this);
        mProgress.setColorSchemeColors(ContextCompat.getColor(context, R.color.QMLibColorThemePink));
        // 255 is full opacity.
        mProgress.setAlpha(255);
        setImageDrawable(mProgress);
    }


    public void start() {
        if (mProgress == null) return;
        mProgress.start();
    }

    public void stop() {
        mProgress.stop();
    }

    /**
     * INVISIBLE and GONE both stop the animation; only VISIBLE starts it.
     */
    @Override
    public void setVisibility(int v) {
        super.setVisibility(v);
        if (v == VISIBLE) start();
        else stop();
    }


    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Reacts only to this view's own visibility changes. When an ancestor is hidden,
        // changedView is that ancestor, so the spinner keeps running.
        if (changedView == this) {
            if (visibility == VISIBLE) start();
            else stop();
        }
    }
}
