/*
 * Holds the server base URL, read once from the system property article.api.url when the class
 * loads, and builds the user and privacy agreement page URLs from it plus the channel name.
 */
package app.api;

import app.util.AppInfoUtils;

public class ApiUrls {
    // 服务地址，系统属性 article.api.url 可指向别的服务器（如本机的测试服务器）
    public static final String baseUrl = System.getProperty("article.api.url", "http://api.service.example");
    // 用户服务协议
    public static final String userUrl = baseUrl + "/app/protocol/user?appCode=YOUR_APP_CODE&channelAbbreviation=" + AppInfoUtils.getChannelName();
    // 隐私协议
    public static final String privacyUrl = baseUrl + "/app/protocol/privacy?appCode=YOUR_APP_CODE&channelAbbreviation=" + AppInfoUtils.getChannelName();
}
