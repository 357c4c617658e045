/*
 * Builds and serves the chapter table of a local text book for the offline reader. Chapters come
 * from the database when they are stored there. Otherwise a background thread first records the
 * byte offset of every line break in the memory-mapped file. It then reads the file line by line
 * to find heading lines, maps each heading's line index to a byte offset and saves the result.
 * Progress, success or the absence of headings reach the LoadCallback through main-thread posts.
 * Once loading is finished, each page change becomes a chapter index by binary search and is
 * passed to the ChapterChangedListener.
 */
package com.pellebex.ewhale.reader.offline;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pellebex.ewhale.bean.Book;
import com.pellebex.ewhale.bean.Chapter;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.utils.CheckUtils;
import com.pellebex.pellebex.utils.ToastHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class ChapterFactory {

    /**
     * Message types carried by MyRunnable; each one chooses which LoadCallback method runs on the
     * main thread.
     */
    private final int NODATA = 1;

    private final int HASDATA = 2;

    private final int LOADING = 3;

    private ArrayList<Chapter> chapters = new ArrayList<>(); //所有chapter
    /**
     * Byte offsets of line breaks found by the scan. For single-byte newlines, entry k is the
     * offset just past the (k+1)th 0x0A, which is where line k+1 starts. It is filled on the scan
     * thread before chapter offsets are read from it.
     */
    private final ArrayList<Integer> positions = new ArrayList<>();

    private Book book;
    /**
     * Only read in the page-change check and set to 0 here, so that check just needs the list to
     * be non-empty.
     */
    private int mCurrentPosition = 0;

    /**
     * Bound to the main looper, so every LoadCallback call runs on the UI thread even though
     * scanning happens on a worker thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private String encoding;

    /**
     * Cleared by cancelScan or when no heading is found; the scan thread checks it to stop early
     * and to skip saving. It is volatile so the worker sees a clear made on another thread.
     */
    private volatile boolean hasChapters = true;

    private MappedByteBuffer mappedByteBuffer;
    private int mappedFileLength;

    private LoadCallback loadCallback;

    private OffLinePageCreator pageFactory;

    private ChapterChangedListener mChangedListener;

    public interface LoadCallback{
        void onFinishLoad(List<Chapter> chapters);
        void onNotFound();
        void currentPercentage(int percent);
    }

    /**
     * Gates page-change notifications. It becomes true once chapters come from the database or a
     * scan finishes, and false again when a scan finds no headings.
     */
    private boolean mFinish = false;

    // 二分查找字节位置所在的章节
    public int getChapterNumber(int pagePosition) {
        // Finds the chapter whose start offset is the greatest one not above the byte position;
        // the list must be in ascending order of start offset. Returns -1 for a null or empty list
        // or a position before the first chapter, and a single chapter always gives 0.
        int left, right;
        int mid;
        int bytePosition;
        QMLog.e("二分查找", pagePosition);
        if (chapters == null) return -1;
        if (chapters.size() == 1) return 0;
        // Callers pass the position plus 2, so this undoes it: a page change at byte 700 arrives
        // as 702 and is searched as 700.
        bytePosition = pagePosition - 2;
        left = 0;
        right = chapters.size() - 1;
        while (left <= right) {
            QMLog.e("二分查找", left + "     " + right + "     " + (right - left));
            mid = left + ((right - left) >>> 1);
            // The first and last chapters are tested on their own because the general test below
            // reads the next chapter's start, which the last chapter lacks.
            if (mid == 0) {
                if (chapters.get(mid).getChapterBytePositionStart() <= bytePosition && chapters.get(1).getChapterBytePositionStart() > bytePosition) {
                    return 0;
                }
            }
            if (mid == chapters.size() - 1) {
                if (chapters.get(chapters.size() - 1).getChapterBytePositionStart() <= bytePosition) {
                    return chapters.size() - 1;
                }
            }
            // With starts 0, 500 and 1200 and byte 700: left is 0, right is 2, mid is 1, and 500
            // <= 700 < 1200, so it returns 1.
            if (chapters.get(mid).getChapterBytePositionStart() <= bytePosition && chapters.get(mid + 1).getChapterBytePositionStart() > bytePosition) {
                return mid;
            }
            // Otherwise the target lies at or after mid+1's start, or before mid's start; the two
            // cases move left or right, so the window shrinks every round.
            if (chapters.get(mid + 1).getChapterBytePositionStart() <= bytePosition) {
                left = mid + 1;
            } else if (chapters.get(mid).getChapterBytePositionStart() > bytePosition) {
                right = mid - 1;
            }
        }
        return -1;
    }

    /**
     * Stored chapters skip the scan and mark loading as finished at once; an empty result starts
     * the background scan. Its posts that run before setLoadCallback are dropped by MyRunnable.
     */
    public ChapterFactory(OffLinePageCreator pageFactory) {
        this.pageFactory = pageFactory;
        this.book = pageFactory.getBook();
        mappedByteBuffer = pageFactory.getMappedFile();
        mappedFileLength = pageFactory.getFileLength();
        encoding = pageFactory.getEncoding();
        chapters.addAll(getChapterFromDB());
        if (chapters.size() <= 0) {
            getChapterFromFile();
        } else {
            mFinish = true;
        }
        this.pageFactory.setOnPageChangedListener(new OffLinePageCreator.OnPageChangedListener() {
            @Override
            public void onPageChanged(int page) {
                QMLog.e("页面改变",page);
                // Notifies only once loading is finished and at least one chapter exists. The page
                // value is passed plus the 2 that getChapterNumber removes.
                if (chapters != null && chapters.size() > mCurrentPosition && mFinish) {
                    mChangedListener.onChapterChanged(getChapterNumber(page + 2));
                }
            }
        });
    }

    public OffLinePageCreator getPageFactor() {
        return pageFactory;
    }

    public void setLoadCallback(LoadCallback loadCallback){
        this.loadCallback = loadCallback;
    }

    public void setChapterChangedListener(ChapterChangedListener listener) {
        mChangedListener = listener;
    }


    /*
        从书中获取章节目录
     */
    public void getChapterFromFile() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.e("loading", "chapters");
                // Resets the cancel flag so a new scan can run after an earlier cancelScan.
                hasChapters = true;
                chapters.clear();
                findParagraphInBytePosition();
                if (!hasChapters) return;
                // Stored chapters for the book are removed only after the line scan completes
                // without a cancel, just before the headings are found and saved again.
                DBHelper.getInstance().deleteChapters(book);
                findChapterParagraphPosition();
            }
        }).start();
    }

    /*
        从数据库中获取章节信息
     */
    public List<Chapter> getChapterFromDB() {
        return DBHelper.getInstance().getChapters(book.getBookName());
    }

    private void findParagraphInBytePosition() {
        positions.clear();

        // Copies the whole mapped file into memory. Because get advances the buffer's position,
        // the position is reset to 0 for other readers of the shared mapping.
        byte[] buffer = new byte[mappedFileLength];
        mappedByteBuffer.get(buffer);
        ((Buffer) mappedByteBuffer).position(0);

        // Encodings whose name contains LE are treated as two-byte little-endian, where a newline
        // is 0x0A followed by 0x00. lastB starts at 0x01 so that a 0x00 at offset 0 is not
        // matched.
        boolean isLE = encoding != null && encoding.contains("LE");
        byte lastB = 0x01;
        int count = 0;
        for (; count < mappedFileLength; count++) {
            if (isLE) {
                if (buffer[count] == 0x00 && lastB == 0x0A) {
                    // Records the offset of the 0x0A byte of the pair, which is one before the
                    // current 0x00.
                    positions.add(count - 1);
                    if (count % 999 == 0) {
                        if (hasChapters) {
                            // Progress is posted only when a newline lands on an offset divisible
                            // by 999 here (1000 below). For example, offset 1998 in a 9990-byte
                            // file posts 1998*100/9990 = 20. A cancel seen at this point ends the
                            // scan.
                            mHandler.post(new MyRunnable(LOADING, count * 100 / mappedFileLength));
                        } else return;
                    }
                }
            } else {
                if (buffer[count] == 0x0A) {
                    // Records the offset right after the newline, where the next line starts.
                    positions.add(count + 1);
                    if (count % 1000 == 0) {
                        if (hasChapters) {
                            mHandler.post(new MyRunnable(LOADING, count * 100 / mappedFileLength));
                        } else return;
                    }
                }
            }
            lastB = buffer[count];
        }
    }

    private void findChapterParagraphPosition() {
        if (this.book == null) {
            ToastHelper.showToast("书籍为空");
            return;
        }
        chapters.clear();
        try {
            int count = 0;
            File file = new File(this.book.getPath());
            if (!file.exists()) {
                return;
            }

            // Lines are decoded with the book's encoding, or UTF-8 when none is known. They are
            // counted from 0, so a chapter's paragraph position is its line index.
            InputStreamReader isr = new InputStreamReader(new FileInputStream(file), encoding == null ? "UTF-8" : encoding);
            BufferedReader reader = new BufferedReader(isr);
            String paragraph;
            while ((paragraph = reader.readLine()) != null) {
                if (CheckUtils.checkArticle(paragraph)) {
                    Chapter chapter = new Chapter();
                    chapter.setChapterName(paragraph);
                    chapter.setBookName(book.getBookName());
                    chapter.setChapterParagraphPosition(count);
                    chapters.add(chapter);
                }
                count++;
            }
            isr.close();
            reader.close();
            // With no heading lines, the scan is marked as having no chapters, page-change
            // notifications stay off and the callback gets onNotFound.
            if (chapters.size() == 0) {
                hasChapters = false;
                mFinish = false;
                mHandler.post(new MyRunnable(NODATA, 0));
                return;
            }

            synchronized (positions){
                for (int i = 0; i < chapters.size(); i++) {
                    Chapter chapter = chapters.get(i);
                    // Entry k of positions is where line k + 1 starts, so a heading on line n starts
                    // at entry n - 1 (clamped into range); a heading on the first line starts at 0.
                    int start = Math.max(chapter.getChapterParagraphPosition() - 1, 0);
                    QMLog.e("TAG", "总大小" + positions.size());
                    QMLog.e("TAG", "当前位置" + start);
                    Integer paragraphStart = chapter.getChapterParagraphPosition() == 0 ? 0 : positions.get(start >= positions.size() ? positions.size() == 0 ? 0 : positions.size() - 1 : start);
                    chapter.setChapterBytePositionStart(paragraphStart);
                    if (i > 0) {
                        // Each chapter ends one byte before the next one begins, so in the example
                        // Ch1 ends at 7. The last chapter's end is left unset.
                        chapters.get(i - 1).setChapterBytePositionEnd(paragraphStart - 1);
                    }
                }
            }
            // A cancel during the heading search leaves the results unsaved and unreported.
            if (!hasChapters) return;
            mFinish = true;
            mHandler.post(new MyRunnable(HASDATA, 0));
            DBHelper.getInstance().saveChapters(chapters);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //取消查找章节
    public void cancelScan(){
        // Stops the scan thread at its next check and removes every pending post of this handler.
        hasChapters = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Carries a message type and a progress percent to the main thread; posts are dropped while no
     * LoadCallback is set.
     */
    private class MyRunnable implements Runnable{
        private int loading;
        private int type;

        private MyRunnable(int type, int loading) {
            this.loading = loading;
            this.type = type;
        }

        @Override
        public void run() {
            if(loadCallback == null) return;
            switch (type){
                case NODATA:
                    loadCallback.onNotFound();
                    break;
                case HASDATA:
                    loadCallback.onFinishLoad(chapters);
                    mFinish = true;
                    break;
                case LOADING:
                    loadCallback.currentPercentage(loading);
                    break;
            }
        }
    }

    public interface ChapterChangedListener {
        void onChapterChanged(int position);
    }


}
