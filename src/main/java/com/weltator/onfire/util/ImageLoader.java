/*
 * Fetches decoded bitmaps through Fresco's image pipeline and hands them to a BitmapCallback,
 * sending null on failure. loadSmallBitmap asks for a small-cache decode bounded near 180 pixels
 * and then rescales the result so its longer side is exactly 180, while loadBitmap passes the
 * decoded bitmap through as is. Both subscribe on the same single-thread executor, so callbacks
 * from all requests run one at a time.
 */
package com.weltator.onfire.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ImageLoader {
    /**
     * One thread shared by every subscription in this class; a slow onBitmapLoaded delays all
     * later callbacks from both methods.
     */
    private static final Executor CALLBACK_EXECUTOR = Executors.newSingleThreadExecutor();

    public static void loadSmallBitmap(Context context, Uri imageUrl, final BitmapCallback bitmapCallback) {
        // SMALL routes the entry to Fresco's small-image cache, and ResizeOptions lets the decoder
        // downsample toward 180x180 before the exact scaling below.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(imageUrl)
                        .setCacheChoice(ImageRequest.CacheChoice.SMALL)
                        .setResizeOptions(new ResizeOptions(180, 180))
                        .build();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);
        // Callbacks run on a shared background thread. Receivers must switch to the main thread
        // before touching views.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (bitmap != null) {
                    int targetWidth = 180;
                    int targetHeight = 180;
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Keeps the aspect ratio with 180 as the longer side: 360x240 gives height
                    // 240*180/360 = 120, so 180x120; a square 200x200 takes the else branch and
                    // becomes 180x180. Smaller images are scaled up the same way, so 90x60 becomes
                    // 180x120.
                    if (width > height) {
                        targetHeight = (int) ((float) (height * targetWidth) / width);
                    } else {
                        targetWidth = (int) ((float) (width * targetHeight) / height);
                    }
                    bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
                    bitmapCallback.onBitmapLoaded(bitmap);
                } else {
                    // A null bitmap is forwarded unchanged, so callers see null both here and on
                    // failure.
                    bitmapCallback.onBitmapLoaded(bitmap);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                bitmapCallback.onBitmapLoaded(null);
            }
        }, CALLBACK_EXECUTOR);
    }

    /**
     * Full-size decode with no resize options or cache choice, so large images reach the callback
     * at their decoded size.
     */
    public static void loadBitmap(Context context, Uri imageUrl, final BitmapCallback bitmapCallback) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(imageUrl)
                .build();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                bitmapCallback.onBitmapLoaded(bitmap);
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                bitmapCallback.onBitmapLoaded(null);
            }
        }, CALLBACK_EXECUTOR);
    }

    /**
     * Receives the bitmap, or null when loading failed or produced none.
     */
    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
