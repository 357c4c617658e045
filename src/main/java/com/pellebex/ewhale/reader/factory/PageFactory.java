/*
 * Splits a text file, mapped into memory, into screen pages and paints them onto the PageView's
 * bitmaps. The constructor measures the screen, works out how many lines fit from the font size
 * and line spacing, and picks colours from preferences. It then maps the file and builds the first
 * page from the saved bookmark offset. A page is a byte range: getPageNextContent reads paragraphs
 * forward and wraps them into lines until the page is full, while getPageUpContent walks
 * paragraphs backward to find where the previous page starts. nextPage and prePage keep the page
 * being left in cancelPage so cancelPage() can restore it, and close() unregisters the receiver
 * and closes the file.
 */
package com.pellebex.ewhale.reader.factory;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.pellebex.ewhale.bean.Book;
import com.pellebex.ewhale.reader.bean.PageBean;
import com.pellebex.ewhale.bean.PageBitmap;
import com.pellebex.ewhale.utils.CheckUtils;
import com.pellebex.pellebex.utils.PreferenceUtils;
import com.pellebex.pellebex.utils.SPHelper;
import com.pellebex.pellebex.utils.Util;
import com.pellebex.ewhale.reader.PageView;
import com.pellebex.pellebex.R;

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

public class PageFactory {

    /**
     * Lines that fit on one page, pageHeight / (fontSize + lineSpace) with integer division; for
     * example 600 / (40 + 30) = 8, and the leftover 40 px stay empty.
     */
    private int lineNumber;

    /**
     * The page on screen. PageBean start and end values are byte offsets into the mapped file,
     * within 0..fileLength.
     */
    private PageBean currentPage;
    private PageBean prePage;
    /**
     * The page shown before the latest nextPage or prePage, which cancelPage() puts back as
     * currentPage.
     */
    private PageBean cancelPage;

    private boolean needChange = true;

    private PageView mView;

    private Context mContext;

    private Book book;

    private int fontSize;

    private int pageWidth, pageHeight;

    private int pageBgColor;

    private Paint mPaint, progressPaint;

    private int screenWidth, screenHeight;

    private int lineSpace;
    private int margin;
    private int marginBottom;

    private SPHelper spHelper;

    /**
     * Byte length of the book, cast to int; it is also the mapped size and the upper bound for
     * every page offset.
     */
    private int fileLength;

    private RandomAccessFile randomFile;

    private MappedByteBuffer mappedFile;

    private boolean isNightMode;

    /**
     * Scratch rectangles that drawBattery reshapes in turn for the battery outline, the fill level
     * and the tip.
     */
    private RectF rect1 = new RectF(), rect2 = new RectF();
    private int batteryBorderSize = Util.getPXWithDP(1);
    private int batteryWidth = Util.getPXWithDP(20);
    private int progressTextSize = Util.getPXWithDP(10);

    /**
     * 电量与时间变化的广播接收器，暂不处理
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * The view's Context is cast to Activity to read display metrics, so the view must belong to
     * an Activity.
     */
    public PageFactory(PageView view, Book book) {
        this.mContext = view.getContext();
        this.mView = view;
        spHelper = SPHelper.getInstance();
        isNightMode = spHelper.isNightMode();
        lineSpace = Util.getPXWithDP(10);
        margin = Util.getPXWithDP(15);
        marginBottom = Util.getPXWithDP(8);

        // This preference read replaces the night-mode value taken from SPHelper a few lines
        // above.
        isNightMode = PreferenceUtils.getPrefBoolean(mContext, "isNightMode", false);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        fontSize = spHelper.getFontSize();
        // Text height leaves out both margins, 5 dp and the height of the progress text, so the
        // last text line stays above the battery, time and progress row.
        pageHeight = screenHeight - margin * 2 - Util.getPXWithDP(5) - progressTextSize;
        pageWidth = screenWidth - margin * 2;
        lineNumber = pageHeight / (fontSize + lineSpace);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(fontSize);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setTextSize(progressTextSize);
        if (isNightMode) {
            mPaint.setColor(mContext.getResources().getColor(R.color.NightText));
            progressPaint.setColor(mContext.getResources().getColor(R.color.NightText));
            pageBgColor = mContext.getResources().getColor(R.color.NightBg);
        } else {
            mPaint.setColor(mContext.getResources().getColor(R.color.DayText));
            progressPaint.setColor(mContext.getResources().getColor(R.color.DayText));
            // An empty bgColor preference falls back to white; Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            String colorRes = PreferenceUtils.getPrefString(mContext, "bgColor");
            if (TextUtils.isEmpty(colorRes)) {
                colorRes = "#FFFFFF";
            }
            pageBgColor = Color.parseColor(colorRes);
        }
        // The page bitmaps are set up before openBook, because openBook draws into them at once.
        mView.initPage(screenWidth, screenHeight);
        openBook(book);

    }

