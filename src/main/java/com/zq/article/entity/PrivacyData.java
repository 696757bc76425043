/*
 * Carries the user agreement and privacy policy strings, read from JSON through Gson by
 * objectFromData. Keys must match the field names userProtocol and privacyProtocol, and absent
 * keys leave the fields null.
 */
package com.zq.article.entity;

import androidx.annotation.Keep;

import com.google.gson.Gson;

@Keep
public class PrivacyData {

    private String userProtocol;
    private String privacyProtocol;

    public static PrivacyData objectFromData(String str) {

        return new Gson().fromJson(str, PrivacyData.class);
    }

    public String getUserProtocol() {
        return userProtocol;
    }

    public String getPrivacyProtocol() {
        return privacyProtocol;
    }

    public void setUserProtocol(String userProtocol) {
        this.userProtocol = userProtocol;
    }

    public void setPrivacyProtocol(String privacyProtocol) {
        this.privacyProtocol = privacyProtocol;
    }
}
