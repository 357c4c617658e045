/*
 * Lets the user browse folders on external storage and copies the files passed from
 * SelectDownloadFileActivity into the chosen folder. The file list arrives as a serializable
 * extra, read in onCreate before super.onCreate. init then lists the storage root. scanFile shows
 * only the subfolders of mCurrentFile in DirAdapter; tapping one moves into it, and the tv_pre
 * label moves up to the parent. The header's tip action runs save, which copies each file byte by
 * byte into mCurrentFile and reports one toast for the whole batch through the mCopyFailed flag.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.qmlibrary.listener.OnItemListener;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.bean.DownloadFile;
import com.pellebex.pellebex.model.dto.FileDto;
import com.pellebex.pellebex.ui.mine.adapter.DirAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectPathActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    HeadView mActionBar;
    @BindView(R.id.tv_path)
    TextView mTvPath;
    @BindView(R.id.tv_pre)
    TextView mTvPre;
    @BindView(R.id.ll_path)
    LinearLayout mLlPath;
    @BindView(R.id.recycler_view_dir)
    RecyclerView mRecyclerViewDir;
    private List<DownloadFile> mFiles = new ArrayList<>();
    private DirAdapter mAdapter;
    private List<FileDto> mData = new ArrayList<>();
    private File mCurrentFile;
    private DownloadManager mDownloadManager;
    /**
     * moveFile sets this on any copy or close error, and each save resets it first.
     */
    private boolean mCopyFailed;
    /**
     * Prefix that is swapped for a readable label in the path display.
     */
    String mRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";

    public static void open(Context context, List<DownloadFile> files){
        Intent intent = new Intent(context, SelectPathActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("files", (Serializable) files);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so mFiles is already set for any setup the base
        // class performs there.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            onGetBundle(bundle);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        // If the key is missing, mFiles becomes null and init skips all list setup.
        mFiles = (List<DownloadFile>) bundle.getSerializable("files");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_path;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (mFiles == null){
            return;
        }
        mAdapter = new DirAdapter(mData);
        mAdapter.setSelect(false);
        mRecyclerViewDir.setAdapter(mAdapter);
        mRecyclerViewDir.setLayoutManager(new LinearLayoutManager(this));

        // Browsing starts at the external storage root, which is also the first copy target.
        mCurrentFile = Environment.getExternalStorageDirectory();

        scanFile(mCurrentFile);
    }

    private void scanFile(File file){
        if (file == null){
            return;
        }
        // Example: if mRootPath is R + "/", then R/Books is shown as 手机SD卡/Books. The root itself
        // has no trailing slash, so it is shown unchanged.
        mTvPath.setText(file.getAbsolutePath().replace(mRootPath, "手机SD卡/"));
        // listFiles returns null for unreadable paths or non-directories, in which case the list
        // is just emptied.
        File[] files = file.listFiles();
        mData.clear();
        if (files != null){
            for (int i = 0; i < files.length; i++) {
                // Only folders are offered, since the copy target must be a directory.
                if (files[i].isDirectory()) {
                    mData.add(new FileDto(files[i]));
                }
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        mActionBar.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemListener<FileDto>() {
            @Override
            public void onItem(View view, List<FileDto> data, int position) {
                // Moves into the tapped folder, which becomes the copy target.
                mCurrentFile = mData.get(position).getFile();
                scanFile(mCurrentFile);
            }
        });
    }

    /**
     * Each copy keeps the source's name inside mCurrentFile. An existing file with that name is
     * overwritten, because FileOutputStream truncates it.
     */
    private void save(){
        mCopyFailed = false;
        for (DownloadFile file : mFiles) {
            moveFile(file, new File(mCurrentFile, file.getName()));
        }
        // The success toast is shown only if every copy succeeded.
        if (mCopyFailed) {
            showToast("导出失败");
            return;
        }
        showToast("导出成功");
    }

    private void moveFile(DownloadFile file, File to)  {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            // Copying a file onto itself is skipped, because opening the output would truncate the
            // source before it is read.
            if (file.getFile().getCanonicalFile().equals(to.getCanonicalFile())) {
                return;
            }
            fis = new FileInputStream(file.getFile());
            fos = new FileOutputStream(to);
            int len;
            // Copies in 1 KB chunks. read returns -1 at the end and may return fewer bytes than
            // the buffer holds, so only len bytes are written each time.
            byte[] buffer = new byte[1024];
            while((len = fis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // An open, read or write failure marks the batch as failed but lets save go on to the
            // next file.
            mCopyFailed = true;
            e.printStackTrace();
        } finally {
            // The two streams are closed separately, so an error closing one still lets the other
            // close.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    // A failed flush or close can mean the data never reached the disk, so it also
                    // counts as a failure.
                    mCopyFailed = true;
                    e.printStackTrace();
                }
            }
        }
    }

    @OnClick(R.id.tv_pre)
    public void onViewClicked() {
        if (mCurrentFile == null){
            return;
        }
        // Above the filesystem root getParentFile returns null. scanFile then does nothing and
        // mCurrentFile stays null, so later taps are ignored.
        mCurrentFile = mCurrentFile.getParentFile();
        scanFile(mCurrentFile);
    }
}
