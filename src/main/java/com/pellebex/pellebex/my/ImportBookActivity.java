/*
 * Lets the user browse external storage one directory at a time, scan it recursively for book
 * files, pick from the results and save them as local books. Directory listing, scanning and
 * importing each run on a new thread, and every result reaches the UI through mHandler, a
 * MyHandler that switches on the HANDLER_CODE_* values and touches the activity on the main
 * thread. mPickAllState splits the screen into two modes. While browsing, the directory list is
 * shown and the action bar tip starts a scan. While picking, which begins when a scan completes,
 * the tip toggles select-all and back returns to browsing. A successful import opens
 * MyCollectionActivity and finishes this activity.
 */
package com.pellebex.pellebex.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.dialog.MYUnZipDialog;
import com.pellebex.ewhale.reader.offline.DbLocalBook;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.dialog.WaitingScanDialog;
import com.pellebex.pellebex.dto.FileDto;
import com.pellebex.pellebex.listener.OnItemListener;
import com.pellebex.pellebex.my.adapter.DirAdapter;
import com.pellebex.pellebex.util.FileUtil;
import com.pellebex.pellebex.util.LogUtil;
import com.pellebex.pellebex.util.StringUtil;
import com.pellebex.pellebex.util.ToastHelper;
import com.widget.BaseActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 导入书籍
 *
 */

public class ImportBookActivity extends BaseActivity {
    @BindView(R.id.recycler_view_dir)
    RecyclerView mRecyclerViewDir;
    @BindView(R.id.recycler_view_result)
    RecyclerView mRecyclerViewResult;
    private Handler mHandler;

    /**
     * Message codes sent to mHandler as msg.what. MyHandler handles each of the four, so the
     * values only need to differ from one another.
     */
    private static final int HANDLER_CODE_SCAN_FILE_LIST_COMPLETE = 0;
    private static final int HANDLER_CODE_SCAN_FILE_PROGRESS = 1;
    private static final int HANDLER_CODE_SCAN_FILE_COMPLETE = 2;
    private static final int HANDLER_CODE_IMPORT_SUCCESS = 3;
    @BindView(R.id.action_bar)
    HeadView mActionBar;
    @BindView(R.id.tv_pre)
    TextView mTvPre;
    @BindView(R.id.tv_path)
    TextView mTvPath;
    @BindView(R.id.ll_path)
    LinearLayout mLlPath;
    @BindView(R.id.btn_import)
    Button mBtnImport;
    private DirAdapter mDirAdapter;
    /**
     * Entries of the directory currently shown. loadDirList lists the directory on a worker thread
     * and refills this list on the main thread before the adapter is notified.
     */
    private List<FileDto> mFiles = new ArrayList<>();
    /**
     * Directory most recently passed to loadDirList. A listing whose directory is no longer this
     * very object is discarded.
     */
    private File mLoadingDir;
    /**
     * Scan results, added on the main thread as the scan thread finds them and read by the result
     * adapter. Pressing back clears it, and importBook walks a copy of it on its own thread.
     */
    private List<FileDto> mScanFiles = new ArrayList<>();
    /**
     * External storage root, set in scanSDCard. Browsing never goes above it, and the scan starts
     * from it.
     */
    private File mRootDir;
    /**
     * Directory shown in the browse view. tv_pre moves it to its parent and a directory click
     * moves it into that child.
     */
    private File mCurrentFile;

    /**
     * Select-all toggle for the result list, flipped on each tip press while picking. Since it
     * starts as false, the first press selects every result.
     */
    private boolean mSelectAll = false;
    /**
     * Set to true by MyHandler when a scan completes and back to false after back. It decides
     * whether the tip scans or toggles select-all, and whether back is consumed.
     */
    private boolean mPickAllState = false;
    private MYUnZipDialog mUnZipDialog;
    private DirAdapter mScanResultAdapter;
    /**
     * Absolute path of the entry the scan thread examined last, written for each entry in
     * scanFiles.
     */
    private String mScanFile;
    /**
     * Set by the waiting dialog's stop callback. scanFiles checks it on entry, so after a stop the
     * remaining entries of directories already being walked are still matched, but no new
     * subdirectory is entered.
     */
    private boolean mStop = false;
    private WaitingScanDialog mWaitingScanDialog;

