/*
 * Draws a horizontal cover-style page turn and vertical scrolling between two page bitmaps, and
 * turns the finger's release into a Scroller run. drawMove picks a branch from getDirection():
 * next and pre slide one bitmap over the other and add an edge shadow, while up and down split the
 * screen between the bitmaps using the running mDistance offset. mSrcRect and mDestRect are
 * scratch rectangles that the draw methods overwrite in place, so a branch gets whatever edges it
 * does not set from the last call. drawStatic paints the page left after a gesture and reports to
 * the PageMoveListener, and startAnimation sizes the scroll from the same touch fields drawMove
 * reads.
 */
package com.pellebex.ewhale.reader.animation;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.widget.Scroller;

import com.pellebex.ewhale.bean.PageBitmap;
import com.pellebex.ewhale.reader.PageMoveListener;
import com.pellebex.ewhale.reader.PageMoveVerticalListener;
import com.pellebex.qmlibrary.utils.QMLog;

public class CoverAnimation extends AnimationProvider {
    /**
     * Shared scratch rectangles; the horizontal branches of drawMove set only top, bottom and one
     * side, so the other side keeps the value a previous call left.
     */
    private Rect mSrcRect, mDestRect;

    private PageMoveVerticalListener mMoveVerticalListener;
    private int mOldStartY;

    /**
     * Strip along the moving page edge in horizontal turns, fading from 0x66 black to transparent
     * left to right.
     */
    private GradientDrawable mBackShadowDrawableLR;
    //添加阴影view
    private GradientDrawable mAutoReadShadow;


