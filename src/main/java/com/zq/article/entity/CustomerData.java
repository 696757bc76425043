package com.zq.article.entity;

import androidx.annotation.Keep;

import com.google.gson.Gson;

/**
 * All three contact fields are Strings, and qq may arrive as "" per the sample, so check both null
 * and empty before showing one.
 */
@Keep
public class CustomerData {


    /**
     * qq : ""
     * mail
     * wxQr
     */
    private String qq;
    private String mail;
    private String wxQr;

    /**
     * A new Gson is used per call to build the instance from str.
     */
    public static CustomerData objectFromData(String str) {

        return new Gson().fromJson(str, CustomerData.class);
    }

    public String getMail() {
        return mail;
    }

    public String getQq() {
        return qq;
    }

    public String getWxQr() {
        return wxQr;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setWxQr(String wxQr) {
        this.wxQr = wxQr;
    }
}