    public static void open(Context context) {
        Intent intent = new Intent(context, ImportBookActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(savedInstanceState);
        initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_import_book;
    }

    public void initActivity(Bundle savedInstanceState) {
        mRecyclerViewDir.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewDir.addItemDecoration(new MyItemDecoration(1));

        mWaitingScanDialog = new WaitingScanDialog(ImportBookActivity.this);
        mDirAdapter = new DirAdapter(mFiles);
        mDirAdapter.setSelect(false);
        mRecyclerViewDir.setAdapter(mDirAdapter);

        mRecyclerViewResult.setLayoutManager(new LinearLayoutManager(this));

        mScanResultAdapter = new DirAdapter(mScanFiles);
        mRecyclerViewResult.setVisibility(View.GONE);
        mRecyclerViewResult.setAdapter(mScanResultAdapter);
        mScanResultAdapter.setSelect(true);
        mRecyclerViewResult.addItemDecoration(new MyItemDecoration(1));

        // Created after both adapters and before scanSDCard, because the loadDirList thread posts
        // to mHandler.
        mHandler = new MyHandler(this);
        mWaitingScanDialog.setOnWaitingDialogListener(new WaitingScanDialog.OnWaitingDialogListener() {
            @Override
            public void onStop() {
                mStop = true;
            }
        });
        scanSDCard();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages and posted runnables so none of them reach MyHandler after
        // destruction. Threads already running are not stopped by this.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void initListener() {
        mDirAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                File tempFile = mFiles.get(position).getFile();
                // Only directories are entered. A click on a file shows a toast and leaves the
                // view unchanged.
                if (tempFile.isDirectory()) {
                    mCurrentFile = tempFile;
                    loadDirList(mCurrentFile);
                } else {
                    showToas("这已经是文件了哦");
                }
            }
        });


        mScanResultAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                mScanFiles.get(position).setSelect(!mScanFiles.get(position).isSelect());
                mScanResultAdapter.notifyDataSetChanged();
            }
        });

        mActionBar.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPickAllState) {
                    // Equivalent to mSelectAll = !mSelectAll. Every result then gets the same
                    // value, so individual picks are overwritten.
                    mSelectAll = !mSelectAll ? true : false;
                    for (FileDto dto : mScanFiles) {
                        dto.setSelect(mSelectAll);
                    }
                    mScanResultAdapter.notifyDataSetChanged();
                } else {
                    // Starting a scan swaps the directory list for the result list and shows the
                    // dialog with the current count. That count is normally zero, since the tip
                    // only scans before the first scan completes or after back has cleared the
                    // results.
                    mWaitingScanDialog.show();
                    mWaitingScanDialog.setData("正在扫描书籍文件，已扫到" + mScanFiles.size() + "本...");
                    mRecyclerViewResult.setVisibility(View.VISIBLE);
                    mRecyclerViewDir.setVisibility(View.GONE);


                    // The scan runs off the main thread and reports progress and completion
                    // through mHandler. mStop is cleared first, so an earlier stop does not end
                    // this scan.
                    mStop = false;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // scanFiles blocks this thread until the whole tree is walked or mStop
                            // cuts it short. COMPLETE is sent in both cases.
                            scanFiles(mRootDir);
                            LogUtil.e("TAG", "HANDLER_CODE_SCAN_FILE_COMPLETE");
                            mHandler.sendMessage(mHandler.obtainMessage(HANDLER_CODE_SCAN_FILE_COMPLETE));
                        }
                    }).start();
                }
            }
        });
    }

    private void scanSDCard() {
        mRootDir = Environment.getExternalStorageDirectory();
        mCurrentFile = mRootDir;
        loadDirList(mCurrentFile);
    }

    /**
     * Clears the list at once, lists the directory on a worker thread and refills the list on the
     * main thread. If listFiles returns null (unreadable or not a directory), nothing is posted
     * and the list stays empty.
     */
    private void loadDirList(final File file) {
        // Recorded before the thread starts. If another loadDirList follows before this listing
        // arrives, the posted runnable sees a different object and drops its stale result.
        mLoadingDir = file;
        // Cleared and notified at once, so the old entries vanish while the new directory is being
        // listed.
        mFiles.clear();
        mDirAdapter.notifyDataSetChanged();
        mTvPath.setText(file.getAbsolutePath());

        new Thread(new Runnable() {
            @Override
            public void run() {
                File[] files = file.listFiles();
                if (files != null) {
                    final List<FileDto> result = new ArrayList<>();
                    for (int i = 0; i < files.length; i++) {
                        result.add(new FileDto(files[i]));
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Identity check, not path equality. Example: if the user clicks
                            // directory A and then B quickly, A's listing arrives while
                            // mLoadingDir is already B, so it is ignored.
                            if (file != mLoadingDir) {
                                return;
                            }
                            mFiles.clear();
                            mFiles.addAll(result);
                            // The adapter is not notified here. MyHandler notifies it when it
                            // handles this message, after this runnable returns.
                            mHandler.sendMessage(mHandler.obtainMessage(HANDLER_CODE_SCAN_FILE_LIST_COMPLETE));
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Saves every selected result to DbLocalBook, then posts HANDLER_CODE_IMPORT_SUCCESS. A
     * zero-size file shows a toast and is skipped; when only such files were selected no success
     * message is sent.
     */
    private void importBook() {
        // Copied on the main thread so the worker walks a snapshot, while back and a running scan
        // can change the live list.
        final List<FileDto> books = new ArrayList<>(mScanFiles);
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean damaged = false, saved = false;
                for (FileDto dto : books) {
                    if (!dto.isSelect()) {
                        continue;
                    }

                    String filePath = dto.getFile().getAbsolutePath();
                    LogUtil.e("asdfdfads", filePath);
                    LocalBook book = new LocalBook();
                    book.bookName = dto.getFile().getName();
                    // The extension decides the field: .zip or .rar goes into bookZip and .txt
                    // into bookPath. Any other name sets neither, but the scan only yields names
                    // ending in these three.
                    if (filePath.endsWith(".zip") || filePath.endsWith(".rar")) {
                        book.bookZip = filePath;
                    } else if (filePath.endsWith(".txt")) {
                        book.bookPath = filePath;
                    }

                    // Size is checked after the LocalBook is built, and a zero-size file is never
                    // saved.
                    if (FileUtil.getFileSize(dto.getFile().getAbsoluteFile()) == 0) {
                        ToastHelper.showToast("文件已损坏");
                        damaged = true;
                        continue;
                    }

                    DbLocalBook.getInstance().saveLocalBook(book);
                    saved = true;
                }
                // Example: with nothing selected, neither flag is set and success is still sent.
                // With one empty file selected alone, only damaged is set, so no message is sent
                // and the activity stays. With one empty file and one good file, saved is set and
                // success is sent.
                if (saved || !damaged) {
                    mHandler.sendMessage(mHandler.obtainMessage(HANDLER_CODE_IMPORT_SUCCESS));
                }
            }
        }).start();
    }

    private void scanFiles(File file) {
        if (file == null) {
            return;
        }
        if (mStop) {
            return;
        }

        LogUtil.e("Import", "scanFiles");
        // A plain file passed here does nothing. Each directory entry is tested by name first and
        // is descended into only when the name test fails and it is a directory.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // unreadable directories yield no listing
            if (files == null) {
                return;
            }
            for (File f : files) {
                mScanFile = f.getAbsolutePath();
                // A path ending in .txt, .rar or .zip that also passes
                // StringUtil.checkIsTwoChinese becomes a result. The endsWith test is
                // case-sensitive, and it runs before isDirectory, so a directory with such a name
                // is listed rather than descended into.
                if ((f.getAbsolutePath().endsWith(".txt") || f.getAbsolutePath().endsWith(".rar") || f.getAbsolutePath().endsWith(".zip")) && StringUtil.checkIsTwoChinese(mScanFile)) {
                    final FileDto dto = new FileDto(f);
                    // The add is posted to the main thread, and the PROGRESS message is queued
                    // right after it on the same handler. The runnable therefore runs first, and
                    // the dialog's count already includes this file.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mScanFiles.add(dto);
                        }
                    });
                    mHandler.sendMessage(mHandler.obtainMessage(HANDLER_CODE_SCAN_FILE_PROGRESS));
                } else if (f.isDirectory()) {
                    scanFiles(f);
                }
            }
        }
    }

    @OnClick({R.id.tv_pre, R.id.btn_import})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pre:
                // Comparing absolute paths keeps navigation at or below mRootDir. A null parent
                // leaves the view where it is.
                if (mCurrentFile.getAbsolutePath().equals(mRootDir.getAbsolutePath())) {
                    showToas("你已经到根目录了");
                    return;
                }
                File tempFile = mCurrentFile.getParentFile();
                if (tempFile != null) {
                    mCurrentFile = tempFile;
                    loadDirList(mCurrentFile);
                }
                break;
            case R.id.btn_import:
                importBook();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while picking. In that case the results are cleared, the tip gets
        // its scan label again and the root listing is reloaded. Otherwise default handling
        // applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && mPickAllState) {
            mPickAllState = false;
            mScanFiles.clear();
            mScanResultAdapter.notifyDataSetChanged();
            mRecyclerViewDir.setVisibility(View.VISIBLE);
            mRecyclerViewResult.setVisibility(View.GONE);
            mActionBar.setTip("开始扫描");
            loadDirList(mRootDir);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Reserves a 1-pixel gap above each item and draws a grey bar mDividerHeight tall under each
     * visible child, across the parent's padded width.
     */
    private class MyItemDecoration extends RecyclerView.ItemDecoration {
        private int mDividerHeight;
        private Paint mPaint;

        public MyItemDecoration(int h) {
            mDividerHeight = h;
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(Color.parseColor("#C9C9C9"));
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(mDividerHeight);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = 1;
            LogUtil.e("Import book ", "getItemOffsets");

        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            int left = parent.getLeft() + parent.getPaddingLeft();
            int right = parent.getRight() - parent.getPaddingRight();
            int childSize = parent.getChildCount();
            for (int i = 0; i < childSize; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Example with height 1: a child whose bottom is 120 and whose bottom margin is 0
                // gets a bar from 120 to 121.
                int top = child.getBottom() + layoutParams.bottomMargin;
                int bottom = top + mDividerHeight;
                LogUtil.e("Import book ", left + "  " + top + "  " + right + "  " + bottom);
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep it
     * reachable. Every case runs on the looper of the thread that built it in initActivity.
     */
    static class MyHandler extends Handler {
        private WeakReference<ImportBookActivity> mWeakReference;

        public MyHandler(ImportBookActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ImportBookActivity activity = mWeakReference.get();
            switch (msg.what) {
                case HANDLER_CODE_IMPORT_SUCCESS:
                    MyCollectionActivity.startActivity(activity, 2);
                    activity.finish();
                    activity.showToas("导入成功");
                    break;
                case HANDLER_CODE_SCAN_FILE_COMPLETE:
                    activity.showToas("扫描完成");
                    // Picking mode begins here. From now on the tip toggles select-all and back
                    // returns to browsing.
                    activity.mPickAllState = true;
                    activity.mWaitingScanDialog.dismiss();
                    activity.mActionBar.setTip("全选");
                    activity.mScanResultAdapter.notifyDataSetChanged();
                    break;
                case HANDLER_CODE_SCAN_FILE_LIST_COMPLETE:
                    activity.mDirAdapter.notifyDataSetChanged();
                    break;
                case HANDLER_CODE_SCAN_FILE_PROGRESS:
                    activity.mWaitingScanDialog.setData("正在扫描书籍文件，已扫到" + activity.mScanFiles.size() + "本...");
                    activity.mScanResultAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }
}
