/*
 * Helpers for file names, MIME types, directory cleanup and sizing, and cache directory lookup.
 * getFileNameFromUrl and getMimeType work on URL strings alone and feed DownloadUtils;
 * deleteRecursively walks a tree depth-first so children go before their folder, and getFolderSize
 * walks the same way to sum file lengths that formatFileSize turns into short text.
 */
package com.weltator.onfire.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {

    /**
     * 由URL获取文件名
     *
     * @param url url地址
     * @return 文件名
     */
    public static String getFileNameFromUrl(String url) {

        // Null and empty input both map to "".
        if (TextUtils.isEmpty(url)) {
            url = "";
        } else {
            int position = url.lastIndexOf('#');
            // position > 0 leaves a '#' or '?' at index 0 in place; a URL ending in '/' yields an
            // empty name.
            if (position > 0) {
                url = url.substring(0, position);
            }
            position = url.lastIndexOf('?');
            if (position > 0) {
                url = url.substring(0, position);
            }
            position = url.lastIndexOf('/');
            if (position >= 0) {
                url = url.substring(position + 1);
            }
        }
        return url;
    }

    /**
     * 由URL获取文件MIME类型
     *
     * @param url url地址
     * @return 文件MIME_TYPE
     */
    public static String getMimeType(String url) {
        // MimeTypeMap reads the extension from the URL; when it maps to no known type the lookup
        // returns null, so callers must accept a null MIME type.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        return extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : null;
    }

    /**
     * 清空目录下面所有的文件以及文件夹
     *
     * @param folder 目标目录
     */
    public static void deleteContents(File folder) {
        // Only directories are handled; a plain file or missing path is left alone. With children
        // present, each one is removed through deleteRecursively while folder itself is kept.
        if (folder.isDirectory()) {
            File[] listFiles = folder.listFiles();
            if (listFiles != null && listFiles.length != 0) {
                for (File child : listFiles) {
                    deleteRecursively(child);
                }
            } else {
                folder.delete();
            }
        }
    }

    /**
     * Null or nonexistent paths are ignored. Children are deleted before their folder because
     * File.delete does not remove a non-empty directory; recursion depth grows with the nesting of
     * the tree.
     */
    public static void deleteRecursively(File folder) {
        if (folder != null && folder.exists()) {
            if (folder.isFile()) {
                folder.delete();
            } else if (folder.isDirectory()) {
                File[] listFiles = folder.listFiles();
                if (listFiles != null && listFiles.length != 0) {
                    for (File child : listFiles) {
                        deleteRecursively(child);
                    }
                    folder.delete();
                } else {
                    folder.delete();
                }
            }
        }
    }

    /**
     * Sums the length of every regular file below folder, descending into subfolders; listFiles
     * returns null for a non-directory or unreadable path, so a plain file passed in counts as 0,
     * not its length.
     */
    public static long getFolderSize(File folder) {
        long size = 0;
        if (folder != null) {
            File[] listFiles = folder.listFiles();
            if (listFiles != null) {
                for (int i = 0; i < listFiles.length; i++) {
                    if (listFiles[i].isDirectory()) {
                        size += getFolderSize(listFiles[i]);
                    } else {
                        size += listFiles[i].length();
                    }
                }
            }
        }
        return size;
    }

    /**
     * Picks the unit by binary steps of 1024, 1048576 and 1073741824 and prints two decimals from
     * "#.00": 1536 gives "1.50K", 1048576 gives "1.00M", 500 gives "500.00B"; zero and negatives
     * give "0B". The decimal separator follows the default locale.
     */
    public static String formatFileSize(long filesize) {
        String fileSizeString;
        if (filesize <= 0) {
            fileSizeString = "0B";
        } else {
            DecimalFormat df = new DecimalFormat("#.00");
            if (filesize < 1024) {
                fileSizeString = df.format((double) filesize) + "B";
            } else if (filesize < 1048576) {
                fileSizeString = df.format((double) filesize / 1024) + "K";
            } else if (filesize < 1073741824) {
                fileSizeString = df.format((double) filesize / 1048576) + "M";
            } else {
                fileSizeString = df.format((double) filesize / 1073741824) + "G";
            }
        }
        return fileSizeString;
    }

    /**
     * 获取外部cache
     *
     * @param context 上下文
     * @return 外部缓存目录
     */
    public static File getExternalCacheDir(final Context context) {
        // Falls back to a path built by hand under the external storage root when the platform
        // returns null; that directory is not created here, so it may not exist yet.
        File appCacheDir = context.getExternalCacheDir();
        if (appCacheDir == null) {
            String cacheDir = "/Android/data/" + context.getPackageName() + "/cache";
            appCacheDir = new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
        }
        return appCacheDir;
    }

    /**
     * 获取内部cache
     *
     * @param context 上下文
     * @return 内部缓存目录
     */
    public static File getInternalCacheDir(final Context context) {
        return context.getCacheDir();
    }
}
