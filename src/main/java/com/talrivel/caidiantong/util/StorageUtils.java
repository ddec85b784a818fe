/*
 * Storage helpers that hand folder size and size text to FileUtil.
 */
package com.talrivel.caidiantong.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {
    public static long getFolderSize(File file) {
        return FileUtil.getFolderSize(file);
    }

    public static long checkStorage() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Bytes free for the app: for example, 1000 blocks of 4096 bytes give 4096000.
        return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
    }

    public static String convertFileSize(long size) {
        return FileUtil.FormetFileSize(size);
    }
}
