/*
 * Measures and clears the app's disk caches: the internal and external cache directories plus
 * Fresco's small-image and main disk caches. Both methods return at once on a null context and
 * swallow failures, so an error partway through leaves a partial size or a partial clear.
 */
package com.pellebex.qmlibrary.utils;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import java.io.IOException;

/**
 * 缓存工具
 */
public class CacheUtil {
    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes; the long literals keep the multiplication in long
     * arithmetic.
     */
    public static final long DEFAULT_CACHE_MAX_SIZE = 50L * 1024L * 1024L;

    /**
     * 获取磁盘缓存大小
     *
     * @param context
     */
    public static long getDiskCacheSize(Context context) {
        long cacheSize = 0;
        if (context == null) {
            return cacheSize;
        }

        //应用内部cache
        try {
            // An exception at any step stops the summing, and the total so far is returned.
            cacheSize += FileUtil.getFileSizes(context.getCacheDir());
            //应用外部cache目录
            cacheSize += FileUtil.getFileSizes(context.getExternalCacheDir());
            //缓存图片的大小
            ImagePipelineFactory imagePipelineFactory = Fresco.getImagePipelineFactory();
            long picSize = imagePipelineFactory.getSmallImageFileCache().getSize();
            // Only positive sizes are added, so a negative report leaves the total unchanged.
            if (picSize > 0) {
                cacheSize += picSize;
            }
            picSize = imagePipelineFactory.getMainFileCache().getSize();
            if (picSize > 0) {
                cacheSize += picSize;
            }
        } catch (Exception e) {

        }

        return cacheSize;
    }

    /**
     * 清除所有磁盘缓存
     *
     * @param context
     */
    public static void delectAllCache(Context context) {
        if (context == null) {
            return;
        }

        // Only IOException is caught here; any other exception propagates to the caller.
        try {
            //应用内部cache
            FileUtil.deleteFolderFile(context.getCacheDir(), false);
            //应用外部cache目录
            FileUtil.deleteFolderFile(context.getExternalCacheDir(), false);
            //清除图片磁盘缓存，调用Fresco自带方法
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            // The Fresco disk caches are cleared after the directories, so an IOException while
            // deleting a directory skips this step.
            imagePipeline.clearDiskCaches();
        } catch (IOException e) {

        }
    }
}
