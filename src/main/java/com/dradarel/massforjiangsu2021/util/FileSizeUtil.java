package com.dradarel.massforjiangsu2021.util;

import java.io.File;

/**
 * Size of a file, or of everything in a folder, in the unit asked for.
 */
public class FileSizeUtil {

    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * @param sizeType 1 B, 2 KB, 3 MB, 4 GB
     * @return the size in that unit; 0 when the path does not exist
     */
    public static double getFileOrFilesSize(String path, int sizeType) {
        long size = 0;
        if (path != null) {
            File file = new File(path);
            size = file.isDirectory() ? getFolderSize(file) : file.length();
        }
        switch (sizeType) {
            case SIZETYPE_KB:
                return size / 1024.0;
            case SIZETYPE_MB:
                return size / (1024.0 * 1024);
            case SIZETYPE_GB:
                return size / (1024.0 * 1024 * 1024);
            default:
                return size;
        }
    }

    private static long getFolderSize(File folder) {
        long size = 0;
        File[] files = folder.listFiles();
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }
}
