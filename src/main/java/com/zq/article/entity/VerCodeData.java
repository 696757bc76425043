package com.zq.article.entity;

import androidx.annotation.Keep;

import com.google.gson.Gson;

/**
 * tips carries markup, as in the sample <div>…</div>, so it needs rendering rather than plain
 * display.
 */
@Keep
public class VerCodeData {


    /**
     * tips : <div>广告提示</div>
     * captcha : 9100
     */

    private String tips;
    /**
     * captcha is a String, so leading zeros are kept.
     */
    private String captcha;

    /**
     * Builds a new VerCodeData from str with a new Gson on each call.
     */
    public static VerCodeData objectFromData(String str) {

        return new Gson().fromJson(str, VerCodeData.class);
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getTips() {
        return tips;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
