/*
 * Wraps the Fresco image pipeline and BitmapFactory for displaying pictures and preparing them for
 * upload. init configures Fresco once, and every later method that goes through Fresco's static
 * pipeline or controller builders depends on it having run. The display methods bind a URI,
 * resource id or local file request to a SimpleDraweeView, reusing the view's current controller
 * where one is built. getBitmapByUrl goes through the pipeline directly and delivers a bitmap copy
 * to a listener on the UI thread. The byte methods use BitmapFactory and Bitmap.compress only, so
 * they work without Fresco.
 */
package android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 图片加载（Fresco）与上传前的压缩
 */
public class ImageUtil {

    /**
     * Longest side of an uploaded picture, in pixels; bigger pictures are scaled down.
     */
    private static final int UPLOAD_MAX_SIDE = 1280;
    /**
     * JPEG quality on Bitmap.compress's 0 to 100 scale, used only by compressUploadBitmap.
     */
    private static final int UPLOAD_QUALITY = 80;

    public static void init(Context context) {
        // The build carries none of Fresco's native modules, so its pools live in Java memory.
        Fresco.initialize(context, ImagePipelineConfig.newBuilder(context)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .build());
    }

    public static void loadImage(SimpleDraweeView view, String url) {
        // A null url becomes a null Uri instead of reaching Uri.parse, which does not accept null.
        view.setImageURI(url == null ? null : Uri.parse(url));
    }

    public static void loadImage(SimpleDraweeView view, String url, ControllerListener<ImageInfo> listener) {
        // Passing the old controller lets Fresco reuse it for the new URI, and the listener
        // receives the callbacks for this load.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(url == null ? null : Uri.parse(url))
                .setControllerListener(listener)
                .setOldController(view.getController())
                .build());
    }

    public static void loadResImage(int resId, SimpleDraweeView view) {
        // Fresco resolves a res-scheme URI whose path is the numeric id to that drawable in the
        // app's resources.
        view.setImageURI(new Uri.Builder().scheme("res").path(String.valueOf(resId)).build());
    }

    /**
     * Local pictures are decoded at the view's size so big photos do not fill memory.
     */
    public static void loadLocalImage(String path, SimpleDraweeView view) {
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(new File(path)));
        // Before the view has been laid out its size is 0, so no resize is requested and the file
        // is decoded at full size.
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            builder.setResizeOptions(new ResizeOptions(view.getWidth(), view.getHeight()));
        }
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(builder.build())
                .setOldController(view.getController())
                .build());
    }

    public interface IBitmapListener {
        void onSuccess(Bitmap bitmap);

        void onFail(int code);
    }

    /**
     * Fetches a picture scaled to about width x height and hands a copy of it over on the main
     * thread; any failure reports -1.
     */
    public static void getBitmapByUrl(Context context, String url, int width, int height, final IBitmapListener listener) {
        // width and height are a downsampling target for the decoder, not an exact output size.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, context);
        // Subscribing with the UI-thread executor makes both callbacks, and so both listener
        // calls, run on the main thread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (bitmap == null) {
                    // A missing bitmap is reported with the same -1 code as a failed fetch.
                    listener.onFail(-1);
                    return;
                }
                // the pipeline recycles its bitmap after this call, so the listener gets a copy
                listener.onSuccess(bitmap.copy(Bitmap.Config.ARGB_8888, false));
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                listener.onFail(-1);
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * PNG is lossless, so the quality of 100 has no effect. When needRecycle is set, the bitmap is
     * recycled after it has been encoded, and the caller must not use it again.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * JPEG bytes of the picture with its longest side at most UPLOAD_MAX_SIDE; null when the file
     * is no picture, so the caller uploads the file as it is.
     */
    public static byte[] compressUploadBitmap(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
        // outHeight. These stay non-positive when the file cannot be read as an image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // The sample doubles only while the halved longest side would still be at least
        // UPLOAD_MAX_SIDE, so the decode never drops below the limit. For example, 4000x3000:
        // 4000/2 = 2000 passes, so sample becomes 2; 4000/4 = 1000 fails, so sample stays 2 and
        // the decode is 2000x1500.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= UPLOAD_MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // The second pass does the real decode, with the power-of-two sample computed above.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Continuing the example, a longest side of 2000 gives scale 0.64 and a 1280x960 result. A
        // picture already within the limit, such as 1000x800, is encoded as decoded.
        if (longest > UPLOAD_MAX_SIDE) {
            float scale = UPLOAD_MAX_SIDE / (float) longest;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // The full-size decode is recycled as soon as its scaled copy exists, so only one
            // large bitmap is kept at a time.
            bitmap.recycle();
            bitmap = scaled;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, UPLOAD_QUALITY, output);
        // Only the encoded bytes leave this method; the bitmap is freed here.
        bitmap.recycle();
        return output.toByteArray();
    }
}
