/*
 * Holds one image's file identifier and URL, and is Parcelable so that lists of items can be put
 * into an Intent. The Parcel constructor and CREATOR rebuild an item from what writeToParcel
 * wrote.
 */
package com.fentetix.shivawalllyester;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageItem implements Parcelable {
    private String fileId;
    public String url;

    public String getFileId() {
        return this.fileId;
    }

    public String getUrl() {
        return url;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ImageItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor, which reads fileId and then url.
     * Swapping either side would give each field the other's value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileId);
        dest.writeString(this.url);
    }

    protected ImageItem(Parcel in) {
        this.fileId = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<ImageItem> CREATOR = new Parcelable.Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel source) {
            return new ImageItem(source);
        }
        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
