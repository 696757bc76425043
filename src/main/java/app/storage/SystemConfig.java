package app.storage;

import java.io.File;

import common.StringUtil;

public final class SystemConfig {
    /**
     * Errors from the primary source are ignored and treated like an empty value.
     */
    public static String readSystemConfig(String key) {
        String value = "";
        try {
            value = ConfigSource.read(key);
        } catch (Throwable th) {
        }
        // Fall back to the file stored under .SystemConfig when the primary source has no value
        if (StringUtil.isEmpty(value)) {
            // The key becomes part of a relative path, for example "abc" reads
            // ".SystemConfig/abc".
            return ConfigFile.read(".SystemConfig" + File.separator + key);
        }
        return value;
    }
}
