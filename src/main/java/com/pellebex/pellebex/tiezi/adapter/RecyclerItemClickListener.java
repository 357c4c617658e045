/*
 * Turns taps and long presses on a RecyclerView into item callbacks by feeding each intercepted
 * touch event to a GestureDetector. onInterceptTouchEvent records the RecyclerView and the child
 * under the finger, and returns false so scrolling and child views still get every event. The
 * detector then reports either the touched item and its position or a tap on empty space.
 */
package com.pellebex.pellebex.tiezi.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private View childView;
    private RecyclerView touchView;
    GestureDetector mGestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onClick(View view);
        void onLongClick(View view, int position);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // The detector runs before childView is updated, so when onSingleTapUp fires for an up
        // event it sees the child recorded at the down event of the same gesture.
        mGestureDetector.onTouchEvent(event);
        childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
        touchView = recyclerView;
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent event) {

    }

    public RecyclerItemClickListener(Context context, final OnItemClickListener mListener) {
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mListener != null) {
                    if (childView != null) {
                        // The position is looked up at tap time from the RecyclerView stored with
                        // the touch.
                        mListener.onItemClick(childView, touchView.getChildPosition(childView));
                    }else {
                        // A tap outside any item reports the RecyclerView itself through onClick.
                        mListener.onClick(touchView);
                    }
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A long press with no item under the finger fires no callback.
                if (childView != null && mListener != null) {
                    mListener.onLongClick(childView, touchView.getChildPosition(childView));
                }
            }
        });
    }
}
