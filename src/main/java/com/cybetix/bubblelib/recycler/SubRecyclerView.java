/*
 * A list that shares horizontal swipes with its parent. On a press it records the start x and
 * keeps the parent from intercepting. On each move it lets the parent intercept only when the list
 * cannot scroll further in the swipe direction. Every event is then dispatched as usual.
 */
package com.cybetix.bubblelib.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SubRecyclerView extends RecyclerView {

    private static final String TAG = SubRecyclerView.class.getSimpleName();

    /**
     * X of the latest ACTION_DOWN; each move measures swipe direction from it.
     */
    private float mDownX;

    public SubRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SubRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                //告诉父控件不要拦截本次事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                //手指滑动来确定父视图是否需要拦截本次时间
                if (e.getX() - mDownX > 0) {
                    //向右滑动
                    if (!canScrollHorizontally(-1)) {
                        // Example: the finger moves right from x=100 to x=130 while the list is at
                        // its left edge, so canScrollHorizontally(-1) is false and the parent may
                        // take the gesture.
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    //向左滑动
                    if (!canScrollHorizontally(1)) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            // Release and cancel leave the parent's flag unchanged.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                break;
        }
        // The switch only sets the parent flag and never consumes the event.
        return super.dispatchTouchEvent(e);
    }
}
