/*
 * Lets a sticker-pack list row travel through a Parcel, such as an Intent extra or saved state.
 * writeToParcel writes the six fields in a fixed order, and CREATOR reads them back in that same
 * order, so the two must always change together.
 */
package com.bralerix.ui.list

import android.os.Parcel
import android.os.Parcelable
import com.bralerix.data.model.Item
import com.bralerix.model.Sticker2
import com.zalrara.kikaguide.moduleBussiness.Lock

/** A sticker pack in a list, with whether the user has added (opened) it to the keyboard, its lock and stickers. */
class StickerResViewItem(
    val key: String,
    val title: String?,
    val thumbUrl: String?,
    var isOpen: Boolean = false,
    val lock: Lock? = null,
    val stickers: List<Sticker2>? = null,
) : Item, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(title)
        dest.writeString(thumbUrl)
        // isOpen is written as an int, 1 for true and 0 for false, and createFromParcel treats
        // only 1 as true.
        dest.writeInt(if (isOpen) 1 else 0)
        dest.writeParcelable(lock, flags)
        dest.writeTypedList(stickers)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StickerResViewItem> {
        override fun createFromParcel(source: Parcel): StickerResViewItem = StickerResViewItem(
            source.readString().orEmpty(), source.readString(), source.readString(), source.readInt() == 1,
            source.readParcelable(Lock::class.java.classLoader), source.createTypedArrayList(Sticker2.CREATOR),
        )

        override fun newArray(size: Int): Array<StickerResViewItem?> = arrayOfNulls(size)
    }
}
