package com.zalrara.kikaguide.moduleBussiness.sound.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A keyboard sound pack. The server's answer is a Sound too, whose sound_list holds the packs.
 * Types 2 and 5 are downloaded before they apply: from download_url, showing the preview picture
 * (icon names a drawable of the app for the built-in packs).
 */
class Sound(
    var name: String? = null,
    var pkgName: String? = null,
    var type: Int = 0,
    var sound_list: List<Sound>? = null,
    var icon: String? = null,
    var preview: String? = null,
    var download_url: String? = null,
) : Parcelable {
    /** Set while this pack's download runs. */
    @Transient
    var isDownloading: Boolean = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(pkgName)
        dest.writeInt(type)
        dest.writeTypedList(sound_list)
        dest.writeString(icon)
        dest.writeString(preview)
        dest.writeString(download_url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Sound> {
            override fun createFromParcel(source: Parcel): Sound =
                Sound(
                    source.readString(), source.readString(), source.readInt(), source.createTypedArrayList(this),
                    source.readString(), source.readString(), source.readString()
                )

            override fun newArray(size: Int): Array<Sound?> = arrayOfNulls(size)
        }
    }
}
