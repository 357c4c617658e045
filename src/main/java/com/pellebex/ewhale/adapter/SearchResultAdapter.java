/*
 * Fills a search result list with posts and appends one extra row after them that acts as a page
 * control. Item rows come from CommontAdapter with the item_search layout and are filled by
 * setConvertView, which shows the author, text, counters and an optional image grid, and opens the
 * post on tap. The page row shows currentPage/totalPage as a hint and forwards previous, next and
 * go-to clicks to the PagesListener. setPage must therefore be called after each load to keep the
 * hint correct.
 */
package com.pellebex.ewhale.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.callback.PagesListener;
import com.pellebex.ewhale.dialog.UnZipDialog;
import com.pellebex.ewhale.reader.offline.DbLocalBookDao;
import com.pellebex.ewhale.reader.offline.FileReaderUI;
import com.pellebex.pellebex.utils.GlideUtils;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.ui.common.adapter.CommontAdapter;
import com.pellebex.pellebex.ui.common.adapter.ViewHolder;
import com.pellebex.pellebex.model.bean.SearchBean;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import android.activity.BaseActivity;

import java.io.File;

public class SearchResultAdapter extends CommontAdapter<SearchBean.Data> {

    /**
     * Both fields stay 0 until setPage is called, and they are only displayed and passed on, never
     * checked here.
     */
    private int currentPage,totalPage;
    private PagesListener pageListener;
    private UnZipDialog zipDialog;

    public SearchResultAdapter(Context mContext,PagesListener pagesListener) {
        super(mContext, null, R.layout.item_search);
        this.mContext = mContext;
        pageListener = pagesListener;
    }

    public void setPage(int _currentPage,int _totalPage){
        currentPage = _currentPage;
        totalPage = _totalPage;
        // Redraws the list so the page row's hint picks up the new numbers.
        notifyDataSetChanged();
    }

    public void setPage(int _currentPage){
        currentPage = _currentPage;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra row is added only when there are items. For example, 10 posts give 11 rows
        // with the page control at position 10, while 0 posts give 0 rows and no page control.
        return super.getCount() > 0 ? super.getCount() + 1 : super.getCount();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        //把最后一个位置看成是页码
        return position == getCount() - 1 ? 1 : super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View convertView1;

        if (getItemViewType(position) == 1){

            ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.layout_page, position);

            EditText etPage = (EditText) viewHolder.getView(R.id.etPage);
            etPage.setHint(currentPage + "/" + totalPage);

            // The listeners read currentPage and totalPage when clicked, so they use the latest
            // values from setPage rather than those at bind time.
            viewHolder.setOnClickListener(R.id.tvUp, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageListener != null)
                        pageListener.pageUp(currentPage);
                }
            });
            viewHolder.setOnClickListener(R.id.tvNext, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageListener != null)
                        pageListener.pageNext(currentPage,totalPage);
                }
            });
            viewHolder.setOnClickListener(R.id.btnOk, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageListener!=null){
                        // The typed text is passed unparsed, and possibly empty, together with
                        // totalPage; the field is cleared afterwards.
                        pageListener.btnOk(etPage.getText().toString(),totalPage);
                        etPage.setText("");
                    }
                }
            });

            etPage.setHint(currentPage + "/" + totalPage);

            convertView1 = viewHolder.getConvertView();

        }else {
            convertView1 = super.getView(position, convertView, parent);
        }
        return convertView1;
    }

    @Override
    public void setConvertView(ViewHolder viewHolder, SearchBean.Data bean) {

        GlideUtils.loadAvatar(mContext, bean.face, ((ImageView) viewHolder.getView(R.id.iv_avatar)));
        View zip = viewHolder.getView(R.id.zip);
        GridView gridView = (GridView) viewHolder.getView(R.id.gridView);
        // Recycled rows may still carry a previous post's grid, so on every bind it is either
        // rebuilt with a new ImageAdapter or hidden.
        if (bean.imgs != null && !bean.imgs.isEmpty()) {
            gridView.setVisibility(View.VISIBLE);
            ImageAdapter imageAdapter = new ImageAdapter(mContext, bean.imgs, bean.tid);
            gridView.setAdapter(imageAdapter);
            gridView.setClickable(false);
            gridView.setPressed(false);
            gridView.setEnabled(false);
        } else {
            gridView.setVisibility(View.GONE);
        }

        zip.setVisibility(View.GONE);

        viewHolder.setText(R.id.tvName, bean.author);
        viewHolder.setText(R.id.tvType, bean.type_name);
        viewHolder.setText(R.id.tvTime, bean.postdate);
        viewHolder.setText(R.id.tvComment, bean.replies);
        viewHolder.setText(R.id.tvUp, bean.hits);
        viewHolder.setText(R.id.tvContent, Html.fromHtml(bean.subject));
        viewHolder.setOnClickListener(R.id.itemClick, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tid and fid must be numeric strings, because parseInt throws otherwise.
                TieziDetailActivity.startActivity(mContext, Integer.parseInt(bean.tid), Integer.parseInt(bean.fid), bean.author, bean.author);
            }
        });

        zip.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only the first zip attachment is used, so bean.zips must be non-empty. The full
                // URL is the key for the local book record.
                String url = Common.DOWNLOAD + bean.zips.get(0).attachurl;
                LocalBook localBook = DbLocalBookDao.getInstance().getLastLocalBook(url);
                if (localBook!=null && localBook.getZip()!=null){
                    File zip = localBook.getZip();
                    if (zip != null){
                        // An extracted book opens in the reader, and a zip with no book shows the
                        // unzip dialog. If there is no record or no zip, nothing happens.
                        if (localBook.getBook()!=null)
                            FileReaderUI.openReaderUI(mContext, localBook.bookPath);
                        else
                            showZipDialog(localBook);
                    }
                }


            }
        });

    }

    private void showZipDialog(LocalBook localBook){
        if (zipDialog == null){
            // The dialog is created once and then reused. The cast requires the adapter's Context
            // to be a BaseActivity.
            zipDialog = new UnZipDialog((BaseActivity) mContext);
        }
        zipDialog.show(localBook);
    }
}
