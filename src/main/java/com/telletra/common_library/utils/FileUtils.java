/*
 * Provides small file-system checks: whether external storage is mounted for reading and writing,
 * and making sure a directory path exists.
 */
package com.telletra.common_library.utils;

import android.os.Environment;

import java.io.File;

/**
 * @ClassName FileUtils
 * @Description 文件工具类
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * SD卡是否可用（已挂载可读写）
     */
    public static boolean isSDCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 创建文件夹（含上级目录），返回文件夹是否存在
     */
    public static boolean createDirs(String dirPath) {
        File dir = new File(dirPath);
        // An existing directory skips mkdirs; a regular file at the path, or a failed mkdirs,
        // gives false.
        return dir.isDirectory() || dir.mkdirs();
    }
}
