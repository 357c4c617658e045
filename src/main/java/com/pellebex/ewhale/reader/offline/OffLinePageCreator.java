/*
 * Splits a text file, mapped into memory, into screen pages and paints them onto the two page
 * bitmaps of a PageView. A page is a PageBean whose start and end are byte offsets into the mapped
 * file. Forward layout reads paragraph by paragraph from a start offset, wraps each one with the
 * text Paint and stops when the page height is full. Backward layout walks from an offset toward
 * the file start to find where the previous page begins. nextPage and prePage draw the old page on
 * the view's current bitmap and the new one on its next bitmap, and keep the old page so
 * cancelPage() can restore it. Font size, line space and orientation changes lay the page out
 * again from the current start, and the listener receives every new start offset.
 */
package com.pellebex.ewhale.reader.offline;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.BatteryManager;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.pellebex.ewhale.bean.Book;
import com.pellebex.ewhale.bean.PageBitmap;
import com.pellebex.ewhale.reader.PageCreator;
import com.pellebex.ewhale.reader.PageView;
import com.pellebex.ewhale.reader.bean.PageArtice;
import com.pellebex.ewhale.reader.bean.PageBean;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.CacheHelper;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.utils.CheckUtils;
import com.pellebex.pellebex.utils.SPHelper;
import com.pellebex.pellebex.utils.Util;
import com.zhy.autolayout.utils.ScreenUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds the layout sizes in pixels, the mapped file and the page being shown; every page method
 * reads and replaces currentPage.
 */
public class OffLinePageCreator implements PageCreator {
    private int fontSize;
    private int screenWidth;
    private int screenHeight;
    /**
     * Width given to breakText when wrapping lines: screen width minus padding on both sides.
     */
    private int pageWidth;
    private int padding;
    private int lineSpace;
    private int paragraphSpace;
    private int pageBgColor;
    /**
     * Vertical room for text lines, set in setPageSize; both layout loops stop adding lines once
     * less than one font size of it is left.
     */
    private int pageHeight;
    private Paint mPaint;
    private Context mContext;
    /**
     * File size cast to int; it bounds every offset and is the divisor for progress values.
     */
    private int fileLength;
    /**
     * Read-only mapping of the whole book; every paragraph read goes through it byte by byte.
     */
    private MappedByteBuffer mappedFile;
    private Book book;
    private PageBean currentPage;
    private int marginBottom;
    private int marginTop;
    private Paint progressPaint;
    /**
     * Reused rectangles for the battery outline, fill and nub, so drawing allocates no new RectF.
     */
    private RectF rect1, rect2;
    private int batteryBorderSize;
    private int progressTextSize;
    private int batteryWidth;
    private int mCurrentFile = 1;
    private SPHelper spHelper;
    private RandomAccessFile randomFile;
    private PageView mView;
    private OnPageChangedListener mPageChangedListener;
    private long mStartTime;
    private long mLastPageTime;
    /**
     * Starts at 2; when it is 1, drawPage skips the whole footer.
     */
    private int mReadMode;
    /**
     * Lets changeAD fire once per run of turns that touch a chapter-end page; it is re-armed by a
     * turn where neither page is one.
     */
    private boolean needChange = true;
    /**
     * Page shown before the last nextPage or prePage; cancelPage() puts it back and drawPage tests
     * it for chapter ends.
     */
    private PageBean cancelPage;
    private PageBean prePage;

