package app.remote.dataset

import com.bralerix.model.Sticker2
import com.bralerix.model.app.Item
import com.zalrara.kikaguide.moduleBussiness.Lock

/**
 * One entry of a content list as the server sends it: a keyboard theme, a sticker pack, a cool font or a DIY part.
 */
class DatasetItem(
    var key: String? = null,
    var title: String? = null,
    var pkgName: String? = null,
    var thumbUrl: String? = null,
    var thumbUrlGif: String? = null,
    var preview: String? = null,
    var downloadUrl: String? = null,
    var vip: Boolean = false,
    var lock: Lock? = null,
    var diyContent: DiyContent? = null,
    var stickers: List<Sticker2>? = null,
) {
    fun toItem(): Item = Item().also {
        it.key = key
        it.title = title
        it.pkgName = pkgName
        it.thumbUrl = thumbUrl
        it.preview = preview
        it.downloadUrl = downloadUrl
    }
}
