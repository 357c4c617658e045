/*
 * Binds one search result row: avatar, optional image grid, post text and counts, and an
 * attachment button. A tap on the row opens the post detail. A tap on the attachment button uses
 * the first zip. It looks up a local record by URL. If nothing has been downloaded yet, it starts
 * a download dialog. If the zip exists and a book has been extracted, it opens the reader.
 * Otherwise it shows a shared unzip dialog.
 */
package com.pellebex.pellebex.adapter;

import android.activity.BaseActivity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.pellebex.ewhale.adapter.ImageAdapter;
import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.callback.DownloadCallBack;
import com.pellebex.ewhale.dialog.DownloadDialog;
import com.pellebex.ewhale.dialog.UnZipDialog;
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.ewhale.ui.AttachmentReaderUI;
import com.pellebex.pellebex.utils.GlideUtils;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.bean.SearchBean;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.user.AccountInfoManager;

import java.io.File;

public class SearchResultAdapter extends CommontAdapter<SearchBean.Data> {

    public SearchResultAdapter(Context context) {
        // No initial data list is passed; rows are supplied to the base adapter later.
        super(context, null, R.layout.item_search);
    }

    @Override
    public void setConvertView(ViewHolder holder, final SearchBean.Data bean) {
        GlideUtils.loadAvatar(mContext, bean.face, (ImageView) holder.getView(R.id.iv_avatar));
        View zip = holder.getView(R.id.zip);
        GridView gridView = (GridView) holder.getView(R.id.gridView);
        if (bean.imgs != null && bean.imgs.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            // A fresh ImageAdapter is built on each bind, so a recycled row never shows the
            // previous row's images.
            ImageAdapter adapter = new ImageAdapter(mContext, bean.imgs, bean.tid);
            gridView.setAdapter(adapter);
            gridView.setClickable(false);
            // The grid is made non-clickable and disabled so it does not respond to taps itself.
            gridView.setPressed(false);
            gridView.setEnabled(false);
        } else {
            gridView.setVisibility(View.GONE);
        }
        // The attachment button shows only when the account manager allows loading and the row has
        // at least one zip. That also means bean.zips is non-empty whenever its click listener can
        // fire.
        if (AccountInfoManager.getInstance().canLoad()) {
            zip.setVisibility(bean.zips != null && bean.zips.size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            zip.setVisibility(View.GONE);
        }
        holder.setText(R.id.tvName, bean.author);
        holder.setText(R.id.tvType, bean.type_name);
        holder.setText(R.id.tvTime, bean.postdate);
        holder.setText(R.id.tvComment, bean.replies);
        holder.setText(R.id.tvUp, bean.hits);
        holder.setText(R.id.tvContent, Html.fromHtml(bean.subject));
        holder.setOnClickListener(R.id.itemClick, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // parseInt throws NumberFormatException if tid or fid is not a plain integer
                // string.
                TieziDetailActivity.startActivity(mContext, Integer.parseInt(bean.tid),
                        Integer.parseInt(bean.fid), bean.author, bean.author);
            }
        });
        zip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txtUrl = "http://www.bookhost.example/attachment/" + bean.zips.get(0).attachurl;
                LocalBook book = DbLocalBookDao.getInstance().getLastLocalBook(txtUrl);
                // A missing record or a record without a zip file both lead to a fresh download.
                if (book == null || book.getZip() == null) {
                    // mContext must be a BaseActivity here, or the cast throws ClassCastException.
                    DownloadDialog dialog = new DownloadDialog((BaseActivity) mContext);
                    dialog.setLoadUrl(txtUrl, new DownloadCallBack(mContext));
                    dialog.show();
                } else {
                    File file = book.getZip();
                    if (file != null) {
                        // A non-null extracted book means unzipping already happened, so the
                        // reader opens directly from bookPath.
                        if (book.getBook() != null) {
                            AttachmentReaderUI.openReaderUI(mContext, book.bookPath);
                        } else {
                            showZipDialog(book);
                        }
                    }
                }
            }
        });
    }

    /**
     * Created lazily on first use and then reused for every row this adapter binds.
     */
    private UnZipDialog zipDialog;
    private void showZipDialog(LocalBook book) {
        if (zipDialog == null) {
            zipDialog = new UnZipDialog((BaseActivity) mContext);
        }
        zipDialog.show(book);
    }
}
