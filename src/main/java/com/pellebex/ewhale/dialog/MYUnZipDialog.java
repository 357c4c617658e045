/*
 * Shows a progress dialog while a downloaded rar or zip attachment is extracted on a background
 * thread into a cache folder. Afterwards, on the UI thread, it looks for the first entry whose
 * extension contains "txt". It records that entry's path and name on the LocalBook, saves the book
 * and opens the reader. Failures end with a toast, and the dialog is dismissed on every path that
 * reaches the UI-thread callback.
 */
package com.pellebex.ewhale.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.utils.Toast;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.ewhale.reader.offline.FileReaderUI;
import com.pellebex.pellebex.utils.FileUtils;
import com.pellebex.pellebex.utils.ZipUtils;
import com.pellebex.qmlibrary.utils.FileUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.utils.ToastHelper;

import java.io.File;

public class MYUnZipDialog extends Dialog {
  private ProgressBar progressbar;
  private final Activity activity;


  /**
   * The context must be an Activity, because it is cast here and later used for runOnUiThread and
   * a BaseActivity toast. The size row is hidden because only the hint and progress bar apply to
   * extraction.
   */
  public MYUnZipDialog(@NonNull Context context) {
    super(context, R.style.dialogBase);
    activity = (Activity) context;
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_download, null);//获取自定义布局
    progressbar = view.findViewById(R.id.progressbar);
    view.findViewById(R.id.sizeLayout).setVisibility(View.GONE);
    ((TextView)view.findViewById(R.id.tvHint)).setText("正在解压附件...");
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.setCanceledOnTouchOutside(false);
    this.setContentView(view);
  }

  /**
   * Extracts on a worker thread, so the dialog shows its progress meanwhile; the result is
   * handled and the dialog dismissed on the UI thread.
   */
  public void show(LocalBook bean) {

    super.show();
    String finalBookZip = bean.bookZip;
    // Takes the name between the last "/" and the last ".", e.g. "/x/book.zip" gives "book". The
    // path must have a "." after its last "/", or substring throws.
    String newFileName = finalBookZip.substring(finalBookZip.lastIndexOf("/") + 1, finalBookZip.lastIndexOf("."));
    //先删除旧文件
    File file = new File(FileUtils.getSdCacheFilePath(FileUtils.ZIP , newFileName));
    if (file.exists()){
      file.delete();
    }
    File tagFile = FileUtils.getSdCacheFileFolder(FileUtils.ZIP , newFileName);
    new Thread(new Runnable() {
      @Override
      public void run() {
        boolean isSuccess;
        //截取点后字符串
        String str = finalBookZip.substring(finalBookZip.lastIndexOf("."));
        if (str.contains("rar")) {
          isSuccess = ZipUtils.unRarFile(bean.bookZip, tagFile.getPath());
        } else {
          isSuccess = ZipUtils.unZipFile(bean.bookZip, tagFile.getPath());
        }
        // Toasts, starting the reader and dismissing the dialog touch the UI, so the result is
        // handled on the main thread.
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if (!isSuccess) {
              tagFile.delete();
              ((BaseActivity) activity).showToast("附件解压失败");
              dismiss();
              return;
            }

            //解压成功，开始阅读
            if (tagFile.isDirectory()) {
              File localBookPath = null;
              // Picks the first entry whose extension contains "txt", in whatever order listFiles
              // returns them.
              for (File item : tagFile.listFiles()) {
                String itemPath = item.getPath();
                //截取点后字符串
                String itemstr = itemPath.substring(itemPath.lastIndexOf("."));
                if (itemstr.contains("txt")) {
                  localBookPath = item;
                  break;
                }
              }

              if (localBookPath != null) {
                bean.bookPath = localBookPath.getPath();
                // bookName becomes the file name without its extension, e.g. "novel.txt" gives
                // "novel". It is left unchanged when the name has no dot.
                String name = bean.bookPath.substring(bean.bookPath.lastIndexOf("/") + 1);
                if (name.lastIndexOf(".") != -1)
                  bean.bookName = name.substring(0, name.lastIndexOf("."));
                // The book counts as damaged only when both the zip and the book size are zero;
                // otherwise it is saved and opened.
                if (FileUtil.getFileSize(bean.getZip()) == 0 && FileUtil.getFileSize(bean.getBook()) == 0) {
                  ToastHelper.showToast("文件已损坏");
                } else {
                  DbLocalBookDao.getInstance().saveLocalBook(bean);
                  FileReaderUI.openReaderUI(activity, bean.bookPath);
                }
              } else {
                Toast.makeText(activity, "附件不包含可阅读文件", Toast.LENGTH_SHORT).show();
              }

            }

            // Reached after success, after no readable file was found, or when the target is not a
            // directory.
            dismiss();
          }
        });
      }
    }).start();


  }

  @Override
  public void dismiss() {
    super.dismiss();
  }
}
