/*
 * Holds words and labels as single strings parsed from JSON with Gson; a null input string makes
 * objectFromData return null instead of an instance.
 */
package com.zq.article.entity;

import androidx.annotation.Keep;

import com.google.gson.Gson;

@Keep
public class ProhibitedData {

    private String words;
    private String labels;

    public static ProhibitedData objectFromData(String str) {

        return new Gson().fromJson(str, ProhibitedData.class);
    }

    public String getWords() {
        return words;
    }

    public String getLabels() {
        return labels;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }
}
