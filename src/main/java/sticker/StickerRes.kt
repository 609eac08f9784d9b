package sticker

import android.os.Parcel
import android.os.Parcelable

/**
 * A sticker pack as its detail screen shows it: its name and icon, whether it must be unlocked
 * first, and the stickers in it.
 */
class StickerRes(
    var key: String? = null,
    var title: String? = null,
    var thumbUrl: String? = null,
    var locked: Boolean = false,
    var stickerContent: StickerContent? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(title)
        dest.writeString(thumbUrl)
        dest.writeInt(if (locked) 1 else 0)
        dest.writeStringList(stickerContent?.stickerConfigs?.map { it.url })
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StickerRes> {
        override fun createFromParcel(source: Parcel): StickerRes = StickerRes(
            source.readString(), source.readString(), source.readString(), source.readInt() == 1,
            source.createStringArrayList()?.let { urls -> StickerContent(urls.map { StickerConfig(it) }) },
        )

        override fun newArray(size: Int): Array<StickerRes?> = arrayOfNulls(size)
    }
}

/** The stickers of a pack. */
class StickerContent(var stickerConfigs: List<StickerConfig>? = null)

/** One sticker: its picture. */
class StickerConfig(var url: String? = null)
