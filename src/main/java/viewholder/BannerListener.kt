/*
 * Callbacks that a banner holder's owner implements: banner, more, apply and theme clicks, plus
 * the lifecycle owner it supplies.
 */
package viewholder

import androidx.lifecycle.LifecycleOwner
import com.bralerix.data.model.ThemePageItem
import com.bralerix.ui.main.home2.data.HomeBannerItem

interface BannerListener {

    fun onBannerClick(bannerItem: HomeBannerItem)

    fun onMoreClick()

    fun onApplyClick()

    fun getLifecycleOwner(): LifecycleOwner

    fun onThemeClick(pageItem: ThemePageItem)
}
