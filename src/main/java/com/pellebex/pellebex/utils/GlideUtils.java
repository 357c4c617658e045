/*
 * Wraps Glide to load a URL into an ImageView with placeholder and error drawables and no fade
 * animation. In the loadImage variants and loadImageUseImageSize, an empty URL is swapped for a
 * fixed address so a request is still made. Only the avatar loader crops to a circle, and the
 * size-keeping loader requests the source dimensions.
 */
package com.pellebex.pellebex.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.pellebex.qmlibrary.utils.GlideCircleTransform;
import com.pellebex.pellebex.R;

public class GlideUtils {
    /**
     * A private constructor keeps the class static-only.
     */
    private GlideUtils() {
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // Unlike the other loaders, an empty url is passed to Glide as it is.
        RequestOptions options = RequestOptions.circleCropTransform();
        options = options.placeholder(R.mipmap.ic_avatar)
                .error(R.mipmap.ic_avatar)
                .dontAnimate()
                .centerCrop()
                .transform(new GlideCircleTransform());

        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "http://www.abcd.com";
        }
        RequestOptions options = new RequestOptions();
        // A new RequestOptions is not locked, so these chained setters change options itself even
        // though the result is not reassigned.
        options.placeholder(R.drawable.default_image)
                .dontAnimate()
                .error(R.drawable.default_image);


        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadImageUseImageSize(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "http://www.abcd.com";
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.default_bg)
                .error(R.drawable.default_bg)
                .dontAnimate()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);


        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Same as the three-argument loadImage, but the caller supplies the placeholder and error
     * resource.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int defaultImage) {
        if (TextUtils.isEmpty(url)) {
            url = "http://www.abcd.com";
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(defaultImage)
                .dontAnimate()
                .error(defaultImage);


        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
