/*
 * Splits a chapter's raw bytes into screen-sized pages and paints them onto the page view's two
 * bitmaps. initPages calls createPage over and over. createPage pulls newline-ended paragraphs
 * through getNextParagraph, wraps them with mPaint.breakText, and records byte start and end
 * offsets for each page. nextPage and prePage move currentPage within the chapter, or ask the
 * loader for the neighbouring chapter. Before each move they save the old chapter and page in
 * cancelArtice and cancelPage, so cancelPage() can undo an aborted turn. Changes to font size,
 * line spacing or orientation repaginate the chapter and then find the reader's place again by
 * byte offset.
 */
package com.pellebex.ewhale.reader;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.utils.Log;

import com.orhanobut.hawk.Hawk;
import com.pellebex.ewhale.bean.PageBitmap;
import com.pellebex.ewhale.reader.bean.PageArtice;
import com.pellebex.ewhale.reader.bean.PageBean;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.CacheHelper;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.utils.SPHelper;
import com.pellebex.pellebex.utils.Util;
import com.zhy.autolayout.utils.ScreenUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OnLinePageCreator implements PageCreator {
    /**
     * Latch for mView.changeAD(): it is cleared after one call and set again only by a turn in
     * which neither page is a chapter's last page.
     */
    private boolean needChange = true;
    private Context mContext;
    private PageView mView;
    private ArticeLoader articeLoader;
    private Paint mPaint;
    private Paint articeNamePaint;
    private Paint progressPaint;
    private PageArtice curArtice;   //当前章节
    private PageBean currentPage;   //当前页
    private PageBean cancelPage;    //上一页，用于取消或恢复时
    private PageArtice cancelArtice;    //同上
    private OnCatalogueChangedListener mCatalogueChangedListener;
    private OnPageChangedListener mOnPageChangedListener;
    private int screenWidth;
    private int screenHeight;
    private int pageWidth;
    private int pageHeight;
    /**
     * The text metrics start from the stored settings; setFontSize and setLineSpace later override
     * them in memory.
     */
    private int titleSize = SPHelper.getInstance().getTitleFontSize();
    private int fontSize = SPHelper.getInstance().getFontSize();
    private int lineSpace = SPHelper.getInstance().getLineSpace();
    private int paragraphSpace = Util.getPXWithDP(15);
    private int padding = Util.getPXWithDP(15);
    private int marginBottom = Util.getPXWithDP(10);
    private int marginTop = Util.getPXWithDP(10);
    /**
     * Scratch rectangles that drawaBattery reuses on every draw for the battery body, its fill and
     * its terminal.
     */
    private RectF rect1 = new RectF();
    private RectF rect2 = new RectF();
    private int batteryBorderSize = Util.getPXWithDP(1);
    private int batteryWidth = Util.getPXWithDP(20);
    private int progressTextSize = Util.getPXWithDP(10);
    /**
     * Any value other than 1 makes drawPage paint the footer with battery, clock, tip and
     * progress.
     */
    private int mReadMode = 2;
    private int pageBgColor;

    /**
     * mContext must be assigned before setPageSize, which reads the screen size through it.
     */
    public OnLinePageCreator(PageView view, ArticeLoader articeLoader) {
        mContext = view.getContext();
        mView = view;
        this.articeLoader = articeLoader;

        setPageSize();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(fontSize);

        articeNamePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        articeNamePaint.setTextSize(titleSize);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setTextSize(progressTextSize);

        if (CacheHelper.getReaderNightMode()) {
            mPaint.setColor(mContext.getResources().getColor(R.color.NightText));
            progressPaint.setColor(mContext.getResources().getColor(R.color.NightText));
            articeNamePaint.setColor(mContext.getResources().getColor(R.color.NightText));
            pageBgColor = mContext.getResources().getColor(R.color.NightBg);
        } else {
            mPaint.setColor(mContext.getResources().getColor(R.color.DayText));
            progressPaint.setColor(mContext.getResources().getColor(R.color.DayText));
            articeNamePaint.setColor(mContext.getResources().getColor(R.color.theme_pink));
            pageBgColor = Color.parseColor(CacheHelper.getReaderBackgroundColor());
        }

        // The view's bitmaps are sized to the full screen, not to the padded text area that
        // createPage fills.
        view.initPage(screenWidth, screenHeight);
    }

    /**
     * The text area is the screen minus both margins, the footer text band and padding on each
     * side. For example, with 15 dp = 45 px and 10 dp = 30 px on a 1920 px screen, pageHeight =
     * 1920 - 30 - 30 - 30 - 90 = 1740.
     */
    private void setPageSize() {
        int[] size = ScreenUtils.getScreenSize(mContext, true);
        screenWidth = size[0];
        screenHeight = size[1];

        pageWidth = screenWidth;
        pageHeight = screenHeight - marginBottom - marginTop - progressTextSize;

        pageHeight -= padding * 2;
        pageWidth -= padding * 2;
    }

    /**
     * Needs curArtice to be set already, since initPages dereferences it.
     */
    public void refreshOrientation(PageView view) {
        setPageSize();

        view.initPage(screenWidth, screenHeight);

        //重新生成所有页
        curArtice = initPages(curArtice);

        if (mCatalogueChangedListener != null) {
            mCatalogueChangedListener.onCatalogueChanged(curArtice.index);
        }

        cancelArtice = curArtice;

        if (curArtice.pages.size() == 0) {
            return;
        } else if (currentPage != null) {
            for (PageBean page : curArtice.pages) {
                // Picks the new page whose [start, end) byte range contains the old page's start
                // offset, so the reader stays on the same text rather than the same page number.
                // If nothing matches, currentPage keeps the old object.
                if (currentPage.getPageStart() >= page.getPageStart() && currentPage.getPageStart() < page.getPageEnd()) {
                    currentPage = page;
                    // Making cancelPage equal currentPage means drawRefresh paints the same page
                    // on both bitmaps.
                    cancelPage = currentPage;
                    break;
                }
            }
        }

        drawRefresh();
    }

    @Override
    public void setNightMode(boolean nightMode) {
        // The choice is persisted first. The day background comes from a stored colour string
        // parsed with Color.parseColor.
        CacheHelper.setReaderNightMode(nightMode);

        if (nightMode) {
            articeNamePaint.setColor(mContext.getResources().getColor(R.color.NightText));
            mPaint.setColor(mContext.getResources().getColor(R.color.NightText));
            progressPaint.setColor(mContext.getResources().getColor(R.color.NightText));
            pageBgColor = mContext.getResources().getColor(R.color.NightBg);
        } else {
            articeNamePaint.setColor(mContext.getResources().getColor(R.color.theme_pink));
            mPaint.setColor(mContext.getResources().getColor(R.color.DayText));
            progressPaint.setColor(mContext.getResources().getColor(R.color.DayText));
            pageBgColor = Color.parseColor(CacheHelper.getReaderBackgroundColor());
        }

        drawRefresh();
    }

    @Override
    public void setFontSize(int content, int title) {
        // Only the body size is persisted here; the title size lives in the field alone.
        SPHelper.getInstance().setFontSize(content);

        fontSize = content;
        titleSize = title;
        mPaint.setTextSize(fontSize);

        articeNamePaint.setTextSize(titleSize);

        //重新生成所有页
        curArtice = initPages(curArtice);

        if (mCatalogueChangedListener != null) {
            mCatalogueChangedListener.onCatalogueChanged(curArtice.index);
        }

        cancelArtice = curArtice;

        if (curArtice.pages.size() == 0) {
            return;
        } else if (currentPage != null) {
            for (PageBean page : curArtice.pages) {
                if (currentPage.getPageStart() >= page.getPageStart() && currentPage.getPageStart() < page.getPageEnd()) {
                    currentPage = page;
                    cancelPage = currentPage;
                    break;
                }
            }
        }

        drawRefresh();
    }

    @Override
    public int getFontSize() {
        return fontSize;
    }

    @Override
    public void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;

        //重新生成所有页
        curArtice = initPages(curArtice);

        if (mCatalogueChangedListener != null) {
            mCatalogueChangedListener.onCatalogueChanged(curArtice.index);
        }

        cancelArtice = curArtice;

        if (curArtice.pages.size() == 0) {
            return;
        } else if (currentPage != null) {
            for (PageBean page : curArtice.pages) {
                if (currentPage.getPageStart() >= page.getPageStart() && currentPage.getPageStart() < page.getPageEnd()) {
                    currentPage = page;
                    cancelPage = currentPage;
                    break;
                }
            }
        }

        drawRefresh();
    }

    @Override
    public int getLineSpace() {
        return lineSpace;
    }

    public PageArtice getCurArtice() {
        return curArtice;
    }

    @Override
    public void setArtice(boolean isLast, PageArtice articeToSet) {
        if (curArtice == null && mCatalogueChangedListener != null) {
            curArtice = initPages(articeToSet);
            mCatalogueChangedListener.onInitFinished();
        } else {
            curArtice = initPages(articeToSet);
        }

        if (mCatalogueChangedListener != null) {
            mCatalogueChangedListener.onCatalogueChanged(curArtice.index);
        }

        // isLast opens the chapter on its last page, for entering it backwards; otherwise on its
        // first.
        currentPage = curArtice.pages.get(isLast ? curArtice.pages.size() - 1 : 0);
        cancelArtice = curArtice;
        cancelPage = currentPage;

        drawRefresh();

        // Touch is enabled only after a page exists for the turn methods to work from.
        mView.setTouchEnable(true);
    }

    /**
     * Clears and refills the pages of the same object it returns. The first page is always added,
     * even for empty content. Each page's number equals its list position, which nextPage and
     * prePage use as an index.
     */
    private PageArtice initPages(PageArtice articeToSet) {
        PageArtice artice = articeToSet;

        artice.pages.clear();

        int start = 0;

        PageBean page;
        page = createPage(start, artice);
        page.setPage(0);
        page.isArticleFirst = true;
        artice.pages.add(page);

        start = page.getPageEnd();

        // Stops once a page reaches the end of the content, either by its isArticleLast flag or by
        // start reaching getLength().
        while (!page.isArticleLast && start < artice.getLength()) {
            page = createPage(start, artice);
            page.setPage(artice.pages.size());
            artice.pages.add(page);
            start = page.getPageEnd();
        }

        return artice;
    }

    /**
     * height counts the pixels used so far. The page ends when less than one more line of fontSize
     * fits, or when the content runs out.
     */
    private PageBean createPage(int startPos, PageArtice artice) {
        PageBean pageTemp = new PageBean();
        pageTemp.setPageStart(startPos);

        int height = 0;

        //标题
        if (startPos == 0) {
            // Only a page starting at offset 0 reserves room for the chapter title, and only that
            // page carries articeName.
            height = titleSize + fontSize + lineSpace;
            pageTemp.articeName = artice.getChapterName();
            Log.info("PageCreator", String.format("contentHeight:%s --%s", height, "title"));
        }

        while (pageHeight - height > fontSize && startPos < artice.getLength()) {
            byte[] buff = getNextParagraph(startPos, artice);

            startPos += buff.length;
            String paragraph = new String(buff);
            // Line breaks become spaces so that breakText measures them as ordinary characters.
            // Each is one byte, as the newline was, so byte offsets stay aligned.
            paragraph = paragraph.replaceAll("[\r\n]", " ");
            while (paragraph.length() > 0) {
                // max is the number of leading characters that fit within pageWidth.
                int max = mPaint.breakText(paragraph, true, pageWidth, null);
                String pagePara = paragraph.substring(0, max);
                String pagePara2 = pagePara.trim().replace("\u3000", "");
                // A line that is blank after trimming spaces and U+3000 becomes a paragraph gap,
                // but only after a non-blank line, so runs of blank lines collapse into one gap.
                if (pagePara2.length() == 0) {
                    if (pageTemp.getContent().size() > 0 && pageTemp.getContent().get(pageTemp.getContent().size() - 1).trim().length() > 0) {
                        pageTemp.getContent().add("");
                        height += paragraphSpace;
                    }
                } else {
                    pageTemp.getContent().add(pagePara);
                    height += fontSize + lineSpace;
                }

                paragraph = paragraph.substring(max);
                // After a paragraph is fully placed, a gap is added if it still fits and the
                // previous line was not blank.
                if (paragraph.length() == 0 && pageTemp.getContent().size() > 0 && height + paragraphSpace < pageHeight && pageTemp.getContent().get(pageTemp.getContent().size() -1).trim().length() > 0) {
                    pageTemp.getContent().add("");
                    height += paragraphSpace;
                }

                // Stops when another line would overflow. The rest of the paragraph stays in
                // paragraph.
                if (height + fontSize > pageHeight) {
                    break;
                }
            }

            // Moves startPos back by the unplaced text's encoded length so the next page begins
            // with it. For example, if 90 bytes of a 300-byte paragraph remain, the next page
            // starts 90 bytes before this paragraph's end.
            if (paragraph.length() > 0) {
                startPos -= paragraph.getBytes().length;
            }
        }

        if (startPos == artice.getLength()) {
            pageTemp.isArticleLast = true;
        }

        pageTemp.setPageEnd(startPos);

        return pageTemp;
    }

    /**
     * Returns the bytes from startPos through the next '\n', including it; startPos must be below
     * getLength(). For content "ab\ncd", offset 0 gives "ab\n" (3 bytes) and offset 3 gives "cd".
     */
    private byte[] getNextParagraph(int startPos, PageArtice artice) {
        int endPos = startPos;

        //段落包含结尾的换行符
        while (endPos < artice.getLength() && artice.getContentByte()[endPos] != '\n') {
            endPos++;
        }

        // With no newline left, endPos stops at the length, so it is clamped to the last index and
        // the buffer ends at the content's end.
        endPos = Math.min(artice.getLength() - 1, endPos);
        int nParaSize = endPos - startPos + 1;
        byte[] buf = new byte[nParaSize];
        for (int i = 0; i < nParaSize; i++) {
            buf[i] = artice.getContentByte()[startPos + i];
        }
        return buf;
    }

    /**
     * Returns false when there is no following page, either because this is the last chapter or
     * because the loader returns null.
     */
    public boolean nextPage() {
        if (currentPage.isArticleLast) {
            if (curArtice.isLastArtice) {
                return false;
            } else {
                // cancelArtice keeps the chapter being left, so cancelPage() can return to it.
                PageArtice next = articeLoader.getNextArtice(curArtice);
                if (next != null) {
                    cancelArtice = curArtice;

                    curArtice = initPages(next);

                    if (mCatalogueChangedListener != null) {
                        mCatalogueChangedListener.onCatalogueChanged(curArtice.index);
                    }

                    cancelPage = currentPage;

                    QMLog.e("滑动", "当前页内容"+curArtice.getContent());
                    // The outgoing page goes to the view's current bitmap before currentPage
                    // moves; the incoming page then goes to the next bitmap for the turn
                    // animation.
                    drawPage(mView.getCurPage(), currentPage, false);

                    currentPage = curArtice.pages.get(0);

                    QMLog.e("滑动", "下一页内容"+curArtice.getContent());
                    drawPage(mView.getNextPage(), currentPage, true);
                } else {
                    return false;
                }
            }
        } else {
            cancelPage = currentPage;
            QMLog.e("滑动", "当前页内容"+curArtice.getContent());
            drawPage(mView.getCurPage(), currentPage, false);

            // Relies on page numbers matching list positions, as set in initPages.
            currentPage = curArtice.pages.get(currentPage.getPage() + 1);

            QMLog.e("滑动", "下一页内容"+curArtice.getContent());
            drawPage(mView.getNextPage(), currentPage, true);
        }

        return true;
    }

    /**
     * Mirror of nextPage. Moving back past page 0 loads the previous chapter and lands on its last
     * page.
     */
    public boolean prePage() {
        if (currentPage.getPage() > 0) {
            cancelPage = currentPage;

            QMLog.e("滑动", "当前页内容"+curArtice.getContent());
            drawPage(mView.getCurPage(), currentPage, false);

            currentPage = curArtice.pages.get(currentPage.getPage() - 1);

            QMLog.e("滑动", "下一页内容"+curArtice.getContent());
            drawPage(mView.getNextPage(), currentPage, true);
        } else {
            if (curArtice.isFirstArtice) {
                return false;
            } else {
                PageArtice pre = articeLoader.getPreArtice(curArtice);
                if (pre != null) {
                    cancelArtice = curArtice;

                    curArtice = initPages(pre);

                    if (mCatalogueChangedListener != null) {
                        mCatalogueChangedListener.onCatalogueChanged(curArtice.index);
                    }

                    cancelPage = currentPage;

                    QMLog.e("滑动", "当前页内容"+curArtice.getContent());
                    drawPage(mView.getCurPage(), currentPage, false);

                    currentPage = curArtice.pages.get(curArtice.pages.size() - 1);

                    QMLog.e("滑动", "下一页内容"+curArtice.getContent());
                    drawPage(mView.getNextPage(), currentPage, true);
                } else {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Restores the saved chapter only when the aborted turn crossed a chapter boundary. A boundary
     * crossing is detected by one page being a chapter's first page and the other its last.
     */
    public void cancelPage() {
        if (currentPage.isArticleFirst && cancelPage.isArticleLast) {
            curArtice = cancelArtice;
            if (mCatalogueChangedListener != null) {
                mCatalogueChangedListener.onCatalogueChanged(curArtice.index);
            }
        } else if (currentPage.isArticleLast && cancelPage.isArticleFirst) {
            curArtice = cancelArtice;
            if (mCatalogueChangedListener != null) {
                mCatalogueChangedListener.onCatalogueChanged(curArtice.index);
            }
        }
        currentPage = cancelPage;
    }

    /**
     * cancelPage goes to the current bitmap and currentPage to the next bitmap. After a setting
     * change both usually refer to the same page.
     */
    public void drawRefresh() {
        drawPage(mView.getCurPage(), cancelPage, false);
        drawPage(mView.getNextPage(), currentPage, true);
    }

    /**
     * The listener hears currentPage's start offset (0 if null) on every call, even when pageBean
     * is null, so it is notified twice per turn.
     */
    private void drawPage(PageBitmap bmp, PageBean pageBean, boolean current) {
        if (mOnPageChangedListener != null) {
            mOnPageChangedListener.onPageChanged(currentPage == null ? 0 : currentPage.getPageStart());
        }

        if(pageBean == null) {
            return;
        }

        Canvas canvas = new Canvas(bmp.bitmap);

        //绘制背景
        canvas.drawColor(pageBgColor);

        if (pageBean.getContent().size() > 0) {
            //去除尾部空行
            for (int i=pageBean.getContent().size() - 1; i>=0; i--) {
                if (pageBean.getContent().get(i).trim().length() <= 0) {
                    pageBean.getContent().remove(i);
                } else {
                    break;
                }
            }

            //绘制内容
            int contentHeight = marginTop + padding - lineSpace;
            // The title appears only on page 0 and only when a name was attached, with an extra
            // fontSize gap after it.
            if (pageBean.getPage() == 0 && pageBean.articeName != null) {  //标题
                contentHeight += lineSpace + titleSize;
                canvas.drawText(pageBean.articeName, padding, contentHeight, articeNamePaint);
                contentHeight += fontSize;
            }

            for (String line: pageBean.getContent()) {
                if(line.trim().length() > 0) {
                    contentHeight += lineSpace + fontSize;
                    canvas.drawText(line, padding, contentHeight, mPaint);
                } else{
                    contentHeight += paragraphSpace;
                }
            }

            // One extra line height, so startY points below the last drawn line.
            contentHeight += lineSpace + fontSize;

            //绘制进度和电量
            int y = screenHeight - marginBottom;
            Paint.FontMetrics fontMetrics = progressPaint.getFontMetrics();
            // Centres the footer text vertically in a progressTextSize-tall band whose bottom is
            // y, using the paint's ascent and descent.
            float d = (progressTextSize - (fontMetrics.descent - fontMetrics.ascent)) / 2f;
            float baseline = -fontMetrics.ascent + d;
            int textY = (int)(y - (progressTextSize - baseline));

            if (mReadMode != 1) {
                drawaBattery(canvas, y, textY);

                if (!AccountInfoManager.getInstance().isVip()) {
                    if ((boolean) Hawk.get("ad_switch", true)){
                        drawaTip(canvas, textY);
                    }
                }

                drawaProgress(canvas, pageBean, textY);
            }

            // The ad is shown only on a chapter's last page, and only if the space left below the
            // text exceeds the ad layout's height.
            bmp.isShowGuangGao = (mView.layoutAdvertising != null && pageBean.isArticleLast && (mView.getPageHeight() - contentHeight - padding - progressTextSize - marginBottom) > (mView.layoutAdvertising.getGuangGaoHeight()));
            bmp.startY = contentHeight;

            //控制广告
            if (current && mView.layoutAdvertising != null && cancelPage != null) {
                if (cancelPage.isArticleLast || currentPage.isArticleLast) {
                    if (needChange) {
                        needChange = false;
                        mView.changeAD();
                    }
                } else {
                    needChange = true;
                }
            }

            mView.invalidate();
        }
    }

    private void drawaBattery(Canvas canvas, int y, int textY) {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns its
        // latest Intent without subscribing.
        Intent batteryStatus = mContext.registerReceiver(null, intentFilter);
        int level = batteryStatus.getIntExtra("level", -1);
        int scale = batteryStatus.getIntExtra("scale", -1);
        float batteryLevel = level / (float)scale;

        rect1.set(padding, y - progressTextSize, padding + batteryWidth, y);

        rect2.set(rect1.left + batteryBorderSize, rect1.top + batteryBorderSize, rect1.right - batteryBorderSize, rect1.bottom - batteryBorderSize);

        canvas.save();
        // Clipping out the inner rectangle and then filling the outer one leaves only a border
        // batteryBorderSize wide.
        canvas.clipRect(rect2, Region.Op.DIFFERENCE);
        canvas.drawRect(rect1, progressPaint);
        canvas.restore();

        rect2.left += batteryBorderSize;
        rect2.right -= batteryBorderSize;
        // The fill is inset once more and its width is scaled by the charge. For example, a 60 px
        // body with 3 px borders leaves 48 px, and 50/100 fills 24 px.
        rect2.right = rect2.left + (rect2.width() * batteryLevel);
        rect2.top += batteryBorderSize;
        rect2.bottom -= batteryBorderSize;
        canvas.drawRect(rect2, progressPaint);

        rect2.left = rect1.right;
        // The terminal nub sits just right of the body and is a quarter of the text size shorter
        // at each end.
        rect2.top = rect1.top + batteryBorderSize + progressTextSize / 4;
        rect2.right = rect1.right + batteryBorderSize;
        rect2.bottom = rect1.bottom - batteryBorderSize - progressTextSize / 4;
        canvas.drawRect(rect2, progressPaint);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        String date = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        int margin = 10;
        // The HH:mm clock is drawn 10 px right of the nub.
        canvas.drawText(date, rect2.right + margin, textY, progressPaint);
    }
    
    private void drawaTip(Canvas canvas, int y) {
        String tip = "开通VIP会员，去除全站广告";
        int length = tip.length();
        float[] measuredWidth = new float[length];
        progressPaint.getTextWidths(tip, measuredWidth);
        float totalWidth = 0f;
        for (int i=0; i<length; i++) {
            totalWidth += measuredWidth[i];
        }
        // Centres the tip between 0 and screenWidth - padding, using the summed per-character
        // widths.
        float x = (screenWidth - padding - totalWidth) / 2;
        canvas.drawText(tip, x, y, progressPaint);
    }

    private void drawaProgress(Canvas canvas, PageBean pageBean, int y) {
        // Uses the page's end offset, so a chapter's last page shows 100.00%. For example, end
        // 1500 of 6000 bytes gives "25.00%", drawn right-aligned at screenWidth - padding.
        float actualPercent = (float) pageBean.getPageEnd() / (float) curArtice.getLength() * 100;
        DecimalFormat df = new DecimalFormat("#0.00");
        String content = df.format(actualPercent) + "%";
        int length = content.length();
        float[] measuredWidth = new float[length];
        progressPaint.getTextWidths(content, measuredWidth);
        float totalWidth = 0f;
        for (int i=0; i<length; i++) {
            totalWidth += measuredWidth[i];
        }
        float x = screenWidth - padding - totalWidth;
        canvas.drawText(content, x, y, progressPaint);
    }

    public interface OnCatalogueChangedListener{
        /**
         * Receives the chapter index each time the chapter changes or is repaginated.
         */
        void onCatalogueChanged(int curPosition);

        void onInitFinished();
    }

    public void setOnCatalogueListener(OnCatalogueChangedListener listener) {
        mCatalogueChangedListener = listener;
    }

    public interface OnPageChangedListener {
        /**
         * Receives the byte offset where currentPage starts.
         */
        void onPageChanged(int currentPos);
    }

    public PageBean getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(PageBean currentPage) {
        // Sets the page without redrawing it.
        this.currentPage = currentPage;
    }

    public void setReadMode(int mReadMode) {
        // Takes effect from the next drawPage call.
        this.mReadMode = mReadMode;
    }

    public OnPageChangedListener getOnPageChangedListener() {
        return mOnPageChangedListener;
    }

    public void setOnPageChangedListener(OnPageChangedListener onPageChangedListener) {
        mOnPageChangedListener = onPageChangedListener;
    }
}