    /**
     * Maps the whole file read-only and starts at the saved bookmark end offset. On any failure a
     * toast is shown and touch is not enabled, but the receiver is still registered.
     */
    private void openBook(Book book) {
        this.book = book;
        File file = new File(book.getPath());
        fileLength = (int) file.length();
        try {
            randomFile = new RandomAccessFile(file, "r");
            mappedFile = randomFile.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, fileLength);
            currentPage = getPageNextContent(spHelper.getBookmarkEnd(book.getBookName()));
            drawCurrent();
            mView.setTouchEnable(true);
        } catch (Exception e) {
            e.printStackTrace();

            Util.makeToast("打开失败！");
        }

        //注册广播接收
        IntentFilter mfilter = new IntentFilter();
        mfilter.addAction(Intent.ACTION_BATTERY_CHANGED);//电池
        mfilter.addAction(Intent.ACTION_TIME_TICK);//分钟
        //注册广播
        mContext.registerReceiver(myReceiver, mfilter);
    }

    /**
     * Both bookmark keys get the current page start, so reopening, which reads the end key, shows
     * the same page from its first byte.
     */
    public void saveBookmark() {
        if (book != null) {
            SPHelper.getInstance().setBookmarkEnd(book.getBookName(),currentPage.getPageStart());
            SPHelper.getInstance().setBookmarkStart(book.getBookName(),currentPage.getPageStart());
        }
    }

    /**
     * Sizes below 15 are ignored. The text is paginated again from the current page start, so the
     * first visible byte stays the same while the line count changes.
     */
    public void setFontSize(int size) {
        if (size >= 15) {
            fontSize = size;
            mPaint.setTextSize(fontSize);
            progressPaint.setTextSize(progressTextSize);
            pageHeight = screenHeight - margin * 2 - Util.getPXWithDP(5);
            lineNumber = pageHeight / (fontSize + lineSpace);
            currentPage = getPageNextContent(currentPage.getPageStart());
            drawCurrent();
            SPHelper.getInstance().setFontSize(size);
        }
    }

    public int getFontSize() {
        return fontSize;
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

    public void setPosition(int position) {
        Log.i("MULU", "getPageStart:" + position);
        currentPage = getPageNextContent(position);
        drawCurrent();
    }

    /**
     * Takes a fraction of the file; for example 0.5 on 10000 bytes gives offset 5000, and the page
     * starts at that byte even if it falls inside a paragraph.
     */
    public void setProgress(double progress) {
        setPosition((int) (fileLength * progress));
    }

    public double getProgress() {
        return currentPage.getPageStart() * 1.0 / fileLength;
    }

    public void setNightMode(boolean which) {
        isNightMode = which;
        if (isNightMode) {
            mPaint.setColor(mContext.getResources().getColor(R.color.NightText));
            progressPaint.setColor(mContext.getResources().getColor(R.color.NightText));
            pageBgColor = mContext.getResources().getColor(R.color.NightBg);
        } else {
            mPaint.setColor(mContext.getResources().getColor(R.color.DayText));
            progressPaint.setColor(mContext.getResources().getColor(R.color.DayText));
            String colorRes = PreferenceUtils.getPrefString(mContext, "bgColor");
            if (TextUtils.isEmpty(colorRes)) {
                colorRes = "#FFFFFF";
            }
            pageBgColor = Color.parseColor(colorRes);
        }
        drawCurrent();
    }

    public Book getBook() {
        return book;
    }

    public String getEncoding() {
        return book.getEncoding();
    }

    /**
     * Unregisters the receiver registered in openBook; unregisterReceiver is not caught here, so
     * this must run only after openBook.
     */
    public void close() {
        try {
            mContext.unregisterReceiver(myReceiver);
            if (randomFile != null) {
                randomFile.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取下一段落
     *
     * @param end 段落在整个文章的起始位置
     */
    private byte[] readParagraphForward(int end) {
        byte b0;
        // Scans from end up to the first newline byte. In UTF-16LE a newline is 0x0A 0x00, so the
        // scan stops on the 0x00 that follows a 0x0A.
        int i = end;
        int before = 0;
        while (i < fileLength) {
            b0 = mappedFile.get(i);
            if ("UTF-16LE".equals(getEncoding())) {
                if (b0 == 0 && before == '\n'/*0x0a*/) {
                    break;
                }
            } else {
                if (b0 == '\n') {
                    break;
                }
            }
            before = b0;
            i++;
        }
        // The newline bytes are kept in the paragraph. For example, "ab\ncd" from offset 0 stops
        // at i = 2, giving 3 bytes "ab\n"; with no newline i reaches fileLength and the rest of
        // the file is returned.
        int nParaSize = Math.min(fileLength - 1, i) - end + 1;//段落字节数
        byte[] buf = new byte[nParaSize];
        for (i = 0; i < nParaSize; i++) {
            buf[i] = mappedFile.get(end + i);
        }
        return buf;
    }

    /**
     * 读取上一段落
     */
    private byte[] readParagraphBack(int begin) {
        byte b0;
        // Walks back from the byte before begin. The newline that ends the preceding paragraph, at
        // begin-1 (or begin-2 in UTF-16LE), is skipped so the scan finds the one before it.
        int i = begin - 1;
        // Starts nonzero so the first byte read is not taken as the 0x00 half of a UTF-16LE
        // newline.
        byte before = 1;
        while (i > 0) {
            b0 = mappedFile.get(i);
            if ("UTF-16LE".equals(getEncoding())) {
                if (b0 == '\n' && before == 0) {//0x0a
                    if (i != begin - 2) {
                        // Moves past both newline bytes so the paragraph starts on its first
                        // character; in UTF-16LE the 0x00 half sits one byte above the 0x0A.
                        i = i + 2;
                        break;
                    }
                }
            } else {
                if (b0 == '\n') {
                    if (i != begin - 1) {
                        i = i + 1;
                        break;
                    }
                }
            }
            before = b0;
            i--;
        }
        // For "ab\ncd\n" with begin = 6, the newline at 5 is skipped and the one at 2 is found, so
        // i = 3 and the 3 bytes "cd\n" are returned. If no earlier newline exists, i ends at 0 and
        // the paragraph begins the file.
        int nParaSize = begin - i;//段落字节数
        byte[] buf = new byte[nParaSize];
        for (int j = 0; j < nParaSize; j++) {
            buf[j] = mappedFile.get(i + j);
        }
        return buf;
    }

    /**
     * 获取currentPageEnd开始的page
     */
    private PageBean getPageNextContent(int currentPageEnd) {
        // Builds a page from the byte offset given. nextEnd moves forward by each whole paragraph
        // and then back by any text that did not fit, so it always ends on the first byte not
        // shown.
        PageBean bean = new PageBean();
        bean.setPageStart(currentPageEnd);
        int nextEnd = currentPageEnd;
        String strParagraph = "";
        while (bean.getContent().size() < lineNumber && nextEnd < fileLength) {
            byte[] byteTemp = readParagraphForward(nextEnd);//读取下一段文章
            nextEnd += byteTemp.length;
            //如果是一个章节并且不是第一个返回上次新增的字节数
            try {
                strParagraph = new String(byteTemp, book.getEncoding());
                boolean isArticle = CheckUtils.checkArticle(strParagraph);
                // A heading ends the page unless it is the first paragraph read for this page, so
                // every heading CheckUtils.checkArticle accepts starts a new page.
                if (isArticle && currentPageEnd != nextEnd - byteTemp.length) {
                    nextEnd -= byteTemp.length;
                    bean.isArticleLast = true;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Line breaks become spaces before wrapping, so the removed bytes are counted again in
            // the leftover byte subtraction below.
            strParagraph = strParagraph.replaceAll("\r\n", "  ");
            strParagraph = strParagraph.replaceAll("\n", " ");
            while (strParagraph.length() > 0) {//将段落分割成行
                // breakText returns how many characters fit in pageWidth, which becomes one
                // display line.
                int size = mPaint.breakText(strParagraph, true, pageWidth, null);//确定当前行的字数
                bean.getContent().add(strParagraph.substring(0, size));
                strParagraph = strParagraph.substring(size);//剩余的段落
                if (bean.getContent().size() >= lineNumber) {
                    break;
                }
            }
            if (strParagraph.length() > 0) {
                try {
                    // Text left over when the page fills is converted back to bytes and
                    // subtracted, so the next page resumes there. For example, a 300-byte
                    // paragraph with 100 bytes unshown ends the page at its start plus 200.
                    nextEnd -= (strParagraph.getBytes(book.getEncoding())).length;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (nextEnd == fileLength) {
            bean.isArticleLast = true;
        }
        bean.setPageEnd(nextEnd);
        return bean;
    }

    /**
     * 获取currentPageStart之前的page
     */
    private PageBean getPageUpContent(int currentPageStart) {
        // Finds the previous page by reading whole paragraphs backward until lineNumber lines are
        // collected, the file start is reached, or a heading has been included, which then becomes
        // the top of the page.
        PageBean bean = new PageBean();
        bean.setPageEnd(currentPageStart);
        int preByte = currentPageStart;
        String strParagraph = "";
        List<String> tempList = new ArrayList<>();
        boolean close = false;
        while (tempList.size() < lineNumber && preByte > 0 && !close) {
            byte[] byteTemp = readParagraphBack(preByte);//读取上一段文章
            preByte -= byteTemp.length;
            try {
                strParagraph = new String(byteTemp, book.getEncoding());
                close = CheckUtils.checkArticle(strParagraph);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            strParagraph = strParagraph.replaceAll("\r\n", "  ");
            strParagraph = strParagraph.replaceAll("\n", " ");
            List<String> paraLines = new ArrayList<>();
            while (strParagraph.length() > 0) {//将段落分割成行
                int size = mPaint.breakText(strParagraph, true, pageWidth, null);//确定当前行的字数
                paraLines.add(strParagraph.substring(0, size));
                strParagraph = strParagraph.substring(size);//剩余的段落
            }
            // A backward paragraph can overflow at its start. The leading lines that do not fit
            // are added back to preByte, so the computed start falls inside the paragraph and not
            // at its first byte.
            while (tempList.size() + paraLines.size() > lineNumber) {
                try {
                    preByte += paraLines.remove(0).getBytes(book.getEncoding()).length;
                } catch (UnsupportedEncodingException u) {
                    u.printStackTrace();
                }
            }
            // Earlier paragraphs are inserted at the front so tempList stays in reading order.
            tempList.addAll(0, paraLines);
        }
        bean.setContent(tempList);
        bean.setPageStart(preByte);
        return bean;
    }

    /**
     * 下一页
     */
    public boolean nextPage() {
        // There is a next page only while the current one ends before the end of the file.
        boolean hasNext = currentPage.getPageEnd() < fileLength;
        if (hasNext) {
            cancelPage = currentPage;
            // The page being left goes to the current bitmap and the new page to the next bitmap;
            // only the latter passes isOver true, so the advert switch logic runs once per turn.
            drawPage(mView.getCurPage(), currentPage,false);
            prePage = currentPage;
            currentPage = getPageNextContent(currentPage.getPageEnd());
            drawPage(mView.getNextPage(), currentPage,true);
        }
        return hasNext;
    }

    public boolean prePage() {
        boolean hasPre = currentPage.getPageStart() > 0;
        if (hasPre) {
            cancelPage = currentPage;
            drawPage(mView.getCurPage(), currentPage,false);
            // Only the start offset from the backward pass is kept. The page is then laid out
            // forward from that start, so line breaks follow the same rules as nextPage.
            currentPage = getPageUpContent(currentPage.getPageStart());
            currentPage.setPageEnd(currentPage.getPageStart());
            currentPage = getPageNextContent(currentPage.getPageEnd());
            drawPage(mView.getNextPage(), currentPage,true);
        }
        return hasPre;
    }

    public void cancelPage() {
        currentPage = cancelPage;
    }

    /**
     * Both bitmaps get the same page, so there is nothing to animate after a jump, a font change
     * or a colour change.
     */
    private void drawCurrent() {
        drawPage(mView.getCurPage(), currentPage,false);
        drawPage(mView.getNextPage(), currentPage,true);
    }

    private void drawPage(PageBitmap bitmap, PageBean pageBean,boolean isOver) {
        Canvas mCanvas = new Canvas(bitmap.bitmap);
        int y = 0;

        // A page with no lines paints nothing and does not invalidate the view.
        if (pageBean.getContent().size() > 0) {
            y = margin;
            mCanvas.drawColor(pageBgColor);
            for (String line : pageBean.getContent()) {
                // The baseline moves down before each line, so the first baseline is margin +
                // fontSize + lineSpace; with 45, 40 and 30 that gives 115, then 185.
                y += (fontSize + lineSpace);
                mCanvas.drawText(line, margin, y, mPaint);
            }

            int bottomY = screenHeight - marginBottom;
            Paint.FontMetrics mFontMetricsInt = progressPaint.getFontMetrics();
            // Centres the text in a box progressTextSize high; ascent is negative, so subtracting
            // it moves the baseline down below the text top.
            float  baseline = (progressTextSize - (mFontMetricsInt.descent - mFontMetricsInt.ascent)) / 2 - mFontMetricsInt.ascent;
            int textBottom = (int) (bottomY- (progressTextSize - baseline));

            //1先画电池，2在画时间，3在画进度
            drawBattery(mCanvas, bottomY, textBottom);
            drawProgress(mCanvas, pageBean, textBottom);//绘制底部数值
            // An advert is shown only on the last page of a section and only when the space under
            // the last line is taller than the advert; startY records where the text ends.
            bitmap.isShowGuangGao = mView.layoutAdvertising!=null&&pageBean.isArticleLast&&y<mView.getPageHeight()-mView.layoutAdvertising.getGuangGaoHeight();
            bitmap.startY = y;

            if(isOver&&mView.layoutAdvertising!=null&&cancelPage!=null){
                if(cancelPage.isArticleLast||currentPage.isArticleLast){
                    // needChange makes changeAD fire once when a turn involves a section's
                    // last page. The flag is re-armed only after a turn where neither page is a
                    // last page.
                    if(needChange){
                        needChange = false;
                        mView.changeAD();
                    }
                }else{
                    needChange = true;
                }
            }
            mView.invalidate();
        }
    }

    /**
     * 绘制电量和时间
     */
    private void drawBattery(Canvas mCanvas, int bottomY, int textBottom) {
        // Registering a null receiver for the sticky battery broadcast returns its last Intent
        // without keeping any listener. The level fraction is level / scale, for example 45 / 100
        // = 0.45.
        Intent batteryIntent = mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int scaledLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        float mBatteryPercentage = (float) scaledLevel / scale;
        rect1.set(margin, bottomY - progressTextSize, margin + batteryWidth, bottomY);
        rect2.set(rect1.left + batteryBorderSize, rect1.top + batteryBorderSize, rect1.right - batteryBorderSize, rect1.bottom - batteryBorderSize);
        mCanvas.save(Canvas.ALL_SAVE_FLAG);
        // Clipping out the inner rectangle leaves only a frame batteryBorderSize wide when the
        // full outer rectangle is filled.
        mCanvas.clipRect(rect2, Region.Op.DIFFERENCE);
        mCanvas.drawRect(rect1, progressPaint);
        mCanvas.restore();

        rect2.left += batteryBorderSize;
        rect2.right -= batteryBorderSize;
        // The fill is inset one more border width from the outline, and its width is scaled by the
        // battery fraction.
        rect2.right = rect2.left + (rect2.width() * mBatteryPercentage);
        rect2.top += batteryBorderSize;
        rect2.bottom -= batteryBorderSize;
        mCanvas.drawRect(rect2, progressPaint);

        rect2.left = rect1.right;
        // The battery tip sits right of the outline, one border wide, and a quarter of the text
        // size shorter at the top and at the bottom.
        rect2.top = rect1.top + batteryBorderSize + progressTextSize / 4;
        rect2.right = rect1.right + batteryBorderSize;
        rect2.bottom = rect1.bottom - batteryBorderSize - progressTextSize / 4;
        mCanvas.drawRect(rect2, progressPaint);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        String time = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        mCanvas.drawText(time, rect2.right + 10,
                textBottom,
                progressPaint);
    }

    /**
     * 绘制进度
     */
    private void drawProgress(Canvas mCanvas, PageBean pageBean, int textBottom) {

        // Progress is based on the page start, so the first page reads 0.00%; for example 2500 of
        // 10000 bytes gives "25.00%".
        float percent = (float) pageBean.getPageStart() / fileLength * 100f;

        DecimalFormat format = new DecimalFormat("#0.00");
        String readingProgress = format.format(percent) + "%";
        float[] widths = new float[readingProgress.length()];
        progressPaint.getTextWidths(readingProgress, widths);
        float progressStringWidth = 0;
        for (float width : widths) {
            progressStringWidth += width;
        }
        // The glyph widths are summed so the text's right edge lines up with the right margin.
        mCanvas.drawText(readingProgress, screenWidth - margin - progressStringWidth, textBottom, progressPaint);
    }
}
