package app.holder

import ads.NativeAdData
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.NativeAdItem
import com.ikeyboard.theme.aesthetic.butterfly.R

/**
 * A native ad row of a content list: the loaded ad places its view in the row, which stays
 * hidden until an ad is there.
 */
class NativeAdViewHolder(private val container: FrameLayout) : RecyclerView.ViewHolder(container) {

    fun bind(ad: NativeAdData?) {
        if (ad == null) {
            container.removeAllViews()
            container.visibility = View.GONE
        } else {
            ad.attachTo(container)
        }
    }

    fun bind(item: NativeAdItem) = bind(item.ad)

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): NativeAdViewHolder = NativeAdViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.native_ad_item, parent, false) as FrameLayout
        )
    }
}
