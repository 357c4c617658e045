/*
 * Lets the user browse folders under external storage and copy a list of passed-in files into the
 * chosen one. open serializes the file list into the intent, and onCreate reads it back before
 * building the folder list. scanFile refills the shared mData list for whichever folder
 * mCurrentFile points to. Tapping a row goes down into that folder and tv_pre goes up to the
 * parent. The header's tip action runs save, which copies every file into mCurrentFile and shows
 * one toast for the whole batch.
 */
package com.pellebex.pellebex.my;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.dto.FileDto;
import com.pellebex.pellebex.listener.OnItemListener;
import com.pellebex.pellebex.my.adapter.DirAdapter;
import com.pellebex.pellebex.my.bean.DownloadFile;
import com.widget.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectPathActivity extends BaseActivity {
    /**
     * The trailing slash lets scanFile swap the whole root prefix for a display label, so
     * <root>/Download is shown as 手机SD卡/Download; the root folder's own path has no trailing
     * slash, so it is shown unchanged.
     */
    String mRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    @BindView(R.id.action_bar)
    HeadView mActionBar;
    @BindView(R.id.tv_path)
    TextView mTvPath;
    @BindView(R.id.ll_path)
    LinearLayout mLlPath;
    @BindView(R.id.recycler_view_dir)
    RecyclerView mRecyclerViewDir;
    @BindView(R.id.tv_pre)
    TextView mTvPre;
    private DirAdapter mAdapter;
    /**
     * Replaced by the list from the intent extras; it becomes null if the extras hold no "files"
     * entry.
     */
    private List<DownloadFile> mFiles = new ArrayList<>();
    /**
     * Rows shown by mAdapter; scanFile clears and refills this same list in place, so the
     * adapter's reference stays valid.
     */
    private List<FileDto> mData = new ArrayList<>();

    private File mCurrentFile;
    private DownloadManager mDownloadManager;
    /**
     * Set by moveFile on a copy error or an output flush or close error; save resets it before
     * each batch.
     */
    private boolean mCopyFailed;

    public static void open(Context context, List<DownloadFile> files) {
        Intent intent = new Intent(context, SelectPathActivity.class);
        Bundle data = new Bundle();
        // The list must be Serializable at runtime, such as an ArrayList, or this cast throws
        // ClassCastException.
        data.putSerializable("files", (Serializable) files);
        intent.putExtras(data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            onGetBundle(bundle);
        // initActivity creates mAdapter and initListener then registers on it, so this order is
        // required.
        initActivity(savedInstanceState);
        initListener();
    }

    public void onGetBundle(Bundle bundle) {
        mFiles = (List<DownloadFile>) bundle.getSerializable("files");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_path;
    }

    public void initActivity(Bundle savedInstanceState) {
        if (mFiles == null) {
            return;
        }
        mAdapter = new DirAdapter(mData);
        mAdapter.setSelect(false);
        mRecyclerViewDir.setAdapter(mAdapter);
        mRecyclerViewDir.setLayoutManager(new LinearLayoutManager(this));

        mCurrentFile = Environment.getExternalStorageDirectory();
        scanFile(mCurrentFile);
    }

    private void scanFile(File file) {
        if (file == null)
            return;
        mTvPath.setText(file.getAbsolutePath().replace(mRootPath, "手机SD卡/"));
        File[] files = file.listFiles();
        mData.clear();
        // listFiles returns null when the path is not a readable directory, and the list is then
        // shown empty.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // Only folders are listed; plain files are skipped.
                if (files[i].isDirectory()) {
                    mData.add(new FileDto(files[i]));
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public void initListener() {
        mActionBar.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // The row is read from mData before scanFile clears it, so the position still
                // matches the tapped folder.
                mCurrentFile = mData.get(position).getFile();
                scanFile(mCurrentFile);
            }
        });
    }


    /**
     * Copies each selected file into the current folder under its own name, overwriting any file
     * with that name. The success toast is shown only when every copy succeeded; otherwise a
     * failure toast is shown.
     */
    private void save() {
        mCopyFailed = false;
        for (DownloadFile file : mFiles) {
            File toFile = new File(mCurrentFile, file.getName());
            moveFile(file, toFile);
        }
        showToast(mCopyFailed ? "导出失败" : "导出成功");
    }

    private void moveFile(DownloadFile file, File toFile) {
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        try {
            inStream = new FileInputStream(file.getFile());
            // If opening the output throws, inStream is already open and the finally block still
            // closes it.
            outStream = new FileOutputStream(toFile);
            // Copies in 1024-byte chunks and writes only len bytes each time, so a 2500-byte file
            // is written as 1024, 1024 and 452 bytes.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
        } catch (IOException e) {
            mCopyFailed = true;
            e.printStackTrace();
        } finally {
            // A close error on the input leaves mCopyFailed unchanged, while a flush or close
            // error on the output sets it.
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outStream != null) {
                try {
                    outStream.flush();
                    outStream.close();
                } catch (IOException e) {
                    mCopyFailed = true;
                    e.printStackTrace();
                }
            }
        }
    }

    @OnClick(R.id.tv_pre)
    public void onViewClicked() {
        if (mCurrentFile != null) {
            // getParentFile returns null at the filesystem root, and scanFile then returns without
            // changing the list.
            mCurrentFile = mCurrentFile.getParentFile();
            scanFile(mCurrentFile);
        }
    }
}
