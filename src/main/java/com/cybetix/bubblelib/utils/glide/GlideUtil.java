/*
 * Wraps Glide to load images into ImageViews and to clear or measure Glide's caches. init stores
 * the application context, one RequestManager and default RequestOptions in static fields.
 * loadImage and loadAvatarImage return without loading when init has not run or the view is null;
 * otherwise they apply the stored defaults or per-call placeholder options. The loadRoundImage
 * variants skip the memory cache, round corners, and fall back to the default placeholder id when
 * given -1. The cache helpers clear the disk cache off the main thread and the memory cache only
 * on it, and compute or format folder sizes.
 */
package com.cybetix.bubblelib.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;

import java.io.File;
import java.math.BigDecimal;

public class GlideUtil {

    private final static String TAG = GlideUtil.class.getSimpleName();
    /**
     * Both init methods act only while this is null, so the first call fixes the context and
     * defaults and later calls change nothing. Storing the application context keeps no Activity
     * referenced from a static field.
     */
    private static Context mContext;
    private static RequestManager mRequestManager;
    private static RequestOptions mDefaultImgOptions;
    private static RequestOptions mDefaultAvatarOptions;
    private static DrawableTransitionOptions transitionOptions;

    public static void init(Context context) {
        if (mContext == null) {
            mContext = context.getApplicationContext();
            // Glide.with uses the application context, so requests follow the application's
            // lifecycle.
            mRequestManager = Glide.with(mContext);
            transitionOptions = new DrawableTransitionOptions().crossFade();
            mDefaultAvatarOptions = new RequestOptions().circleCrop();
        }
    }

    /**
     * -1 means no default for either resource. A defaultImg of -1 leaves mDefaultImgOptions null.
     * A defaultVatar of -1 makes avatars circle-cropped, while any other id becomes a placeholder
     * without circle crop.
     */
    public static void init(Context context, int defaultImg, int defaultVatar) {
        if (mContext == null) {
            mContext = context.getApplicationContext();
            mRequestManager = Glide.with(mContext);
            if (defaultImg != -1) {
                mDefaultImgOptions = new RequestOptions()
                        .placeholder(defaultImg);
            }

            if (defaultVatar == -1) {
                mDefaultAvatarOptions = new RequestOptions().circleCrop();
            } else {
                mDefaultAvatarOptions = new RequestOptions().placeholder(defaultVatar);
            }
        }
    }

    /**
     * Logs TAG followed directly by "not init", giving "GlideUtilnot init", and returns false when
     * init has not run.
     */
    private static boolean isInit() {
        if (mContext == null || mRequestManager == null) {
            Log.e(TAG, TAG + "not init");
            return false;
        }
        return true;
    }

    public static void loadImage(int resId, ImageView img) {
        if (!isInit()) {
            return;
        }
        if (img == null) {
            return;
        }
        // Null defaults mean init set no default image, so the resource loads with no placeholder.
        if (mDefaultImgOptions == null) {
            mRequestManager.load(resId).into(img);
        } else {
            mRequestManager.load(resId).apply(mDefaultImgOptions).into(img);
        }

    }


    public static void loadImage(String url, ImageView img) {
        if (!isInit()) {
            return;
        }
        if (img == null) {
            return;
        }
        if (mDefaultImgOptions == null) {
            mRequestManager.load(url).into(img);
        } else {
            mRequestManager.load(url).apply(mDefaultImgOptions).into(img);
        }
    }


    public static void loadImage(String url, ImageView img, int defaultImg) {
        if (!isInit()) {
            return;
        }
        if (img == null) {
            return;
        }
        // -1 loads with no placeholder; any other id is the placeholder for this call only,
        // ignoring mDefaultImgOptions.
        if (defaultImg == -1) {
            mRequestManager.load(url).into(img);
        } else {
            RequestOptions options = new RequestOptions().placeholder(defaultImg);
            mRequestManager.load(url).apply(options).into(img);
        }
    }


