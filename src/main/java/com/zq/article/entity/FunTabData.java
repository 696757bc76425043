/*
 * Groups function entries into three lists, writing, copywriting and other, filled from JSON by
 * Gson or rebuilt from a Parcel. Each list is written and read with FunData.CREATOR, so this
 * layout depends on FunData's own parcel order.
 */
package com.zq.article.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.util.List;

@Keep
public class FunTabData implements Parcelable {

    private List<FunData> writing;
    private List<FunData> copywriting;
    private List<FunData> other;

    public static FunTabData objectFromData(String str) {

        return new Gson().fromJson(str, FunTabData.class);
    }

    /**
     * Lists are read in the same order writeToParcel writes them; swapping two would silently put
     * entries under the wrong group.
     */
    protected FunTabData(Parcel in) {
        writing = in.createTypedArrayList(FunData.CREATOR);
        copywriting = in.createTypedArrayList(FunData.CREATOR);
        other = in.createTypedArrayList(FunData.CREATOR);
    }

    public static final Creator<FunTabData> CREATOR = new Creator<FunTabData>() {
        @Override
        public FunTabData createFromParcel(Parcel in) {
            return new FunTabData(in);
        }

        @Override
        public FunTabData[] newArray(int size) {
            return new FunTabData[size];
        }
    };

    public List<FunData> getCopywriting() {
        return copywriting;
    }

    public List<FunData> getOther() {
        return other;
    }

    public List<FunData> getWriting() {
        return writing;
    }

    public void setCopywriting(List<FunData> copywriting) {
        this.copywriting = copywriting;
    }

    public void setOther(List<FunData> other) {
        this.other = other;
    }

    public void setWriting(List<FunData> writing) {
        this.writing = writing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a negative count and comes back as null from
        // createTypedArrayList, so a null group stays null after a round trip rather than turning
        // empty.
        dest.writeTypedList(writing);
        dest.writeTypedList(copywriting);
        dest.writeTypedList(other);
    }
}
