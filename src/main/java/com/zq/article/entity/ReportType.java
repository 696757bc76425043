/*
 * One feedback category for the report screen: its label plus a selection flag that ReportActivity
 * sets and ReportTypeAdapter reads to style the row.
 */
package com.zq.article.entity;

import androidx.annotation.Keep;

@Keep
public class ReportType {

    private String feedbackType;
    private boolean isSelect;

    public String getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
