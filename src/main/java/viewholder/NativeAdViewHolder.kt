package viewholder

import ads.NativeAdData
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.NativeAdItem
import com.ikeyboard.theme.aesthetic.butterfly.R

/** A native ad row: the item's ad is placed in the container, hidden while hasShow is false. */
class NativeAdViewHolder(private val container: FrameLayout) : RecyclerView.ViewHolder(container) {

    fun bind(item: NativeAdItem) {
        item.ad?.attachTo(container)
        container.visibility = if (item.hasShow) View.VISIBLE else View.INVISIBLE
    }

    fun bind(ad: NativeAdData?) {
        if (ad == null) {
            container.removeAllViews()
            container.visibility = View.GONE
        } else {
            ad.attachTo(container)
            container.visibility = View.VISIBLE
        }
    }

    companion object {
        fun create(parent: ViewGroup): NativeAdViewHolder =
            NativeAdViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.native_ad_item, parent, false) as FrameLayout)
    }
}
