package com.bralerix.data.model.wallpaper

import android.os.Parcel
import android.os.Parcelable
import com.bralerix.data.model.pack.WallContent

/**
 * A wallpaper as the content server lists it. type: 0 static, 1 live, 2 4D, 3 gravity, 4 DIY.
 */
class Wallpaper(
    var key: String? = null,
    var title: String? = null,
    var thumbUrl: String? = null,
    var type: Int = 0,
    /** The full picture; a list gives only the thumbnail. */
    var content: WallContent = WallContent(),
    /** Set only for a wallpaper of a super-theme pack. */
    var packInfo: PackInfo? = null,
    /** Whether it is locked; null when it is free. */
    var state: State? = null,
) : Parcelable {

    fun isPack(): Boolean = packInfo != null

    /** One of the app's own wallpapers: it has no picture on the server. */
    fun isInternalWallpaper(): Boolean = thumbUrl.isNullOrEmpty() && content.imageUrl.isNullOrEmpty()

    /** The key names a wallpaper: a copy that travelled in an intent is the same wallpaper. */
    override fun equals(other: Any?): Boolean = other is Wallpaper && other.key == key

    override fun hashCode(): Int = key.hashCode()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(title)
        dest.writeString(thumbUrl)
        dest.writeInt(type)
        dest.writeString(content.imageUrl)
        dest.writeParcelable(packInfo, flags)
        dest.writeInt(state?.value ?: -1)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Wallpaper> {
        override fun createFromParcel(source: Parcel): Wallpaper =
            Wallpaper(
                source.readString(), source.readString(), source.readString(), source.readInt(),
                WallContent(source.readString()),
                source.readParcelable(PackInfo::class.java.classLoader),
                source.readInt().takeIf { it >= 0 }?.let { State(it) },
            )

        override fun newArray(size: Int): Array<Wallpaper?> = arrayOfNulls(size)
    }
}
