/*
 * Holds the state that every page-turn animation shares. Callers set the drag start, the current
 * finger point, the direction and the cancel flag. The subclass reads these fields when it draws
 * moving, static, auto-read and vertical-scroll frames, or when it starts the release animation
 * with a Scroller.
 */
package com.pellebex.ewhale.reader.animation;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.widget.Scroller;

import com.pellebex.ewhale.bean.PageBitmap;

/**
 * 翻页动画的基类：保存当前页和下一页的位图、屏幕大小、手指的起点和当前位置、翻页方向以及是否取消翻页，
 * 由子类决定怎样把两页画到画布上
 */
public abstract class AnimationProvider {

    public enum Direction {
        none, next, pre, up, down
    }

    /**
     * These are references to the caller's page bitmaps, not copies, so anything drawn into them
     * shows in the animation.
     */
    protected PageBitmap mCurPageBitmap, mNextPageBitmap;
    protected float mStartX;
    protected float mStartY;
    protected int mScreenWidth;
    protected int mScreenHeight;
    /**
     * 上下滑动时累计的距离
     */
    protected int mDistance;
    /**
     * setTouchPoint updates this PointF in place, so the object itself is never replaced.
     */
    protected PointF mTouch = new PointF();
    /**
     * Stays none until setDirection is called.
     */
    private Direction direction = Direction.none;
    private boolean isCancel = false;
    private boolean isAutoRead = false;

    /**
     * Screen size is fixed at construction; nothing here changes it later.
     */
    public AnimationProvider(PageBitmap curPageBitmap, PageBitmap nextPageBitmap, int screenWidth, int screenHeight) {
        this.mCurPageBitmap = curPageBitmap;
        this.mNextPageBitmap = nextPageBitmap;
        this.mScreenWidth = screenWidth;
        this.mScreenHeight = screenHeight;
    }

    //绘制滑动页面
    public abstract void drawMove(Canvas canvas);

    //绘制不滑动页面
    public abstract void drawStatic(Canvas canvas);

    //自动阅读时，当前页只画 bottom 以下的部分
    public abstract void drawAutoRead(int bottom, Canvas canvas);

    //上下滚动模式，dis 为滚动的距离
    public abstract void drawVerticalMove(int dis, Canvas canvas);

    //松手后开始翻页动画
    public abstract void startAnimation(Scroller scroller);

    //设置开始拖拽点
    public void setStartPoint(float x, float y) {
        mStartX = x;
        mStartY = y;
    }

    //设置拖拽点
    public void setTouchPoint(float x, float y) {
        mTouch.x = x;
        mTouch.y = y;
    }

    //设置方向
    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setCancel(boolean isCancel) {
        this.isCancel = isCancel;
    }

    public boolean getCancel() {
        return isCancel;
    }

    public void setAutoRead(boolean autoRead) {
        isAutoRead = autoRead;
    }
}