    public static void loadImage(int resId, ImageView img, int defaultImg) {
        if (!isInit()) {
            return;
        }
        if (img == null) {
            return;
        }
        // Unlike the other loadImage overloads, this one center-crops and caches both source and
        // transformed data on disk.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(defaultImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        mRequestManager.load(resId).apply(options).into(img);
    }


    public static void loadAvatarImage(String url, ImageView img) {
        if (!isInit()) {
            return;
        }
        if (img == null) {
            return;
        }
        // Uses the avatar options chosen by init: either circle crop, or the avatar placeholder
        // without circle crop.
        mRequestManager.load(url).apply(mDefaultAvatarOptions).into(img);
    }


    public static void loadAvatarImage(String url, ImageView img, int defaultImg) {
        if (!isInit()) {
            return;
        }
        if (img == null) {
            return;
        }
        // Circle crop is kept and the placeholder is added on top, unlike init's avatar default,
        // where a placeholder replaces the crop.
        RequestOptions options = new RequestOptions().circleCrop();
        if (defaultImg != -1) {
            options = options.placeholder(defaultImg);
        }
        mRequestManager.load(url).apply(options).into(img);
    }

    /**
     * skipMemoryCache(true) makes each call decode again instead of reusing a bitmap held in
     * memory. When a transformation is given, transforms applies it first and the corner rounding
     * by corner pixels second.
     */
    public static void loadRoundImage(String url, ImageView img, int corner, BitmapTransformation transformation, int defaultImg) {

        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true);
        if (defaultImg == -1) {
            if (mDefaultImgOptions != null) {
                // With -1, the placeholder falls back to the id in mDefaultImgOptions; if init set
                // no default image, no placeholder is used.
                options = options.placeholder(mDefaultImgOptions.getPlaceholderId());
            }
        } else {
            options = options.placeholder(defaultImg);
        }

