/*
 * Holds a generation reply parsed by objectFromData: a deducted word count, the request id, the
 * echoed input and role, and the result text. Because it is Serializable, it can also pass through
 * Java serialization.
 */
package com.zq.article.entity;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.io.Serializable;

@Keep
public class ArticleData implements Serializable {
    /**
     * Kept fixed so that serialized instances still read back after fields change.
     */
    private static final long serialVersionUID = -4853952427071578010L;


    /**
     * deductWords : 833
     * result : [{"role":"assistant","content":"端午节是爸爸妈妈小朋友都很喜欢过的节日！端午节通常在国历六月五号前后，把爸爸妈妈的车停在高楼上，就进去跳舞，却被出租车撞死了。\n"}]
     */

    private long deductWords;
    private String requestId;
    private String input;
    private String role;
    private String result;

    /**
     * Every call builds a fresh instance from str through Gson().fromJson.
     */
    public static ArticleData objectFromData(String str) {

        return new Gson().fromJson(str, ArticleData.class);
    }

    /**
     * Primitive long, so a reply without a deductWords key gives 0 here rather than null.
     */
    public long getDeductWords() {
        return deductWords;
    }

    public String getInput() {
        return input;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getResult() {
        return result;
    }

    public String getRole() {
        return role;
    }

    public void setDeductWords(long deductWords) {
        this.deductWords = deductWords;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setRole(String role) {
        this.role = role;
    }

}
