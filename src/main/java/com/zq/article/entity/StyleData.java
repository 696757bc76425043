/*
 * A style label with a selection flag; StyleAdapter reads the flag to choose the selected or
 * unselected background and text colour.
 */
package com.zq.article.entity;

import androidx.annotation.Keep;

@Keep
public class StyleData {

    private String style;
    private boolean isSelect;

    public String getStyle() {
        return style;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStyle(String style) {
        this.style = style;
    }


}
