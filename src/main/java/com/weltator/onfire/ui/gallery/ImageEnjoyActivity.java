/*
 * Builds a full-screen image viewer entirely in code: a black FrameLayout holds a zoomable
 * PhotoDraweeView and two text buttons. A tap on the image or on the back button finishes the
 * activity. The save button first requests the storage permission, then fetches the encoded image
 * from the Fresco pipeline on a download executor and copies it to external storage. Results are
 * reported with toasts, which are posted back to the UI thread.
 */
package com.weltator.onfire.ui.gallery;

import android.Manifest;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weltator.onfire.ImageUtils;
import com.weltator.onfire.base.BaseActivity;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.common.internal.Closeables;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.imagepipeline.memory.PooledByteBufferInputStream;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * Full-screen view of one image (extra "url"), e.g. a comment picture or an avatar. It zooms with
 * the fingers; a tap on the image or "返回" closes it, "保存" saves it into the Pictures folder.
 */
public class ImageEnjoyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ImageUtils.toImageUri turns the url extra into a Uri, and a null Uri hides the save
        // button below.
        Uri uri = ImageUtils.toImageUri(getIntent().getStringExtra("url"));
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        PhotoDraweeView photoView = new PhotoDraweeView(this);
        photoView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        photoView.setImageURI(uri);
        photoView.setOnPhotoTapListener(ImageTapListener.create(this));
        root.addView(photoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The buttons sit over the image at opposite corners, back at top-left and save at
        // bottom-right.
        TextView back = addButton(root, "返回", Gravity.TOP | Gravity.LEFT);
        back.setOnClickListener(ActivityClickListener.create(this));
        TextView save = addButton(root, "保存", Gravity.BOTTOM | Gravity.RIGHT);
        // Nothing to save when the extra holds no address.
        save.setVisibility(uri == null ? View.GONE : View.VISIBLE);
        // The listener is attached even while the button is hidden, and it carries the same
        // possibly-null Uri.
        save.setOnClickListener(UriClickListener.create(this, uri));
        setContentView(root);
    }

    private TextView addButton(FrameLayout root, String text, int gravity) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        // The padding is 16dp in pixels, truncated toward zero. For example, density 3 gives 48 px
        // and density 1.33 gives 21 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        root.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    void onBackClick(View view) {
        finish();
    }

    /**
     * The tap coordinates are not used, and the call only finishes the activity.
     */
    void onImageTap(View view, float x, float y) {
        finish();
    }

    void onImageClick(final Uri uri, View view) {
        // Saving runs only after WRITE_EXTERNAL_STORAGE is granted, and a denial does nothing.
        requestPermissions("需要外部存储权限", new PermissionCallback() {
            @Override
            public void onGranted() {
                saveImage(uri);
            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Takes the encoded bytes from the Fresco pipeline (from its cache when the image is showing)
     * and writes them under the image's own file name, replacing an earlier save of it.
     */
    private void saveImage(final Uri uri) {
        // Encoded bytes are fetched instead of a decoded bitmap, so the file keeps the image's
        // encoded content.
        DataSource<CloseableReference<PooledByteBuffer>> dataSource =
                Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(uri), this);
        // Callbacks run off the UI thread, so every toast goes through showToast.
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                // Intermediate results are ignored, and only the final one is written.
                if (!dataSource.isFinished()) {
                    return;
                }
                CloseableReference<PooledByteBuffer> result = dataSource.getResult();
                if (result == null) {
                    showToast("图片保存失败");
                    return;
                }
                // The stream reads straight from the pooled buffer, which stays valid until result
                // is closed in the finally block.
                InputStream in = new PooledByteBufferInputStream(result.get());
                try {
                    File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
                    dir.mkdirs();
                    String name = uri.getLastPathSegment();
                    // new File(name).getName() keeps only the part after the last separator.
                    name = name != null ? new File(name).getName() : "";
                    // An empty name, "." or ".." falls back to the current time in seconds plus
                    // ".jpg". For example, 1234 seconds gives 1234.jpg.
                    File file = new File(dir, !name.isEmpty() && !name.equals(".") && !name.equals("..") ? name : System.currentTimeMillis() / 1000 + ".jpg");
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    } finally {
                        // Closing in finally releases the file even when a write fails, and the
                        // IOException still reaches the catch below.
                        out.close();
                    }
                    // Registers the file with the media library so gallery apps list it.
                    MediaScannerConnection.scanFile(ImageEnjoyActivity.this, new String[]{file.getPath()}, null,
                            ScanCompletedListener.getInstance());
                    showToast("图片已经保存到" + file.getPath());
                } catch (IOException e) {
                    Logger.logException(e);
                    showToast("图片保存失败");
                } finally {
                    // Once getResult has returned non-null, both the stream and the pooled
                    // reference are released on every path.
                    Closeables.closeQuietly(in);
                    CloseableReference.closeSafely(result);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                showToast("图片保存失败");
            }
        }, NewsImageGalleryActivity.DOWNLOAD_EXECUTOR);
    }

    /**
     * Called when the media scan of a saved image finishes. Nothing is done with the result.
     */
    static void onScanCompleted(String path, Uri uri) {
    }

    private void showToast(String message) {
        // runOnUiThread runs the runnable at once when already on the UI thread, and otherwise
        // posts it.
        runOnUiThread(NoticeRunnable.create(this, message));
    }

    void displayToast(String message) {
        ToastUtils.showToastMessage(this, message);
    }
}
