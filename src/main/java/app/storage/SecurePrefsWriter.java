/*
 * Encrypts a value with CryptoUtil's key and writes it as one entry of the named preferences file.
 * It ignores an empty file name or key, a null context and any thrown error.
 */
package app.storage;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import common.StringUtil;
import crypto.CryptoUtil;

public final class SecurePrefsWriter {
    /**
     * static synchronized locks on SecurePrefsWriter.class, a different monitor from the one
     * SecurePrefs uses.
     */
    public static synchronized void saveEncryptedValue(Context context, String prefFile, String key, String value) {
        if (StringUtil.isEmpty(prefFile)) {
            return;
        }
        if (StringUtil.isEmpty(key)) {
            return;
        }
        if (context == null) {
            return;
        }
        try {
            String encrypted = CryptoUtil.encrypt(CryptoUtil.getKey(), value);
            Map<String, String> map = new HashMap<>();
            map.put(key, encrypted);
            PrefsHelper.write(context, prefFile, map);
        } catch (Throwable unused) {
        }
    }
}
