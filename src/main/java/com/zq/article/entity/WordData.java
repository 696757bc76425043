/*
 * Pairs a word string with its maxTokens string and an isSelect flag that starts false. Unlike the
 * other entities it has no objectFromData, so callers build instances and fill them through the
 * setters.
 */
package com.zq.article.entity;

import androidx.annotation.Keep;

@Keep
public
class WordData {
    private String word;
    /**
     * 是否选中
     */
    private boolean isSelect;

    /**
     *对应的字数
     */
    private String maxTokens;

    public String getMaxTokens() {
        return maxTokens;
    }

    public String getWord() {
        return word;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setMaxTokens(String maxTokens) {
        this.maxTokens = maxTokens;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
