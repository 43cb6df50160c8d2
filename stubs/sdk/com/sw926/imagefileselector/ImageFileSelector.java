// Stand-in (working) for sw926's ImageFileSelector: picks an image through the system picker or
// takes one with the camera, scales it to the output size, compresses it as JPEG at the set
// quality into the cache folder and hands that file's path to the callback.
package com.sw926.imagefileselector;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Starts the system picker or the camera, and the activity must pass its results to
 * onActivityResult. It must also pass its saved state through onSaveInstanceState and
 * onRestoreInstanceState so the camera entry survives recreation. compress halves the sample size
 * while half the image still reaches the target, then scales the result to fit exactly and writes
 * a JPEG to the cache. For example, 4000x3000 aimed at 1000x1000 decodes at sample 4 as 1000x750
 * and needs no further scaling. Cancelled, empty or undecodable results call onError.
 */
public class ImageFileSelector {

    public interface Callback {
        void onSuccess(String file);

        void onError();
    }

    static final int REQUEST_SELECT = 0x1a41;
    static final int REQUEST_CAMERA = 0x1a42;
    private static final String KEY_CAMERA_URI = "image_file_selector_camera_uri";

    private final Context context;
    private Callback callback;
    private int outWidth;
    private int outHeight;
    private int quality = 80;
    private Uri cameraUri;

    public ImageFileSelector(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The picked image is scaled down to fit inside width x height; 0 keeps its size. */
    public void setOutPutImageSize(int width, int height) {
        outWidth = width;
        outHeight = height;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void selectImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_SELECT);
    }

    /** The camera writes into a new media store entry, so no file provider is needed. */
    public void takePhoto(Activity activity) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        cameraUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (cameraUri == null) {
            fail();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SELECT && requestCode != REQUEST_CAMERA) {
            return;
        }
        Uri uri = requestCode == REQUEST_CAMERA ? cameraUri : data == null ? null : data.getData();
        if (resultCode != Activity.RESULT_OK || uri == null) {
            fail();
            return;
        }
        String path = compress(uri);
        if (path == null) {
            fail();
        } else if (callback != null) {
            callback.onSuccess(path);
        }
    }

    /** This selector asks for no permission itself (the picker's content needs none). */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onSaveInstanceState(Bundle outState) {
        if (cameraUri != null) {
            outState.putParcelable(KEY_CAMERA_URI, cameraUri);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CAMERA_URI)) {
            cameraUri = savedInstanceState.getParcelable(KEY_CAMERA_URI);
        }
    }

    private void fail() {
        if (callback != null) {
            callback.onError();
        }
    }

    private String compress(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (outWidth > 0 && outHeight > 0
                    && (options.outWidth / (sample * 2) >= outWidth || options.outHeight / (sample * 2) >= outHeight)) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            if (outWidth > 0 && outHeight > 0 && (bitmap.getWidth() > outWidth || bitmap.getHeight() > outHeight)) {
                float scale = Math.min((float) outWidth / bitmap.getWidth(), (float) outHeight / bitmap.getHeight());
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            File file = new File(context.getCacheDir(), "image_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
