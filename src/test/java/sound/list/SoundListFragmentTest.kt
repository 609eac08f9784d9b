/*
 * Checks that tapping a server sound pack in SoundListFragment opens SoundDetailActivity with that
 * pack. ContentServerRule starts the local content server and sets the URL preference before each
 * test, the list is polled until the server's entries arrive, and the "Piano" row is clicked. The
 * started intent is then used to build the detail screen, whose view model must hold the sound and
 * an icon.
 */
package sound.list

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import app.sound.viewmodel.SoundDetailViewModel
import com.bralerix.sound.ui.SoundDetailActivity
import contentserver.ContentServerRule
import contentserver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SoundListFragmentTest {
    /**
     * The rule starts the server before each test and stops it after, so no test here has to stop
     * it.
     */
    @get:Rule
    val server = ContentServerRule()

    @Test
    fun aTappedServerPackOfType2OpensItsDetailWithItsIcon() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SoundListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.view as RecyclerView
        // Three or more rows means the server's entries have arrived; this waitFor does not fail
        // on timeout, so a late answer shows up as the row lookup below failing.
        waitFor(5_000) { (list.adapter?.itemCount ?: 0) >= 3 }
        // Zero specs are UNSPECIFIED measure specs; the 5000-pixel layout is tall enough that
        // every row gets a view holder.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        // mapNotNull drops positions with no bound holder, and first throws if no row's text is
        // "Piano".
        val row = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .first { (it as? TextView)?.text == "Piano" }
        row.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SoundDetailActivity::class.java.name, intent.component!!.className)
        // The detail screen is built from the intent the list started, so it receives the chosen
        // pack in its extras.
        val detail = Robolectric.buildActivity(SoundDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The ViewModelProvider returns the instance already stored for the detail screen, so this
        // is the screen's own view model, not a new one.
        val viewModel = ViewModelProvider(detail)[SoundDetailViewModel::class.java]
        assertEquals("Piano", viewModel.sound!!.name)
        // The icon is expected once the screen's start-up work has run, after the looper idle
        // above.
        assertNotNull(viewModel.icon.value)
    }
}
