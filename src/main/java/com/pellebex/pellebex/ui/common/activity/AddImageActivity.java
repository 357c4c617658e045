/*
 * Lets the user pick images from the device's external image store in a two-column grid and
 * returns the chosen file paths to the caller. The caller passes already chosen paths under
 * "selectImages". init builds the grid, then either scans the media store at once when the storage
 * check passes, or asks for storage permissions and scans from onRequestPermissionsResult once all
 * are granted. Each scanned row whose file still exists becomes an Image, pre-marked when its path
 * is in the passed list, and tapping a cell toggles that mark. Tapping the header tip gathers
 * every marked path under SELECT_IMAGE_LIST and finishes with RESULT_OK.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.utils.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.bean.Image;
import com.pellebex.pellebex.ui.common.adapter.ImageListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 图片选择
 */
public class AddImageActivity extends BaseActivity {

    /**
     * Key for the result extra. It differs from "selectImages", the key used for the input list.
     */
    public final static String SELECT_IMAGE_LIST = "select_image_list";
    /**
     * Matched in onRequestPermissionsResult so the scan resumes after the permission dialog.
     */
    private final static int REQUEST_LOCATION_PERMISSION_CODE = 1;

    /**
     * loadData reads the path by index 1, so DATA must stay second in this array.
     */
    private final static String[] STORE_IMAGES = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.ORIENTATION
    };

    @BindView(R.id.head)
    HeadView mHeadView;
    @BindView(R.id.image_list)
    RecyclerView mImageList;

    private ArrayList<String> selectImage;

    private ImageListAdapter mAdapter;

    /**
     * selectImage may be null; isSelect then returns false, so no cell starts selected.
     */
    public static void startActivityForResult(Activity activity, ArrayList<String> selectImage, int requestCode) {
        Intent intent = new Intent(activity, AddImageActivity.class);
        intent.putStringArrayListExtra("selectImages", selectImage);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        selectImage = getIntent().getStringArrayListExtra("selectImages");
        // initView must run before allScan, because loadData fills the adapter that initView
        // creates.
        initView();
        if (arePermissionsGranted()) {
            allScan();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_LOCATION_PERMISSION_CODE);
        }

    }

    /**
     * Linear search with equals, so a scan costs rows times chosen paths: with 200 images and 3
     * chosen paths, that is up to 600 comparisons.
     */
    private boolean isSelect(String filePath) {
        if (selectImage == null) {
            return false;
        }
        for (String image : selectImage) {
            if (image.equals(filePath)) {
                return true;
            }
        }
        return false;
    }

    public boolean arePermissionsGranted() {
        if (checkPermission(this, Manifest.permission_group.STORAGE)) {
            return true;
        } else {
            Log.error("LocationServices", "Location Permissions Not Granted Yet.  Try again after requesting.");
            return false;
        }
    }


    /**
     * 判断动态权限是否已经获取
     */
    public static boolean checkPermission(Context context, String permissionName) {
        return ContextCompat.checkSelfPermission(context, permissionName) ==
                PackageManager.PERMISSION_GRANTED;
    }


    /**
     * The selection state lives in each Image, not in the adapter, so the result is read back from
     * the items themselves.
     */
    private void initView() {
        mAdapter = new ImageListAdapter(mContext);
        mImageList.setAdapter(mAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mImageList.setLayoutManager(gridLayoutManager);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object adapter, int position) {
                Image image = (Image) mAdapter.getItem(position);
                image.toggle();
                // Only the tapped cell is redrawn to show its new state.
                mAdapter.notifyItemChanged(position);
            }
        });
        mHeadView.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Paths come out in adapter order, newest first, not in the order they were
                // tapped. An empty selection still returns RESULT_OK with an empty list.
                ArrayList<String> selectImageList = new ArrayList<>();
                for (Image e : mAdapter.getAll()) {
                    if (e.isSelect()) {
                        selectImageList.add(e.getFilePath());
                    }
                }
                intent.putStringArrayListExtra(SELECT_IMAGE_LIST, selectImageList);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadData() {
        // Newest photos first, by the DATE_TAKEN column.
        String orderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, STORE_IMAGES, null, null, orderBy);
        // When the query returns null the grid keeps its current contents.
        if (cursor == null) {
            return;
        }
        final List<Image> imagePaths = new ArrayList<>();
        while (cursor.moveToNext()) {
            String filePath = cursor.getString(1);
            // Rows whose file no longer exists on disk are skipped, so they never appear in the
            // grid.
            if (new File(filePath).exists()) {
                Image image = new Image();
                image.setFilePath(filePath);
                // A path passed in by the caller starts marked, so reopening the picker keeps
                // earlier choices.
                image.setSelect(isSelect(filePath));
                imagePaths.add(image);
            }
        }
        cursor.close();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing first means a repeated scan replaces the list rather than appending
                // duplicates.
                mAdapter.clear();
                mAdapter.addAll(imagePaths);
            }
        });
    }

    public void allScan() {
        loadData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSION_CODE: {
                boolean permissionGranted = grantResults.length > 0;
                // Any single denial counts as a refusal; an empty result array, as when the
                // request is cancelled, counts as a refusal too.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = false;
                        break;
                    }
                }
                // Scans only when every requested permission was granted; otherwise the toast
                // shows and the grid stays empty.
                if (permissionGranted) {
                    allScan();
                } else {
                    Toast.makeText(this, R.string.load_image_permission_not_allow, Toast.LENGTH_LONG).show();
                }
                break;
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_image;
    }

    @Override
    public void initListener() {

    }
}
