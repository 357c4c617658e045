/*
 * Lists downloaded local books that have a zip, so the user can tick some and pass them on to
 * SelectPathActivity. The data is read from the local book database in onResume, and only when
 * write storage permission is already granted, so each return to the screen reloads the list. The
 * action bar's tip button gathers the ticked entries from the adapter and hands them on.
 */
package com.pellebex.pellebex.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.RequiresPermission;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.reader.offline.DbLocalBook;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.my.adapter.MyDownloadAdapter;
import com.pellebex.pellebex.my.bean.DownloadFile;
import com.pellebex.pellebex.util.JsonUtil;
import com.pellebex.pellebex.util.LogUtil;
import com.widget.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectDownloadFileActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.action_bar)
    HeadView mActionBar;

    private MyDownloadAdapter mAdapter;
    /**
     * Reused on each tip click: it is cleared and refilled with the entries ticked at that moment.
     */
    private List<DownloadFile> mFiles = new ArrayList<>();


    public static void open(MyCollectionActivity context) {
        context.startActivity(new Intent(context, SelectDownloadFileActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(savedInstanceState);
        initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_download_file;
    }

    public void initActivity(Bundle savedInstanceState) {
        mAdapter = new MyDownloadAdapter(this);
        // Selection mode lets rows be ticked. The tip handler reads each row's flag back through
        // getAll.
        mAdapter.setSelect(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No permission request is made here. Without the permission, loadData is skipped and the
        // list keeps whatever it held before.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadData();
        }
    }

    public void initListener() {
        mActionBar.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<DownloadFile> all = mAdapter.getAll();
                mFiles.clear();
                for (DownloadFile file : all) {
                    if (file.isSelect()) {
                        mFiles.add(file);
                    }
                }
                SelectPathActivity.open(mContext, mFiles);
            }
        });

        mActionBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @RequiresPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void loadData() {
        List<LocalBook> books = DbLocalBook.getInstance().getAllBook();
        LogUtil.e("adfadsfadsf", JsonUtil.toJson(books));
        List<DownloadFile> fileList = new ArrayList<>();
        for (LocalBook book : books) {
            // Books without a zip are left out. Each kept book is wrapped as a DownloadFile.
            if (book.getZip() != null) {
                fileList.add(new DownloadFile(book));
            }
        }
        // Replacing the whole content keeps entries from doubling when onResume runs again.
        mAdapter.removeAll();
        mAdapter.addAll(fileList);
    }


}