        RequestOptions finalOptions;
        if (transformation == null) {
            finalOptions = options.transform(new RoundedCorners(corner));
        } else {
            finalOptions = options.transforms(transformation, new RoundedCorners(corner));
        }
        mRequestManager.load(url).apply(finalOptions).into(img);
    }

    /**
     * Same option building as the corner overload, but with DEFAULT_RADIUS. The rounded
     * placeholder resource is also requested as a thumbnail, so it shows while the main image
     * loads.
     */
    public static void loadRoundImage(String url, ImageView img, BitmapTransformation transformation, int defaultImg) {

        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true);
        if (defaultImg == -1) {
            if (mDefaultImgOptions != null) {
                options = options.placeholder(mDefaultImgOptions.getPlaceholderId());
            }
        } else {
            options = options.placeholder(defaultImg);
        }

        RequestOptions finalOptions;
        if (transformation == null) {
            finalOptions = options.transform(new RoundedCorners(DEFAULT_RADIUS));
        } else {
            finalOptions = options.transforms(transformation, new RoundedCorners(DEFAULT_RADIUS));
        }
        // the placeholder resource, rounded the same way, serves as thumbnail
        mRequestManager.load(url).apply(finalOptions).thumbnail(loadTransform(mContext, defaultImg, DEFAULT_RADIUS)).into(img);
    }

    private static final int DEFAULT_RADIUS = 2000;

    private static RequestBuilder<Drawable> loadTransform(Context context, @DrawableRes int resourceId, float radius) {
        RequestOptions requestOptions = new RequestOptions().circleCrop().transform(new RoundedCorners((int) radius));

        // Goes through Glide.with(context) rather than mRequestManager; callers here pass
        // mContext, so the same application-scoped manager is used.
        return Glide.with(context)
                .load(resourceId)
                .apply(requestOptions);
    }


    public static void loadRoundImage(Drawable url, ImageView img, int corner, BitmapTransformation transformation, int defaultImg) {

        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true);
        if (defaultImg == -1) {
            if (mDefaultImgOptions != null) {
                options = options.placeholder(mDefaultImgOptions.getPlaceholderId());
            }
        } else {
            options = options.placeholder(defaultImg);
        }

        RequestOptions finalOptions;
        if (transformation == null) {
            finalOptions = options.transform(new RoundedCorners(corner));
        } else {
            finalOptions = options.transforms(transformation, new RoundedCorners(corner));
        }
        mRequestManager.load(url).apply(finalOptions).into(img);
    }


    /**
     * Always takes the placeholder from init's default image when one exists, with no per-call
     * override.
     */
    public static void loadRoundImage(String url, ImageView img, int corner, BitmapTransformation transformation) {

        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true);
        if (mDefaultImgOptions != null) {
            options = options.placeholder(mDefaultImgOptions.getPlaceholderId());
        }
        RequestOptions finalOptions;
        if (transformation == null) {
            finalOptions = options.transform(new RoundedCorners(corner));
        } else {
            finalOptions = options.transforms(transformation, new RoundedCorners(corner));
        }
        mRequestManager.load(url).apply(finalOptions).into(img);
    }



    /**
     * Shows loaded bitmaps as circular RoundedBitmapDrawables. Drawables passed to setDrawable,
     * such as placeholders, are made circular too when they are BitmapDrawables; any other
     * drawable is shown as it is.
     */
    public static class CircleBitmapTarget extends ImageViewTarget<Bitmap> {


        public CircleBitmapTarget(ImageView view) {
            super(view);
        }

        @Override
        protected void setResource(Bitmap resource) {
            bindCircleBitmapToImageView(resource);
        }

        @Override
        public void setDrawable(Drawable drawable) {
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                bindCircleBitmapToImageView(bitmap);
            } else {
                view.setImageDrawable(drawable);
            }
        }

        private void bindCircleBitmapToImageView(Bitmap bitmap) {
            RoundedBitmapDrawable drawable =
                    RoundedBitmapDrawableFactory.create(view.getContext().getResources(), bitmap);
            drawable.setCircular(true);
            view.setImageDrawable(drawable);
        }
    }


    /**
     * Glide's clearDiskCache must not run on the main thread, so a new thread is started when
     * called from it; from any other thread the cache is cleared synchronously. Only exceptions on
     * the calling thread reach the catch below.
     */
    public static void clearImageDiskCache(final Context context) {
        try {
            if(Looper.myLooper() == Looper.getMainLooper()){
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();

            }else{
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearImageMemoryCache(Context context) {
        try {
            // Glide's clearMemory must run on the main thread, so calls from other threads do
            // nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When called from the main thread, disk clearing continues on its own thread while the memory
     * clear and the folder deletion below run.
     */
    public static void clearImageAllCache(Context context) {
        clearImageDiskCache(context);
        clearImageMemoryCache(context);
        String ImageExternalCatchDir = context.getExternalCacheDir() + "/image_manager_disk_cache";
        deleteFolderFile(ImageExternalCatchDir, true);
    }

    /**
     * Deletes depth-first, so each child directory is emptied before its own delete is tried, and
     * a directory is removed only when listFiles then returns no entries. Children are always
     * deleted; deleteThisPath decides only whether the top folder goes too.
     */
    private static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {
                    File files[] = file.listFiles();
                    for (File file1 : files) {
                        deleteFolderFile(file1.getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {
                        file.delete();
                    } else {
                        if (file.listFiles().length == 0) {
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Measures the image_manager_disk_cache folder under the internal cache directory, returning 0
     * if measuring throws.
     */
    public static long getCacheSize(Context context) {
        try {
            return getFolderSize(new File(context.getCacheDir() + "/image_manager_disk_cache"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Divides by 1024 per step and rounds half up to two decimals in the first unit that stays
     * below 1024. For example, 1536 gives "1.50KB" and 3221225472 gives "3.00GB". Below 1024 bytes
     * the raw double is printed, so 512 gives "512.0B".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            String wrongSize = size + "B";
            return wrongSize;
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString is used first so the BigDecimal starts from the short decimal form
            // rather than the exact binary expansion.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }


    /**
     * Recurses into subdirectories and adds up file lengths. If listFiles returns null, the
     * NullPointerException is caught and the size summed so far is returned, 0 for that folder, so
     * an unlistable folder counts as empty.
     */
    private static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);

                } else {
                    size = size + fileList[i].length();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return size;
    }


}
