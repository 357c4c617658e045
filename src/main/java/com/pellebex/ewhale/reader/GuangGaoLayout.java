/*
 * Moves ad views so they slide along with the reader's page-turn animation. As a page move
 * listener it records the x position and direction of a horizontal drag, or the finish and cancel
 * state when the drag ends, then calls requestLayout. onLayout then places each
 * NativeExpressADView or ADLayout child according to whether the current or the next page bitmap
 * is flagged to show an ad. setGuanggaoSize must be called with the PageView before any layout
 * pass, because the layout code reads page sizes and bitmaps from it.
 */
package com.pellebex.ewhale.reader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cybetix.bubblelib.utils.UiUtils;
import com.pellebex.ewhale.bean.PageBitmap;
import com.qq.e.ads.nativ.NativeExpressADView;

public class GuangGaoLayout extends LinearLayout implements PageMoveListener {

    /**
     * isfinish chooses between drag-time and settled placement, isNext is the drag direction, and
     * isCancel tells whether the finished drag stayed on the current page.
     */
    private boolean isfinish, isNext, isCancel;
    /**
     * X coordinate reached by the page edge in the latest horizontal move, used to offset the ad.
     */
    private int xEnd;
    private RelativeLayout mADLayout;

    private PageView pageview;
    /**
     * Ad slot size, plus the horizontal inset in pixels kept on each side of the ad.
     */
    private int guanggaoWidth, guanggaoHeight, margin;

    public void setGuanggaoSize(int GuanggaoWidth, PageView pageview) {
        this.margin = UiUtils.dip2px(20);
        this.guanggaoWidth = GuanggaoWidth;
        // Height defaults to half the width, so a width of 1000 px gives 500 px.
        this.guanggaoHeight = (int) (GuanggaoWidth * 0.5);
        this.pageview = pageview;
    }

    public void setGuanggaoSize(int guanggaoWidth, int GuanggaoHeight, PageView pageview) {
        this.margin = UiUtils.dip2px(20);
        this.guanggaoWidth = guanggaoWidth;
        this.guanggaoHeight = GuanggaoHeight;
        this.pageview = pageview;
    }

    public int getGuangGaoWidth() {
        // Width left after removing the margin on both sides; a 1080 px slot with a 60 px margin
        // gives 960.
        return guanggaoWidth - margin * 2;
    }

    public int getGuangGaoHeight() {
        return guanggaoHeight;
    }

    public GuangGaoLayout(Context context) {
        super(context);

    }

    public GuangGaoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void pageXMoving(int xEnd, boolean isNext) {
        this.xEnd = xEnd;
        this.isNext = isNext;
        // Any new move clears the finished state, so the next layout pass follows the finger
        // again.
        this.isfinish = false;
        this.isCancel = false;
        requestLayout();
    }

    @Override
    public void pageYMoving(int yEnd, boolean isNext) {

    }

    @Override
    public void moveFinish(boolean isCancel) {
        this.isfinish = true;
        this.isCancel = isCancel;
        requestLayout();
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) return;
        // Only ad children of the two known types are positioned; this override places no other
        // child.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);

