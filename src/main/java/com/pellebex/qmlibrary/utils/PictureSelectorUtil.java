/*
 * Starts PictureSelector camera or gallery screens for images and reads the chosen media back. An
 * open method launches the picker with a request code; the caller's onActivityResult then gets
 * that code with an Intent, which getPaths or getCutPaths turns into path strings in the picker's
 * order.
 */
package com.pellebex.qmlibrary.utils;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectorUtil {
    /**
     * 打开相机截图
     *
     * @param activity
     * @param requestCode
     */
    public static void openCamera(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .withAspectRatio(375, 302)
                .isDragFrame(false)
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * 打开相机
     *
     * @param activity
     * @param requestCode
     */
    public static void openCameraNoCrop(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(false)
                .selectionMode(1)
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * 打开相册裁剪选择
     *
     * @param activity
     * @param requestCode
     */
    public static void openAlbum(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .enableCrop(true)
                .withAspectRatio(375, 302)
                .isDragFrame(true)
                .forResult(requestCode);
    }

    public static List<String> getPaths(Intent result) {
        List<String> paths = new ArrayList<>();
        // Each selected item adds one path, so the list is empty when nothing was returned.
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(result);
        for (LocalMedia media : medias) {
            paths.add(media.getPath());
        }
        return paths;
    }

    public static List<String> getCutPaths(Intent result) {
        List<String> paths = new ArrayList<>();
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(result);
        for (LocalMedia media : medias) {
            paths.add(media.getCutPath());
        }
        return paths;
    }
}
