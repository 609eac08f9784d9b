/*
 * Holds one banner row: a BannerAdapter for its items, a nullable listener that the click handlers
 * forward to, and a two-colour gradient background that is built once at construction. Visibility
 * changes start or stop the banner view's auto loop, but only when there are at least two real
 * items. trackPosition reports a show for an in-range position.
 */
package viewholder

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import banner.BannerAdapter
import core.AppContextHolder
import app.ui.binding.ThemeBannerItemBinding
import drawable.GradientBackgroundDrawable
import app.home.trackBannerShow
import util.DisplayUtils

class BannerViewHolder(
    val binding: ThemeBannerItemBinding,
    var listener: BannerListener?) : RecyclerView.ViewHolder(binding.root) {

    var selected = false
    val adapter = BannerAdapter()

    init {
        binding.KeyboardContainer.set(binding.root.context.packageName)

        // Set up the background drawable
        val context = AppContextHolder.getInstance().getContext()

        val background = GradientBackgroundDrawable(DisplayUtils.dpToPx(context, 2f))
        background.gradientColors = intArrayOf(
            Color.parseColor("#E8B54E"),
            Color.parseColor("#EB5B5B")
        )
        background.spacing = DisplayUtils.dpToPx(context, 10f)
        binding.backgroundView.background = background
    }

    /**
     * Starts or stops the banner's auto loop when there is more than one banner.
     */
    fun onVisibilityChanged(visible: Boolean) {
        // With one banner or none, realCount is 1 or 0, so the loop is neither started nor
        // stopped.
        if (adapter.realCount() > 1) {
            if (visible) {
                binding.bannerView.startAutoLoop()
            } else {
                binding.bannerView.stopAutoLoop()
            }
        }
    }

    fun trackPosition(position: Int) {
        // Out-of-range positions, such as -1 or exactly realCount, are ignored rather than passed
        // to getItem.
        if (position >= 0 && position < (adapter.realCount())) {
            trackBannerShow(adapter.getItem(position))
        }
    }

    companion object
}
