/*
 * Queues downloads with the system DownloadManager: downloadFile fetches a URL into a fanzone
 * folder on shared storage with a visible completion notification, while downloadSplashImage
 * quietly stores a launch-screen image under the app's external files directory. Both name the
 * target file and pick its MIME type through FileUtils, and both return the DownloadManager id,
 * using different values when nothing is queued.
 */
package com.weltator.onfire.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.weltator.onfire.model.LaunchScreen;

import java.io.File;

/**
 * 下载管理类
 */

public class DownloadUtils {

    /**
     * Returns the id from enqueue, or 0 when any step throws, in which case a toast is shown
     * instead; a URL ending in "/app-2.apk?v=3" is saved as fanzone/app-2.apk.
     */
    public static long downloadFile(Context context, String downloadUrl) {
        long downloadReference = 0;
        try {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            String downloadPath;
            // When external storage is mounted the folder sits at the storage root, otherwise
            // under the public Downloads directory, both with a fanzone subfolder.
            if ((Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) &&
                    !(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY))) {
                downloadPath = Environment.getExternalStorageDirectory() + "/fanzone/";
            } else {
                downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/fanzone/";
            }
            File path = new File(downloadPath);
            if (!path.exists()) {
                path.mkdirs();
            }
            request.setTitle("fanzone更新");
            request.setDestinationUri(Uri.withAppendedPath(Uri.fromFile(path), FileUtils.getFileNameFromUrl(downloadUrl)));

            request.setMimeType(FileUtils.getMimeType(downloadUrl));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            downloadReference = downloadManager.enqueue(request);
        } catch (Exception e) {
            ToastUtils.showToastMessage(context, "更新失败，请到应用商店或官网下载");
        }
        return downloadReference;
    }

    /**
     * Returns -1 without enqueuing when data is null or its launchImage is null or empty; unlike
     * downloadFile, exceptions from DownloadManager are not caught here and reach the caller.
     */
    public static long downloadSplashImage(Context context, LaunchScreen data) {
        long downloadReference = -1;
        if (data != null) {
            String imageUrl = data.launchImage;
            if (!TextUtils.isEmpty(imageUrl)) {
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(imageUrl));
                request.setDestinationInExternalFilesDir(context, "/onfire/image/splash/", FileUtils.getFileNameFromUrl(imageUrl));
                request.setMimeType(FileUtils.getMimeType(imageUrl));
                // Kept out of the Downloads UI and without a notification, so the transfer runs
                // unseen.
                request.setVisibleInDownloadsUi(false);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                downloadReference = downloadManager.enqueue(request);
            }
        }
        return downloadReference;
    }
}
