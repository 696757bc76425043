/*
 * Holds one function entry (tab id, function id, title, sub-title and a selection flag), built
 * from JSON through Gson or passed between Android components as a Parcelable. The parcel
 * constructor and writeToParcel must keep the same field order. The adapters read funId and
 * isSelect to pick text and icons.
 */
package com.zq.article.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.Gson;

@Keep
public class FunData implements Parcelable {

    private int tabId;
    private int funId;
    private String title;
    private String subTitle;
    private boolean isSelect;

    /**
     * Gson maps JSON keys to field names, so the flag must arrive under the key isSelect. Missing
     * keys leave 0, null or false, and malformed JSON makes fromJson throw.
     */
    public static FunData objectFromData(String str) {

        return new Gson().fromJson(str, FunData.class);
    }

    /**
     * Reads tabId, title, subTitle, funId and then the flag byte, which is not declaration order
     * but exactly the order writeToParcel writes. Any byte other than 0 counts as selected.
     */
    protected FunData(Parcel in) {
        tabId = in.readInt();
        title = in.readString();
        subTitle = in.readString();
        funId = in.readInt();
        isSelect = in.readByte() != 0;
    }

    public static final Creator<FunData> CREATOR = new Creator<FunData>() {
        @Override
        public FunData createFromParcel(Parcel in) {
            return new FunData(in);
        }

        @Override
        public FunData[] newArray(int size) {
            return new FunData[size];
        }
    };

    public int getFunId() {
        return funId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getTabId() {
        return tabId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setFunId(int funId) {
        this.funId = funId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }


    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tabId);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeInt(funId);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}
