package com.zq.article.entity;

import androidx.annotation.Keep;

import com.google.gson.Gson;

@Keep
public class AlipayBean {

    private String payBody;

    /**
     * Every call makes a new Gson and returns the result of its fromJson for str.
     */
    public static AlipayBean objectFromData(String str) {

        return new Gson().fromJson(str, AlipayBean.class);
    }

    public String getPayBody() {
        return payBody;
    }

    public void setPayBody(String payBody) {
        this.payBody = payBody;
    }
}
