/*
 * Tests downloading a free font from its detail page. The page is opened with a font, a source
 * page name and has_show_splash_ad set to true. The test waits until the list fills, then taps the
 * action button on the last item. After three seconds of looper time the font must be in
 * ZalleRioManager and the button must read apply.
 */
package com.bralerix.zallerio

import android.content.Context
import android.os.Looper
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bralerix.zallerio.model.ZalleRioResouce
import com.ikeyboard.theme.aesthetic.butterfly.R
import coolfontstore.ZalleRioManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ZalleRioDetailActivityTest {

    /**
     * The tall 5000 px layout makes the last position get a view holder; the action button sits in
     * that last item.
     */
    private fun actionButton(list: RecyclerView): Button {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        return list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.findViewById(R.id.btnAction)
    }

    @Test
    fun downloadingAFreeFontFromItsDetailAddsItAndOffersToApplyIt() {
        val font = ZalleRioResouce().apply {
            key = "font_2"
            mPreview = "𝗙𝗼𝗻𝘁 2"
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = ZalleRioDetailActivity.createIntent(context, font, "customize_page_cool_font")
            .putExtra("has_show_splash_ad", true)
        val activity = Robolectric.buildActivity(ZalleRioDetailActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerList
        // Polls for up to 10 seconds of wall time, advancing the main looper 100 ms per round
        // until the list has items.
        val deadline = System.currentTimeMillis() + 10_000
        while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // The list must hold 27 items, with the download label on the last item's button.
        assertEquals(27, list.adapter!!.itemCount)
        assertEquals(context.getString(R.string.download), actionButton(list).text.toString())

        actionButton(list).performClick()
        // Three seconds of looper time cover the download before the font is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertTrue(ZalleRioManager.getInstance().contains(font))
        assertEquals(context.getString(R.string.action_apply_title), actionButton(list).text.toString())
    }
}
