/*
 * Lets the user pick a file and passes it on to FbFileConfirmActivity for publishing. Tapping
 * iv_add opens a chooser tagged with FILE_SELECT_CODE. onActivityResult then sends successful
 * results for that code to onFileChoose. That method turns the returned URI into a path, rejects
 * empty paths, names not ending in .txt, .rar or .zip, and zero-length files, and otherwise starts
 * the confirm screen with the save flag set to true.
 */
package com.pellebex.pellebex.fb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.Utils;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.utils.UriUtils;

import java.io.File;

/**
 * 发布文件
 */
public class FbFileActivity extends BaseActivity {
    @BindView(R.id.head)
    HeadView head;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fb_wenjian;
    }

    /**
     * A null context is ignored, so nothing is started.
     */
    public static void startActivity(Context context) {
        if (context != null)
            context.startActivity(new Intent(context, FbFileActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {

    }


    @OnClick(R.id.iv_add)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_add) {
            // The chosen file comes back through onActivityResult, which matches it by this same
            // request code.
            Utils.showFileChooser(this, FILE_SELECT_CODE);
        }
    }

    /**
     * The same constant is used to launch the chooser and in the switch below, so the two must
     * stay equal for results to be handled.
     */
    private final static int FILE_SELECT_CODE = 2;

    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, or any result other than RESULT_OK, is dropped without a message.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case FILE_SELECT_CODE:
                onFileChoose(data);
                break;
            default:
                break;
        }
    }

    private void onFileChoose(Intent data) {
        // If the URI cannot be resolved, the path is empty and the else branch shows
        // file_not_found.
        String path = UriUtils.getPath(this, data.getData());
        if (!TextUtils.isEmpty(path)) {
            // The suffix test is case-sensitive, so "notes.TXT" is rejected with file_type_error2.
            if (!path.endsWith(".txt") && !path.endsWith(".rar") && !path.endsWith(".zip")) {
                showToast(R.string.file_type_error2);
            } else {
                QMLog.e("asdfafdsf", path);
                File file = new File(path);
                // File.length() also returns 0 for a path that does not exist, so a missing file
                // gets the file_size_zero toast too.
                if (file.length() > 0) {
                    FbFileConfirmActivity.startActivity(mContext, path, true);
                } else {
                    showToast(R.string.file_size_zero);
                }
            }
        } else {
            showToast(R.string.file_not_found);
        }
    }

    /**
     * Converts the resource id to text and passes it to the String overload, so all toasts here go
     * through one display path.
     */
    @Override
    public void showToast(int resid) {
        showToast(getString(resid));
    }
}
