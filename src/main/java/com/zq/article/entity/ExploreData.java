package com.zq.article.entity;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * An example the explore tab lists: a function (and the home tab it sits on, 0 for the question
 * functions), the keywords and the result as HTML.
 */
@Keep
public class ExploreData implements Serializable {
    private int funId;
    private int tabTypeId;
    private String keywords;
    private String result;

    public int getFunId() {
        return funId;
    }

    public int getTabTypeId() {
        return tabTypeId;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getResult() {
        return result;
    }
}
