/*
 * Lists locally stored books from DbLocalBookDao as selectable rows and passes the chosen ones to
 * SelectPathActivity for export. init sets up MyDownloadAdapter in select mode. onResume reloads
 * the rows each time the screen returns, but only when write-storage permission is granted. Row
 * taps toggle a file's select flag, and the select-all button sets every flag to a shared toggled
 * value. The header's tip action gathers the flagged files into mFiles and opens the path picker.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybetix.bubblelib.listener.OnItemClickListener;
import com.cybetix.bubblelib.listener.SingleListener;
import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.bean.DownloadFile;
import com.pellebex.pellebex.ui.mine.adapter.MyDownloadAdapter;
import com.pellebex.pellebex.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectDownloadFileActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    HeadView mActionBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvSelectAll)
    TextView tvSelectAll;
    private MyDownloadAdapter mAdapter;
    /**
     * Reused on each export: it is cleared and refilled with the currently selected rows before
     * being handed to SelectPathActivity.
     */
    private List<DownloadFile> mFiles = new ArrayList<>();

    public static void open(Activity activity){
        Intent intent = new Intent(activity, SelectDownloadFileActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_download_file;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mAdapter = new MyDownloadAdapter(this ,this);
        // Select mode is on, so the item click handler toggles rows rather than ignoring taps.
        mAdapter.setSelect(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without the permission the list stays as it was, and no permission request is made here.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        loadData();
    }

    @Override
    public int getStatusBarColor() {
        return ContextCompat.getColor(mContext, R.color.colorFB7299);
    }

    @Override
    public void initListener() {
        mActionBar.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFiles.clear();
                for (DownloadFile file : mAdapter.getData()) {
                    if (file.isSelect()){
                        mFiles.add(file);
                    }
                }
                SelectPathActivity.open(mContext, mFiles);
            }
        });
        tvSelectAll.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Flips a screen-wide flag and applies it to every row. The first tap selects all
                // and the second deselects all.
                mSelectAll = !mSelectAll;
                for (DownloadFile file : mAdapter.getData()) {
                    file.setSelect(mSelectAll);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mActionBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<DownloadFile>() {
            @Override
            public void onItemClicked(List<DownloadFile> data, int position) {
                DownloadFile file = data.get(position);
                // Taps toggle a row only while the adapter is in select mode.
                if (mAdapter.isSelect()){
                    file.setSelect(!file.isSelect());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Reads every stored book, wraps each in a DownloadFile and replaces the adapter's rows.
     * Clearing first stops repeated onResume calls from piling up duplicates.
     */
    private void loadData(){
        List<LocalBook> books = DbLocalBookDao.getInstance().getAllBook();
        QMLog.e("adfadsfadsf", JsonUtil.toJson(books));
        List<DownloadFile> files = new ArrayList<>();
        for (LocalBook book : books) {
            files.add(new DownloadFile(book));

        }
        mAdapter.clear();
        mAdapter.setData(files, true);
    }

    /**
     * Starts false so the first select-all tap selects every row.
     */
    private boolean mSelectAll = false;

}
