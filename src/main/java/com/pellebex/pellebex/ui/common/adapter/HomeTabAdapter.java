/*
 * Fills search-result rows from SearchBean.Data items. Each row gets the author's avatar, an
 * optional image grid, an attachment marker, text fields and a tap handler that opens the post's
 * detail screen. CommontAdapter supplies the ViewHolder and calls setConvertView for each row,
 * using the item_search layout and starting with null data.
 */
package com.pellebex.pellebex.ui.common.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.pellebex.ewhale.adapter.ImageAdapter;
import com.pellebex.ewhale.bean.LocalBook;
import com.pellebex.ewhale.dialog.UnZipDialog;
import com.pellebex.pellebex.utils.GlideUtils;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.model.bean.SearchBean;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;

public class HomeTabAdapter extends CommontAdapter<SearchBean.Data> {

    /**
     * Created on the first showZipDialog call and reused on later calls.
     */
    private UnZipDialog zipDialog;

    public HomeTabAdapter(Context context) {
        super(context, null, R.layout.item_search);
    }

    @Override
    public void setConvertView(ViewHolder holder, SearchBean.Data bean) {
        GlideUtils.loadAvatar(mContext, bean.face, (ImageView)holder.getView(R.id.iv_avatar));
        View zip = holder.getView(R.id.zip);
        GridView gridView = (GridView) holder.getView(R.id.gridView);
        // The grid shows only when there is at least one image, and it is made unclickable and
        // disabled so the grid itself does not react to presses.
        if (bean.imgs != null && bean.imgs.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(new ImageAdapter(mContext, bean.imgs, bean.tid));
            gridView.setClickable(false);
            gridView.setPressed(false);
            gridView.setEnabled(false);
        } else {
            gridView.setVisibility(View.GONE);
        }
        // The zip marker needs both canLoad and a non-empty zips list; for example, canLoad true
        // with an empty list still hides it.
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
        // subject is parsed as HTML so markup in the title shows as styled text.
        holder.setText(R.id.tvContent, Html.fromHtml(bean.subject));

        holder.setOnClickListener(R.id.itemClick, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tid and fid are strings parsed only at tap time, so a non-numeric value throws
                // NumberFormatException then; author is passed for both of the last two arguments.
                TieziDetailActivity.startActivity(mContext,Integer.parseInt(bean.tid),Integer.parseInt(bean.fid),bean.author,bean.author);
            }
        });
    }

    /**
     * The cast means mContext must be a BaseActivity when the dialog is first created.
     */
    private void showZipDialog(LocalBook bean) {
        if (zipDialog == null) {
            zipDialog = new UnZipDialog((BaseActivity) mContext);
        }
        zipDialog.show(bean);
    }
}
