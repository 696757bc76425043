package com.zq.article.entity;

import androidx.annotation.Keep;

import com.google.gson.e_2;

@Keep
public class AlipayBean {

    private String payBody;

    /**
     * Every call makes a new e_2 and returns the result of its i for str.
     */
    public static AlipayBean objectFromData(String str) {

        return new e_2().i(str, AlipayBean.class);
    }

    public String getPayBody() {
        return payBody;
    }

    public void setPayBody(String payBody) {
        this.payBody = payBody;
    }
}
