package com.bralerix.zallerio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A cool font: its key, the preview text written in it and whether it is a VIP font. isAdded
 * tells whether the user has added it to the keyboard. Two entries with the same key are the same
 * font.
 */
public class ZalleRioResouce implements Parcelable {
    public String key;
    public String mPreview;
    public boolean vip;
    public boolean isAdded;

    public ZalleRioResouce() {
    }

    protected ZalleRioResouce(Parcel in) {
        key = in.readString();
        mPreview = in.readString();
        vip = in.readInt() != 0;
        isAdded = in.readInt() != 0;
    }

    public String getPreview() {
        return mPreview;
    }

    public boolean isVip() {
        return vip;
    }

    /** Whether the font has capitals of its own: its preview, "Font" in the font, starts with no plain "F". */
    public boolean isSupportUpperCase() {
        return mPreview != null && !mPreview.isEmpty() && mPreview.codePointAt(0) != 'F';
    }

    /** Whether the font has small letters of its own: the preview's second letter is no plain "o". */
    public boolean isSupportLowCase() {
        return mPreview != null && mPreview.codePointCount(0, mPreview.length()) > 1
                && mPreview.codePointAt(mPreview.offsetByCodePoints(0, 1)) != 'o';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(mPreview);
        dest.writeInt(vip ? 1 : 0);
        dest.writeInt(isAdded ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ZalleRioResouce && Objects.equals(key, ((ZalleRioResouce) other).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }

    public static final Creator<ZalleRioResouce> CREATOR = new Creator<ZalleRioResouce>() {
        @Override
        public ZalleRioResouce createFromParcel(Parcel in) {
            return new ZalleRioResouce(in);
        }

        @Override
        public ZalleRioResouce[] newArray(int size) {
            return new ZalleRioResouce[size];
        }
    };
}
