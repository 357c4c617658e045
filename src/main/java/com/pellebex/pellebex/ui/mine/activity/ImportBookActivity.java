/*
 * Lets the user browse external storage folder by folder, scan it for book files and import the
 * results. The presenter does the directory loading, scanning and importing, and reports back
 * through loadDirSuccess, scanBookProgress, scanBookComplete and importBookSuccess; the activity
 * only refills its two lists and refreshes the matching adapters. mPickAllState selects the mode:
 * when false the user is browsing and the action-bar tip starts a scan, and when true the scan
 * results are shown, the tip toggles select-all and Back returns to browsing. scanSDCard, called
 * from initData, sets mRootDir and mCurrentFile, and the navigation handlers read both.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpActivity;
import com.cybetix.bubblelib.listener.SingleListener;
import com.pellebex.qmlibrary.listener.OnItemListener;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityImportBookBinding;
import com.pellebex.pellebex.dialog.WaitingScanDialog;
import com.pellebex.pellebex.model.dto.FileDto;
import com.pellebex.pellebex.mvp.contract.mine.ImportBookContract;
import com.pellebex.pellebex.mvp.presenter.mine.ImportBookPresenter;
import com.pellebex.pellebex.ui.mine.adapter.DirAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImportBookActivity extends BaseMvpActivity<ActivityImportBookBinding> implements ImportBookContract.ImportBookView {
    private static String TAG = ImportBookActivity.class.getSimpleName();
    /**
     * Entries of the folder currently shown, backing mDirAdapter; cleared and refilled on every
     * navigation.
     */
    private List<FileDto> mFiles = new ArrayList<>();
    /**
     * Books found by the current scan, backing mScanResultAdapter; grows by one item per progress
     * callback and is cleared when Back leaves results mode.
     */
    private List<FileDto> mScanFiles = new ArrayList<>();
    /**
     * Folder being browsed; the up button and Back both stop once it equals mRootDir.
     */
    private File mCurrentFile;
    private File mRootDir;
    private String mScanFile;
    private DirAdapter mDirAdapter, mScanResultAdapter;
    private ImportBookPresenter mImportBookPresenter;
    private WaitingScanDialog mWaitingScanDialog;
    /**
     * Last value applied by the select-all toggle; it is not reset when results mode ends, so the
     * first toggle after a new scan starts from the previous value.
     */
    private boolean mSelectAll = false;
    /**
     * Becomes true when a scan completes, which changes what the action-bar tip and the Back key
     * do.
     */
    private boolean mPickAllState = false;
    private boolean mStop = false;

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.actionBar;
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ImportBookActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.recyclerViewDir.setLayoutManager(new LinearLayoutManager(this));
        // Both lists get a one-pixel divider, and the result list stays hidden until a scan
        // starts.
        mBinding.recyclerViewDir.addItemDecoration(new MyItemDecoration(1));
        mWaitingScanDialog = new WaitingScanDialog(this);
        mDirAdapter = new DirAdapter(mFiles);
        mDirAdapter.setSelect(false);
        mBinding.recyclerViewDir.setAdapter(mDirAdapter);
        mBinding.recyclerViewResult.setLayoutManager(new LinearLayoutManager(this));
        mScanResultAdapter = new DirAdapter(mScanFiles);
        mBinding.recyclerViewResult.setVisibility(View.GONE);
        mBinding.recyclerViewResult.setAdapter(mScanResultAdapter);
        // The two adapters share a class and differ only in this flag; the result list is the one
        // whose items are toggled on tap.
        mScanResultAdapter.setSelect(true);
        mBinding.recyclerViewResult.addItemDecoration(new MyItemDecoration(1));
        // Stopping from the dialog only asks the presenter to stop scanning; results already
        // reported stay in mScanFiles.
        mWaitingScanDialog.setOnWaitingDialogListener(new WaitingScanDialog.OnWaitingDialogListener() {
            @Override
            public void onStop() {
                mStop = true;
                mImportBookPresenter.stopScan();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Sets the root and current folder that the click and Back handlers compare against.
        scanSDCard();
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Kept in a field because the view calls the presenter directly to load, scan and import.
        presenters.add(mImportBookPresenter = new ImportBookPresenter(this));
    }

    @Override
    protected Class<ActivityImportBookBinding> getBindingClass() {
        return ActivityImportBookBinding.class;
    }

    @Override
    public void initListener() {
        mDirAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, List listViewHolders, int pos) {
                // Only folders can be opened; tapping a file shows an error toast instead.
                FileDto fileDto = mFiles.get(pos);
                File file = fileDto.getFile();
                if (file.isDirectory()) {
                    mCurrentFile = file;
                    loadDirList(mCurrentFile);
                } else {
                    showErrorToast("这已经是文件了哦");
                }
            }
        });
        mScanResultAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, List listViewHolders, int pos) {
                // Flips the selection of one result and redraws the whole list.
                mScanFiles.get(pos).setSelect(!mScanFiles.get(pos).isSelect());
                mScanResultAdapter.notifyDataSetChanged();
            }
        });
        mBinding.actionBar.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With results shown, each tap gives every result the opposite of the previous
                // select-all value: the first tap from false selects all, the next clears all.
                if (mPickAllState) {
                    mSelectAll = !mSelectAll;
                    for (FileDto fileDto : mScanFiles) {
                        fileDto.setSelect(mSelectAll);
                    }
                    mScanResultAdapter.notifyDataSetChanged();
                } else {
                    // Otherwise a scan of the whole root starts, not just the current folder, and
                    // the result list replaces the directory list; the dialog count starts at the
                    // current size of mScanFiles.
                    mWaitingScanDialog.show();
                    mWaitingScanDialog.setData("正在扫描书籍文件，已扫到" + mScanFiles.size() + "本...");
                    mBinding.recyclerViewResult.setVisibility(View.VISIBLE);
                    mBinding.recyclerViewDir.setVisibility(View.GONE);
                    mImportBookPresenter.scanBooks(mRootDir);
                }
            }
        });
        mBinding.tvPre.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // The up button stops at the root; getParentFile returns null only at a filesystem
                // root, and then nothing happens.
                if (mCurrentFile.getAbsolutePath().equals(mRootDir.getAbsolutePath())) {
                    showErrorToast("你已经到根目录了");
                } else {
                    File parentFile = mCurrentFile.getParentFile();
                    if (parentFile != null) {
                        mCurrentFile = parentFile;
                        loadDirList(mCurrentFile);
                    }
                }
            }
        });
        mBinding.btnImport.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                importBook();
            }
        });
    }

    /**
     * Back walks up one folder at a time and closes the activity only from the root; in results
     * mode onKeyDown handles Back instead.
     */
    @Override
    public void onBackPressed() {
        if (mCurrentFile.getAbsolutePath().equals(mRootDir.getAbsolutePath())) {
            super.onBackPressed();
        } else {
            File parentFile = mCurrentFile.getParentFile();
            if (parentFile != null) {
                mCurrentFile = parentFile;
                loadDirList(parentFile);
            }
        }
    }

    private void scanSDCard() {

        // Primary external storage is used as both the root and the starting folder.
        File file = Environment.getExternalStorageDirectory();
        mRootDir = file;
        mCurrentFile = file;
        loadDirList(file);
    }

    private void loadDirList(File root) {
        // The old entries are cleared and redrawn before the presenter loads, so the list stays
        // empty until loadDirSuccess refills it, while the path label already shows the new
        // folder.
        mFiles.clear();
        mDirAdapter.notifyDataSetChanged();
        mBinding.tvPath.setText(root.getAbsolutePath());
        mImportBookPresenter.loadDir(root);
    }

    private void importBook() {
        // Passes the full result list, and each FileDto carries its own select flag.
        mImportBookPresenter.importBook(mScanFiles);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In results mode Back goes back to browsing: it clears the results, restores the
        // directory list and the scan tip, and reloads the root rather than the folder that was
        // open; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && mPickAllState) {
            mPickAllState = false;
            mScanFiles.clear();
            mScanResultAdapter.notifyDataSetChanged();
            mBinding.recyclerViewDir.setVisibility(View.VISIBLE);
            mBinding.recyclerViewResult.setVisibility(View.GONE);
            mBinding.actionBar.setTip("开始扫描");
            loadDirList(mRootDir);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void scanBookProgress(FileDto fileDto) {
        // Each reported book is appended and the running count in the dialog updated, so the third
        // callback shows 3.
        mScanFiles.add(fileDto);
        mWaitingScanDialog.setData("正在扫描书籍文件，已扫到" + mScanFiles.size() + "本...");
        mScanResultAdapter.notifyDataSetChanged();
    }

    @Override
    public void scanBookComplete() {
        showSuccessToast("扫描完成");
        // From here the tip toggles selection instead of starting another scan.
        mPickAllState = true;
        mWaitingScanDialog.dismiss();
        mBinding.actionBar.setTip("全选");
        mScanResultAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadDirSuccess(List<FileDto> files) {
        // The list is replaced rather than appended to, so loading the same folder again does not
        // duplicate its entries.
        mFiles.clear();
        mFiles.addAll(files);
        mDirAdapter.notifyDataSetChanged();
    }

    @Override
    public void importBookSuccess() {
        // Opens the collection screen with argument 2, closes this one, and only then shows the
        // success toast.
        MyCollectionActivity.startActivity(mActivity, 2);
        finish();
        showSuccessToast("导入成功");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_import_book;
    }

    /**
     * Draws a grey bar mDividerHeight pixels tall under each visible child and reserves a 1-pixel
     * gap above each item.
     */
    private static class MyItemDecoration extends RecyclerView.ItemDecoration {
        private int mDividerHeight;
        private Paint mPaint;

        public MyItemDecoration(int dividerHeight) {
            mDividerHeight = dividerHeight;
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(Color.parseColor("#C9C9C9"));
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(mDividerHeight);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The gap above each item is a fixed 1 pixel whatever mDividerHeight is.
            outRect.top = 1;
            QMLog.e("Import book ", "getItemOffsets");
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            int childCount = parent.getChildCount();
            // The bar spans the parent horizontally inside its left and right padding.
            int left = parent.getLeft() + parent.getPaddingLeft();
            int right = parent.getRight() - parent.getPaddingRight();

            for (int i = 0; i < childCount; i++) {
                View childAt = parent.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                // The bar starts just below the child and its bottom margin; a child ending at 120
                // with margin 4 and height 1 gives a rectangle from 124 to 125.
                int top = childAt.getBottom() + layoutParams.bottomMargin;
                int bottom = top + mDividerHeight;
                QMLog.e("Import book ", left + "  " + top + "  " + right + "  " + bottom);
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
