/*
 * Holds version information parsed from JSON by objectFromData: version name and code,
 * description, size, a channel id, an update switch and a download URL. appVersionCode is an int
 * and appSize a long, so those two compare numerically, while the switch and the other fields stay
 * as text. Each field has a plain getter and setter with no checks.
 */
package com.zq.article.entity;

import androidx.annotation.Keep;

import com.google.gson.Gson;

@Keep
public class UpdateData {


    /**
     * appVersionName : 1.0.0
     * appCode : word_1
     * appDescription : 2222
     * appSize : 111
     * channelAppId : word_1_1
     * updateSwitch : 1
     * appDownloadUrl : https://111
     * appVersionCode : 1
     */


    private String appVersionName;
    private String appCode;
    private String appDescription;
    /**
     * Primitive long, so a missing key gives 0; nothing here fixes a unit for the size.
     */
    private long appSize;
    private String channelAppId;
    /**
     * Text like the switches in AppControlInfo: the sample value 1 arrives as "1" and must be
     * compared with equals.
     */
    private String updateSwitch;
    private String appDownloadUrl;
    /**
     * Primitive int, so a JSON without appVersionCode parses as 0, which is below any positive
     * code it might be compared with.
     */
    private int appVersionCode;


    /**
     * Each call builds a fresh UpdateData from str through Gson().fromJson.
     */
    public static UpdateData objectFromData(String str) {

        return new Gson().fromJson(str, UpdateData.class);
    }

    public String getAppCode() {
        return appCode;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public long getAppSize() {
        return appSize;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getChannelAppId() {
        return channelAppId;
    }

    public String getUpdateSwitch() {
        return updateSwitch;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public void setAppSize(long appSize) {
        this.appSize = appSize;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setChannelAppId(String channelAppId) {
        this.channelAppId = channelAppId;
    }

    public void setUpdateSwitch(String updateSwitch) {
        this.updateSwitch = updateSwitch;
    }
}
