/*
 * Plain holder for one user review, pairing an avatar string and a user name with the review text;
 * every field starts null and changes only through its setter.
 */
package com.zq.article.entity;

import androidx.annotation.Keep;

@Keep
public class UserEvaluateData {

    private String userAvatar;
    private String userName;
    private String evaluate;

    public String getEvaluate() {
        return evaluate;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
