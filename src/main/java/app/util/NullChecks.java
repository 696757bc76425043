/*
 * Returns the argument unchanged, or throws NullPointerException with the given message.
 */
package app.util;

/**
 * 参数非空校验工具
 */
public final class NullChecks {

    public static <T> T checkNotNull(final T obj, final String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }
}