            if (v instanceof NativeExpressADView) {
                if (isfinish) {
                    drawFinish((NativeExpressADView) v);
                } else {
                    drawMore((NativeExpressADView) v);
                }
            } else {
                if (v instanceof ADLayout) {
                    if (isfinish) {
                        drawFinish((ADLayout) v);
                    } else {
                        drawMore((ADLayout) v);
                    }
                }

            }

        }
    }

    /****手指移动时 ***/
    public void drawMore(NativeExpressADView adLayout) {

        // The current page is checked first, so if both pages are flagged the ad follows the
        // current page. A forward drag puts the ad on the top page and a backward drag on the
        // under page. If neither page is flagged, the view is left where it was.
        PageBitmap nextGuangGao = pageview.getNextPage();
        PageBitmap preGuangGao = pageview.getCurPage();
        if (isNext) {
            if (preGuangGao.isShowGuangGao) {
                topPageMove(adLayout, preGuangGao);
            } else if (nextGuangGao.isShowGuangGao) {
                underPageMove(adLayout, nextGuangGao);
            }
        } else {
            if (preGuangGao.isShowGuangGao) {
                underPageMove(adLayout, preGuangGao);
            } else if (nextGuangGao.isShowGuangGao) {
                topPageMove(adLayout, nextGuangGao);
            }
        }

    }

    public void drawMore(ADLayout adLayout) {
        PageBitmap nextGuangGao = pageview.getNextPage();
        PageBitmap preGuangGao = pageview.getCurPage();
        if (isNext) {
            if (preGuangGao.isShowGuangGao) {
                topPageMove(adLayout, preGuangGao);
            } else if (nextGuangGao.isShowGuangGao) {
                underPageMove(adLayout, nextGuangGao);
            }
        } else {
            if (preGuangGao.isShowGuangGao) {
                underPageMove(adLayout, preGuangGao);
            } else if (nextGuangGao.isShowGuangGao) {
                topPageMove(adLayout, nextGuangGao);
            }
        }
    }

    /*******上层页面移动*****/
    private void topPageMove(View adLayout, PageBitmap info) {
        int pageWidth = pageview.getPageWidth();
        int pageHeight = pageview.getPageHeight();
        // Example: pageWidth 1080, xEnd 900 and margin 60 give xfrom 180 and left -120, which is
        // clamped to 0. The content then scrolls by xto - margin instead of the left edge going
        // negative.
        int xfrom = pageWidth - xEnd;
        int xto = guanggaoWidth - xEnd;
        int left = margin - xfrom;
        if (left <= 0) {
            left = 0;
        }
        // The top edge comes from the page bitmap's startY, so the ad lines up with where that
        // page placed it.
        adLayout.layout(left, info.startY, pageWidth - margin, pageHeight);
        if (left == 0) {
            adLayout.scrollTo(xto - margin, 0);
        }
        adLayout.invalidate();
    }

    /*******底层页面移动**/
    private void underPageMove(View adLayout, PageBitmap info) {
        int pageWidth = pageview.getPageWidth();
        int pageHeight = pageview.getPageHeight();
        adLayout.layout(xEnd + margin, info.startY, pageWidth - margin, pageHeight);
        adLayout.scrollTo(xEnd, 0);
        adLayout.invalidate();
    }

    /****手指移动结束后 ***/
    public void drawFinish(NativeExpressADView adLayout) {
        int pageWidth = pageview.getPageWidth();
        int pageHeight = pageview.getPageHeight();
        PageBitmap nextGuangGao = pageview.getNextPage();
        PageBitmap preGuangGao = pageview.getCurPage();
        // A cancelled drag returns the ad to the current page and a completed one moves it to the
        // next page, both inset by the margin with the scroll reset. Any other case collapses the
        // view to a zero-size rectangle.
        if (nextGuangGao.isShowGuangGao || preGuangGao.isShowGuangGao) {
            if (isCancel && preGuangGao.isShowGuangGao) {
                adLayout.layout(margin, preGuangGao.startY, pageWidth - margin, pageHeight);
            } else if ((!isCancel) && nextGuangGao.isShowGuangGao) {
                adLayout.layout(margin, nextGuangGao.startY, pageWidth - margin, pageHeight);
            } else {
                adLayout.layout(0, 0, 0, 0);
            }
        } else {
            adLayout.layout(0, 0, 0, 0);
            // When neither page has an ad, it returns without resetting the scroll.
            return;
        }
        adLayout.scrollTo(0, 0);
        adLayout.invalidate();

    }

    public void drawFinish(ADLayout adLayout) {
        int pageWidth = pageview.getPageWidth();
        int pageHeight = pageview.getPageHeight();
        PageBitmap nextGuangGao = pageview.getNextPage();
        PageBitmap preGuangGao = pageview.getCurPage();
        if (nextGuangGao.isShowGuangGao || preGuangGao.isShowGuangGao) {
            if (isCancel && preGuangGao.isShowGuangGao) {
                adLayout.layout(margin, preGuangGao.startY, pageWidth - margin, pageHeight);
            } else if ((!isCancel) && nextGuangGao.isShowGuangGao) {
                adLayout.layout(margin, nextGuangGao.startY, pageWidth - margin, pageHeight);
            } else {
                adLayout.layout(0, 0, 0, 0);
            }
        } else {
            adLayout.layout(0, 0, 0, 0);
            return;
        }
        adLayout.scrollTo(0, 0);
        adLayout.invalidate();

    }
}
