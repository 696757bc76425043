/*
 * Three home tabs with ids 1 to 3. GenerationActivity compares these ids against the tab extra.
 * Each title is resolved from App resources once, when the enum first loads.
 */
package com.zq.article.home;

import androidx.annotation.Keep;

import com.zq.article.App;

@Keep
public enum TabType {

    HOME_TAB_ONE(1, App.getInstance().getString(2131755090)),
    HOME_TAB_TWO(2, App.getInstance().getString(2131755208)),
    HOME_TAB_THREE(3, App.getInstance().getString(2131755061));

    private int typeId;
    private String title;

    private TabType(int typeId, String title) {
        this.typeId = typeId;
        this.title = title;
    }

    public int getTab() {
        return typeId;
    }

    public String getTitle() {
        return title;
    }
}
