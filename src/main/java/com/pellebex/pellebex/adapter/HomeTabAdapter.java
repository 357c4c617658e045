/*
 * Binds one search result to each item_search row: the avatar is loaded with GlideUtils, the image
 * grid gets its own ImageAdapter, the zip marker is shown or hidden, and the text fields are
 * filled. Tapping the row opens TieziDetailActivity for that result. The constructor passes null
 * as the initial list to CommontAdapter.
 */
package com.pellebex.pellebex.adapter;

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
import com.pellebex.pellebex.model.bean.SearchBean;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.user.AccountInfoManager;
import android.activity.BaseActivity;

public class HomeTabAdapter extends CommontAdapter<SearchBean.Data> {

	private UnZipDialog zipDialog;

	public HomeTabAdapter(Context context) {
		// Every row is inflated from item_search, and no initial list is given here.
		super(context, null, R.layout.item_search);
	}

	@Override
	public void setConvertView(ViewHolder holder, SearchBean.Data bean) {
		GlideUtils.loadAvatar(mContext, bean.face, (ImageView) holder.getView(R.id.iv_avatar));
		View zip = holder.getView(R.id.zip);
		GridView gv = (GridView) holder.getView(R.id.gridView);
		// The grid is shown only when there is at least one image, and a new ImageAdapter holding
		// the images and tid is made on each bind.
		if (bean.imgs != null && bean.imgs.size() > 0) {
			gv.setVisibility(View.VISIBLE);
			ImageAdapter adapter = new ImageAdapter(mContext, bean.imgs,bean.tid);
			gv.setAdapter(adapter);
			// The grid is made not clickable, not pressed and not enabled, so it only displays
			// thumbnails.
			gv.setClickable(false);
			gv.setPressed(false);
			gv.setEnabled(false);
		} else {
			gv.setVisibility(View.GONE);
		}
		// The zip marker is visible only when canLoad() is true and zips is non-empty. The other
		// two cases both set it to GONE, so every bind sets the visibility.
		if(AccountInfoManager.getInstance().canLoad()){
			if (bean.zips != null && bean.zips.size() > 0) {
				zip.setVisibility(View.VISIBLE);
			}else {
				zip.setVisibility(View.GONE);
			}
		}else{
			zip.setVisibility(View.GONE);
		}
		holder.setText(R.id.tvName, bean.author);
		holder.setText(R.id.tvType,bean.type_name);
		holder.setText(R.id.tvTime, bean.postdate);
		holder.setText(R.id.tvComment, bean.replies);
		holder.setText(R.id.tvUp, bean.hits);
		// The subject is parsed as HTML, so its markup shows as styled text instead of raw tags.
		holder.setText(R.id.tvContent, Html.fromHtml(bean.subject));
		holder.setOnClickListener(R.id.itemClick, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// tid and fid must be decimal integer strings, because Integer.parseInt throws
				// NumberFormatException otherwise.
				TieziDetailActivity.startActivity(mContext,Integer.parseInt(bean.tid),Integer.parseInt(bean.fid), bean.author,bean.author);
			}
		});
	}

	/**
	 * The dialog is created on the first call and reused after that. mContext must be a
	 * BaseActivity or the cast throws ClassCastException.
	 */
	private void showZipDialog(LocalBook book) {
		if (zipDialog == null) {
			zipDialog = new UnZipDialog((BaseActivity) mContext);
		}
		zipDialog.show(book);
	}

}