    private PageMoveListener moveListener;
    /**
     * Both rectangles start as the full screen.
     */
    public CoverAnimation(PageBitmap curPageBitmap,PageBitmap nextPageBitmap,
                          int screenWidth,int screenHeight) {
        super(curPageBitmap, nextPageBitmap,screenWidth,screenHeight);
        mSrcRect = new Rect(0, 0, mScreenWidth, mScreenHeight);
        mDestRect = new Rect(0, 0, mScreenWidth, mScreenHeight);
        int[] mBackShadowColors = new int[] { 0x66000000, 0x00000000 };
        mBackShadowDrawableLR = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, mBackShadowColors);
        mBackShadowDrawableLR.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        //添加阴影view
        int[] mAutoReadShadowColors = new int[] { 0x55000000, 0x00000000 };
        mAutoReadShadow = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, mAutoReadShadowColors);
        mAutoReadShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    public void setPageMoveListener(PageMoveListener listener){
        moveListener = listener;
    }

    public void setPageMoveVerticalListener(PageMoveVerticalListener listener){
        mMoveVerticalListener = listener;
    }

    public int getOldStartY() {
        return mOldStartY;
    }

    public void setOldStartY(int oldStartY) {
        this.mOldStartY = oldStartY;
    }

    @Override
    public void drawMove(Canvas canvas) {
        QMLog.e("TAG", "drawMove");
        if (getDirection().equals(Direction.next)){
            // Covered width of the current page: it starts at full width and shrinks by how far
            // the finger moved left of mStartX, capped at mScreenWidth if it moved right. With
            // width 1080, mStartX 900 and mTouch.x 600, dis is 780.
            int dis = (int) (mScreenWidth - mStartX + mTouch.x);
            if (dis > mScreenWidth)
                dis = mScreenWidth;

            mSrcRect.top = 0;
            mSrcRect.bottom = mScreenHeight;
            // The right part of the current page, from mScreenWidth - dis, is drawn into the left
            // dis pixels so the page seems to slide left; with dis 780, source columns 300 to 1080
            // land at 0 to 780.
            mSrcRect.left = mScreenWidth - dis;

            //目标区
            mDestRect.right = dis;
            mDestRect.top = 0;
            mDestRect.bottom = mScreenHeight;

            // The next page goes first at full size so it shows where the current page has slid
            // away.
            canvas.drawBitmap(mNextPageBitmap.bitmap, 0,0, null);
            canvas.drawBitmap(mCurPageBitmap.bitmap, mSrcRect, mDestRect, null);

            pageMoving(dis,true);

            //添加阴影
            addShadow(dis,canvas);

        }else if (getDirection().equals(Direction.pre)){
            mSrcRect.top = 0;
            mSrcRect.bottom = mScreenHeight;
            // The incoming page enters from the left: its rightmost mTouch.x columns fill 0 to
            // mTouch.x over the current page drawn below. With width 1080 and touch at 300,
            // columns 780 to 1080 fill 0 to 300.
            mSrcRect.left = (int) (mScreenWidth - mTouch.x);

            //目标区
            mDestRect.right = (int) mTouch.x;
            mDestRect.top = 0;
            mDestRect.bottom = mScreenHeight;

            canvas.drawBitmap(mCurPageBitmap.bitmap,  0,0, null);
            canvas.drawBitmap(mNextPageBitmap.bitmap, mSrcRect, mDestRect, null);

            pageMoving((int) mTouch.x,false);

            //添加阴影
            addShadow((int) mTouch.x,canvas);

        }else if (getDirection().equals(Direction.down)){
            // mStartY is reset to the touch at the end of this branch, so offset is the movement
            // since the last frame and mDistance holds the total.
            int offset = (int) (mTouch.y - mStartY);
            mDistance += offset;

            QMLog.e("滑动","滑动的距离  " + mDistance);

            // Once the distance passes a full screen it wraps back by one height and the vertical
            // listener gets onPre and then onNext with the touch y.
            if(mDistance>mScreenHeight){
                mDistance-=mScreenHeight;
                if(mMoveVerticalListener!=null){
                    mMoveVerticalListener.onPre(mTouch.y);
                }
                if(mMoveVerticalListener!=null){
                    mMoveVerticalListener.onNext(mTouch.y);
                }
            }
            // The current page's top rows shift down by mDistance and the next page's last
            // mDistance rows fill the gap above. With height 2000 and mDistance 500, current rows
            // 0 to 1500 go to 500 to 2000 and next rows 1500 to 2000 to 0 to 500.
            int bottom = mScreenHeight - mDistance;
            if(bottom > mScreenHeight){
                bottom = mScreenHeight;
            }

            mSrcRect.top = 0;
            mSrcRect.bottom = bottom;

            mDestRect.bottom = mScreenHeight;
            mDestRect.top = mDistance;
            canvas.drawBitmap(mCurPageBitmap.bitmap, mSrcRect,mDestRect,null);

            // height() is bottom - 0 here, so the next page's source starts where the current
            // page's drawn rows ended.
            mSrcRect.top = mSrcRect.height();

            mSrcRect.bottom = mScreenHeight;
            mDestRect.top = 0;
            mDestRect.bottom = mDistance;
            canvas.drawBitmap(mNextPageBitmap.bitmap,mSrcRect,mDestRect,null);

            // Rebasing the start point makes the next frame measure only new movement.
            mStartX = mTouch.x;
            mStartY =mTouch.y;

        }else if (getDirection().equals(Direction.up)){
            QMLog.e("上滑","+++++++++++++++++++++++");
            //记录移动的距离
            int offset = Math.abs((int) (mTouch.y - mStartY));
            mDistance += offset;
            if(mDistance > mScreenHeight){
                mDistance -= mScreenHeight;
                if(mMoveVerticalListener!=null){
                    mMoveVerticalListener.onPre(mTouch.y);
                }
                if(mMoveVerticalListener!=null){
                    mMoveVerticalListener.onNext(mTouch.y);
                }
            }
            int bottom = mScreenHeight - mDistance;
            if(bottom < 0){
                bottom = 0;
            }

            QMLog.e("上滑","本次滑动的距离  " + offset);
            QMLog.e("上滑","上次手放开时滑动的距离  " + mDistance);
            QMLog.e("上滑","开始滑动距离  " + mStartY);

            // The current page's rows from mDistance down move to the top and the next page's
            // first mDistance rows fill the bottom. Height 2000, mDistance 500: current 500 to
            // 2000 goes to 0 to 1500, next 0 to 500 to 1500 to 2000.
            mSrcRect.top = mDistance;
            mSrcRect.bottom = mScreenHeight;
            mDestRect.top = 0;
            mDestRect.bottom = bottom;
            canvas.drawBitmap(mCurPageBitmap.bitmap,mSrcRect,mDestRect,null);
            QMLog.e("上滑","当前页  可绘制区域" + mSrcRect.left + "  " + mSrcRect.right + "   " + mSrcRect.top + "   " + mSrcRect.bottom);
            QMLog.e("上滑","当前页  绘制位置" + mDestRect.left + "  " + mDestRect.right + "   " + mDestRect.top + "   " + mDestRect.bottom);

            mSrcRect.top = 0;
            mSrcRect.bottom = mDistance;
            mDestRect.top = bottom;
            mDestRect.bottom = mScreenHeight;

            QMLog.e("上滑","下一页  可绘制区域" + mSrcRect.left + "  " + mSrcRect.right + "   " + mSrcRect.top + "   " + mSrcRect.bottom);
            QMLog.e("上滑","下一页  绘制位置" + mDestRect.left + "  " + mDestRect.right + "   " + mDestRect.top + "   " + mDestRect.bottom);
            canvas.drawBitmap(mNextPageBitmap.bitmap,mSrcRect,mDestRect,null);

            mStartX = mTouch.x;
            mStartY =mTouch.y;
        }
    }

    /**
     * The next page is drawn whole, then the current page is redrawn from row bottom down at the
     * same place, so the next page shows above that line and the current page below it, with a
     * shadow under the line. Left and right are set here because the horizontal branches of
     * drawMove change them.
     */
    @Override
    public void drawAutoRead(int bottom, Canvas canvas) {

        mSrcRect.top = 0;
        mSrcRect.left = 0;
        mSrcRect.right = mScreenWidth;
        mSrcRect.bottom = mScreenHeight;

        mDestRect.top = 0;
        mDestRect.left = 0;
        mDestRect.right = mScreenWidth;
        mDestRect.bottom = mScreenHeight;
        //绘制下一页
        canvas.drawBitmap(mNextPageBitmap.bitmap, mSrcRect, mDestRect, null);

        mSrcRect.top = bottom;
        mSrcRect.left = 0;
        mSrcRect.right = mScreenWidth;
        mSrcRect.bottom = mScreenHeight;

        mDestRect.top = bottom;
        mDestRect.left = 0;
        mDestRect.right = mScreenWidth;
        mDestRect.bottom = mScreenHeight;
        //绘制当前页
        canvas.drawBitmap(mCurPageBitmap.bitmap, mSrcRect, mDestRect, null);

        //绘制阴影
        addAutoReadShadow(bottom,canvas);

    }

    /**
     * dis of zero or less moves content up: current rows from |dis| go to the top and the next
     * page's first |dis| rows fill the bottom. Positive dis moves content down: current rows shift
     * down by dis and the next page's last dis rows fill the top. Height 2000, dis -300: current
     * 300 to 2000 goes to 0 to 1700, next 0 to 300 to 1700 to 2000.
     */
    @Override
    public void drawVerticalMove(int dis, Canvas canvas) {
        QMLog.e("滑动","*********************垂直模式*************************" + dis);

        if(dis <= 0){
            dis = Math.abs(dis);
            mSrcRect.top = dis;
            mSrcRect.left = 0;
            mSrcRect.right = mScreenWidth;
            mSrcRect.bottom = mScreenHeight;

            mDestRect.top = 0;
            mDestRect.left = 0;
            mDestRect.right = mScreenWidth;
            mDestRect.bottom = mScreenHeight - dis;
            canvas.drawBitmap(mCurPageBitmap.bitmap,mSrcRect,mDestRect,null);

            mSrcRect.top = 0;
            mSrcRect.left = 0;
            mSrcRect.right = mScreenWidth;
            mSrcRect.bottom = dis;

            mDestRect.top = mScreenHeight - dis;
            mDestRect.left = 0;
            mDestRect.right = mScreenWidth;
            mDestRect.bottom = mScreenHeight ;
            canvas.drawBitmap(mNextPageBitmap.bitmap,mSrcRect,mDestRect,null);

        }else{
            int bottom = Math.abs(dis);
            mSrcRect.top = 0;
            mSrcRect.left = 0;
            mSrcRect.right = mScreenWidth;
            mSrcRect.bottom = mScreenHeight - bottom;

            mDestRect.top = bottom;
            mDestRect.left = 0;
            mDestRect.right = mScreenWidth;
            mDestRect.bottom = mScreenHeight;
            canvas.drawBitmap(mCurPageBitmap.bitmap, mSrcRect, mDestRect, null);


            mSrcRect.top = mScreenHeight - bottom;
            mSrcRect.left = 0;
            mSrcRect.right = mScreenWidth;
            mSrcRect.bottom = mScreenHeight ;

            mDestRect.top = 0;
            mDestRect.left = 0;
            mDestRect.right = mScreenWidth;
            mDestRect.bottom = bottom;
            canvas.drawBitmap(mNextPageBitmap.bitmap, mSrcRect, mDestRect, null);
        }

    }

    /**
     * getCancel() picks the page that stays, current when cancelled and next otherwise, and the
     * listener gets moveFinish with the same flag after the draw.
     */
    @Override
    public void drawStatic(Canvas canvas) {
        if (getCancel()){
            QMLog.e("drawStatic","不变");
            canvas.drawBitmap(mCurPageBitmap.bitmap, 0,0, null);
        }else{
            QMLog.e("drawStatic","翻页");
            canvas.drawBitmap(mNextPageBitmap.bitmap, 0,0, null);
        }

        if(moveListener!=null){
            moveListener.moveFinish(getCancel());
        }

    }



    /**
     * Vertical directions report pageYMoving and the rest pageXMoving; without a listener nothing
     * is reported.
     */
    private void pageMoving(int x,boolean isNext){
        if( getDirection() == Direction.down ||getDirection() == Direction.up){
            if(moveListener!=null){
                moveListener.pageYMoving(x,isNext);
            }
        }else{
            if(moveListener!=null){
                moveListener.pageXMoving(x,isNext);
            }
        }
    }

    /**
     * A 50 px strip starting at dis, the right edge of the moving page in both horizontal
     * branches, dark at the edge and fading onto the page beneath.
     */
    public void addShadow(int dis,Canvas canvas){

        //绘制阴影
        mBackShadowDrawableLR.setBounds(dis, 0, dis + 50, mScreenHeight);
        mBackShadowDrawableLR.draw(canvas);
    }

    /**
     * A 36 px strip just under bottom, dark at the top and fading down onto the current page.
     */
    public void addAutoReadShadow(int bottom,Canvas canvas){

        //绘制阴影
        mAutoReadShadow.setBounds(0, bottom, mScreenWidth, bottom + 36);
        mAutoReadShadow.draw(canvas);
    }

    /**
     * For next, a cancel scrolls right by mScreenWidth - dis to restore the page, e.g. dis 780 at
     * width 1080 gives dx 300, while a commit scrolls left by the uncapped dis. For pre, a cancel
     * scrolls back by mTouch.x and a commit by the remaining mScreenWidth - mTouch.x. Vertical
     * directions use dx 0.
     */
    @Override
    public void startAnimation(Scroller scroller) {
        int dx;
        if (getDirection().equals(Direction.next)){
            if (getCancel()){
                int dis = (int) (mScreenWidth - mStartX + mTouch.x);
                if(dis > mScreenWidth){
                    dis = mScreenWidth;
                }
                dx = mScreenWidth - dis;// dx 水平方向滑动的距离，负值会使滚动向左滚动
            }else{
                dx = (int) -(mScreenWidth - mStartX + mTouch.x);
            }

        }else if (getDirection().equals(Direction.pre)){
            if (getCancel()){
                dx = (int) -mTouch.x;
            }else{
                dx = (int) (mScreenWidth - mTouch.x);
            }
        }else if(getDirection().equals(Direction.up)){
            dx = 0;
        }else if(getDirection().equals(Direction.down)){
            dx = 0;
        }else{
            dx = 0;
        }
        // Duration scales with distance, 400 ms for a full width; dx 300 at width 1080 gives 400 *
        // 300 / 1080 = 111 ms by integer division, and dx 0 gives 0.
        int duration = 400 * Math.abs(dx) / mScreenWidth;
        Log.e("duration","" + duration);
        // The scroll starts at the touch x with y fixed at 0, so only x animates.
        scroller.startScroll((int)mTouch.x, 0, dx, 0, duration);
    }
}
