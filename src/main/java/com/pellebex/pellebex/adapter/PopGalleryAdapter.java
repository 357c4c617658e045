/*
 * Lists the asset files under one folder when constructed and serves each as a gallery item,
 * decoding the drawable from assets on every getView. userIndex marks the selected item. It is
 * computed from selectPath at construction and can be read or replaced later, and the row at that
 * position shows the selection icon.
 */
package com.pellebex.pellebex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.pellebex.pellebex.R;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class PopGalleryAdapter extends BaseAdapter {

	/**
	 * Position of the selected wallpaper, or -1 when selectPath is not among the listed paths, in
	 * which case no row shows the icon.
	 */
	private int userIndex;
	
    @Override
	public int getCount() {
		return wallPapers.size();
	}

	@Override
	public Object getItem(int pos) {
		return wallPapers.get(pos);
	}

	@Override
	public long getItemId(int id) {
		// The id is the position itself.
		return id;
	}

	public int getUserIndex() {
		return userIndex;
	}

	
	private Context context;
	private LayoutInflater inflater;

	
	private List<String> wallPapers = new LinkedList<String>();

	public PopGalleryAdapter(Context context, String path, Gallery g,String selectPath) {
		this.context = context;
		inflater = LayoutInflater.from(context);

		try {
			// If listing throws IOException, the trace is printed and the list stays empty, so
			// getCount returns 0.
			String[] files = context.getAssets().list(path);

			for (String file:files) {
				// Stores asset-relative paths, for example path "wall" and file "a.jpg" give
				// "wall/a.jpg", the form getAssets().open takes.
				String absName = path + "/" + file;
				wallPapers.add(absName);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		// indexOf compares with equals, so selectPath must be in the same "folder/file" form to
		// match.
		userIndex =  wallPapers.indexOf(selectPath);
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// A new row is inflated only when none is recycled, and its two ImageViews are cached in
		// the tag for later reuse.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.pop_gallery_item, null);
			holder = new ViewHolder();
			holder.img = (ImageView) convertView.findViewById(R.id.bgCover);
			holder.choose = (ImageView) convertView
					.findViewById(R.id.bgSelectIcon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Drawable drawable = null;
		try {
			// The image is decoded from assets on every call. On IOException the drawable stays
			// null, so the row's image is cleared.
			drawable = Drawable.createFromStream(context.getAssets().open(wallPapers.get(position)), "");
		} catch (IOException e) {
			e.printStackTrace();
		}

		holder.img.setImageDrawable(drawable);

		
		if(position == userIndex)
		{
			holder.choose.setVisibility(View.VISIBLE);
		}
		
		
		return convertView;

	}

	public final class ViewHolder {

		private ImageView img = null;
		private ImageView choose = null;
	}



	/**
	 * Only stores the index; rows show the new marker the next time getView binds them.
	 */
	public void setUserIndex(int index) {
	  this.userIndex = index;	
	}

}
