/*
 * Stores and reads single string values in a named preferences file, encrypting on write and
 * decrypting on read with the key from CryptoUtil. Both methods lock on the SecurePrefs class.
 * They return silently on a null context or an empty file name or key, and they swallow every
 * thrown error.
 */
package app.storage;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import common.StringUtil;
import crypto.CryptoUtil;

public class SecurePrefs {

    public static void writeEncrypted(Context context, String prefsFileName, String key, String value) {
        synchronized (SecurePrefs.class) {
            if (StringUtil.isEmpty(prefsFileName)) {
                return;
            }
            if (StringUtil.isEmpty(key)) {
                return;
            }
            if (context == null) {
                return;
            }
            // Any failure in encryption or writing is discarded, so the caller cannot tell whether
            // the value was saved.
            try {
                String encryptedValue = CryptoUtil.encrypt(CryptoUtil.getKey(), value);
                Map<String, String> valuesMap = new HashMap<>();
                valuesMap.put(key, encryptedValue);
                PrefsHelper.write(context, prefsFileName, valuesMap);
            } catch (Throwable e) {
            }
        }
    }

    public static String readEncrypted(Context context, String prefsFileName, String key) {
        synchronized (SecurePrefs.class) {
            if (context == null) {
                return null;
            }
            if (StringUtil.isEmpty(prefsFileName)) {
                return null;
            }
            if (StringUtil.isEmpty(key)) {
                return null;
            }
            try {
                // An absent key reads as "", which skips decryption, so a missing value, an empty
                // value or a failed decryption all end in null.
                String encryptedValue = PrefsHelper.read(context, prefsFileName, key, "");
                if (!StringUtil.isEmpty(encryptedValue)) {
                    return CryptoUtil.decrypt(CryptoUtil.getKey(), encryptedValue);
                }
            } catch (Throwable th) {
            }
            return null;
        }
    }
}
