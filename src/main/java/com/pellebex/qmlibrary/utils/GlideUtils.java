/*
 * Wraps Glide to load a URL or drawable resource into an ImageView, showing a placeholder while
 * loading and with animations off. The avatar variants also make the image round and use
 * default_avatar as placeholder.
 */
package com.pellebex.qmlibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pellebex.qmlibrary.R;

public class GlideUtils {

    public static void load(Context context, String url, int placeHolderId, ImageView targetImg) {
        RequestOptions options = new RequestOptions();
        // centerCrop fills the view and trims the overflow; placeHolderId shows until the load
        // finishes.
        options.placeholder(placeHolderId)
                .dontAnimate()
                .centerCrop();
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(targetImg);
    }

    public static void loadAvatar(Context context, String url, ImageView targetImg) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.default_avatar)
                .dontAnimate()
                .circleCrop()
                .transform(new GlideCircleTransform());

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(targetImg);
    }

    public static void loadAvatar(Context context, int dawableId, ImageView targetImg) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.default_avatar)
                .dontAnimate()
                .circleCrop()
                .transform(new GlideCircleTransform());

        Glide.with(context)
                .load(Integer.valueOf(dawableId))
                .apply(options)
                .into(targetImg);
    }

}
