/*
 * Hosts TextFaceListFragment in a bare activity, with ContentServerRule providing the server for
 * the test. The test waits for the list to fill, lays it out and taps the first row. It then
 * builds BritenixDetailActivity from the recorded intent and waits for that screen's list too.
 */
package textface.list

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.ui.britenix.detail.BritenixDetailActivity
import com.ikeyboard.theme.aesthetic.butterfly.R
import contentserver.ContentServerRule
import contentserver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextFaceListFragmentTest {
    @get:Rule
    val server = ContentServerRule()

    /** The customize store's text face list: a tapped text face opens its detail screen, which lists its faces. */
    @Test
    fun aTextFaceOpensItsDetailScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TextFaceListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The fragment's root view is the RecyclerView itself; the cast throws if it is not.
        val list = fragment.requireView() as RecyclerView
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // EXACTLY specs give the list a fixed 1080x1920 size, so layout binds the rows that fit
        // and position 0 gets a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The tap only records the intent; the detail screen is built from it by hand two lines
        // below.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BritenixDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(BritenixDetailActivity::class.java, intent).setup().get()
        val faces = detail.findViewById<RecyclerView>(R.id.rvResList)
        // The detail list fills later than its screen is built, so its item count is polled as
        // well.
        waitFor { (faces.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Happy faces", detail.findViewById<TextView>(R.id.tvResTitle).text.toString())
        // The face count and title come from the data the server serves.
        assertEquals(3, faces.adapter!!.itemCount)
    }
}
