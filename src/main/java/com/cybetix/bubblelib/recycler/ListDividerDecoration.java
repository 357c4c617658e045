/*
 * Reserves space between the items of a LinearLayoutManager list and paints a line into that
 * space. getItemOffsets puts mDivider before each item except the first, plus optional gaps before
 * the first item and after the last. onDraw then paints a line along each visible child, using the
 * same mDivider, the child's translation and the start and end margins. Sizes are given in dp and
 * converted with UiUtils.dip2px in the constructor and setters. With a transparent colour the
 * spacing is kept but nothing is drawn.
 */
package com.cybetix.bubblelib.recycler;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.bubblelib.utils.UiUtils;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Scratch rectangle that getDecoratedBoundsWithMargins refills for each child on every draw
     * pass, so onDraw allocates nothing per child.
     */
    private Rect mBounds = new Rect();
    /**
     * Thickness in pixels; the constructor replaces this default with the converted dp value.
     */
    private int mDivider = 1;
    private int mColor = Color.TRANSPARENT;
    private Paint mPaint;

    private boolean mRound = false; //是否为圆

    private float mStartMargin; //头部的间隔
    private float mEndMargin;   //尾部的间隔

    private int mStartDivider;
    private int mEndDivider;

    /**
     * Both shorter constructors pass colour 0, which equals Color.TRANSPARENT, so they reserve
     * space but onDraw paints nothing.
     */
    public ListDividerDecoration(){
        this(0);
    }

    public ListDividerDecoration(float divider){
        this(divider, 0);
    }

    public ListDividerDecoration(float divider, @ColorInt int color){
        this(divider, color,false);
    }
    /**
     * 开放其它的dp到px的转化
     * @param divider 分割线的大小
     * @param color 分割线的颜色
     * @param round 是否为圆形，暂时只在android 5.0上有效果
     */
    public ListDividerDecoration(float divider, @ColorInt int color,boolean round){
        super();
        mColor = color;
        mDivider = UiUtils.dip2px(divider);
        mRound = round;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Insets the drawn line from the item's edges along its length; for example, a start of 16
     * leaves the first 16dp uncovered. It changes only the drawing, not the offsets.
     */
    public void setMargin(float start, float end){
        mStartMargin = UiUtils.dip2px(start);
        mEndMargin = UiUtils.dip2px(end);
    }

    /**
     * Extra gap before the first item and after the last, given in dp.
     */
    public void setStartEndDivider(int mStartDivider, int mEndDivider) {
        this.mStartDivider = UiUtils.dip2px(mStartDivider);
        this.mEndDivider = UiUtils.dip2px(mEndDivider);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Needs a LinearLayoutManager or a subclass such as GridLayoutManager; any other manager
        // makes this cast throw ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        if(layoutManager !=null && mColor != Color.TRANSPARENT){
            // A horizontal list needs an upright line between columns, which is why the
            // orientations and method names are crossed.
            if(layoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
                drawVertical(c, parent);
            }else{
                drawHorizontal(c, parent);
            }
        }
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);

            // Adding the translation keeps the line attached to a child while it is being
            // animated.
            final float transitionY = child.getTranslationY();
            // The line starts at the bottom of the decorated bounds, which already include this
            // item's offsets. It extends mDivider pixels down into the gap reserved above the next
            // item.
            final int top = mBounds.bottom + Math.round(transitionY);
            final int bottom = top + mDivider ;
            if(mRound){
                // The float drawRoundRect overload with radii exists from API 21, so below that
                // the rounded variant draws nothing. With a radius of mDivider/2, for example 2px
                // for a 4px line, the ends become semicircles.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    canvas.drawRoundRect(
                            mBounds.left + mStartMargin,
                            top,
                            mBounds.right - mEndMargin,
                            bottom,
                            mDivider / (float)2,
                            mDivider / (float)2,
                            mPaint);
                }
            }else {
                canvas.drawRect(
                        mBounds.left + mStartMargin,
                        top,
                        mBounds.right - mEndMargin,
                        bottom,
                        mPaint);
            }
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);

            final float transitionX = child.getTranslationX();
            // The line starts at the left of the decorated bounds, shifted by translationX, and
            // covers the mDivider left offset this item received.
            final int left = mBounds.left + Math.round(transitionX);
            final int right = left + mDivider ;
            if(mRound){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    canvas.drawRoundRect(
                            left,
                            mBounds.top + mStartMargin,
                            right,
                            mBounds.bottom - mEndMargin,
                            mDivider / (float)2,
                            mDivider / (float)2,
                            mPaint);
                }
            }else{
                canvas.drawRect(
                        left,
                        mBounds.top + mStartMargin,
                        right,
                        mBounds.bottom - mEndMargin,
                        mPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This can be RecyclerView.NO_POSITION (-1) for a view being removed; such a view falls
        // into the middle-item branch.
        int position = parent.getChildAdapterPosition(view);
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if(layoutManager == null){
            return;
        }
        if(layoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
            // 第一个元素
            if (position == 0) {
                outRect.left = mStartDivider;
            } else if (position == layoutManager.getItemCount() - 1) {
                // 最后一个元素
                outRect.right = mEndDivider;
                outRect.left = mDivider;
            } else {
                // 中间元素
                outRect.left = mDivider;
            }
        }else{
            // 第一个元素
            if (position == 0) {
                outRect.top = mStartDivider;
            } else if (position == layoutManager.getItemCount() - 1) {
                // 最后一个元素
                outRect.top = mDivider;
                outRect.bottom = mEndDivider;
            } else {
                // 中间元素
                outRect.top = mDivider;
            }
        }
    }

}