    public OffLinePageCreator(PageView view, Book book) {
        spHelper = SPHelper.getInstance();
        mReadMode = 2;

        mContext = view.getContext();
        mView = view;

        // This dp value is replaced below by the stored line space before any layout uses it.
        lineSpace = Util.getPXWithDP(12);
        paragraphSpace = Util.getPXWithDP(15);
        padding = Util.getPXWithDP(15);
        marginBottom = Util.getPXWithDP(10);
        marginTop = Util.getPXWithDP(10);
        rect1 = new RectF();
        rect2 = new RectF();
        batteryBorderSize = Util.getPXWithDP(1);
        batteryWidth = Util.getPXWithDP(20);
        progressTextSize = Util.getPXWithDP(10);
        // Must run after the margins, padding and progressTextSize are assigned, because
        // pageHeight subtracts all of them.
        setPageSize();

        fontSize = spHelper.getFontSize();
        lineSpace = spHelper.getLineSpace();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(fontSize);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setTextSize(progressTextSize);

        if (CacheHelper.getReaderNightMode()) {
            mPaint.setColor(mContext.getResources().getColor(R.color.NightText));
            progressPaint.setColor(mContext.getResources().getColor(R.color.NightText));
            pageBgColor = mContext.getResources().getColor(R.color.NightBg);
        } else {
            mPaint.setColor(mContext.getResources().getColor(R.color.DayText));
            progressPaint.setColor(mContext.getResources().getColor(R.color.DayText));
            pageBgColor = Color.parseColor(CacheHelper.getReaderBackgroundColor());
        }

        // The view's bitmaps are sized before openBook paints onto them.
        mView.initPage(screenWidth, screenHeight);

        // Runs last because the first layout needs the paint, sizes and colors set above.
        openBook(book);
    }

