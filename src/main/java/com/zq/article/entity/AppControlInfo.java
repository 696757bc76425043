/*
 * Carries the app's switch values and two advertising identifiers, parsed from a JSON string by
 * objectFromData, each with a plain getter and setter. Every field is a String, switches included,
 * so a JSON number such as 1 arrives as the text "1". Callers must therefore compare with equals
 * on strings rather than with numbers or booleans.
 */
package com.zq.article.entity;

import androidx.annotation.Keep;

import com.google.gson.Gson;

@Keep
public class AppControlInfo {


    /**
     * updateSwitch : 1
     * aliSwitch : 1
     * wxSwitch : 1
     * paySwitch : 1
     * appAdvertisingId : "sdgffdh"
     * appAdvertisingOpeningScreenId : "sdgffsdhsdgffdh"
     */

    private String updateSwitch;
    private String aliSwitch;
    private String wxSwitch;
    private String paySwitch;
    private String appAdvertisingId;
    private String appAdvertisingOpeningScreenId;
    /**
     * Not among the sample keys above; like any key missing from the JSON, it stays null after
     * parsing.
     */
    private String advertisingSwitch;

    /**
     * A new Gson is created for each call; the method does no checks of its own on str.
     */
    public static AppControlInfo objectFromData(String str) {

        return new Gson().fromJson(str, AppControlInfo.class);
    }

    public String getAdvertisingSwitch() {
        return advertisingSwitch;
    }

    public String getAliSwitch() {
        return aliSwitch;
    }

    public String getAppAdvertisingId() {
        return appAdvertisingId;
    }

    public String getAppAdvertisingOpeningScreenId() {
        return appAdvertisingOpeningScreenId;
    }

    public String getPaySwitch() {
        return paySwitch;
    }

    public String getUpdateSwitch() {
        return updateSwitch;
    }

    public String getWxSwitch() {
        return wxSwitch;
    }

    public void setAdvertisingSwitch(String advertisingSwitch) {
        this.advertisingSwitch = advertisingSwitch;
    }

    public void setAliSwitch(String aliSwitch) {
        this.aliSwitch = aliSwitch;
    }

    public void setAppAdvertisingId(String appAdvertisingId) {
        this.appAdvertisingId = appAdvertisingId;
    }

    public void setAppAdvertisingOpeningScreenId(String appAdvertisingOpeningScreenId) {
        this.appAdvertisingOpeningScreenId = appAdvertisingOpeningScreenId;
    }

    public void setPaySwitch(String paySwitch) {
        this.paySwitch = paySwitch;
    }

    public void setUpdateSwitch(String updateSwitch) {
        this.updateSwitch = updateSwitch;
    }

    public void setWxSwitch(String wxSwitch) {
        this.wxSwitch = wxSwitch;
    }
}
