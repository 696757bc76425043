/*
 * Measures and empties the internal and external cache folders together.
 */
package app.util;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * The app's cache folders: their size as text, and emptying them.
 */
public class CacheUtils {

    private static File[] cacheDirs(Context context) {
        // getExternalCacheDir can return null when shared storage is unavailable, so both loops
        // skip null entries.
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    public static String getCacheSize(Context context) throws Exception {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            if (dir != null && dir.exists()) {
                size += FileUtils.getLength(dir);
            }
        }
        // The summed byte count is scaled to a fitting unit with two decimal places.
        return ConvertUtils.byte2FitMemorySize(size, 2);
    }

    public static void clearAllCache(Context context) {
        for (File dir : cacheDirs(context)) {
            if (dir != null) {
                // Deletes the folder's contents but keeps the folder itself.
                FileUtils.deleteAllInDir(dir);
            }
        }
    }
}
