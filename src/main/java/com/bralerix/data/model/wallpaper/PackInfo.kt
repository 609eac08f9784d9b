package com.bralerix.data.model.wallpaper

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a super-theme pack's wallpaper belongs: its pack, and whether it is the pack's lock
 * screen or home screen image.
 */
class PackInfo(
    var key: String? = null,
    var isLockWallpaper: Boolean = false,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(if (isLockWallpaper) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PackInfo> {
        override fun createFromParcel(source: Parcel): PackInfo = PackInfo(source.readString(), source.readInt() == 1)

        override fun newArray(size: Int): Array<PackInfo?> = arrayOfNulls(size)
    }
}
