/*
 * Checks that the top-theme row of ThemeHomeAdapter hands the host the ThemePageItem of whichever
 * preview was tapped. A BannerListener host records every onThemeClick call and answers the
 * activity as its lifecycle owner. The adapter gets one ThemeTopItem holding two pages, and the
 * test creates and binds the holder for position 0 by hand. It then taps the two previews in
 * reverse order, so a row that always sent the same item, or mixed up the indices, would fail.
 */
package app.theme.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.remote.dataset.DatasetItem
import com.bralerix.data.model.ThemePageItem
import com.bralerix.data.model.ThemeTopItem
import com.bralerix.ui.main.home2.data.HomeBannerConfig
import com.bralerix.ui.main.home2.data.HomeBannerItem
import com.ikeyboard.theme.aesthetic.butterfly.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import viewholder.BannerListener

@RunWith(RobolectricTestRunner::class)
class ThemeHomeTopThemeClickTest {

    @Test
    fun eachHeadThemeTappedGoesToTheHostAsItself() {
        // The activity gives the holder a real Context to inflate from and serves as the
        // LifecycleOwner the host returns.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Filled in call order by onThemeClick, so the final assertion checks both which items
        // arrived and their order.
        val tapped = ArrayList<ThemePageItem>()
        val adapter = ThemeHomeAdapter()
        adapter.themeHost = object : BannerListener {
            override fun onBannerClick(bannerItem: HomeBannerItem) {}
            override fun onMoreClick() {}
            override fun onApplyClick() {}
            override fun getLifecycleOwner(): LifecycleOwner = activity
            override fun onThemeClick(pageItem: ThemePageItem) {
                tapped.add(pageItem)
            }
        }
        val first = ThemePageItem(DatasetItem(key = "first"))
        val second = ThemePageItem(DatasetItem(key = "second"))
        // A single adapter item, so position 0 is this top row and its view type is taken from
        // getItemViewType(0).
        adapter.setItems(listOf(ThemeTopItem(HomeBannerConfig(3, null), listOf(first, second))))

        // The holder is created and bound directly, without a RecyclerView, so no layout pass is
        // needed before clicking.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        // The second preview is tapped first: with pages first and second, tapped must read second
        // then first.
        holder.itemView.findViewById<View>(R.id.previewIV2).performClick()
        holder.itemView.findViewById<View>(R.id.previewIV1).performClick()

        assertEquals(listOf(second, first), tapped)
    }
}
