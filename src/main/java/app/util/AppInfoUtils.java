/*
 * Static helpers for the app's channel name from manifest meta-data, a text/plain OkHttp media
 * type and an email format check.
 */
package app.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.zq.article.App;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;

public class AppInfoUtils {
    public static String getChannelName() {
        String channelName = "";
        try {
            PackageManager packageManager = App.getInstance().getPackageManager();
            if (packageManager != null) {
                //注意此处为ApplicationInfo 而不是 activityInfo
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(App.getInstance().getPackageName(),
                        PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // Concatenating with "" turns an absent key into the string "null";
                        // missing metadata or any exception leaves the empty string.
                        channelName = applicationInfo.metaData.get("UMENG_CHANNEL") + "";
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return channelName;
    }

    public static MediaType textMediaType() {
        return MediaType.parse("text/plain");
    }

    public static boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) return false;
        Pattern pattern = Pattern.compile("\\w+@(\\w+\\.)+[a-z]{2,}");//正则表达式
        Matcher matcher = pattern.matcher(email);//操作的字符串
        // matches requires the whole string to fit, not just a part of it.
        return matcher.matches();
    }

}