    /**
     * Maps the whole file and lays out the first page from the saved start bookmark. When called
     * from the constructor no listener can have been set yet, so the callback below does not fire
     * then.
     */
    private void openBook(Book book) {
        this.book = book;
        try {
            File file = new File(book.getPath());
            fileLength = (int) file.length();
            randomFile = new RandomAccessFile(file, "r");
            mappedFile = randomFile.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, fileLength);

            // 查找上次阅读位置并显示
            currentPage = getPageNextContent(spHelper.getBookmarkStart(book.getBookName()));

            if (mPageChangedListener != null) {
                mPageChangedListener.onPageChanged(currentPage.getPageStart());
            }
            drawCurrent();

            mView.setTouchEnable(true);
        } catch (Exception e) {
            e.printStackTrace();
            Util.makeToast("打开失败！");
        }
    }

    /**
     * Saves the current page start under both bookmark keys; openBook later reads the start key
     * back.
     */
    public void saveBookmark() {
        if (book != null && currentPage != null) {
            SPHelper.getInstance().setBookmarkEnd(book.getBookName(), currentPage.getPageStart());
            SPHelper.getInstance().setBookmarkStart(book.getBookName(), currentPage.getPageStart());
        }
    }

    /**
     * Colors do not change the layout, so only the paints and background change and the same page
     * is redrawn.
     */
    @Override
    public void setNightMode(boolean isNightMode) {
        CacheHelper.setReaderNightMode(isNightMode);

        if (isNightMode) {
            mPaint.setColor(mContext.getResources().getColor(R.color.NightText));
            progressPaint.setColor(mContext.getResources().getColor(R.color.NightText));
            pageBgColor = mContext.getResources().getColor(R.color.NightBg);
        } else {
            mPaint.setColor(mContext.getResources().getColor(R.color.DayText));
            progressPaint.setColor(mContext.getResources().getColor(R.color.DayText));
            pageBgColor = Color.parseColor(CacheHelper.getReaderBackgroundColor());
        }

        drawCurrent();
    }

    /**
     * Sizes below 15 are ignored. A valid size is persisted, and the page is laid out again from
     * the same start offset, so its first character stays while its end moves.
     */
    @Override
    public void setFontSize(int fontSize, int asciiWidth) {
        if (fontSize < 15) {
            return;
        }

        SPHelper.getInstance().setFontSize(fontSize);
        this.fontSize = fontSize;
        mPaint.setTextSize(fontSize);

        // 重新设置分页
        currentPage = getPageNextContent(currentPage.getPageStart());
        drawCurrent();
    }

    @Override
    public int getFontSize() {
        return fontSize;
    }

    /**
     * Screen size comes from ScreenUtils. For example, a 1080x1920 screen with padding 45, both
     * margins 30 and progressTextSize 30 gives pageHeight 1920-30-30-30-90 = 1740 and pageWidth
     * 1080-90 = 990.
     */
    private void setPageSize() {
        int[] widthHeight = ScreenUtils.getScreenSize(mContext, true);
        screenWidth = widthHeight[0];
        screenHeight = widthHeight[1];
        pageHeight = screenHeight - marginBottom - marginTop - progressTextSize - padding * 2;
        pageWidth = screenWidth - padding * 2;
    }

    /**
     * Re-reads the screen size after rotation, resizes the view's bitmaps, then lays the page out
     * again from its old start so the reading position is kept.
     */
    public void refreshOrientation(PageView view) {
        setPageSize();
        view.initPage(screenWidth, screenHeight);
        currentPage = getPageNextContent(currentPage.getPageStart());
        drawCurrent();
    }

    /**
     * Unlike setFontSize this value is not persisted here; the page is laid out again from its
     * current start.
     */
    @Override
    public void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
        currentPage = getPageNextContent(currentPage.getPageStart());
        drawCurrent();
    }

    @Override
    public int getLineSpace() {
        return 0;
    }

    public int getFileLength() {
        return fileLength;
    }

    public MappedByteBuffer getMappedFile() {
        return mappedFile;
    }

    public int getCurrentBegin() {
        return currentPage.getPageStart();
    }

    public int getCurrentEnd() {
        return currentPage.getPageEnd();
    }

    /**
     * The position is a byte offset; a new page is laid out from it, the listener is told, and
     * both bitmaps get the same page.
     */
    public void setPosition(int position) {
        Log.i("MULU", "getPageStart:" + position);
        currentPage = getPageNextContent(position);
        if (mPageChangedListener != null) {
            mPageChangedListener.onPageChanged(currentPage.getPageStart());
        }
        drawCurrent();
    }

    public void setPosition(int position, boolean needDrawPage) {
        Log.i("MULU", "getPageStart:" + position);
        currentPage = getPageNextContent(position);
        if (mPageChangedListener != null) {
            mPageChangedListener.onPageChanged(currentPage.getPageStart());
        }
        // prePage then nextPage draws the page before the target onto the current bitmap and the
        // target onto the next bitmap; nextPage only runs when prePage moved back, so at the start
        // of the file the target stays current.
        if (needDrawPage) {
            if (prePage()) {
                nextPage();
            }
        }
        drawCurrent();
    }

    /**
     * Maps a 0..1 fraction to a byte offset, truncated; for example 0.5 of a 1000-byte file gives
     * offset 500.
     */
    public void setProgress(double progress) {
        setPosition((int) (progress * fileLength), true);
    }

    /**
     * Fraction of the file before the current page start: 0 on the first page and below 1 on the
     * last one.
     */
    public double getProgress() {
        return currentPage.getPageStart() * 1.0 / fileLength;
    }

    public Book getBook() {
        return book;
    }

    public String getEncoding() {
        return book == null ? "" : book.getEncoding();
    }

    /**
     * Falls back to utf-8 when the book has no encoding or an empty one; with no book
     * getEncoding() returns "" and so gives utf-8 too.
     */
    private String getCharsetName() {
        String encoding = getEncoding();
        return encoding == null || "".equals(encoding) ? "utf-8" : encoding;
    }

    public void close() {
        try {
            if (randomFile != null) {
                randomFile.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据起点坐标起始阅读
     */
    private byte[] readParagraphForward(int beginPos) {
        int b, i = beginPos;
        byte nextChar = 0;
        while (i < fileLength) {
            b = mappedFile.get(i);
            if (getEncoding() != null && "UTF-16LE".equals(getEncoding())) {
                if (b == 0x00 && nextChar == 0x0a) {
                    break;
                }
            } else if (b == 0x0a) {
                break;
            }
            i++;
            nextChar = (byte) b;
        }
        int length = Math.min(fileLength - 1, i) - beginPos + 1;
        byte[] buff = new byte[length];
        for (int n = 0; n < buff.length; n++) {
            buff[n] = mappedFile.get(beginPos + n);
        }
        return buff;
    }

    /**
     * 根据终点坐标回退阅读
     */
    private byte[] readParagraphBack(int end) {
        int i = end - 1;
        byte nextChar = 0x01;
        while (i > 0) {
            byte b = mappedFile.get(i);
            if (getEncoding() != null && "UTF-16LE".equals(getEncoding())) {
                // Scanning backward, nextChar is the byte after b, so 0A followed by 00 is a
                // UTF-16LE line feed; i += 2 steps past both bytes.
                if (b == 0x0a && nextChar == 0x00 && i != end - 2) {
                    i += 2;
                    break;
                }
            } else {
                if (b == 0x0a && i != end - 1) {
                    i += 1;
                    break;
                }
            }
            i--;
            nextChar = b;
        }
        // 获取byte[]
        int length = end - i;
        byte[] buff = new byte[length];
        for (int n = 0; n < buff.length; n++) {
            buff[n] = mappedFile.get(i + n);
        }

        return buff;
    }

    /**
     * If every line of the laid-out page is blank or there are none, layout restarts from that
     * page's end, and currentPage's end is stretched to it. Only one such retry is made.
     */
    private PageBean getPageNextContent(int start) {
        PageBean bean = PageBean.copy(getPageNextContentBean(start));
        // 整页都是空白时跳到其后继续读取
        boolean isEmpty = true;
        for (String string : bean.getContent()) {
            if (string != null && string.trim().length() > 0) {
                isEmpty = false;
                break;
            }
        }
        if (isEmpty) {
            QMLog.e("TAG", "空内容");
            int end = bean.getPageEnd();
            if (currentPage != null) {
                currentPage.setPageEnd(end);
            }
            bean = getPageNextContentBean(end);
        }
        return bean;
    }

    /**
     * 根据起点坐标读取下一页数据
     */
    private PageBean getPageNextContentBean(int start) {
        QMLog.e("TAG", "文件长度" + fileLength);
        QMLog.e("TAG", "当前位置" + start);
        PageBean bean = new PageBean();
        bean.setPageStart(start);

        int lineCount = 0;
        int curHeight = (fontSize + lineSpace);
        byte[] nextParagraph;
        int end = start;
        int offset;
        String paragraph = "";
        boolean isArticle = false;
        while (pageHeight - curHeight > fontSize && end < fileLength) {
            nextParagraph = readParagraphForward(end);
            offset = nextParagraph.length;
            end += offset;
            try {
                QMLog.e("asdfdf", getEncoding());
                if (book == null || book.getEncoding() == null || "".equals(getEncoding())) {
                    paragraph = new String(nextParagraph, "utf-8");
                } else {
                    paragraph = new String(nextParagraph, getEncoding());
                }
                // A chapter heading found after the first paragraph is pushed back out of the
                // page, so each chapter starts on a new page, and this page is marked as the
                // chapter's last.
                isArticle = CheckUtils.checkArticle(paragraph);
                if (isArticle) {
                    if (start != end - offset) {
                        end -= offset;
                        bean.isArticleLast = true;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // CR and LF become spaces so they are not drawn. Each pass of the inner loop takes as
            // many characters as breakText fits in pageWidth, and a blank marker line plus
            // paragraphSpace follows a paragraph's last line when room is left.
            paragraph = paragraph.replaceAll("[\r\n]", " ");
            while (paragraph.length() > 0) {
                lineCount = mPaint.breakText(paragraph, true, pageWidth, null);
                String line = paragraph.substring(0, lineCount);
                bean.getContent().add(line);
                curHeight += (fontSize + lineSpace);
                if (line.length() == paragraph.length() && pageHeight - curHeight > fontSize) {
                    bean.getContent().add("");
                    curHeight += paragraphSpace;
                }
                paragraph = paragraph.substring(lineCount);
                if (curHeight + fontSize > pageHeight) {
                    break;
                }
            }
            // When the page fills mid-paragraph, end moves back by the byte length of the unplaced
            // text. For example, 40 unplaced ASCII characters in utf-8 move end back 40 bytes, so
            // the next page starts at them.
            if (paragraph.length() > 0) {
                try {
                    end -= paragraph.getBytes(getCharsetName()).length;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The last page of the file also counts as a chapter end for the ad slot.
        if (end == fileLength) {
            bean.isArticleLast = true;
        }

        bean.setPageEnd(end);
        try {
            // Closing the file here does not affect mappedFile, because a mapping stays valid
            // after its channel is closed.
            randomFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bean;
    }

    /**
     * 根据终点坐标读取上一页数据
     */
    private PageBean getPageUpContent(int end) {
        PageBean page = new PageBean();
        page.setPageEnd(end);
        List<String> lines = new ArrayList<>();

        int lineCount = 0;
        int curHeight = (fontSize + lineSpace);
        byte[] previousParagraph;
        int start = end;
        int offset;
        String paragraph = "";
        boolean isArticle = false;
        while (pageHeight - curHeight > fontSize
                && start > 0
                && !isArticle) {
            previousParagraph = readParagraphBack(start);
            offset = previousParagraph.length;
            start -= offset;
            try {
                paragraph = new String(previousParagraph, getCharsetName());
                isArticle = CheckUtils.checkArticle(paragraph);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            paragraph = paragraph.replaceAll("[\r\n]", " ");
            while (paragraph.length() > 0) {
                lineCount = mPaint.breakText(paragraph, true, pageWidth, null);
                String line = paragraph.substring(0, lineCount);
                lines.add(line);
                curHeight += (fontSize + lineSpace);
                if (line.length() == paragraph.length() && pageHeight - curHeight > fontSize) {
                    lines.add("");
                    curHeight += paragraphSpace;
                }
                paragraph = paragraph.substring(lineCount);
                if (curHeight + fontSize > pageHeight) {
                    break;
                }
            }
            // Start moves forward by the bytes of the text that did not fit, so the page covers as
            // many bytes of this paragraph as were placed, taken from its end.
            if (paragraph.length() > 0) {
                try {
                    start += paragraph.getBytes(getCharsetName()).length;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        page.setContent(lines);
        page.setPageStart(start);

        return page;
    }

    /**
     * Paints the old page on the current bitmap and the following page on the next bitmap for the
     * turn animation. The turn time is recorded even when the file is already at its end.
     */
    public boolean nextPage() {
        mLastPageTime = System.currentTimeMillis();

        boolean hasNext = currentPage.getPageEnd() < fileLength;
        if (hasNext) {
            cancelPage = currentPage;
            drawPage(mView.getCurPage(), currentPage, false);

            prePage = currentPage;
            currentPage = getPageNextContent(currentPage.getPageEnd());
            if (mPageChangedListener != null) {
                mStartTime = 0;
                mPageChangedListener.onPageChanged(currentPage.getPageStart());
            }
            drawPage(mView.getNextPage(), currentPage, true);
        }
        return hasNext;
    }

    /**
     * Finds where the previous page starts, then lays it out forward from that start, so its lines
     * and end match what nextPage would produce. Setting the end equal to the start is what passes
     * that start to getPageNextContent.
     */
    public boolean prePage() {
        boolean hasPrevious = currentPage.getPageStart() > 0;
        if (hasPrevious) {
            cancelPage = currentPage;
            drawPage(mView.getCurPage(), currentPage, false);
            currentPage = getPageUpContent(currentPage.getPageStart());
            currentPage.setPageEnd(currentPage.getPageStart());
            currentPage = getPageNextContent(currentPage.getPageEnd());
            if (mPageChangedListener != null) {
                mStartTime = 0;
                mPageChangedListener.onPageChanged(currentPage.getPageStart());
            }
            drawPage(mView.getNextPage(), currentPage, true);
        }
        return hasPrevious;
    }

    /**
     * Only the page state is restored; the bitmaps are not redrawn here.
     */
    public void cancelPage() {
        currentPage = cancelPage;
    }

    /**
     * Both bitmaps get the same page, so a flip shows no change of text.
     */
    private void drawCurrent() {
        drawPage(mView.getCurPage(), currentPage, false);
        drawPage(mView.getNextPage(), currentPage, true);
    }

    /**
     * Removes trailing blank lines from the page's own list, draws the text lines, then the
     * footer, and records the ad slot and its top for the view. A page with no lines gets only the
     * background and no invalidate.
     */
    private void drawPage(PageBitmap pageBitmap, PageBean page, boolean isNext) {
        Canvas canvas = new Canvas(pageBitmap.bitmap);
        pageBitmap.content = page.getContent();
        canvas.drawColor(pageBgColor);
        if (page.getContent().size() > 0) {
            //去除页尾空白行
            int lastEmptyindex = page.getContent().size() - 1;
            for (int i = lastEmptyindex; i >= 0; i--) {
                String str = page.getContent().get(i);
                if (str.trim().length() <= 0) {
                    page.getContent().remove(i);
                } else {
                    break;
                }
            }

            // The first line baseline ends at padding + marginTop + fontSize. For example, padding
            // 45, marginTop 30, lineSpace 36 and fontSize 48 give a start of 39 and a first
            // baseline of 39 + 84 = 123.
            int y = padding + marginTop - lineSpace;
            for (String content : page.getContent()) {
                if (content.trim().length() > 0) {
                    y += fontSize + lineSpace;
                    canvas.drawText(content, padding, y, mPaint);
                } else {
                    y += paragraphSpace;
                }
            }

            //广告位
            y += fontSize + lineSpace;
            int line2 = screenHeight - marginBottom;
            Paint.FontMetrics fontMetrics = progressPaint.getFontMetrics();
            // Baseline offset that centers footer text in a box of height progressTextSize. For
            // example, size 30, ascent -28 and descent 7 give (30-35)/2 + 28 = 25.5, so textHeight
            // is line2 - 4.5, truncated.
            float textYPos = (progressTextSize - (fontMetrics.descent - fontMetrics.ascent)) / 2 - fontMetrics.ascent;
            int textHeight = (int) (line2 - (progressTextSize - textYPos));
            if (mReadMode != 1) {
                drawaBattery(canvas, line2, textHeight);
                // The VIP tip is skipped for VIP accounts and when the stored ad_switch flag is
                // false; the flag defaults to true.
                if (!AccountInfoManager.getInstance().isVip() && Hawk.get("ad_switch", true)) {
                    drawaTip(canvas, textHeight);
                }
                drawaProgress(canvas, page, textHeight);
            }
            // The ad shows only on a chapter's last page, and only when the space below the text
            // is taller than the ad.
            pageBitmap.isShowGuangGao = mView.layoutAdvertising != null && page.isArticleLast
                    && (mView.getPageHeight() - y - padding - progressTextSize - marginBottom)
                    > mView.layoutAdvertising.getGuangGaoHeight();
            pageBitmap.startY = y;

            // Only when the next bitmap is drawn after a turn: the ad changes once on reaching or
            // leaving a chapter-end page.
            if (isNext && mView.layoutAdvertising != null && cancelPage != null) {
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

    /**
     * Registering a null receiver returns the sticky battery intent; level divided by scale gives
     * the charge fraction. The outline is drawn by clipping out the inner rectangle, the fill is
     * inset by one more border, then the nub and the time are drawn.
     */
    private void drawaBattery(Canvas canvas, int y, int height) {
        //画电池
        Intent intent = mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        float battery = (float) intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) /
                intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        rect1.set(padding, y - progressTextSize, padding + batteryWidth, y);
        rect2.set(rect1.left + batteryBorderSize, rect1.top + batteryBorderSize,
                rect1.right - batteryBorderSize, rect1.bottom - batteryBorderSize);
        canvas.save();
        canvas.clipRect(rect2, Region.Op.DIFFERENCE);
        canvas.drawRect(rect1, progressPaint);
        canvas.restore();

        rect2.left += batteryBorderSize;
        rect2.right -= batteryBorderSize;
        // Width is read after the insets on both sides. For example, batteryWidth 60 and border 3
        // leave 48 pixels, so a charge of 0.5 fills 24.
        rect2.right = rect2.left + rect2.width() * battery;
        rect2.top += batteryBorderSize;
        rect2.bottom -= batteryBorderSize;
        canvas.drawRect(rect2, progressPaint);

        rect2.left = rect1.right;
        rect2.top = rect1.top + batteryBorderSize + progressTextSize / 4;
        rect2.right = rect1.right + batteryBorderSize;
        rect2.bottom = rect1.bottom - batteryBorderSize - progressTextSize / 4;
        canvas.drawRect(rect2, progressPaint);

        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        String time = timeFormat.format(new Date(System.currentTimeMillis()));
        canvas.drawText(time, rect2.right + 10, height, progressPaint);
    }

    /**
     * Adds up the glyph widths of the tip and places it at (screenWidth - padding - width) / 2;
     * for example 1080, 45 and 400 give x = 317.5.
     */
    private void drawaTip(Canvas canvas, int y) {
        String vipTip = "开通VIP会员，去除全站广告";
        //广告位
        float vipWidth = 0;
        float[] vipWidths = new float[vipTip.length()];
        progressPaint.getTextWidths(vipTip, vipWidths);
        for (float f : vipWidths) {
            vipWidth += f;
        }
        canvas.drawText(vipTip, (screenWidth - padding - vipWidth) / 2f, y, progressPaint);
    }

    /**
     * Shows how far the page start is into the file as a percentage with two decimals,
     * right-aligned at screenWidth - padding; for example, start 2500 of 10000 gives "25.00%".
     */
    private void drawaProgress(Canvas canvas, PageBean page, int y) {
        //算出百分比
        float per = (float) page.getPageStart() / (float) fileLength * 100f;
        String progressString = new DecimalFormat("#0.00").format(per) + "%";
        //算出宽度
        float progressWidth = 0;
        float[] progressWidths = new float[progressString.length()];
        progressPaint.getTextWidths(progressString, progressWidths);
        for (float f : progressWidths) {
            progressWidth += f;
        }
        canvas.drawText(progressString, screenWidth - padding - progressWidth,
                y, progressPaint);

    }

    public PageBean getCurrentPage() {
        return currentPage;
    }

    public List<String> getCurrContent() {
        return currentPage.getContent();
    }

    /**
     * Replaces the page without drawing it again or telling the listener.
     */
    public void setCurrentPage(PageBean currentPage) {
        this.currentPage = currentPage;
    }

    public void setOnPageChangedListener(OnPageChangedListener pageChangedListener) {
        this.mPageChangedListener = pageChangedListener;
    }

    /**
     * Takes effect the next time a page is drawn.
     */
    public void setReadMode(int readMode) {
        this.mReadMode = readMode;
    }

    /**
     * Receives the byte offset of the new page start after every page change.
     */
    public interface OnPageChangedListener {
        void onPageChanged(int pos);
    }

    @Override
    public void setArtice(boolean isArticle, PageArtice artice) {
    }
}
