/*
 * Forwards any view click to the holder listener's more action, if one is set.
 */
package viewholder

import android.view.View

class MoreClickHandler(
    val owner: BannerViewHolder
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        owner.listener?.onMoreClick()
    }
}
