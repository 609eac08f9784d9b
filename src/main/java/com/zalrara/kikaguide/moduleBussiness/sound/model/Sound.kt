package com.zalrara.kikaguide.moduleBussiness.sound.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A keyboard sound pack. The server's answer is a Sound too, whose sound_list holds the packs.
 * Types 2 and 5 are downloaded before they apply.
 */
class Sound(
    var name: String? = null,
    var pkgName: String? = null,
    var type: Int = 0,
    var sound_list: List<Sound>? = null,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(pkgName)
        dest.writeInt(type)
        dest.writeTypedList(sound_list)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Sound> {
            override fun createFromParcel(source: Parcel): Sound =
                Sound(source.readString(), source.readString(), source.readInt(), source.createTypedArrayList(this))

            override fun newArray(size: Int): Array<Sound?> = arrayOfNulls(size)
        }
    }
}
