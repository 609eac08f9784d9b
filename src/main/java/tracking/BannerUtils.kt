package tracking

import com.bralerix.plugin.track.TrackSpec
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.zallerio.model.lock
import track.TrackUtils

/** The tracking spec of a cool font's screens. */
object BannerUtils {

    /** A spec for [resource] opened from [source]; without a font only the page and type are set. */
    @JvmStatic
    fun buildSpec(source: String, resource: ZalleRioResouce?): TrackSpec {
        val spec = TrackSpec()
        spec.pageName = source
        spec.type = "cool_font"
        if (resource != null) {
            spec.title = resource.preview.orEmpty()
            spec.key = resource.key.orEmpty()
            spec.unlockList = TrackUtils.toUnlockList(resource.lock())
        }
        return spec
    }

    @JvmStatic
    fun createTrackSpec(source: String, resource: ZalleRioResouce?): TrackSpec = buildSpec(source, resource)

    @JvmStatic
    fun buildExtra(source: String, resource: ZalleRioResouce?): TrackSpec = buildSpec(source, resource)
}
