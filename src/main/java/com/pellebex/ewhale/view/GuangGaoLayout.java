/*
 * Positions NativeExpressADView children over a page-turn view, sliding them sideways with the
 * page while it is dragged and settling them when the turn ends. setGuanggaoSize must be called
 * first, because both layout paths read page size and the current and next PageBitmap from the
 * stored PageView. setX records the drag offset and direction, and moveFinish records whether the
 * turn completed or was cancelled. Both request a layout, and onLayout then places each ad child
 * through drawMore or drawFinish. Each page's isShowGuangGao flag picks the page whose startY sets
 * the child's top.
 */
package com.pellebex.ewhale.view;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.pellebex.ewhale.bean.PageBitmap;
import com.pellebex.ewhale.reader.PageView;
import com.qq.e.ads.nativ.NativeExpressADView;

public class GuangGaoLayout extends LinearLayout {

    /**
     * Horizontal drag offset from the latest setX call, used both as a left offset and as a scroll
     * amount.
     */
    private int xEnd;
    private boolean isNext;
    private boolean isCancel;
    /**
     * True after moveFinish and false after setX, choosing between the settled and the dragging
     * layout.
     */
    private boolean isfinish;
    private int guanggaoHeight;
    private int guanggaoWidth;
    private PageView pageview;

    public void setGuanggaoSize(int guanggaoWidth, int guanggaoHeight, PageView pageView) {
        this.guanggaoWidth = guanggaoWidth;
        this.guanggaoHeight = guanggaoHeight;
        pageview=pageView;
    }

    public int getGuangGaoHeight() {
        return guanggaoHeight;
    }

    public GuangGaoLayout(@NonNull Context context) {
        super(context);
    }

    public GuangGaoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only NativeExpressADView children are positioned here; other children get no layout call
        // from this method.
        if (getChildCount() == 0) {
            return;
        }
        View view;
        for (int i = 0; i < getChildCount(); i++) {
            view = getChildAt(i);
            if (view instanceof NativeExpressADView) {
                if (isfinish) {
                    drawFinish((NativeExpressADView) view);
                } else {
                    drawMore((NativeExpressADView) view);
                }
            }
        }
    }

    /**
     * Ad child insets are fixed at 50 pixels from each side. Example: with guanggaoWidth 1000 and
     * xEnd 300, the left-anchored case scrolls the content to 700, while the offset case starts
     * the child at 350 and scrolls it to 300.
     */
    public void drawMore(NativeExpressADView view) {
        int right = pageview.getPageWidth();
        int bottom = pageview.getPageHeight();
        PageBitmap nextPage = pageview.getNextPage();
        PageBitmap curPage = pageview.getCurPage();
        if (isNext) {
            if (curPage.isShowGuangGao) {
                view.layout(50, curPage.startY, right-50, bottom);
                view.scrollTo(guanggaoWidth - xEnd, 0);
                view.invalidate();
            }else if (nextPage.isShowGuangGao) {
                view.layout(xEnd + 50, nextPage.startY, right-50, bottom);
                view.scrollTo(xEnd, 0);
                view.invalidate();
            }
        } else if (curPage.isShowGuangGao){
            view.layout(xEnd + 50, curPage.startY, right-50, bottom);
            view.scrollTo(xEnd, 0);
            view.invalidate();
        }else if (nextPage.isShowGuangGao){
            view.layout(50, nextPage.startY, right-50, bottom);
            view.scrollTo(guanggaoWidth - xEnd, 0);
            view.invalidate();
        }
    }

    //页面翻完的时候
    public void drawFinish(NativeExpressADView view) {
        int right = pageview.getPageWidth();
        int bottom = pageview.getPageHeight();
        PageBitmap nextPage = pageview.getNextPage();
        PageBitmap curPage = pageview.getCurPage();
        if (!nextPage.isShowGuangGao && !curPage.isShowGuangGao) {
            // Laying out to a zero-size rect hides the child when neither page shows it.
            view.layout(0, 0, 0, 0);
        } else {
            if (isCancel && curPage.isShowGuangGao) {//回到当前页面
                view.layout(50, curPage.startY, right-50, bottom);
            } else if (!isCancel && nextPage.isShowGuangGao) {//完成翻页，即翻到了下一页
                view.layout(50, nextPage.startY, right-50, bottom);
            } else {
                view.layout(0, 0, 0, 0);
            }
            // Clears any scroll left from drawMore so the settled view shows its content
            // unshifted.
            view.scrollTo(0, 0);
            view.invalidate();
        }
    }

    public void setX(int x, boolean isNext) {
        this.xEnd = x;
        this.isNext = isNext;
        isfinish = false;
        isCancel = false;
        requestLayout();
    }

    public void moveFinish(boolean isCancel) {
        isfinish = true;
        this.isCancel = isCancel;
        requestLayout();
    }
}
