package sticker

import android.os.Parcel
import android.os.Parcelable
import com.bralerix.model.Sticker2
import com.zalrara.kikaguide.moduleBussiness.Lock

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

    /** The pack as the server sends it: locked unless its lock is none, and its stickers' pictures. */
    constructor(key: String?, title: String?, thumbUrl: String?, lock: Lock?, stickers: List<Sticker2>?) : this(
        key, title, thumbUrl, (lock ?: Lock.DEFAULT).type != Lock.LOCK_NONE, stickers?.let { list -> StickerContent(list.map { StickerConfig(it.url) }) },
    )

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
