package pager

/**
 * Page events of a banner carousel (see com.bralerix.ui.banner.BannerView), with positions
 * counted among the real banners.
 */
interface BannerPageCallback {
    /** The user started dragging the pages. */
    fun onDragStart()

    fun onPageScrolled(positionOffset: Float)

    /** A page was reached by the user's swipe. */
    fun onPageSlide(position: Int)

    /** A page is shown, by a swipe or by the auto loop. */
    fun onPageSelected(position: Int)
}
