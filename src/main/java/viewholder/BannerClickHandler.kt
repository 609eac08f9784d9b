/*
 * Passes a clicked banner item on to the owner's listener, and does nothing when no listener is
 * set.
 */
package viewholder

import com.bralerix.ui.main.home2.data.HomeBannerItem

class BannerClickHandler(
    val owner: BannerViewHolder
) : Function1<HomeBannerItem, Unit> {

    override fun invoke(bannerItem: HomeBannerItem) {
        owner.listener?.onBannerClick(bannerItem)
    }
}
