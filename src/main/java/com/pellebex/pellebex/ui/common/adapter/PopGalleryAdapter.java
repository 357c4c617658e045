/*
 * Lists the files in an asset folder as gallery entries and decodes each into a Drawable when its
 * view is shown. A selection marker is shown only on the entry at userIndex. That index starts at
 * the position of the constructor's choose value, and setUserIndex can change it later.
 */
package com.pellebex.pellebex.ui.common.adapter;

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

    private Context context;
    private LayoutInflater inflater;
    /**
     * Each entry is "path/name", which is the form AssetManager.open needs in getView.
     */
    private List<String> wallPapers = new LinkedList<String>();
    private int userIndex;


    public PopGalleryAdapter(Context context, String path, Gallery gallery, String choose) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // If listing the folder throws, the list stays empty and the gallery shows no items.
        try {
            String[] files = context.getAssets().list(path);
            for (int i = 0, length = files.length; i < length; i++) {
                wallPapers.add(path + "/" + files[i]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The choose argument must match a full "path/name" entry. If it matches none, indexOf
        // returns −1 and no item shows the marker.
        userIndex = wallPapers.indexOf(choose);
    }

    @Override
    public int getCount() {
        return wallPapers.size();
    }

    @Override
    public Object getItem(int position) {
        return wallPapers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public int getUserIndex() {
        return userIndex;
    }

    /**
     * Only stores the index. The views change only when the gallery next calls getView.
     */
    public void setUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new row gets its two ImageViews cached in the tag. Recycled rows reuse them
            // without another lookup.
            convertView = inflater.inflate(R.layout.pop_gallery_item, null);
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.bgCover);
            holder.choose = (ImageView) convertView.findViewById(R.id.bgSelectIcon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Drawable d = null;
        try {
            // The asset is decoded on every getView call. If opening it fails, d stays null and
            // the image is cleared.
            d = Drawable.createFromStream(this.context.getAssets().open(wallPapers.get(position)), "");
        } catch (IOException e) {
            e.printStackTrace();
        }
        holder.img.setImageDrawable(d);
        // The marker is shown for the chosen position and hidden otherwise, so a recycled view
        // never keeps the marker from another position.
        if (position == userIndex) {
            holder.choose.setVisibility(View.VISIBLE);
        } else {
            holder.choose.setVisibility(View.GONE);
        }
        return convertView;
    }

    public final class ViewHolder {
        private ImageView img = null;
        private ImageView choose = null;
    }


}
