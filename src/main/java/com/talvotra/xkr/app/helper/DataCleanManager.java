/*
 * Measures and empties the app's internal and external cache directories. getFolderSize and
 * deleteContents both recurse through the directory tree, and getFormatSize turns the byte total
 * into a one-decimal KB, MB or GB string.
 */
package com.talvotra.xkr.app.helper;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清除缓存
 */
public class DataCleanManager {

    /**
     * 内部缓存与外部缓存的总大小
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts a null directory as 0.
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * 清除内部缓存与外部缓存
     */
    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file != null && file.exists()) {
            File[] files = file.listFiles();
            // listFiles returns null for a plain file, so a file contributes its own length.
            if (files == null) {
                return file.length();
            }
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir != null && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    // Children are emptied first because File.delete fails on a non-empty
                    // directory. The cache roots themselves are kept.
                    deleteContents(f);
                    f.delete();
                }
            }
        }
    }

    /**
     * 格式化大小，如 0.0KB、1.2MB
     */
    private static String getFormatSize(double size) {
        // e.g. 1536 bytes gives 1.5KB, while 3145728 bytes gives 3072KB, which passes the 1024
        // limit and becomes 3.0MB.
        double kb = size / 1024;
        if (kb < 1024) {
            return new BigDecimal(kb).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return new BigDecimal(mb).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(mb / 1024).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
