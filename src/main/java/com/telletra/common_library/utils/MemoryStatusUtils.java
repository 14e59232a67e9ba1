/*
 * Reports free space in bytes for the external storage root and for the data directory. Each
 * figure is the available block count times the block size from StatFs. The external check first
 * tests the mount state and returns -1 when storage is not mounted, so callers must treat a
 * negative value as unavailable.
 */
package com.telletra.common_library.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class MemoryStatusUtils {
    /**
     * 判断外部存储空间是否可用
     */
    public static boolean externalMemoryAvailable() {
        // Only MEDIA_MOUNTED counts as available, so read-only or removed storage returns false.
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取可用外部存储空间大小，不可用时返回-1
     */
    public static long getAvailableExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // For example, 1000 free blocks of 4096 bytes give 4,096,000 bytes.
            return availableBlocks * blockSize;
        } else {
            return -1;
        }
    }

    /** 获取可用内部存储空间大小 */
    public static long getAvailableInternalMemorySize() {
        // The data directory gets no mount check, so this method never returns -1.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }
}
