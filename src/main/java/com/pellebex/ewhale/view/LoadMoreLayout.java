/*
 * A list footer that inflates its own layout, shows a spinning loading image while more items
 * load, and hides itself when done. loadFinish undoes showLoading by stopping the animation and
 * hiding the view. The canLoadMore flag is only stored here, for callers to check before asking
 * for more.
 */
package com.pellebex.ewhale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellebex.pellebex.R;

public class LoadMoreLayout extends FrameLayout {

    private boolean canLoadMore;

    private ImageView ivLoading;
    /**
     * Loaded once in the constructor and reused on every showLoading call.
     */
    private final Animation mAnimation;

    public LoadMoreLayout(@NonNull Context context) {
        this(context, null);
    }

    public LoadMoreLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.refresh_layout_footer, this);
        ivLoading = findViewById(R.id.loading);
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.foot_loading_anim);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        ivLoading.setAnimation(mAnimation);
        mAnimation.start();
    }

    public void loadFinish() {
        // Clearing before hiding stops the animation so it does not keep running on a view that is
        // gone.
        ivLoading.clearAnimation();
        setVisibility(GONE);
    }
}
