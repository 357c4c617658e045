/*
 * Shows downloaded and imported files as a list and lets the user open, share or delete them. In
 * normal mode, tapping a row opens the extracted book in the reader, or shows the unzip dialog
 * when only the archive exists. In select mode, tapping a row toggles its selection, and
 * deleteSelect removes every selected entry from disk and from the list. The isSelect flag is
 * shared by the click handler and the view holder, so changing it shows or hides the radio buttons
 * on the next rebind.
 */
package com.pellebex.pellebex.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.ui.adapter.BaseAdapter;
import android.utils.UIUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.dialog.MYUnZipDialog;
import com.pellebex.ewhale.reader.offline.DbLocalBook;
import com.pellebex.ewhale.reader.offline.FileReaderUI;
import com.pellebex.ewhale.utils.TShow;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.dialog.ShareToFriendDialog;
import com.pellebex.pellebex.fb.FbFileComfirmActivity;
import com.pellebex.pellebex.my.bean.DownloadFile;
import com.pellebex.pellebex.user.AccountInfoManager;
import com.pellebex.pellebex.util.FileUtil;
import com.pellebex.pellebex.util.JsonUtil;
import com.pellebex.pellebex.util.LogUtil;
import com.utils.ToastUtils;
import com.widget.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

public class MyDownloadAdapter extends BaseAdapter<DownloadFile, MyDownloadAdapter.ViewHolder> {
    private final Context context;
    /**
     * Select-mode flag. setSelect only stores it and does not refresh, so the caller has to notify
     * the adapter for the radios to appear or hide.
     */
    private boolean isSelect;
    /**
     * Created on the first archive tap and reused for later taps.
     */
    private MYUnZipDialog zipDialog;

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public MyDownloadAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyDownloadAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflating with a null parent drops the root's XML layout params, so explicit params are
        // set next: width -1 (match parent) and a fixed height of 100dp.
        View view = LayoutInflater.from(context).inflate(R.layout.my_download_item, null);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, UIUtil.dip2px(context, 100));
        view.setLayoutParams(params);
        return new MyDownloadAdapter.ViewHolder(view);
    }

    @Override
    protected void onItemClick(int position) {
        DownloadFile downFile = getItem(position);
        // In select mode a tap only flips the item's flag and redraws the whole list; nothing is
        // opened.
        if (isSelect) {
            downFile.setSelect(!downFile.isSelect());
            notifyDataSetChanged();
        } else {
            LocalBook book = downFile.book;
            if (null != book) {
                // When neither the book file nor the archive exists, only a toast is shown,
                // because both branches below need one of them to be non-null.
                if (book.getBook() == null && book.getZip() == null) {
                    TShow.showShort(context, "文件已被移除");
                }
                // The extracted book takes priority over the archive. Its local record is deleted
                // and saved again before the reader opens at bookPath.
                if (book.getBook() != null) {
                    DbLocalBook.getInstance().delLocalBook(book);
                    DbLocalBook.getInstance().saveLocalBook(book);
                    FileReaderUI.openReaderUI(context, book.bookPath);
                } else if (book.getZip() != null) {
                    if (book.getBook() != null) {
                        DbLocalBook.getInstance().delLocalBook(book);
                        DbLocalBook.getInstance().saveLocalBook(book);
                        FileReaderUI.openReaderUI(context, book.bookPath);
                    } else {
                        // Only the archive is present, so the unzip dialog is shown for it.
                        showZipDialog(book);
                    }
                }
            }
        }
    }

    private void showZipDialog(LocalBook book) {
        if (zipDialog == null) {
            zipDialog = new MYUnZipDialog(context);
        }
        zipDialog.show(book);
    }

    /**
     * Runs only in select mode with a non-empty list. For each selected item it deletes the
     * archive, the extracted book and the item's own file, each only when it exists. It then drops
     * the entry and removes its local-book record. The list is refreshed even when nothing was
     * removed.
     */
    public void deleteSelect() {
        if (isSelect && !isEmpty()) {
            Iterator<DownloadFile> iterator = mDatas.iterator();
            while (iterator.hasNext()) {
                DownloadFile t = iterator.next();
                if (t.isSelect()) {
                    if (t.book != null) {
                        if (t.book.getZip() != null && t.book.getZip().exists()) {
                            t.book.getZip().delete();
                        }
                        if (t.book.getBook() != null && t.book.getBook().exists()) {
                            t.book.getBook().delete();
                        }
                    }

                    if (t.getFile() != null && t.getFile().exists()) {
                        t.getFile().delete();
                    }
                    // Removal goes through the iterator so the list can change during the loop
                    // without a ConcurrentModificationException.
                    iterator.remove();
                    t.deleteLocalBook();
                }
            }
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseAdapter.ViewHolder<DownloadFile> {

        private ImageView icon, select, iv_share;
        private TextView name, size, date;

        public ViewHolder(View itemView) {
            super(itemView);
            select = itemView.findViewById(R.id.radio);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            size = itemView.findViewById(R.id.size);
            date = itemView.findViewById(R.id.date);
            iv_share = itemView.findViewById(R.id.iv_share);
        }

        @Override
        public void update(BaseAdapter adapter, int position, DownloadFile file) {
            LogUtil.e("afsdf", JsonUtil.toJson(file));
            Context context = itemView.getContext();
            // The match is exact and case-sensitive, so "ZIP", or a null extension, falls through
            // to the txt icon.
            String ex = file.getExtensionName();
            if (TextUtils.equals(ex, "rar")) {
                icon.setImageResource(R.drawable.wdscj_rar_icon);
            } else if (TextUtils.equals(ex, "zip")) {
                icon.setImageResource(R.drawable.wdscj_zip_icon);
            } else {
                icon.setImageResource(R.drawable.wdscj_txt_icon);
            }
            // file.book is dereferenced without a check, so every bound item needs a non-null
            // book. Only a null bookName is replaced with an empty string.
            name.setText(file.book.bookName == null ? "" : file.book.bookName);
            size.setText(FileUtil.formatFileSize(file.getSize()));

            // The pattern comes from a string resource. getDate is passed to Date as epoch
            // milliseconds.
            SimpleDateFormat format = new SimpleDateFormat(context.getString(R.string.file_time_format));
            date.setText(format.format(new Date(file.getDate())));

            if (isSelect) {
                select.setVisibility(View.VISIBLE);
                select.setSelected(file.isSelect());
            } else {
                select.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind, so a recycled holder always shares the item
            // it currently shows.
            iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Books without a bookUrl, which the toast calls imported, cannot be shared,
                    // and the method returns before the dialog is built.
                    if (TextUtils.isEmpty(file.book.bookUrl)) {
                        ToastUtils.showToast(view.getContext(), "导入的书籍不能分享哦");
                        return;
                    }
                    boolean isVip = AccountInfoManager.getInstance().getVipStatus();
                    // The context is cast to BaseActivity, so this adapter must be hosted by one.
                    ShareToFriendDialog mDialog = new ShareToFriendDialog((BaseActivity) context, file.book.bookName, file.book.bookName, file.book.bookUrl, "", isVip);
                    mDialog.show();
                    // Sharing to the friend circle opens the confirm screen for the local bookPath
                    // with false as its flag.
                    mDialog.setCallBack(new ShareToFriendDialog.CallBack() {
                        @Override
                        public void shareToFriendCircle() {
                            FbFileComfirmActivity.startActivity(context, file.book.bookPath, false);
                        }
                    });
                }
            });

        }
    }
}
