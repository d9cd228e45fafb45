/*
 * Extends the image picker's ImageItem with a long id that travels through a Parcel together with
 * the parent's data.
 */
package com.rensafen.aider.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.lzy.imagepicker.bean.ImageItem;

public class IMImageItem extends ImageItem {
    public long id;

    public IMImageItem() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The id is written after the parent's fields, and the Parcel constructor reads it in the
        // same order; changing either order breaks unparceling.
        dest.writeLong(this.id);
    }

    public IMImageItem(Parcel in) {
        super(in);
        this.id = in.readLong();
    }

    /**
     * Declared here so unparceling yields an IMImageItem rather than a plain ImageItem, which
     * keeps the id.
     */
    public static final Parcelable.Creator<IMImageItem> CREATOR = new Parcelable.Creator<IMImageItem>() {
        @Override
        public IMImageItem createFromParcel(Parcel source) {
            return new IMImageItem(source);
        }

        @Override
        public IMImageItem[] newArray(int size) {
            return new IMImageItem[size];
        }
    };
}
