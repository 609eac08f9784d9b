/*
 * Hosts ZalleRioListFragment against ContentServerRule. openList returns only after the view
 * model's first page of fonts has arrived. One test checks that the first row belongs to the first
 * category. The other scrolls to the end twice: once to load the last page, and once more to show
 * that a request after it adds nothing.
 */
package zallerio.list

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.zallerio.model.ZalleRioResourceItem
import com.ikeyboard.theme.aesthetic.butterfly.R
import contentserver.ContentServerRule
import contentserver.waitFor
import fontadapter.CoolFontAdapter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZalleRioListFragmentTest {
    @get:Rule
    val server = ContentServerRule()

    private fun openList(): ZalleRioListFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ZalleRioListFragment.newInstance("", "")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // A non-null fonts value means the first page has loaded, so the tests can read rows
        // without waiting again.
        waitFor { fragment.viewModel.fonts.value != null }
        return fragment
    }

    @Test
    fun theFirstPageShowsTheFontsOfTheFirstCategory() {
        val fragment = openList()
        val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // UNSPECIFIED measure specs and a 1080x1920 layout are enough to bind position 0.
        recyclerView.measure(0, 0)
        recyclerView.layout(0, 0, 1080, 1920)

        assertEquals("fonts_all", fragment.viewModel.categoryKey)
        val first = recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("𝕱𝖔𝖓𝖙 1", first.findViewById<TextView>(R.id.tvPreview).text.toString())
    }

    /**
     * Scrolling 100_000 px moves far past any loaded rows, so the list ends at its last item.
     * Idling then runs the work that the scroll posted to the main looper.
     */
    private fun scrollToEnd(recyclerView: RecyclerView) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1080, 1920)
        recyclerView.scrollBy(0, 100_000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun scrollingPastTheLastPageAddsNoRows() {
        val fragment = openList()
        val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Only font rows are counted; adapter items of other types are left out of the total.
        val fonts = { (recyclerView.adapter as CoolFontAdapter).items.count { it is ZalleRioResourceItem } }
        scrollToEnd(recyclerView)
        // The second page is the last: the server answers that there is no more.
        waitFor { fragment.viewModel.offset == -1 }
        shadowOf(Looper.getMainLooper()).idle()
        // This second scroll comes after offset became -1, so it asks again past the end. The view
        // model answers with an empty moreFonts list.
        scrollToEnd(recyclerView)
        waitFor { fragment.viewModel.moreFonts.value?.isEmpty() == true }
        // 22 is the number of fonts on both pages together, and the extra request must leave it
        // unchanged.
        assertEquals(22, fonts())
    }
}
