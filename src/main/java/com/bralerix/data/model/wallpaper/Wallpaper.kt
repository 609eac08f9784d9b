package com.bralerix.data.model.wallpaper

import android.os.Parcel
import android.os.Parcelable

/**
 * A wallpaper as the content server lists it. type: 0 static, 1 live, 2 4D, 3 gravity, 4 DIY.
 */
class Wallpaper(
    var key: String? = null,
    var title: String? = null,
    var thumbUrl: String? = null,
    var type: Int = 0,
    /** Set only for a wallpaper of a super-theme pack. */
    var packInfo: PackInfo? = null,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(title)
        dest.writeString(thumbUrl)
        dest.writeInt(type)
        dest.writeParcelable(packInfo, flags)
    }

    override fun describeContents(): Int = 0

    fun isPack(): Boolean = packInfo != null

    companion object CREATOR : Parcelable.Creator<Wallpaper> {
        override fun createFromParcel(source: Parcel): Wallpaper =
            Wallpaper(
                source.readString(), source.readString(), source.readString(), source.readInt(),
                source.readParcelable(PackInfo::class.java.classLoader),
            )

        override fun newArray(size: Int): Array<Wallpaper?> = arrayOfNulls(size)
    }
}
