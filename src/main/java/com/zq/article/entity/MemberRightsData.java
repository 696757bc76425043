package com.zq.article.entity;

import androidx.annotation.Keep;

/**
 * One membership right, shown as a scrolling chip.
 */
@Keep
public class MemberRightsData {
    private String content;

    public String getContent() {
        return content;
    }
}
