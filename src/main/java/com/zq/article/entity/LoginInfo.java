/*
 * Holds a token string and a user name parsed from JSON by objectFromData. The underscore in
 * app_sso_token stays because Gson matches JSON keys to field names exactly, and the accessors
 * carry the underscore as well.
 */
package com.zq.article.entity;

import androidx.annotation.Keep;

import com.google.gson.Gson;

@Keep
public class LoginInfo {


    /**
     * app_sso_token
     * userName
     */

    private String app_sso_token;
    private String userName;

    /**
     * Builds a new LoginInfo from str through Gson().fromJson on every call.
     */
    public static LoginInfo objectFromData(String str) {

        return new Gson().fromJson(str, LoginInfo.class);
    }

    public String getApp_sso_token() {
        return app_sso_token;
    }

    public String getUserName() {
        return userName;
    }

    public void setApp_sso_token(String app_sso_token) {
        this.app_sso_token = app_sso_token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
