/*
 * Lists downloaded files with a type icon, book name, formatted size and date, and supports a
 * selection mode in which marked entries can be deleted. The isSelect flag switches that mode:
 * bindSingleData shows a radio per row only while it is on, and deleteSelect acts only while it is
 * on. The share icon reports its file to the OnDownloadListener set through setOnDownloadListener.
 * mData and the refresh calls come from SingleAdapter.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.bubblelib.base.adapter.SingleAdapter;
import com.cybetix.bubblelib.base.adapter.ViewHolder;
import com.pellebex.qmlibrary.utils.FileUtil;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ItemMyDownloadBinding;
import com.pellebex.pellebex.model.bean.DownloadFile;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class MyDownloadAdapter extends SingleAdapter<DownloadFile, ItemMyDownloadBinding> {

    /**
     * Selection-mode flag. setSelect does not redraw the list, so the radios change only when rows
     * are next bound.
     */
    private boolean isSelect;

    public MyDownloadAdapter(Context context, Object listener) {
        super(context, listener);
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * For each marked entry, this deletes the book's zip file, the book file and the entry's own
     * file where each exists. It then drops the entry from the list and calls deleteLocalBook.
     * Entries that are not marked stay in place.
     */
    public void deleteSelect() {
        if (isSelect && !isEmpty()) {
            Iterator<DownloadFile> iterator = mData.iterator();
            while (iterator.hasNext()) {
                DownloadFile downloadFile = iterator.next();
                if (downloadFile.isSelect()) {
                    if (downloadFile.book != null) {
                        if (downloadFile.book.getZip() != null && downloadFile.book.getZip().exists()) {
                            downloadFile.book.getZip().delete();
                        }
                        if (downloadFile.book.getBook() != null && downloadFile.book.getBook().exists()) {
                            downloadFile.book.getBook().delete();
                        }
                    }
                    if (downloadFile.getFile() != null && downloadFile.getFile().exists()) {
                        downloadFile.getFile().delete();
                    }
                    // Removing through the iterator keeps the loop valid; calling remove on the
                    // list itself inside this loop would throw ConcurrentModificationException.
                    iterator.remove();
                    downloadFile.deleteLocalBook();
                }
            }
        }
        // The whole list is redrawn even when selection mode is off or nothing was removed.
        notifyDataSetChanged();
    }

    @Override
    protected ViewHolder<ItemMyDownloadBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemMyDownloadBinding.bind(getItemView(parent, R.layout.item_my_download)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemMyDownloadBinding> holder, int position, List<Object> payloads) {
        DownloadFile file = mData.get(position);

        String extensionName = file.getExtensionName();
        // For example, "rar" gets the rar icon and "zip" gets the zip icon. Any other extension,
        // including null, gets the text icon; TextUtils.equals accepts null.
        if (TextUtils.equals(extensionName, "rar")) {
            holder.mBinding.icon.setImageResource(R.drawable.wdscj_rar_icon);
        } else if (TextUtils.equals(extensionName, "zip")) {
            holder.mBinding.icon.setImageResource(R.drawable.wdscj_zip_icon);
        } else {
            holder.mBinding.icon.setImageResource(R.drawable.wdscj_txt_icon);
        }

        // The name shows as empty when the entry has no book or the book has no name.
        holder.mBinding.name.setText(file.book == null || file.book.bookName == null ? "" : file.book.bookName);
        holder.mBinding.size.setText(FileUtil.formatFileSize(file.getSize()));
        // The date pattern comes from a string resource, so its layout can differ by locale. A new
        // formatter is built on each bind.
        SimpleDateFormat sdf = new SimpleDateFormat(mContext.getString(R.string.file_time_format));
        // getDate is read as milliseconds since the epoch, as the Date(long) constructor requires.
        holder.mBinding.date.setText(sdf.format(new Date(file.getDate())));

        // Both branches set the radio so that a recycled row never shows a stale selection.
        if (isSelect) {
            holder.mBinding.radio.setVisibility(View.VISIBLE);
            holder.mBinding.radio.setSelected(file.isSelect());
        } else {
            holder.mBinding.radio.setVisibility(View.GONE);
        }

        holder.mBinding.ivShare.setImageResource(R.drawable.a_4_btn_fenx);
        // The listener captures this row's file. A tap does nothing while no OnDownloadListener is
        // set.
        holder.mBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDownloadListener != null) {
                    mOnDownloadListener.onShare(file);
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onShare(DownloadFile file);
    }

    public OnDownloadListener getOnDownloadListener() {
        return mOnDownloadListener;
    }

    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        mOnDownloadListener = onDownloadListener;
    }

    /**
     * Stays null until setOnDownloadListener is called. The share click checks for null before
     * using it.
     */
    private OnDownloadListener mOnDownloadListener;
}
