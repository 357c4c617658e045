/*
 * Renders a reader page as a custom view and turns touches into page turns in three modes:
 * horizontal cover-style flips, vertical continuous scrolling and timed auto-reading. Touch
 * handling decides direction and cancellation, asks the TouchListener to move to the next or
 * previous page, then feeds touch or Scroller positions into the AnimationProvider, which paints
 * the two page bitmaps in onDraw. Auto-reading runs as a loop in which each auto-read draw posts a
 * delayed message, and the handler advances the scroll offset and invalidates again. initPage must
 * run before any drawing or touch, because it creates the paints, bitmaps and animation provider.
 */
package com.pellebex.ewhale.reader;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.orhanobut.hawk.Hawk;
import com.pellebex.ewhale.bean.PageBitmap;
import com.pellebex.ewhale.reader.animation.AnimationProvider;
import com.pellebex.ewhale.reader.animation.CoverAnimation;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.CacheHelper;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.utils.Util;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PageView extends View {

    private final String TAG = getClass().getSimpleName();

    private Paint mPaint;
    private AnimationProvider mAnimationProvider;
    private TouchListener mTouchListener;

    /**
     * Second page buffer; the animation provider draws it under or beside mCurPageBitmap while a
     * turn is in progress.
     */
    PageBitmap mNextPageBitmap = null;
    PageBitmap mCurPageBitmap;

    private Context mContext;

    //滑动控制
    private Paint progressPaint;            // 底部信息画笔
    public static final int MODE_VERTICAL = 1;
    public static final int MODE_HORIZONTAL = 2;
    /**
     * Chooses the onDraw and touch branch; only MODE_VERTICAL draws the battery, time, tip and
     * progress footer.
     */
    private int mReadMode = MODE_HORIZONTAL;
    Scroller mScroller;

    private int mLastX, mLastY;         //上次触摸的位置
    private int mDownX, mDownY;         //这次手指按下的位置
    /**
     * mMoveX is zero until the first horizontal move of a gesture, which moveHorizontal uses as
     * its first-move test; mMoveY is the accumulated vertical scroll offset passed to
     * drawVerticalMove.
     */
    private int mMoveX, mMoveY = 0;     //手指移动后的位置
    /**
     * True while a horizontal turn is being dragged or animated; onDrawMove picks drawMove over
     * drawStatic on it, and computeScroll clears it when the Scroller reaches its end.
     */
    private Boolean isRunning = false;  //当前是否正在滑动
    private Boolean isMove = false;     //判断是否在滑动，防止手指没离开又触发点击方法
    private Boolean isNext = false;     //左右滑动时是否执行下一页操作
    /**
     * Set when the listener reports no page in the gesture's direction; it blocks further move
     * redraws and the release animation.
     */
    private Boolean noNext = false;     //如果没有下一页不能进行翻页的动画效果
    /**
     * Only ever cleared in the shown code, so only the first vertical scroll of this view's life
     * requests a page immediately; later scrolls request one only after a full page height.
     */
    private Boolean mFirstScroll = true;    //垂直模式时，为了防止上一页到下一页消失，记录
    /**
     * True when the last horizontal move reversed against the chosen direction; ACTION_UP then
     * calls the listener's cancel.
     */
    private Boolean mCancelPage = false;
    private int mPageWidth;
    private int mPageHeight;

    //自动翻页
    private boolean touchEnable;
    /**
     * mAutoRead selects the auto-read draw path; mReading says whether that loop is currently
     * advancing, so auto mode can be paused without leaving it.
     */
    private boolean mAutoRead = false;
    private boolean mReading = false;
    /**
     * Auto-read scroll offset in pixels, increased by 5 per handler tick and reset to 0 after each
     * successful page change.
     */
    private int mAutoY = 0;
    private AutoHandler mAutoHandler = new AutoHandler(this);
    /**
     * Delay in milliseconds between auto-read ticks, indexed by mAutoSpeedLevel (0 to 4). At level
     * 0 each tick waits 40 ms and moves 5 px, so a 1000 px page needs 200 ticks, at least 8
     * seconds.
     */
    private long[] mAutoSpeed = new long[]{40,30,20,10,1};
    private int mAutoSpeedLevel;


    //-------点击相关-----
    private boolean mSingleClick = false;

    public static final int SPEED_LEVEL1 = 1;
    public static final int SPEED_LEVEL2 = 10;
    public static final int SPEED_LEVEL3 = 20;
    public static final int SPEED_LEVEL4 = 30;
    public static final int SPEED_LEVEL5 = 40;

    //--------------电量 时间 进度相关-------
    private int marginBottom = Util.getPXWithDP(10); // 距离底部高度
    /**
     * Footer band spanning the full width from pageHeight - 2*marginBottom - progressTextSize down
     * to the bottom edge, filled with the background paint before the footer text is drawn.
     */
    private RectF mBottomRect;                      //底部背景区域
    private RectF rect1 = new RectF();              //电池外框
    private RectF rect2 = new RectF();              //电池内量
    private int batteryBorderSize = Util.getPXWithDP(1);      //电池边框大小
    private int batteryWidth = Util.getPXWithDP(20);          //电池宽度
    private double mPercent;                                   //百分比
    private int progressTextSize = Util.getPXWithDP(10);      // 进度提示
    private int padding = Util.getPXWithDP(15);               //右侧padding

    public GuangGaoLayout layoutAdvertising;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; the speed level comes from the saved preference, but the paints
     * and bitmaps wait for initPage.
     */
    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mScroller = new Scroller(getContext(), new LinearInterpolator());
        mCurPageBitmap = new PageBitmap();
        mNextPageBitmap = new PageBitmap();
        mAutoSpeedLevel = CacheHelper.getReadSpeed();
    }

    /**
     * 初始化宽高
     *
     * @param w
     * @param h
     */
    public void initPage(int w, int h) {
        // Two full ARGB_8888 bitmaps are allocated, 4 bytes per pixel each, so 1080x1920 costs
        // about 8.3 MB per page; calling this again replaces both bitmaps and the provider.
        mPageWidth = w;
        mPageHeight = h;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBottomRect = new RectF(0, mPageHeight - marginBottom * 2 - progressTextSize, mPageWidth, mPageHeight);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setTextSize(progressTextSize);
        if (CacheHelper.getReaderNightMode()) {
            progressPaint.setColor(mContext.getResources().getColor(R.color.NightText));
            mPaint.setColor(mContext.getResources().getColor(R.color.NightBg));
        } else {
            progressPaint.setColor(mContext.getResources().getColor(R.color.DayText));
            String defaultBgColor = CacheHelper.getReaderBackgroundColor();
            mPaint.setColor(Color.parseColor(defaultBgColor));
        }

        mCurPageBitmap.bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mNextPageBitmap.bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mAnimationProvider = new CoverAnimation(mCurPageBitmap, mNextPageBitmap, w, h);


        ((CoverAnimation) mAnimationProvider).setPageMoveListener(layoutAdvertising);
    }


    public double getPercent() {
        return mPercent;
    }

    public void setPercent(double percent) {
        // Redraws so the footer shows the new value; the value is formatted as a percentage as
        // given, not multiplied by 100.
        this.mPercent = percent;
        invalidate();
    }

    public int getReadMode() {
        return mReadMode;
    }

    /**
     * 模式切换
     *
     * @param type 1.上下滚动模式 2.左右滚动模式
     */
    public void setReadMode(int type) {
        // Resets the vertical offset so a mode switch does not start mid-scroll.
        mMoveY = 0;
        mReadMode = type;
    }

    /**
     * 获取当前页的位图
     *
     * @return
     */
    public PageBitmap getCurPage() {
        return mCurPageBitmap;
    }

    /**
     * 获取下一页位图
     *
     * @return
     */
    public PageBitmap getNextPage() {
        return mNextPageBitmap;
    }


    public int getPageWidth() {
        return mPageWidth;
    }

    public int getPageHeight() {
        return mPageHeight;
    }

    public void changeAD() {
        if (mTouchListener != null) {
            mTouchListener.changeAD();
        }
    }

    /**
     * 下一页|上一页时判断，2种效果
     *
     * @return
     */
    public boolean isRunning() {
        return isRunning;
    }

    /**
     * Defaults to false, so onTouchEvent ignores every event until this is called with true.
     */
    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    //------监听器-----------
    public interface TouchListener {
        /**
         * Each page call returns whether the move happened; false stops the current gesture and
         * suppresses its animation.
         */
        Boolean nextPage();          //下一页

        Boolean prePage();           //上一页

        void cancel();               //取消翻页

        void center();               //显示工具栏

        void changeAD();            //更换广告
    }

    public void setTouchListener(TouchListener listener) {
        mTouchListener = listener;
    }

    //------------------自动滚动----------------
    //自动滚动
    static class AutoHandler extends Handler {
        /**
         * Holds the view weakly, so a queued message does not keep the view reachable; once the
         * view is collected, messages are dropped.
         */
        private WeakReference<PageView> mReference;

        AutoHandler(PageView pageView) {
            mReference = new WeakReference<PageView>(pageView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PageView pageView = mReference.get();
            if (pageView == null) {
                return;
            }
            // Advances only while reading, but still invalidates when paused, which keeps the
            // frame current.
            if (pageView.mReading) {
                pageView.mAutoY +=5;
            }
            // On reaching a full page height the listener is asked for the next page; success
            // restarts the offset at 0, and failure ends auto mode so onDraw returns to the normal
            // mode path.
            if (pageView.mAutoY >= pageView.mPageHeight) {
                if (pageView.mTouchListener.nextPage()) {
                    pageView.mAutoY = 0;
                } else {
                    pageView.mAutoRead = false;
                }
            }
            pageView.invalidate();
        }
    }

    public boolean isAutoRead(){
        return mAutoRead;
    }

    public void initAutoRead(){
        // Turns a page first and enables auto mode only if that succeeded; startAutoRead then sets
        // mReading either way, but the tick loop runs only when mAutoRead routes onDraw to
        // onDrawAutoRead.
        if (mTouchListener.nextPage()) {
            mReading = true;
            mAutoRead = true;
        } else {
            mReading = false;
            mAutoRead = false;
        }
        startAutoRead();
    }

    /**
     * 自动滑动开始或继续
     */
    public void startAutoRead(){
        // Ticks are not posted here; the invalidate reaches onDrawAutoRead, which posts the first
        // delayed message.
        mReading = true;
        invalidate();
    }

    /**
     * 自动滑动暂停
     */
    public void pauseAutoRead(){
        // Clearing mReading stops onDrawAutoRead from scheduling further ticks and stops the
        // handler from advancing mAutoY.
        mReading = false;
        mAutoHandler.removeCallbacksAndMessages(this);
        invalidate();
    }

    /**
     * 自动滑动停止
     */
    public void stopAutoRead(){
        // Leaves auto mode, resets the offset and calls the listener's prePage before redrawing in
        // the normal mode.
        mAutoRead = false;
        mReading = false;
        mAutoY = 0;
        mTouchListener.prePage();
        mAutoHandler.removeCallbacksAndMessages(this);
        invalidate();
    }


    public void abortAnimation() {
        QMLog.e("TAG", "abortAnimation");
        // Jumps the provider straight to the Scroller's end point so the turn finishes visually
        // without the remaining frames.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
            mAnimationProvider.setTouchPoint(mScroller.getFinalX(), mScroller.getFinalY());
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Log.e("onDraw", "isNext:" + isNext + "          isRunning:" + isRunning);

        // Auto-read overrides both modes; the footer below is drawn only in vertical mode.
        if (mAutoRead) {
            onDrawAutoRead(canvas);
        } else {
            switch (mReadMode) {
                case MODE_HORIZONTAL:
                    onDrawMove(canvas);
                    break;
                case MODE_VERTICAL:
                    onDrawVerticalMove(canvas);
                    int baseLine = mPageHeight - marginBottom;


                    Paint.FontMetrics fontMetrics = progressPaint.getFontMetrics();
                    // Offset from the top of a progressTextSize-tall box to the baseline that
                    // centres the text in it (ascent is negative). tipBaseLine therefore centres
                    // the footer text in the box from baseLine - progressTextSize to baseLine, the
                    // same box as the battery outline.
                    float offset = (progressTextSize - (fontMetrics.descent - fontMetrics.ascent)) / 2.0F - fontMetrics.ascent;

                    int tipBaseLine = (int) (baseLine - (progressTextSize - offset));

                    //绘制背景
                    canvas.drawRect(mBottomRect, mPaint);

                    //绘制底部电池
                    drawBattery(canvas, baseLine, tipBaseLine);

                    //绘制非VIP用户广告
                    if (!AccountInfoManager.getInstance().isVip()
                            && (boolean) Hawk.get("ad_switch", true)) {
                        drawTip(canvas, tipBaseLine);
                    }

                    //绘制进度
                    drawProgress(canvas, tipBaseLine);
                    break;
            }
        }
    }

    private void onDrawVerticalMove(Canvas canvas) {
        mAnimationProvider.drawVerticalMove(mMoveY, canvas);
    }

    private void onDrawMove(Canvas canvas) {
        if (isRunning) {
            mAnimationProvider.drawMove(canvas);
        } else {
            mAnimationProvider.drawStatic(canvas);
        }
    }

    private void onDrawAutoRead(Canvas canvas) {
        // Draws at the current offset and replaces any pending tick with one delayed by the
        // selected speed; because the handler invalidates, each draw and tick keeps the loop going
        // until mReading is cleared.
        if (mReading) {
            mAnimationProvider.setAutoRead(true);
            mAnimationProvider.drawAutoRead(mAutoY, canvas);
            mAutoHandler.removeMessages(100);
            mAutoHandler.sendEmptyMessageDelayed(100, mAutoSpeed[mAutoSpeedLevel]);
        } else {
            mAnimationProvider.setAutoRead(true);
            mAnimationProvider.drawAutoRead(mAutoY, canvas);
        }
    }

    /**
     * Clears all per-gesture state at ACTION_DOWN; mMoveY and mFirstScroll are kept so vertical
     * scrolling carries on across gestures.
     */
    private void resetData() {
        mMoveX = 0;
        mSingleClick = false;
        isMove = false;
        noNext = false;
        isRunning = false;
        isNext = false;
        mCancelPage = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) {
            return false;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Every event updates the provider's touch point before the action is examined, so moves
        // are drawn from the latest finger position.
        mAnimationProvider.setTouchPoint(x, y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.e(TAG, "ACTION_DOWN");
                resetData();
                if (isRunning) {
                    abortAnimation();
                }
                // The down point serves as the slop reference and, for taps, as the hit point for
                // the centre region.
                mDownX = x;
                mLastX = x;
                mDownY = y;
                mLastY = y;
                mAnimationProvider.setStartPoint(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                QMLog.e("TAG", "ACTION_MOVE");
                // Once the finger passes the system touch slop on either axis, isMove stays true
                // for the rest of the gesture, so a later ACTION_UP is not treated as a tap.
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!isMove) {
                    isMove = Math.abs(mDownX - x) > slop || Math.abs(mDownY - y) > slop;
                }
                if (isMove && !mAutoRead) {
                    switch (mReadMode) {
                        case MODE_HORIZONTAL:
                            if (moveHorizontal(x)) return true;
                            break;
                        case MODE_VERTICAL:
                            if (moveVertical(y)) return true;
                            // A vertical gesture that hit the first or last page returns without
                            // redrawing.
                            if (noNext) {
                                return true;
                            }
                            break;
                    }
                    mLastX = x;
                    mLastY = y;
                    mMoveX = x;
                    isRunning = true;
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                Log.e(TAG, "ACTION_UP");
                if (!isMove) {
                    mCancelPage = false;
                    //设置中间区域范围
                    if (mDownX > mPageWidth / 4 && mDownX < mPageWidth * 3 / 4
                            && mDownY > mPageHeight / 3 && mDownY < mPageHeight * 2 / 3) {
                        if (mTouchListener != null) {
                            mTouchListener.center();
                        }
                        if (mAutoRead) {
                            if (mReading) {
                                pauseAutoRead();
                            } else {
                                startAutoRead();
                            }
                        }
                        return true;
                    }
                    //设置左右区域的点击
                    if (x < mPageWidth / 2) {
                        mSingleClick = true;
                        isNext = false;
                    } else {
                        mSingleClick = true;
                        isNext = true;
                    }
                    // Tap page turns apply only when not auto-reading and not in vertical mode;
                    // the new page is drawn static because mSingleClick skips the release
                    // animation below.
                    if(!mReading&&mReadMode!=MODE_VERTICAL){
                        if (isNext) {
                            Boolean hasNext = mTouchListener.nextPage();
                            mAnimationProvider.setDirection(AnimationProvider.Direction.next);
                            if (!hasNext) return true;
                        } else {
                            Boolean hasPre = mTouchListener.prePage();
                            mAnimationProvider.setDirection(AnimationProvider.Direction.pre);
                            if (!hasPre) return true;
                        }
                    }
                }
                if (mCancelPage && mTouchListener != null) {
                    mTouchListener.cancel();
                }
                // Only a horizontal drag starts the Scroller-driven release animation; vertical
                // mode simply redraws at the current mMoveY.
                if (!noNext) {
                    switch (mReadMode) {
                        case MODE_HORIZONTAL:
                            if (!mSingleClick) {
                                isRunning = true;
                                mAnimationProvider.startAnimation(mScroller);
                            }
                            break;
                        case MODE_VERTICAL:
                            break;
                    }
                    postInvalidate();
                }
                break;

        }
        return true;
    }

    //----滑动逻辑----

    /**
     * 水平 滑动时逻辑
     *
     * @param x
     */
    private boolean moveHorizontal(int x) {
        // The first move of a gesture fixes the direction: leftward or zero displacement from the
        // down point means next. The listener is asked for that page at once, and a failure marks
        // noNext so the rest of the gesture draws nothing.
        if (mMoveX == 0) {
            //首次滑动
            isNext = x - mDownX <= 0;
            if (isNext) {
                Boolean hasNext = mTouchListener.nextPage();
                mAnimationProvider.setDirection(AnimationProvider.Direction.next);
                if (!hasNext) {
                    noNext = true;
                    return true;
                }
            } else {
                Boolean hasPre = mTouchListener.prePage();
                mAnimationProvider.setDirection(AnimationProvider.Direction.pre);
                if (!hasPre) {
                    noNext = true;
                    return true;
                }
            }
        } else {
            //非首次滑动
            if (isNext) {
                // Later moves compare with the previous move position: moving right during a next
                // turn, or left during a previous turn, marks the turn as cancelled in both the
                // provider and mCancelPage.
                if (x - mMoveX > 0) {
                    mCancelPage = true;
                    mAnimationProvider.setCancel(true);
                } else {
                    mCancelPage = false;
                    mAnimationProvider.setCancel(false);
                }
            } else {
                if (x - mMoveX < 0) {
                    mAnimationProvider.setCancel(true);
                    mCancelPage = true;
                } else {
                    mAnimationProvider.setCancel(false);
                    mCancelPage = false;
                }
            }
            Log.e(TAG, "mCancelPage:" + mCancelPage);
        }
        // Clears the cancel flag only on the first move, so ACTION_UP reports a cancel set by a
        // later reversing move to the listener as well as the provider.
        if (mMoveX == 0) {
            mCancelPage = false;
        }
        return false;
    }

    /**
     * 上下滚动逻辑
     *
     * @param y
     */
    private boolean moveVertical(int y) {
        // Direction comes from movement since the last event, so it can change within one gesture;
        // mMoveY grows negative when scrolling toward the next page and positive toward the
        // previous one.
        isNext = y - mLastY <= 0;
        QMLog.e("滑动", "*********************垂直模式*************************");
        if (isNext) {
            if (mFirstScroll) {
                mFirstScroll = false;
                Boolean hasNext = mTouchListener.nextPage();
                QMLog.e("滑动", "*********************垂直模式2*************************");
                if (!hasNext) {
                    noNext = true;
                    return true;
                } else {
                    mMoveY += y - mLastY;
                }
            } else {
                mMoveY += y - mLastY;
                // Once the offset reaches a full page height it wraps to 0 and the listener is
                // asked for the next page. For a height of 1920, an offset of -1900 followed by a
                // 30 px upward move gives -1930, which wraps.
                if (-mMoveY >= mPageHeight) {
                    mMoveY = 0;
                    Boolean hasNext = mTouchListener.nextPage();
                    QMLog.e("滑动", "*********************垂直模式2*************************");
                    if (!hasNext) {
                        noNext = true;
                        return true;
                    }
                }
            }
        } else {
            if (mFirstScroll) {
                mFirstScroll = false;
                Boolean hasPre = mTouchListener.prePage();
                QMLog.e("滑动", "*********************垂直模式2*************************");
                if (!hasPre) {
                    noNext = true;
                    return true;
                } else {
                    mMoveY += y - mLastY;
                }
            } else {
                mMoveY += y - mLastY;
                // Mirror of the next-page case: a positive offset of at least one page height
                // wraps to 0 and requests the previous page.
                if (mMoveY >= mPageHeight) {
                    mMoveY = 0;
                    Boolean hasPre = mTouchListener.prePage();
                    QMLog.e("滑动", "*********************垂直模式2*************************");
                    if (!hasPre) {
                        noNext = true;
                        return true;
                    }
                }
            }
        }
        mCancelPage = false;
        return false;
    }

    private boolean isClickCenter() {
        return mDownX > mPageWidth / 4 && mDownX < mPageWidth * 3 / 4
                && mDownY > mPageHeight / 3 && mDownY < mPageHeight * 2 / 3;
    }

    @Override
    public void computeScroll() {
        //调用startScroll的时候scroller.computeScrollOffset()返回true，
        if (mScroller.computeScrollOffset()) {
            // Each frame copies the Scroller's current position into the provider as the touch
            // point, so the release animation reuses the same drawing as a drag.
            float x = mScroller.getCurrX();
            float y = mScroller.getCurrY();

            mAnimationProvider.setTouchPoint(x, y);

            // Reaching the final point clears isRunning, so the next onDrawMove switches to
            // drawStatic.
            if (mScroller.getFinalX() == x && mScroller.getFinalY() == y) {
                isRunning = false;
            }

            QMLog.e("TAG", "computeScroll");
            //刷新页面，触发onDraw
            postInvalidate();

        }
        super.computeScroll();
    }


    //--------------自动阅读-------------------
    public int getSpeed(){
        return mAutoSpeedLevel;
    }

    /**
     * 设置阅读速度
     * @param speed 0~4
     */
    public void setSpeed(int speed){
        // Clamped to the index range of mAutoSpeed, so setSpeed(7) stores 4, a 1 ms delay; the
        // level is saved and auto-read is paused, so reading must be resumed.
        if(speed<0) speed = 0;
        if(speed>4) speed = 4;
        mAutoSpeedLevel = speed;
        QMLog.e("mAutoSpeedLevel",mAutoSpeedLevel);
        CacheHelper.setReadSpeed(mAutoSpeedLevel);
        pauseAutoRead();
    }

    /**
     * 改变当前页的背景
     */
    public void changeBg(){
        // Updates only the background paint; the footer text colour set in initPage is left as it
        // was.
        if(CacheHelper.getReaderNightMode()){
            mPaint.setColor(mContext.getResources().getColor(R.color.NightBg));
        }else {
            String defaultBgColor = CacheHelper.getReaderBackgroundColor();
            mPaint.setColor(Color.parseColor(defaultBgColor));
        }
        invalidate();
    }


    /**
     * 绘制底部电池
     *
     * @param canvas
     * @param height   底部基线
     * @param tipBaseLine
     */
    private void drawBattery(Canvas canvas, int height, int tipBaseLine) {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        //获取电量广播
        Intent intent = mContext.registerReceiver(null, intentFilter);
        //获取当前剩余电量
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        //获取总的电量
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Fraction of charge; for example level 50 with scale 100 gives 0.5.
        float countLeves = (float) level / scale;
        rect1.set(padding, height - progressTextSize, padding + batteryWidth, height);
        rect2.set(rect1.left + batteryBorderSize, rect1.top + batteryBorderSize, rect1.right - batteryBorderSize, rect1.bottom - batteryBorderSize);
        canvas.save();
        // Clipping out the inner rectangle leaves only a border-thick ring when the filled outer
        // rectangle is drawn, which gives the battery outline.
        canvas.clipRect(rect2, Region.Op.DIFFERENCE);
        canvas.drawRect(rect1, progressPaint);
        canvas.restore();

        // The fill is inset a second time to leave a gap inside the outline, then its width is
        // scaled by the charge fraction, with width() taken after both insets.
        rect2.left += batteryBorderSize;
        rect2.right -= batteryBorderSize;
        rect2.right = rect2.left + rect2.width() * countLeves;
        rect2.top += batteryBorderSize;
        rect2.bottom -= batteryBorderSize;
        canvas.drawRect(rect2, progressPaint);

        // Reuses rect2 for the terminal nub: border-wide, on the outline's right edge, and a
        // quarter of the text size shorter at top and bottom.
        rect2.left = rect1.right;
        rect2.top = rect1.top + batteryBorderSize + progressTextSize / 4;
        rect2.right = rect1.right + batteryBorderSize;
        rect2.bottom = rect1.bottom - batteryBorderSize - progressTextSize / 4;
        canvas.drawRect(rect2, progressPaint);

        //绘制当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        String time = sdf.format(new Date(System.currentTimeMillis()));
        // The time is drawn 10 px to the right of the nub, on the centred footer baseline.
        canvas.drawText(time, rect2.right + 10, tipBaseLine, progressPaint);
    }

    /**
     * 绘制非VIP用户广告
     * @param canvas
     * @param tipBaseLine
     */
    private void drawTip(Canvas canvas, int tipBaseLine) {
        String text = "开通VIP会员，去除全站广告";
        float[] widths = new float[text.length()];
        progressPaint.getTextWidths(text, widths);
        // Summed glyph widths give the text width used to centre the tip, offset by the right
        // padding.
        float sum = 0;
        for (int i = 0; i < widths.length; i++) {
            float j = widths[i];
            sum += j;
        }
        canvas.drawText("开通VIP会员，去除全站广告", (mPageWidth - padding - sum) / 2, tipBaseLine, progressPaint);
    }

    /**
     * 绘制进度
     * @param canvas
     * @param tipBaseLine
     */
    private void drawProgress(Canvas canvas, int tipBaseLine) {
        // Two decimals are always shown, so 12.3456 is drawn as "12.35%", right-aligned to
        // pageWidth - padding using its measured width.
        DecimalFormat df = new DecimalFormat("#0.00");
        String percent = df.format(mPercent) + "%";
        float[] widths = new float[percent.length()];
        progressPaint.getTextWidths(percent, widths);
        float sum = 0;
        for (int i = 0; i < widths.length; i++) {
            float j = widths[i];
            sum += j;
        }
        canvas.drawText(percent, mPageWidth - padding - sum, tipBaseLine, progressPaint);
    }
}
