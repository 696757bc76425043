package app.api;

import app.util.AppInfoUtils;

public class ApiUrls {
    // 用户服务协议
    public static final String userUrl = "http://api.service.example/app/protocol/user?appCode=YOUR_APP_CODE&channelAbbreviation=" + AppInfoUtils.getChannelName();
    // 隐私协议
    public static final String privacyUrl = "http://api.service.example/app/protocol/privacy?appCode=YOUR_APP_CODE&channelAbbreviation=" + AppInfoUtils.getChannelName();
}
